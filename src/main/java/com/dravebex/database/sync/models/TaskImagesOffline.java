/*
 * Holds an image string with an ID; both are settable only.
 */
package com.dravebex.database.sync.models;

public class TaskImagesOffline {

	int ID;
	String Image;

	public void setID(int id) {
		ID = id;
	}

	public void setImage(String image) {
		Image = image;
	}
}
