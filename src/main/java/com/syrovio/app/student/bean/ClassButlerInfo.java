/*
 * Serializable day entry that carries one lesson. It gives a readable date label and a yyyymmdd
 * tag.
 */
package com.syrovio.app.student.bean;

import java.io.Serializable;

public class ClassButlerInfo implements Serializable {
	public int year, month, day, weekday, pos;
	public Lesson lesson;
	public boolean istoday; // 今天

	public String getDate() {
		String week = "";
		// Weekday 1 to 7 runs from Monday to Sunday. Any other value leaves the weekday part
		// empty.
		switch (weekday) {
		case 1:
			week = "星期一";
			break;
		case 2:
			week = "星期二";
			break;
		case 3:
			week = "星期三";
			break;
		case 4:
			week = "星期四";
			break;
		case 5:
			week = "星期五";
			break;
		case 6:
			week = "星期六";
			break;
		case 7:
			week = "星期日";
			break;
		default:
			break;
		}
		// For example, month 3, day 5, weekday 1 and not today give 3月5日·星期一. When istoday is set,
		// the 今天. prefix is added.
		if (istoday) {
			return "今天." + month + "月" + day + "日·" + week;
		} else {
			return month + "月" + day + "日·" + week;
		}
	}

	public String stringTodate() {
		String string = year + "";
		return "";
	}

	/**
	 * Joins the numbers with month and day padded to two digits, e.g. 2016, 3, 5 gives "20160305".
	 */
	public String getTag() {
		return String.format("%d%02d%02d", year, month, day);
	}
}
