/*
 * Ties a project, by ProjectID, to a PMID, with its own ID and a DbStatus string that can be set
 * but not read through a getter.
 */
package com.dravebex.database.sync.models;

public class ProjectUserViewModel {

	int ID;
	int ProjectID;
	int PMID;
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

	public int getPMID() {
		return PMID;
	}

	public void setPMID(int pmid) {
		PMID = pmid;
	}

	public void setDbStatus(String dbStatus) {
		DbStatus = dbStatus;
	}
}
