/*
 * Timer task whose every run sends an empty message with code 1 to AddUserActivity's handler, so
 * the timer tick is acted on wherever that handler runs.
 */
package com.syrovio.app.student;

import java.util.TimerTask;

class AddUserTimerTask extends TimerTask{
	final AddUserActivity activity;
	AddUserTimerTask(AddUserActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.handler.sendEmptyMessage(1);
	}
}
