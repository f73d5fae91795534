/*
 * Holds a location's ID and name; both are settable only.
 */
package com.dravebex.models;

public class ProjectLocationModel {

	int ID;
	String LocationName;

	public void setID(int id) {
		ID = id;
	}

	public void setLocationName(String locationName) {
		LocationName = locationName;
	}
}
