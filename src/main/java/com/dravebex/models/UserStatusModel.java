/*
 * Pairs a user id with a status string; both are settable only.
 */
package com.dravebex.models;

public class UserStatusModel {

	int Userid;
	String Status;

	public void setUserid(int userid) {
		Userid = userid;
	}

	public void setStatus(String status) {
		Status = status;
	}
}
