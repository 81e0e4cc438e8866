package com.syrovio.app.student.bean;

/**
 * Holds a date, a time and a weekday label, and formats them in several ways. addDate fills
 * everything from one array. addCourseDate and addCourseTime fill the date part and the time part
 * separately.
 */
public class CourseCalendar {
	public int year, month, day, hour, min;
	public String weekday;

	/**
	 * Month, day and minute are padded to two digits, but the hour is not. For example, 2016, 3,
	 * 5, 9, 7 gives 2016-03-05 9:07.
	 */
	public String getDate() {
		String month2 = "";
		if (month < 10) {
			month2 = "0" + month;
		} else {
			month2 = "" + month;
		}
		String day2 = "";
		if (day < 10) {
			day2 = "0" + day;
		} else {
			day2 = "" + day;
		}
		if (min < 10) {
			return year + "-" + month2 + "-" + day2 + " " + hour + ":0" + min;
		} else {
			return year + "-" + month2 + "-" + day2 + " " + hour + ":" + min;
		}
	}

	/**
	 * Returns the date only, padded and separated by dots, for example 2016.03.05.
	 */
	public String getDate1() {
		String month2 = "";
		if (month < 10) {
			month2 = "0" + month;
		} else {
			month2 = "" + month;
		}
		String day2 = "";
		if (day < 10) {
			day2 = "0" + day;
		} else {
			day2 = "" + day;
		}
		if (min < 10) {
			return year + "." + month2 + "." + day2;
		} else {
			return year + "." + month2 + "." + day2;
		}
	}

	/**
	 * Returns the same padded date separated by dashes, for example 2016-03-05.
	 */
	public String getDate2() {
		String month2 = "";
		if (month < 10) {
			month2 = "0" + month;
		} else {
			month2 = "" + month;
		}
		String day2 = "";
		if (day < 10) {
			day2 = "0" + day;
		} else {
			day2 = "" + day;
		}
		if (min < 10) {
			return year + "-" + month2 + "-" + day2;
		} else {
			return year + "-" + month2 + "-" + day2;
		}
	}

	public String getDateStr() {
		return month + "月" + day + "日  " + weekday;
	}

	/**
	 * Pads both parts, so hour 9 and minute 7 give 09:07.
	 */
	public String getTimeStr() {
		String hour2 = hour + "";
		if (hour < 10) {
			hour2 = "0" + hour;
		}
		if (min < 10) {
			return hour2 + ":0" + min;
		} else {
			return hour2 + ":" + min;
		}
	}

	/**
	 * val must hold at least five numbers, in the order year, month, day, hour, minute. Fewer
	 * values throw ArrayIndexOutOfBoundsException, and any extra values are ignored.
	 */
	public void addDate(String weekday, int... val) {
		this.year = val[0];
		this.month = val[1];
		this.day = val[2];
		this.hour = val[3];
		this.min = val[4];
		this.weekday = weekday;
	}

	public void addCourseDate(int year, int month, int day, String weekday) {
		this.year = year;
		this.month = month;
		this.day = day;
		this.weekday = weekday;
	}

	public void addCourseTime(int hour, int min) {
		this.hour = hour;
		this.min = min;
	}

}
