/*
 * Summary of one project for a mobile view: title, ID, due date, address, manager names, two
 * reminder values and a list of PLocations. Every field is public and also has a getter and
 * setter, so direct writes and setter calls change the same state. Dates and reminders are held as
 * strings, and nothing here parses or checks them.
 */
package com.dravebex.models;

import java.util.List;

public class MobileProjectSummaryViewModel {

	public String Title;
	public int  ProjectID;
	public String DueDate;
	public String Address;
	public List<String> PMs;
	public String AdvanceReminder;
	public String PastUnCompleteReminder;
	/**
	 * Null until set; no empty list is created by default.
	 */
	public List<PLocations> Locations;
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public int getProjectID() {
		return ProjectID;
	}
	public void setProjectID(int projectID) {
		ProjectID = projectID;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getDueDate() {
		return DueDate;
	}
	public void setDueDate(String dueDate) {
		DueDate = dueDate;
	}
	public List<String> getPMs() {
		return PMs;
	}
	public void setPMs(List<String> pMs) {
		PMs = pMs;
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
	public List<PLocations> getLocations() {
		return Locations;
	}
	public void setLocations(List<PLocations> locations) {
		Locations = locations;
	}
	
	
}
