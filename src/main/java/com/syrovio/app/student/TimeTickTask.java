package com.syrovio.app.student;

import java.util.TimerTask;

/**
 * Timer task that posts an empty message with what = 0 to the activity's timeHandler, so the
 * follow-up work runs on that handler's thread instead of the Timer thread.
 */
class TimeTickTask extends TimerTask {
	final CourseUpdateTimeActivity activity;

	TimeTickTask(CourseUpdateTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.timeHandler.sendEmptyMessage(0);
	}
}
