/*
 * One payment record: id, date, lesson figures and the lessons it covers.
 */
package com.syrovio.app.student.bean;

import java.util.List;

public class LessonPayLog {
	public long payId;
	public String payDate;
	public int lessonYs, lessonFee, lessonCount;
	public List<Lesson> lessons;
}
