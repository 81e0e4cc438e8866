/*
 * When the timer fires, posts an empty message to the owner's handler, which performs the month
 * redraw.
 */
package com.syrovio.app.student.main;

import java.util.TimerTask;

class RefreshTask extends TimerTask {
	final MainTabsView owner;

	RefreshTask(MainTabsView view) {
		this.owner = view;
	}

	@Override
	public void run() {
		owner.handler.sendEmptyMessage(0);
	}
}
