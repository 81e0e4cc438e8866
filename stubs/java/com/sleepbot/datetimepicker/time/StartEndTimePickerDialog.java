// Stand-in for the app's variant of the datetimepicker time dialog: it adds the view id and the
// mode of each pick.
package com.sleepbot.datetimepicker.time;

public class StartEndTimePickerDialog extends TimePickerDialog implements TimePickerDialog.OnTimeSetListener {

	private OnTimeSetListener listener;
	private int viewId, mode;

	/** As TimePickerDialog.newInstance, but makes this variant. */
	public static StartEndTimePickerDialog newInstance(OnTimeSetListener listener, int hour, int minute, boolean is24Hour, boolean vibrate) {
		StartEndTimePickerDialog dialog = new StartEndTimePickerDialog();
		dialog.listener = listener;
		dialog.initialize(dialog, hour, minute, is24Hour, vibrate);
		return dialog;
	}

	/** Sets the id of the view the pick is for. */
	public void setViewId(int viewId) {
		this.viewId = viewId;
	}

	public int getViewId() {
		return viewId;
	}

	/** Sets the mode: 1 the start pass, 2 the end pass, 0 a single pick. */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getMode() {
		return mode;
	}

	@Override
	public void onTimeSet(RadialPickerLayout view, int hour, int minute) {
		listener.onTimeSet(view, hour, minute);
	}
}
