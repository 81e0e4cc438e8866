// Stand-in for the app's own variant of the datetimepicker date dialog (ProGuard names kept). It
// hands on to the served DatePickerDialog and adds the view id and the weekday of the pick.
package com.fourmob.datetimepicker.date;

import android.support.v4.app.FragmentManager;

import java.util.Calendar;

public class b extends DatePickerDialog implements DatePickerDialog.OnDateSetListener {

	/** The app's listener: the picked date (0-based month) and its Calendar.DAY_OF_WEEK (1 = Sunday). */
	public interface b_2 {
		void a(b dialog, int year, int month, int day, int weekDay);
	}

	private b_2 listener;
	private int viewId;

	/** newInstance */
	public static b a(b_2 listener, int year, int month, int day, boolean vibrate) {
		b dialog = new b();
		dialog.b(listener, year, month, day, vibrate);
		return dialog;
	}

	/** initialize */
	public void b(b_2 listener, int year, int month, int day, boolean vibrate) {
		this.listener = listener;
		initialize(this, year, month, day, vibrate);
	}

	/** setYearRange */
	public void b(int minYear, int maxYear) {
		setYearRange(minYear, maxYear);
	}

	/** The id of the view the pick is for. */
	public void c(int viewId) {
		this.viewId = viewId;
	}

	/** show */
	public void a(FragmentManager manager, String tag) {
		show(manager, tag);
	}

	@Override
	public void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day);
		listener.a(this, year, month, day, calendar.get(Calendar.DAY_OF_WEEK));
	}
}
