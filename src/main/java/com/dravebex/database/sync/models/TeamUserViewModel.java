/*
 * Links a task by TaskID to a TeamID with a numeric UserRole and its own ID; all four ints have
 * getters and setters, while DbStatus has only a setter.
 */
package com.dravebex.database.sync.models;

public class TeamUserViewModel {

	int ID;
	int TaskID;
	int TeamID;
	int UserRole;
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

	public int getTeamID() {
		return TeamID;
	}

	public void setTeamID(int teamID) {
		TeamID = teamID;
	}

	public int getUserRole() {
		return UserRole;
	}

	public void setUserRole(int userRole) {
		UserRole = userRole;
	}

	public void setDbStatus(String dbStatus) {
		DbStatus = dbStatus;
	}
}
