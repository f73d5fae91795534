/*
 * Holds a note's ID, text and date string; all are settable only.
 */
package com.dravebex.models;

public class NoteModel {

	int ID;
	String Note;
	String NoteDate;

	public void setID(int id) {
		ID = id;
	}

	public void setNote(String note) {
		Note = note;
	}

	public void setNoteDate(String noteDate) {
		NoteDate = noteDate;
	}
}
