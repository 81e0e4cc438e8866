/*
 * Runs the registration code countdown on the timer's thread. It posts what 0 to timerHandler
 * about once a second, then resets the count and posts what 1.
 */
package com.syrovio.app.student;

import java.util.TimerTask;

class RegisterCountdownTask extends TimerTask {
	final RegisterActivity activity;

	RegisterCountdownTask(RegisterActivity registerActivity) {
		super();
		this.activity = registerActivity;
	}

	@Override
	public void run() {
		while (activity.countingDown) {
			activity.countdown--;
			// The count drops before this check, so a start of 60 posts ticks for 59 down to 1.
			// The loop also ends once countingDown turns false.
			if (activity.countdown <= 0) {
				break;
			}
			activity.timerHandler.sendEmptyMessage(0);
			try {
				Thread.sleep(1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		activity.countdown = 60;
		activity.timerHandler.sendEmptyMessage(1);
	}

}
