/*
 * Wraps a list of AssignTeam records in one Data field, read and replaced whole through its getter
 * and setter.
 */
package com.dravebex.models;

import com.dravebex.database.sync.models.AssignTeam;

import java.util.List;

public class DataAssignTeam {
	List<AssignTeam> Data;

	public List<AssignTeam> getData() {
		return Data;
	}

	public void setData(List<AssignTeam> data) {
		Data = data;
	}
	
}
