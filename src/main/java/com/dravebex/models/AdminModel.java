/*
 * Holds an account's ID, PlanID, name, main and billing addresses, contact numbers, email,
 * registration date and an Active value, each settable but none readable through a getter. Active
 * is a String here, not a boolean, so it carries whatever text the caller passes, and ID and
 * PlanID read 0 until set.
 */
package com.dravebex.models;

public class AdminModel {

	int ID;
	int PlanID;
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
	 * The billing fields are independent of Address1 through ZipCode; nothing here copies between
	 * them.
	 */
	String BillingAddress1;
	String BillingAddress2;
	String BillingCity;
	String BillingState;
	String BillingZipCode;
	/**
	 * Date kept as unparsed text.
	 */
	String RegisteredDate;
	String Active;

	public void setID(int id) {
		ID = id;
	}

	public void setPlanID(int planID) {
		PlanID = planID;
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

	public void setBillingAddress1(String billingAddress1) {
		BillingAddress1 = billingAddress1;
	}

	public void setBillingAddress2(String billingAddress2) {
		BillingAddress2 = billingAddress2;
	}

	public void setBillingCity(String billingCity) {
		BillingCity = billingCity;
	}

	public void setBillingState(String billingState) {
		BillingState = billingState;
	}

	public void setBillingZipCode(String billingZipCode) {
		BillingZipCode = billingZipCode;
	}

	public void setRegisteredDate(String registeredDate) {
		RegisteredDate = registeredDate;
	}

	public void setActive(String active) {
		Active = active;
	}
}
