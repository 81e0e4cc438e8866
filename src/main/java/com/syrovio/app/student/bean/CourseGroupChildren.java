package com.syrovio.app.student.bean;

/**
 * Date string, state code and count for one child row of a group.
 */
public class CourseGroupChildren {
	public String date;
	public int state; // 状态

	public int count;
}
