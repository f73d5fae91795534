/*
 * Holds a user ID, name and PM flag, settable only; there are no getters.
 */
package com.dravebex.database.sync.models;

public class AssignPMs {

	int ID;
	String UserName;
	boolean IsPM;

	public void setID(int id) {
		ID = id;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public void setIsPM(boolean isPM) {
		IsPM = isPM;
	}
}
