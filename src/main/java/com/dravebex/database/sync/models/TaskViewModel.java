/*
 * Holds one task: its ID, the ProjectID and LocationID it sits under, title, description, due date
 * as text, a completed flag and DbStatus. Description and DbStatus can be set but have no getter;
 * the other fields have both.
 */
package com.dravebex.database.sync.models;

public class TaskViewModel {

	int ID;
	int ProjectID;
	int LocationID;
	String Title;
	String Description;
	/**
	 * Date text is stored as given, not parsed.
	 */
	String DueDate;
	/**
	 * Reads false until setCompleted(true) is called.
	 */
	boolean Completed;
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

	public int getLocationID() {
		return LocationID;
	}

	public void setLocationID(int locationID) {
		LocationID = locationID;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getDueDate() {
		return DueDate;
	}

	public void setDueDate(String dueDate) {
		DueDate = dueDate;
	}

	public boolean isCompleted() {
		return Completed;
	}

	public void setCompleted(boolean completed) {
		Completed = completed;
	}

	public void setDbStatus(String dbStatus) {
		DbStatus = dbStatus;
	}
}
