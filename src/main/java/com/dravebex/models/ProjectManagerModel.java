/*
 * Holds one project manager: ID, CompanyID and company name, personal name, address, phone,
 * mobile, email, registration date and an Active value. All fields are settable only, with no
 * getters; Active is a String, so it carries whatever text the caller sets.
 */
package com.dravebex.models;

public class ProjectManagerModel {

	/**
	 * Unset int IDs read 0.
	 */
	int ID;
	int CompanyID;
	String CompanyName;
	String FirstName;
	String LastName;
	String Address1;
	String Address2;
	String City;
	String State;
	String ZipCode;
	String Phone;
	String Mobile;
	String Email;
	/**
	 * Registration date is unparsed text.
	 */
	String RegisterDate;
	String Active;

	public void setID(int id) {
		ID = id;
	}

	public void setCompanyID(int companyID) {
		CompanyID = companyID;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}

	public void setFirstName(String firstName) {
		FirstName = firstName;
	}

	public void setLastName(String lastName) {
		LastName = lastName;
	}

	public void setAddress1(String address1) {
		Address1 = address1;
	}

	public void setAddress2(String address2) {
		Address2 = address2;
	}

	public void setCity(String city) {
		City = city;
	}

	public void setState(String state) {
		State = state;
	}

	public void setZipCode(String zipCode) {
		ZipCode = zipCode;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public void setRegisterDate(String registerDate) {
		RegisterDate = registerDate;
	}

	public void setActive(String active) {
		Active = active;
	}
}
