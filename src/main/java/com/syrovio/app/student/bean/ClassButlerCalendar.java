/*
 * Holds one calendar day as year, month and day, plus a today flag, a class flag and a colour
 * string. getIntegerDate packs the date into one number, and getTag turns that number into text.
 */
package com.syrovio.app.student.bean;

public class ClassButlerCalendar {
	protected int year;

	protected int month;

	/**
	 * The default of 1 is always replaced, because the only constructor sets the day.
	 */
	protected int mDayOfMonth = 1;

	protected boolean today;

	public boolean isClass;
	protected String colour;

	public ClassButlerCalendar(int year, int month, int mDayOfMonth) {
		super();
		this.year = year;
		this.month = month;
		this.mDayOfMonth = mDayOfMonth;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getmDayOfMonth() {
		return mDayOfMonth;
	}

	public void setmDayOfMonth(int mDayOfMonth) {
		this.mDayOfMonth = mDayOfMonth;
	}

	public String getColour() {
		return colour;
	}

	public void setColour(String colour) {
		this.colour = colour;
	}

	public boolean isToday() {
		return today;
	}

	public void setToday(boolean today) {
		this.today = today;
	}

	/**
	 * The date as yyyymmdd, e.g. year 2016, month 3, day 15 gives 20160315.
	 */
	public int getIntegerDate() {
		// Month and day keep their two-digit slots only while each stays below 100.
		return year * 10000 + month * 100 + mDayOfMonth;
	}

	/**
	 * The date as yyyymmdd with month and day padded to two digits, e.g. 2016, 3, 15 gives "20160315".
	 */
	public String getTag() {
		return String.valueOf(getIntegerDate());
	}
}
