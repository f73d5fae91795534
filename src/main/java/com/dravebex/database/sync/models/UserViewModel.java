/*
 * Holds a login record: its ID, CompanyID, UserRoleID, UserID, email, password text and DbStatus.
 * Every field but DbStatus has a plain getter and setter, and each value is stored exactly as
 * passed.
 */
package com.dravebex.database.sync.models;

public class UserViewModel {

	int ID;
	int CompanyID;
	int UserRoleID;
	/**
	 * UserID is a separate int from ID; this class keeps both without relating them, and each
	 * reads 0 until set.
	 */
	int UserID;
	String Email;
	String Password;
	String DbStatus;

	public int getID() {
		return ID;
	}

	public void setID(int id) {
		ID = id;
	}

	public int getCompanyID() {
		return CompanyID;
	}

	public void setCompanyID(int companyID) {
		CompanyID = companyID;
	}

	public int getUserRoleID() {
		return UserRoleID;
	}

	public void setUserRoleID(int userRoleID) {
		UserRoleID = userRoleID;
	}

	public int getUserID() {
		return UserID;
	}

	public void setUserID(int userID) {
		UserID = userID;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public void setDbStatus(String dbStatus) {
		DbStatus = dbStatus;
	}
}
