/*
 * Holds one contact's name, phone, email and flag as strings; only the name can be read back
 * through a getter.
 */
package com.dravebex.database;

public class OfflineDataModel {

	String Name;
	String Phone;
	String Email;
	String Flag;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public void setFlag(String flag) {
		Flag = flag;
	}
}
