/*
 * Links a task by TaskID to a Vendor number, with its own ID and a DbStatus string that has only a
 * setter.
 */
package com.dravebex.database.sync.models;

public class TaskUserViewModel {

	int ID;
	int TaskID;
	int Vendor;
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

	public int getVendor() {
		return Vendor;
	}

	public void setVendor(int vendor) {
		Vendor = vendor;
	}

	public void setDbStatus(String dbStatus) {
		DbStatus = dbStatus;
	}
}
