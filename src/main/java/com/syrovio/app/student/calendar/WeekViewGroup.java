/*
 * Builds and keeps an array of week calendar views, then refreshes or releases them as a group.
 * refreshViews and recycle act only once createViews has filled the array.
 */
package com.syrovio.app.student.calendar;

import android.content.Context;

public class WeekViewGroup {

	private WeekCalendarView[] views;

	public WeekCalendarView[] createViews(Context context, int length, int firstDayOfWeek, WeekCalendarView.OnCalendarClickListener onCalendarClickListener) {
		this.views = new WeekCalendarView[length];
		for (int i = 0; i < views.length; i++) {
			views[i] = new WeekCalendarView(context, firstDayOfWeek, onCalendarClickListener);
		}
		return views;
	}

	public WeekCalendarView[] createDefaultViews(Context context, int length, WeekCalendarView.OnCalendarClickListener onCalendarClickListener) {
		// Uses 1 as the first day of the week.
		return this.createViews(context, length, 1, onCalendarClickListener);
	}

	public void refreshViews(int week, CalendarDate selectedDate) {
		if (views != null) {
			for (int i = 0; i < views.length; i++) {
				if (views[i] != null) {
					// Every view gets the same week value and selected date.
					views[i].refresh(week, selectedDate);
				}
			}
		}
	}

	public void recycle() {
		// Clears the shared selected date before each view is released.
		CalendarUtils.selectedDate = null;
		if (views != null) {
			for (int i = 0; i < views.length; i++) {
				views[i].release();
			}
		}
	}

}
