/*
 * Holds one project: a separate ID and ProjectID, the owning CompanyId, title, address, due date
 * as text, two integer reminder settings and a DbStatus string. ID and DbStatus have setters only;
 * the other fields each have a plain getter and setter.
 */
package com.dravebex.database.sync.models;

public class ProjectViewModel {

	int ID;
	int ProjectID;
	int CompanyId;
	String Title;
	String Address;
	String DueDate;
	/**
	 * Both reminder values are bare ints with no unit or range checked here; left unset they read
	 * 0.
	 */
	int AdvanceReminder;
	int PastUnCompleteReminder;
	String DbStatus;

	public void setID(int id) {
		ID = id;
	}

	public int getProjectID() {
		return ProjectID;
	}

	public void setProjectID(int projectID) {
		ProjectID = projectID;
	}

	public int getCompanyId() {
		return CompanyId;
	}

	public void setCompanyId(int companyId) {
		CompanyId = companyId;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getDueDate() {
		return DueDate;
	}

	public void setDueDate(String dueDate) {
		DueDate = dueDate;
	}

	public int getAdvanceReminder() {
		return AdvanceReminder;
	}

	public void setAdvanceReminder(int advanceReminder) {
		AdvanceReminder = advanceReminder;
	}

	public int getPastUnCompleteReminder() {
		return PastUnCompleteReminder;
	}

	public void setPastUnCompleteReminder(int pastUnCompleteReminder) {
		PastUnCompleteReminder = pastUnCompleteReminder;
	}

	public void setDbStatus(String dbStatus) {
		DbStatus = dbStatus;
	}
}
