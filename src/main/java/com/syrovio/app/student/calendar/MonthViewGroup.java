/*
 * Builds and keeps an array of month calendar views, then refreshes or releases them together.
 * refreshViews and recycle act only after createViews has filled the array.
 */
package com.syrovio.app.student.calendar;

import android.content.Context;

public class MonthViewGroup {

	private MonthCalendarView[] views;

	public MonthCalendarView[] createViews(Context context, int length, int firstDayOfWeek, MonthCalendarView.OnCalendarClickListener onCalendarClickListener) {
		this.views = new MonthCalendarView[length];
		for (int i = 0; i < views.length; i++) {
			views[i] = new MonthCalendarView(context, firstDayOfWeek, onCalendarClickListener);
		}
		return views;
	}

	public MonthCalendarView[] createDefaultViews(Context context, int length, MonthCalendarView.OnCalendarClickListener onCalendarClickListener) {
		// Uses 0 as the first day of the week.
		return this.createViews(context, length, 0, onCalendarClickListener);
	}

	public void refreshViews(int month, CalendarDate selectedDate) {
		if (views != null) {
			for (int i = 0; i < views.length; i++) {
				if (views[i] != null) {
					// Every view gets the same month value and selected date.
					views[i].refresh(month, selectedDate);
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
