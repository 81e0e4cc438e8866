package com.syrovio.app.student.bean;

import java.io.Serializable;

/**
 * Serializable course slot with lesson counts, fee, times, date, id and a check flag.
 */
public class CourseBean implements Serializable {
	public int lessonCount, lessonNum, cfee, class_ws;
	public String sTime, eTime, date;
	public boolean ischeck;
	public long id;
}
