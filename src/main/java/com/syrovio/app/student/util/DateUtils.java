/*
 * Date helpers for the "yyyy-MM-dd HH:mm" pattern, plus weekday names and filtering lessons by
 * date. parseDate, formatDate and formatMillis use a per-thread format. buildDate, parseDateTime
 * and normalizeToMinute share the one static dateFormat.
 */
package com.syrovio.app.student.util;

import android.annotation.SuppressLint;
import android.util.Log;

import com.syrovio.app.student.bean.Lesson;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {

	@SuppressLint("SimpleDateFormat")
	private static ThreadLocal<DateFormat> formatHolder = new DateFormatHolder();

	/**
	 * Milliseconds in one day, 86,400,000; lessonsOn uses it to widen the start-time check.
	 */
	public static long dayMillis = 24 * 60 * 60 * 1000;

	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0.
	 */
	public static String[] weekNames = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	public static Date parseDate(String source) throws ParseException {
		return formatHolder.get().parse(source);
	}

	public static String formatDate(Date date) {
		return formatHolder.get().format(date);
	}

	public static String formatMillis(long millis) {
		return formatHolder.get().format(millis);
	}

	/**
	 * Builds midnight from year values[0], month values[1] and day values[2]. Unpadded numbers
	 * still parse, since MM and dd accept single digits. A parse failure prints the trace and
	 * returns null.
	 */
	public static Date buildDate(int... values) {
		String dateTime = "" + values[0] + "-" + values[1] + "-" + values[2] + " " + "00:00";
		Date date = null;

		try {
			date = dateFormat.parse(dateTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return date;
	}

	public static Date toDate(long millis) {
		return new Date(millis);
	}

	/**
	 * Unlike buildDate, a parse failure here is swallowed silently and null is returned.
	 */
	public static Date parseDateTime(String dateTime) {
		Date date = null;
		try {
			date = dateFormat.parse(dateTime);
		} catch (ParseException e) {

		}

		return date;
	}

	/**
	 * A null date falls back to the current time.
	 */
	public static String weekDayName(Date _date) {
		Calendar calendar = Calendar.getInstance();
		if (_date != null)
			calendar.setTime(_date);
		int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		week = week < 0 ? 0 : week;
		return weekNames[week];
	}

	/**
	 * Formatting and then reparsing with the minute pattern drops seconds and milliseconds, e.g.
	 * 10:15:42.500 becomes 10:15:00.000.
	 */
	public static Date normalizeToMinute(long millis) {
		String normalized = dateFormat.format(millis);
		Date result = null;
		try {
			result = dateFormat.parse(normalized);
		} catch (ParseException e) {
			// impossible situation
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Keeps each lesson whose start is at most one day after the given date and whose end is at or
	 * after it, so a lesson starting later that day is included. Lessons with unparsable times are
	 * logged and skipped, and a null list returns null.
	 */
	public static List<Lesson> lessonsOn(Date date, List<Lesson> lessons) {
		if (lessons != null) {
			Calendar startTimeDate;
			Calendar endTimeDate;
			List<Lesson> result = new ArrayList<Lesson>();
			for (Lesson l : lessons) {
				String startTime = l.getsTime();
				String endTime = l.geteTime();
				try {
					Date sDate = parseDate(startTime);
					Date eDate = parseDate(endTime);
					startTimeDate = Calendar.getInstance();
					startTimeDate.setTime(sDate);
					Calendar curDate = Calendar.getInstance();
					curDate.setTime(date);
					endTimeDate = Calendar.getInstance();
					endTimeDate.setTime(eDate);
					if (startTimeDate.getTime().getTime() <= curDate.getTime().getTime() + dayMillis
							&& curDate.getTime().getTime() <= endTimeDate.getTime().getTime()) {
						result.add(l);
					}
				} catch (ParseException e) {
					Log.i("error date", l.getsTime() + "==" + l.geteTime());
				}
			}
			return result;
		} else {
			return null;
		}
	}

}
