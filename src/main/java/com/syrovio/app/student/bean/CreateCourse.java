package com.syrovio.app.student.bean;

import android.graphics.Bitmap;

/**
 * Collects the fields of a course being set up: title, option codes, icon, student, course id and
 * remarks. The start and end are held in two inner CourseCalendar objects. addStartDate,
 * addStartTime, addEndDate and addEndTime fill them by date and by time.
 */
public class CreateCourse {
	public String title;
	public CourseCalendar startdate = new CourseCalendar();
	public CourseCalendar enddate = new CourseCalendar();
	public int again;
	public int remind;
	public int allday;
	public int address;
	public Bitmap icon;
	public int studentid;
	public String stu_name;
	public long courseid;
	public String remarks="";

	public void addStudent(int studentid, String stu_name, long courseid) {
		this.studentid = studentid;
		this.stu_name = stu_name;
		this.courseid = courseid;
	}

	public void addStartDate(int year, int month, int day, String weekday) {
		startdate.year = year;
		startdate.month = month;
		startdate.day = day;
		startdate.weekday = weekday;
	}

	public void addStartTime(int hour, int min) {
		startdate.hour = hour;
		startdate.min = min;
	}

	public void addEndDate(int year, int month, int day, String weekday) {
		enddate.year = year;
		enddate.month = month;
		enddate.day = day;
		enddate.weekday = weekday;
	}

	public void addEndTime(int hour, int min) {
		enddate.hour = hour;
		enddate.min = min;
	}

	/**
	 * Inner class, separate from the top-level CourseCalendar. Its formats do not pad month or
	 * day, so 2016, 3, 5, 9, 7 gives 2016-3-5 9:07.
	 */
	public class CourseCalendar {
		public int year, month, day, hour, min;
		public String weekday;

		public String getDate() {
			if (min < 10) {
				return year + "-" + month + "-" + day + " " + hour + ":0" + min;
			} else {
				return year + "-" + month + "-" + day + " " + hour + ":" + min;
			}
		}

		/**
		 * Returns null until month and day are positive and weekday is set. For example, month 3
		 * and day 5 give 3月5日 followed by the weekday label.
		 */
		public String getCDate() {
			if (month > 0 && day > 0 && weekday != null) {
				return month + "月" + day + "日   " + weekday;
			} else {
				return null;
			}
		}

		public String getTime() {
			// An hour of 0 counts as unset and yields null, so a midnight time returns null.
			if (hour > 0) {
				if (min < 10) {
					return hour + ":0" + min;
				} else {
					return hour + ":" + min;
				}
			} else {
				return null;
			}
		}
	}
}
