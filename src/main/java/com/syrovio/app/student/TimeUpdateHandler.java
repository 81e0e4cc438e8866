package com.syrovio.app.student;

import android.os.Handler;
import android.os.Message;

import com.syrovio.app.student.util2.CalendarUtil;

/**
 * Handles the tick posted by TimeTickTask. It stops the timer, reads the time shown in timeText,
 * moves it one hour later and opens the time picker starting at the new time.
 */
class TimeUpdateHandler extends Handler {
	final CourseUpdateTimeActivity activity;

	TimeUpdateHandler(CourseUpdateTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Cancelling on the first message means each timer produces at most one picker.
		activity.timer.cancel();
		int[] times = CalendarUtil.parseTime(activity.timeText.getText()
				.toString());
		// If the text cannot be parsed, nothing is shown, and the timer stays cancelled anyway.
		if (times != null) {
			// advance the hour, wrapping after 23
			if (times[0] >= 23) {
				// For example, 23 becomes 0 and 22 becomes 23; the minutes are passed through
				// unchanged.
				times[0] = 0;
			} else {
				times[0]++;
			}
			activity.timePicker.setStartTime(times[0], times[1]);
			activity.timePicker.show(activity.getSupportFragmentManager(), "timepicker");
			activity.timePicker.setMode(2);
		}
	}
}
