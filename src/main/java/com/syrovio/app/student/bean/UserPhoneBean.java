package com.syrovio.app.student.bean;

/**
 * A phone contact offered as a student. exist marks a number that is already a student's.
 */
public class UserPhoneBean extends UserBean {
	public boolean exist;

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
