/*
 * Record of one company account: ID, PlanId, contact name, company name, a main address and a
 * separate billing address, phone, mobile, email, registration date text, an active flag and
 * DbStatus. Most fields have a plain getter and setter that assign or return the value unchecked,
 * so null strings and any numbers pass straight through.
 */
package com.dravebex.database.sync.models;

public class CompanyViewModel {

	/**
	 * Primitive ints start at 0, so an ID or PlanId that was never set reads 0, which cannot be
	 * told apart from a real 0.
	 */
	int ID;
	int PlanId;
	String FirstName;
	String LastName;
	String CompanyName;
	/**
	 * Address1 through ZipCode form the main address.
	 */
	String Address1;
	String Address2;
	String City;
	String State;
	String ZipCode;
	String Phone;
	String Mobile;
	String Email;
	/**
	 * The billing fields are a second, independent address; nothing here copies the main address
	 * into them or back.
	 */
	String BillingAddress1;
	String BillingAddress2;
	String BillingCity;
	String BillingState;
	String BillingZipCode;
	/**
	 * Registration date stays a string; this class does no parsing or format check.
	 */
	String RegisteredDate;
	/**
	 * Reads false until setActive(true) is called.
	 */
	boolean Active;
	String DbStatus;

	public int getID() {
		return ID;
	}

	public void setID(int id) {
		ID = id;
	}

	public int getPlanId() {
		return PlanId;
	}

	public void setPlanId(int planId) {
		PlanId = planId;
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

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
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

	public String getBillingAddress1() {
		return BillingAddress1;
	}

	public void setBillingAddress1(String billingAddress1) {
		BillingAddress1 = billingAddress1;
	}

	public String getBillingAddress2() {
		return BillingAddress2;
	}

	public void setBillingAddress2(String billingAddress2) {
		BillingAddress2 = billingAddress2;
	}

	public String getBillingCity() {
		return BillingCity;
	}

	public void setBillingCity(String billingCity) {
		BillingCity = billingCity;
	}

	public String getBillingState() {
		return BillingState;
	}

	public void setBillingState(String billingState) {
		BillingState = billingState;
	}

	public String getBillingZipCode() {
		return BillingZipCode;
	}

	public void setBillingZipCode(String billingZipCode) {
		BillingZipCode = billingZipCode;
	}

	public String getRegisteredDate() {
		return RegisteredDate;
	}

	public void setRegisteredDate(String registeredDate) {
		RegisteredDate = registeredDate;
	}

	public boolean isActive() {
		return Active;
	}

	public void setActive(boolean active) {
		Active = active;
	}

	/**
	 * DbStatus has only this setter and no getter, so it is written here but read only through
	 * direct field access within the package.
	 */
	public void setDbStatus(String dbStatus) {
		DbStatus = dbStatus;
	}
}
