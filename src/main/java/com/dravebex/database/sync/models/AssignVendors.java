/*
 * Holds a user ID, name and vendor flag; fields are settable only, with no getters.
 */
package com.dravebex.database.sync.models;

public class AssignVendors {

	int ID;
	String UserName;
	boolean IsVN;

	public void setID(int id) {
		ID = id;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public void setIsVN(boolean isVN) {
		IsVN = isVN;
	}
}
