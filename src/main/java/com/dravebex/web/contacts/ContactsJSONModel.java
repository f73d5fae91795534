/*
 * Holds one contact's company id, names, email, phone and company name in package-visible fields
 * with plain getters and setters. ContactsActivity fills only the names, phone and email from the
 * provider, so CompanyID stays 0 and CompanyName stays null until other code sets them.
 */
package com.dravebex.web.contacts;

public class ContactsJSONModel {

	int CompanyID;
	String FirstName;
	String LastName;
	String Email;
	String Phone;
	String CompanyName;

	public int getCompanyID() {
		return CompanyID;
	}

	public void setCompanyID(int companyID) {
		CompanyID = companyID;
	}

	public String getFirstName() {
		return FirstName;
	}

	public void setFirstName(String firstName) {
		FirstName = firstName;
	}

	public String getLastName() {
		return LastName;
	}

	public void setLastName(String lastName) {
		LastName = lastName;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}
}
