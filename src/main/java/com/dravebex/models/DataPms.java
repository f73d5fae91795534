/*
 * Wraps a list of AssignPMs records in a single Data field with a plain getter and setter.
 */
package com.dravebex.models;

import com.dravebex.database.sync.models.AssignPMs;

import java.util.List;

public class DataPms {

	List<AssignPMs> Data;

	public List<AssignPMs> getData() {
		return Data;
	}

	public void setData(List<AssignPMs> data) {
		Data = data;
	}
}
