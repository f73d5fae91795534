/*
 * Page envelope for TaskJSONModel records: the task list in Data with Total, AggregateResults and
 * Errors alongside. Each accessor only reads or replaces its field, with no checks.
 */
package com.dravebex.models;

import java.util.List;

public class ShowTasksModel {

	List<TaskJSONModel> Data;
	int Total;
	String AggregateResults;
	String Errors;
	 
	public List<TaskJSONModel> getData() {
		return Data;
	}
	public void setData(List<TaskJSONModel> data) {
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
