package com.syrovio.app.student.calendar;

import android.content.Context;

import java.util.Calendar;

/**
 * 周视图: the week of the shown date as one row of the month view; a swipe moves the selection a
 * week (auxiliaryCount 2 when that lands in another month).
 */
public class WeekCalendarView extends MonthCalendarView {

	public WeekCalendarView(Context context, int firstDayOfWeek, OnCalendarClickListener listener) {
		super(context, firstDayOfWeek, listener, 1);
	}

	public void nextWeek() {
		move(Calendar.DAY_OF_MONTH, 7);
	}

	public void previousWeek() {
		move(Calendar.DAY_OF_MONTH, -7);
	}
}
