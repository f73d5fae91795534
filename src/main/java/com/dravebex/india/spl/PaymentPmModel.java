/*
 * Mutable bean holding a company ID, card number, amount, expiry month and year, and a list of
 * contact models, each exposed through a plain getter and setter.
 */
package com.dravebex.india.spl;

import com.dravebex.web.contacts.ContactsJSONModel;

import java.util.List;

public class PaymentPmModel {

	int CompanyID;
	/**
	 * Kept as strings exactly as set, with no format or range check.
	 */
	String ccno,amount,expm,expy;
	List<ContactsJSONModel> pmlist;

	public int getCompanyID() {
		return CompanyID;
	}
	public void setCompanyID(int companyID) {
		CompanyID = companyID;
	}
	public String getCcno() {
		return ccno;
	}
	public void setCcno(String ccno) {
		this.ccno = ccno;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getExpm() {
		return expm;
	}
	public void setExpm(String expm) {
		this.expm = expm;
	}
	public String getExpy() {
		return expy;
	}
	public void setExpy(String expy) {
		this.expy = expy;
	}
	/**
	 * Returns the stored list itself, so caller changes show here; null until set.
	 */
	public List<ContactsJSONModel> getPmlist() {
		return pmlist;
	}
	public void setPmlist(List<ContactsJSONModel> pmlist) {
		this.pmlist = pmlist;
	}

}
