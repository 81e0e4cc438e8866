package com.syrovio.app.student.bean;

/**
 * getCfeeInfo renders count and fee; for example, count 3 and fee 50 give 收取3节 ¥50/节.
 */
public class CourseGroupParent {
	public String date;
	public int class_ws;
	public int cfee;
	public int count;

	public String getCfeeInfo() {
		return "收取" + count + "节 ¥" + cfee + "/节";
	}

}
