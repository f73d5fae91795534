/*
 * One task row with its title, description, assignee, due date, completion flag and counts of
 * attached images, notes, vendors and teams. The counts are plain ints that default to 0 and
 * change only through setters or direct writes; nothing here recomputes them from related data.
 */
package com.dravebex.models;

public class PLTasks {

	public int    TaskID;
	public String Title;
	public String Description;
	public String AssignedTo;
	public String DueDate;
	/**
	 * Completion is kept as a string, not a boolean, so whatever value is set is stored unchanged.
	 */
	public String Completed;
	public int ImagesCount;
	public int NotesCount;
	public int VendorsCount;
	public int TeamsCount;
	/**
	 * Unlike the other fields this one is package-private, so code outside com.dravebex.models
	 * reaches it only through its accessors.
	 */
	String AssignedTeam;

	public String getAssignedTeam() {
		return AssignedTeam;
	}
	public void setAssignedTeam(String assignedTeam) {
		AssignedTeam = assignedTeam;
	}
	public int getTaskID() {
		return TaskID;
	}
	public void setTaskID(int taskID) {
		TaskID = taskID;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getAssignedTo() {
		return AssignedTo;
	}
	public void setAssignedTo(String assignedTo) {
		AssignedTo = assignedTo;
	}
	public String getDueDate() {
		return DueDate;
	}
	public void setDueDate(String dueDate) {
		DueDate = dueDate;
	}
	public String getCompleted() {
		return Completed;
	}
	public void setCompleted(String completed) {
		Completed = completed;
	}
	public int getImagesCount() {
		return ImagesCount;
	}
	public void setImagesCount(int imagesCount) {
		ImagesCount = imagesCount;
	}
	public int getNotesCount() {
		return NotesCount;
	}
	public void setNotesCount(int notesCount) {
		NotesCount = notesCount;
	}
	public int getVendorsCount() {
		return VendorsCount;
	}
	public void setVendorsCount(int vendorsCount) {
		VendorsCount = vendorsCount;
	}
	public int getTeamsCount() {
		return TeamsCount;
	}
	public void setTeamsCount(int teamsCount) {
		TeamsCount = teamsCount;
	}
	
}
