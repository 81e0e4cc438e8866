// Stand-in for the app's own variant of the datetimepicker time dialog (ProGuard names kept). It
// hands on to the served TimePickerDialog and adds the view id and the mode of each pick.
package com.sleepbot.datetimepicker.time;

import android.support.v4.app.FragmentManager;

public class g extends TimePickerDialog implements TimePickerDialog.OnTimeSetListener {

	/** The app's listener (onTimeSet). */
	public interface c {
		void a(RadialPickerLayout view, int hour, int minute);
	}

	private c listener;
	private int viewId, mode;

	/** newInstance */
	public static g a(c listener, int hour, int minute, boolean is24Hour, boolean vibrate) {
		g dialog = new g();
		dialog.listener = listener;
		dialog.initialize(dialog, hour, minute, is24Hour, vibrate);
		return dialog;
	}

	/** setStartTime */
	public void b(int hour, int minute) {
		setStartTime(hour, minute);
	}

	/** Sets the id of the view the pick is for. */
	public void b(int viewId) {
		this.viewId = viewId;
	}

	public int h() {
		return viewId;
	}

	/** Sets the mode: 1 the start pass, 2 the end pass, 0 a single pick. */
	public void a(int mode) {
		this.mode = mode;
	}

	public int g() {
		return mode;
	}

	/** show */
	public void a(FragmentManager manager, String tag) {
		show(manager, tag);
	}

	@Override
	public void onTimeSet(RadialPickerLayout view, int hour, int minute) {
		listener.a(view, hour, minute);
	}
}
