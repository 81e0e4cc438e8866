/*
 * Updates the get-code button from countdown messages. A message with what 0 shows the remaining
 * countdown followed by the again-second string. A message with what 1 restores the get-code label
 * and makes the button clickable again.
 */
package com.syrovio.app.student;

import android.os.Handler;
import android.os.Message;

class RegisterCountdownHandler extends Handler {
	final RegisterActivity activity;

	RegisterCountdownHandler(RegisterActivity registerActivity) {
		super();
		this.activity = registerActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			activity.getCodeButton.setText(activity.countdown
					+ activity.getString(R.string.getCodeAgainSecond));
			break;
		case 1:
			activity.getCodeButton.setText(activity
					.getString(R.string.register_get_identifyingcode));
			activity.getCodeButton.setClickable(true);
			break;
		}
	}
}
