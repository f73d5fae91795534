/*
 * Page envelope for ProjectManagerModel records, with the same Data, Total, AggregateResults and
 * Errors shape that ArrayListToJSONArray writes. Nothing ties Total to the length of Data.
 */
package com.dravebex.models;

import java.util.List;

public class PeopleReadPMsModel {

	List<ProjectManagerModel> Data;
	int Total;
	String AggregateResults;
	String Errors;
	public List<ProjectManagerModel> getData() {
		return Data;
	}
	public void setData(List<ProjectManagerModel> data) {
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
