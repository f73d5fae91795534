/*
 * Mutable holder for the fields of a login exchange, each read and written through a plain getter
 * and setter pair with no checks. IsLogin and CheckMode are kept as text rather than booleans, so
 * callers compare string values; the two int fields default to 0 until set.
 */
package com.dravebex.models;

public class LoginModel {
	String UserID;
	int LoginUserID;
	String CheckMode;
	String IsLogin;
	int CompanyID;
	String RedirectUrl;
	
	
	public String getUserID() {
		return UserID;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
	public int getLoginUserID() {
		return LoginUserID;
	}
	public void setLoginUserID(int loginUserID) {
		LoginUserID = loginUserID;
	}
	public String getCheckMode() {
		return CheckMode;
	}
	public void setCheckMode(String checkMode) {
		CheckMode = checkMode;
	}
	public String getIsLogin() {
		return IsLogin;
	}
	public void setIsLogin(String isLogin) {
		IsLogin = isLogin;
	}
	public int getCompanyID() {
		return CompanyID;
	}
	public void setCompanyID(int companyID) {
		CompanyID = companyID;
	}
	public String getRedirectUrl() {
		return RedirectUrl;
	}
	public void setRedirectUrl(String redirectUrl) {
		RedirectUrl = redirectUrl;
	}
	
}
