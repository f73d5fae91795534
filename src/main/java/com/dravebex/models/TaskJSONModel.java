/*
 * Holds one task as a flat record: TaskID, ProjectID, title, description, assignee and team text,
 * due date, a Completed String and four counts of images, notes, vendors and teams. All fields are
 * settable only.
 */
package com.dravebex.models;

public class TaskJSONModel {

	int TaskID;
	int ProjectID;
	String Title;
	String Description;
	String AssignedTo;
	String AssignedTeam;
	String DueDate;
	String Completed;
	/**
	 * The counts are stored as given, not derived from any list here; left unset they read 0.
	 */
	int ImagesCount;
	int NotesCount;
	int VendorsCount;
	int TeamsCount;

	public void setTaskID(int taskID) {
		TaskID = taskID;
	}

	public void setProjectID(int projectID) {
		ProjectID = projectID;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public void setAssignedTo(String assignedTo) {
		AssignedTo = assignedTo;
	}

	public void setAssignedTeam(String assignedTeam) {
		AssignedTeam = assignedTeam;
	}

	public void setDueDate(String dueDate) {
		DueDate = dueDate;
	}

	public void setCompleted(String completed) {
		Completed = completed;
	}

	public void setImagesCount(int imagesCount) {
		ImagesCount = imagesCount;
	}

	public void setNotesCount(int notesCount) {
		NotesCount = notesCount;
	}

	public void setVendorsCount(int vendorsCount) {
		VendorsCount = vendorsCount;
	}

	public void setTeamsCount(int teamsCount) {
		TeamsCount = teamsCount;
	}
}
