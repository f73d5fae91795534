/*
 * Holds a project row as text: even ProjectID and CompanyID are Strings, alongside company name,
 * title, address, due date, two reminders and a PMs string. Most fields have getters; CompanyName
 * and PMs are set-only.
 */
package com.dravebex.models;

public class ProjectsModel {

	String ProjectID;
	String CompanyID;
	String CompanyName;
	String Title;
	String Address;
	String DueDate;
	String AdvanceReminder;
	String PastUnCompleteReminder;
	/**
	 * PMs is a single string; no splitting into separate managers happens here.
	 */
	String PMs;

	/**
	 * Returns ProjectID; this class has no separate ID field, so getID and setProjectID read and
	 * write the same value.
	 */
	public String getID() {
		return ProjectID;
	}

	public void setProjectID(String projectID) {
		ProjectID = projectID;
	}

	public String getCompanyID() {
		return CompanyID;
	}

	public void setCompanyID(String companyID) {
		CompanyID = companyID;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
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

	public String getAdvanceReminder() {
		return AdvanceReminder;
	}

	public void setAdvanceReminder(String advanceReminder) {
		AdvanceReminder = advanceReminder;
	}

	public String getPastUnCompleteReminder() {
		return PastUnCompleteReminder;
	}

	public void setPastUnCompleteReminder(String pastUnCompleteReminder) {
		PastUnCompleteReminder = pastUnCompleteReminder;
	}

	public void setPMs(String pMs) {
		PMs = pMs;
	}
}
