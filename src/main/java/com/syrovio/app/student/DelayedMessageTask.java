/*
 * Timer task whose every run sends an empty message with code 0 to UserContactActivity's handler.
 */
package com.syrovio.app.student;

import java.util.TimerTask;

class DelayedMessageTask extends TimerTask{
	final UserContactActivity activity;
	DelayedMessageTask(UserContactActivity activity){
		this.activity = activity;
	}
	@Override
	public void run(){
		activity.handler.sendEmptyMessage(0);
	}
}
