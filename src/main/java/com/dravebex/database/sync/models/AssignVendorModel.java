/*
 * A name and value string pair, each with a plain getter and setter and no checks.
 */
package com.dravebex.database.sync.models;

public class AssignVendorModel {

	String Name;
	String Value;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getValue() {
		return Value;
	}

	public void setValue(String value) {
		Value = value;
	}
}
