/*
 * Redraws the owner's month views for its current selected date on any message; the message
 * content is ignored.
 */
package com.syrovio.app.student.main;

import android.os.Handler;
import android.os.Message;

class MainTabsHandler extends Handler {
	final MainTabsView owner;

	MainTabsHandler(MainTabsView view) {
		this.owner = view;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);

		owner.monthHelper.refreshViews(0, owner.selectedDate);
	}
}
