/*
 * Wraps a list of AssignVendors records in one Data field; the setter keeps the list reference it
 * is given.
 */
package com.dravebex.models;

import com.dravebex.database.sync.models.AssignVendors;

import java.util.List;

public class DataAssignVendors {

	List<AssignVendors> Data;

	public List<AssignVendors> getData() {
		return Data;
	}

	public void setData(List<AssignVendors> data) {
		Data = data;
	}
	
}
