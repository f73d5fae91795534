/*
 * Plain record of one person under a company: numeric ID and CompanyId, name, postal address,
 * phone, mobile, email, a registration date kept as text, an active flag and a DbStatus string.
 * Every field has a public getter and setter that only read or assign it, with no checks, so any
 * value, null strings included, is stored exactly as given.
 */
package com.dravebex.database.sync.models;

public class AdminModel {

	/**
	 * Primitive int, so an ID or CompanyId that was never set reads 0 rather than null.
	 */
	int ID;
	int CompanyId;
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
	 * Held as a string, so no date format is parsed or enforced here.
	 */
	String RegisterDate;
	/**
	 * Reads false until setActive(true) is called.
	 */
	boolean Active;
	/**
	 * Free text; no set of allowed values is enforced in this class.
	 */
	String DbStatus;

	public int getID() {
		return ID;
	}

	public void setID(int id) {
		ID = id;
	}

	public int getCompanyId() {
		return CompanyId;
	}

	public void setCompanyId(int companyId) {
		CompanyId = companyId;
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

	public String getAddress1() {
		return Address1;
	}

	public void setAddress1(String address1) {
		Address1 = address1;
	}

	public String getAddress2() {
		return Address2;
	}

	public void setAddress2(String address2) {
		Address2 = address2;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}

	public String getState() {
		return State;
	}

	public void setState(String state) {
		State = state;
	}

	public String getZipCode() {
		return ZipCode;
	}

	public void setZipCode(String zipCode) {
		ZipCode = zipCode;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getRegisterDate() {
		return RegisterDate;
	}

	public void setRegisterDate(String registerDate) {
		RegisterDate = registerDate;
	}

	public boolean isActive() {
		return Active;
	}

	public void setActive(boolean active) {
		Active = active;
	}

	public String getDbStatus() {
		return DbStatus;
	}

	public void setDbStatus(String dbStatus) {
		DbStatus = dbStatus;
	}
}
