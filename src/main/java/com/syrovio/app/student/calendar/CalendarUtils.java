/*
 * Date helpers for a calendar screen: they read today's date and time from the default Calendar,
 * count a month's days with leap years, move a date by a number of days, and find the next Monday
 * and the weekday a month starts on. Results count months from 1, and each helper builds its own
 * Calendar per call.
 */
package com.syrovio.app.student.calendar;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {
	
	/**
	 * Monday comes first and Sunday last, the same order firstWeekdayOfMonth numbers 1 to 7.
	 */
	public static String[] weekdayNames = {"周一","周二","周三","周四","周五","周六","周日"};
	
	public static CalendarDate selectedDate = null;

	public static int daysInMonth(int year, int month)
	{
		// Wraps once: 13 becomes January of year+1 and 0 becomes December of year-1, and any other
		// out-of-range value maps to 1 or 12.
		if (month > 12)
		{
			month = 1;
			year++;
		}
		else if (month < 1)
		{
			month = 12;
			year--;
		}
		int[] arr = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
		int days = 0;

		// Gregorian leap rule: 2024 and 2000 give February 29 days, and 1900 gives 28.
		if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0)
		{ 
			arr[1] = 29; // 闰年二月为29天
		} 
		
		try
		{ 
			days = arr[month - 1]; 
		} 
		catch (Exception e)
		{
			e.getStackTrace();
		}
		return days;
	}

	public static int currentYear()
	{return Calendar.getInstance().get(Calendar.YEAR);}
	public static int currentMonth()
	{return Calendar.getInstance().get(Calendar.MONTH)+1; }
	public static int currentDay()
	{return Calendar.getInstance().get(Calendar.DAY_OF_MONTH); }
	public static int currentWeekday()
	{return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);}
	public static int currentHour()
	{
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}
	public static int currentMinute()
	{
		return Calendar.getInstance().get(Calendar.MINUTE);
	}
	public static CalendarDate nextMonday()
	{
		Calendar calendar = Calendar.getInstance();
		// Adds 1 to 7 days: from Wednesday (4) 5 days, from Sunday (1) 1, from Monday (2) 7.
		calendar.add(Calendar.DAY_OF_MONTH, (8-currentWeekday())%7+1);
		return new CalendarDate(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+1,calendar.get(Calendar.DAY_OF_MONTH));
	}
	public static int[] addDays(int year, int month, int day, int add)
	{
		int[] ret = new int[3];
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		// month goes straight into Calendar.MONTH, which counts from 0, while ret[1] adds 1:
		// addDays(2024, 0, 31, 1) rolls January 31 to {2024, 2, 1}.
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		calendar.add(Calendar.DAY_OF_MONTH, add);
		ret[0] = calendar.get(Calendar.YEAR);
		ret[1] = calendar.get(Calendar.MONTH)+1;
		ret[2] = calendar.get(Calendar.DAY_OF_MONTH);
		return ret;
	}
	public static int firstWeekdayOfMonth(int year, int month)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(CalendarUtils.firstDayOfMonth(year, month));
		// DAY_OF_WEEK runs Sunday=1 to Saturday=7, so subtracting 1 and mapping 0 to 7 gives
		// Monday=1 to Sunday=7.
		int firstWeekday = calendar.get(Calendar.DAY_OF_WEEK)-1;
		if(firstWeekday == 0){firstWeekday = 7;}
		else if(firstWeekday < 0){firstWeekday = 0;}
		return firstWeekday;
	}

	@SuppressLint("SimpleDateFormat")
	public static Date firstDayOfMonth(int year, int month)
	{
		// Pads single-digit months, so month 3 of 2024 yields 2024-03-01; if parsing fails the
		// method returns null.
		String dateStr = year + "-" + (month > 9 ? month : ("0" + month)) + "-01";
		Date date = null;
		try
		{
			date = (new SimpleDateFormat("yyyy-MM-dd")).parse(dateStr);
		}
		catch (ParseException e)
		{
			System.out.println(e.getMessage());
		}
		return date;
	}
	
	public static boolean isToday(CalendarDate date)
	{
		return date.year==currentYear() && date.month==currentMonth() && date.day==currentDay();

	}
	
	public static boolean isCurrentMonth(CalendarDate date)
	{
		return date.year==currentYear() && date.month==currentMonth();

	}
}
