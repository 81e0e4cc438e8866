/*
 * Holds a year, month and day as a serializable value, along with two auxiliary integers, and
 * formats it as year-month-day text.
 */
package com.syrovio.app.student.calendar;

import java.io.Serializable;

public class CalendarDate implements Serializable {

	private static final long serialVersionUID = 1L;
	public int year;
	public int month;
	public int day;
	public int auxiliaryIndex, auxiliaryCount;

	public CalendarDate(int year, int month, int day) {
		// Corrects only a one-step overflow: month 13 becomes January of year+1 and month 0
		// becomes December of year-1. Any month above 12 becomes January, and the day is never
		// checked.
		if (month > 12) {
			year++;
			month = 1;
		} else if (month < 1) {
			year--;
			month = 12;
		}
		this.year = year;
		this.month = month;
		this.day = day;
	}

	public CalendarDate() {
		// Defaults to the current date as given by CalendarUtils.
		this.year = CalendarUtils.currentYear();
		this.month = CalendarUtils.currentMonth();
		this.day = CalendarUtils.currentDay();
	}
	
	public static CalendarDate withDay(CalendarDate date, int day) {
		return new CalendarDate(date.getYear(), date.getMonth(), day);
	}
	public static CalendarDate of(int year, int month, int day) {
		return new CalendarDate(year,  month, day);
	}

	public String toString() {
		// Pads month and day to two digits, so year Y with month 3 and day 7 gives "Y-03-07"; the
		// year is not padded.
		String monthText = month < 10 ? "0" + month : "" + month;
		String day  = this.day < 10 ? "0" + this.day : "" + this.day;
		
		return year + "" + "-" + monthText + "-" + day;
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

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public int getAuxiliaryIndex() {
		return auxiliaryIndex;
	}

	public void setAuxiliaryIndex(int auxiliaryIndex) {
		this.auxiliaryIndex = auxiliaryIndex;
	}

	public void setAuxiliaryCount(int auxiliaryCount) {
		this.auxiliaryCount = auxiliaryCount;
	}
	
	public int getAuxiliaryCount() {
		return auxiliaryCount;
	}
}
