/*
 * Attaches an image string to a task by TaskID, with its own ID and a DbStatus that has a setter
 * but no getter.
 */
package com.dravebex.database.sync.models;

public class TaskImagesViewModel {

	int ID;
	int TaskID;
	String Image;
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

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		Image = image;
	}

	public void setDbStatus(String dbStatus) {
		DbStatus = dbStatus;
	}
}
