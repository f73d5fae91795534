/*
 * Holds a username and password pair, settable only, with no getters.
 */
package com.dravebex.models;

public class LoginDetails {

	String Username;
	String Password;

	public void setUsername(String username) {
		Username = username;
	}

	public void setPassword(String password) {
		Password = password;
	}
}
