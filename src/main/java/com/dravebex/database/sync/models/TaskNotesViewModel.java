/*
 * Holds one note for a task: its ID, the TaskID it belongs to, the note text and its date as a
 * string, plus a DbStatus with a setter but no getter.
 */
package com.dravebex.database.sync.models;

public class TaskNotesViewModel {

	int ID;
	int TaskID;
	String Note;
	String NoteDate;
	String DbStatus;

	public int getID() {
		return ID;
	}

	public void setID(int id) {
		ID = id;
	}

	public int getTaskID() {
		return TaskID;
	}

	public void setTaskID(int taskID) {
		TaskID = taskID;
	}

	public String getNote() {
		return Note;
	}

	public void setNote(String note) {
		Note = note;
	}

	public String getNoteDate() {
		return NoteDate;
	}

	public void setNoteDate(String noteDate) {
		NoteDate = noteDate;
	}

	public void setDbStatus(String dbStatus) {
		DbStatus = dbStatus;
	}
}
