// Stand-in for the app's variant of the datetimepicker date dialog: it adds the view id and the
// weekday of the pick.
package com.fourmob.datetimepicker.date;

import java.util.Calendar;

public class WeekdayDatePickerDialog extends DatePickerDialog implements DatePickerDialog.OnDateSetListener {

	/** The app's listener: the picked date (0-based month) and its Calendar.DAY_OF_WEEK (1 = Sunday). */
	public interface OnWeekdayDateSetListener {
		void onDateSet(WeekdayDatePickerDialog dialog, int year, int month, int day, int weekDay);
	}

	private OnWeekdayDateSetListener listener;
	private int viewId;

	public static WeekdayDatePickerDialog newInstance(OnWeekdayDateSetListener listener, int year, int month, int day, boolean vibrate) {
		WeekdayDatePickerDialog dialog = new WeekdayDatePickerDialog();
		dialog.initialize(listener, year, month, day, vibrate);
		return dialog;
	}

	public void initialize(OnWeekdayDateSetListener listener, int year, int month, int day, boolean vibrate) {
		this.listener = listener;
		initialize(this, year, month, day, vibrate);
	}

	/** The id of the view the pick is for. */
	public void setViewId(int viewId) {
		this.viewId = viewId;
	}

	@Override
	public void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day);
		listener.onDateSet(this, year, month, day, calendar.get(Calendar.DAY_OF_WEEK));
	}
}
