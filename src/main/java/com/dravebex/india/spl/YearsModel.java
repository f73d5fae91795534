package com.dravebex.india.spl;

/**
 * One expiry year a card may have; shown by its text.
 */
public class YearsModel {
	String year;

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	@Override
	public String toString() {
		return year;
	}
}
