/*
 * Holds a user ID, name, numeric role and team flag; every field is settable but none has a
 * getter.
 */
package com.dravebex.database.sync.models;

public class AssignTeam {

	int ID;
	String UserName;
	int UserRole;
	boolean IsTeam;

	public void setID(int id) {
		ID = id;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public void setUserRole(int userRole) {
		UserRole = userRole;
	}

	public void setIsTeam(boolean isTeam) {
		IsTeam = isTeam;
	}
}
