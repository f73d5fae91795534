/*
 * Wraps a list of ProjectsModel records under Data, the same key ArrayListToJSONArray writes for
 * projects.
 */
package com.dravebex.models;

import java.util.List;

public class DataVar {

	List<ProjectsModel> Data;

	public List<ProjectsModel> getData() {
		return Data;
	}

	public void setData(List<ProjectsModel> data) {
		Data = data;
	}
}
