package com.syrovio.app.student.bean;

/**
 * Adds only uKey on top of what TeacherInfo holds.
 */
public class MyInfo extends TeacherInfo {
	private String uKey;

	public String getuKey() {
		return uKey;
	}

	public void setuKey(String uKey) {
		this.uKey = uKey;
	}
}
