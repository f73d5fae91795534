/*
 * Links a named location to a project by ProjectID, with its own ID and a DbStatus string;
 * DbStatus can be set but has no getter, while the others have both.
 */
package com.dravebex.database.sync.models;

public class ProjectLocationViewModel {

	int ID;
	int ProjectID;
	String LocationName;
	String DbStatus;

	public int getID() {
		return ID;
	}

	public void setID(int id) {
		ID = id;
	}

	public int getProjectID() {
		return ProjectID;
	}

	public void setProjectID(int projectID) {
		ProjectID = projectID;
	}

	public String getLocationName() {
		return LocationName;
	}

	public void setLocationName(String locationName) {
		LocationName = locationName;
	}

	public void setDbStatus(String dbStatus) {
		DbStatus = dbStatus;
	}
}
