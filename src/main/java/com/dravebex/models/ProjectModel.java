/*
 * Holds a project's ID, title, address, due date and two reminder values. Fields are settable
 * only; the reminders are Strings here, so they carry text rather than checked numbers.
 */
package com.dravebex.models;

public class ProjectModel {

	int ProjectID;
	String Title;
	String Address;
	String DueDate;
	String AdvanceReminder;
	String PastUnCompleteReminder;

	public void setProjectID(int projectID) {
		ProjectID = projectID;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public void setDueDate(String dueDate) {
		DueDate = dueDate;
	}

	public void setAdvanceReminder(String advanceReminder) {
		AdvanceReminder = advanceReminder;
	}

	public void setPastUnCompleteReminder(String pastUnCompleteReminder) {
		PastUnCompleteReminder = pastUnCompleteReminder;
	}
}
