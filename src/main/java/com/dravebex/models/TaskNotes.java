/*
 * Page envelope for NoteModel records: notes in Data, a Total count and two string fields for
 * aggregates and errors, all set independently through setters.
 */
package com.dravebex.models;

import java.util.List;

public class TaskNotes {

	List<NoteModel> Data;
	int Total;
	String AggregateResults;
	String Errors;
	
	public List<NoteModel> getData() {
		return Data;
	}
	public void setData(List<NoteModel> data) {
		Data = data;
	}
	public int getTotal() {
		return Total;
	}
	public void setTotal(int total) {
		Total = total;
	}
	public String getAggregateResults() {
		return AggregateResults;
	}
	public void setAggregateResults(String aggregateResults) {
		AggregateResults = aggregateResults;
	}
	public String getErrors() {
		return Errors;
	}
	public void setErrors(String errors) {
		Errors = errors;
	}
	
	
}
