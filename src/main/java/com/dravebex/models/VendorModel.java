/*
 * Holds one vendor entirely as text, IDs included: ID, CompanyID, name, company name, address,
 * phone, mobile, email, registration date and Active. Every field is settable only, with no
 * getters.
 */
package com.dravebex.models;

public class VendorModel {

	/**
	 * ID and CompanyID are Strings here, so no numeric format is checked, and an unset value is
	 * null rather than 0.
	 */
	String ID;
	String CompanyID;
	String FirstName;
	String LastName;
	String CompanyName;
	String Address1;
	String Address2;
	String City;
	String State;
	String ZipCode;
	String Phone;
	String Mobile;
	String Email;
	String RegisteredDate;
	/**
	 * Active is text, not a boolean, so any string the caller passes is kept.
	 */
	String Active;

	public void setID(String id) {
		ID = id;
	}

	public void setCompanyID(String companyID) {
		CompanyID = companyID;
	}

	public void setFirstName(String firstName) {
		FirstName = firstName;
	}

	public void setLastName(String lastName) {
		LastName = lastName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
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

	public void setRegisteredDate(String registeredDate) {
		RegisteredDate = registeredDate;
	}

	public void setActive(String active) {
		Active = active;
	}
}
