/*
 * A Runnable that calls the activity's goToIndex when run. It holds no state besides the activity.
 */
package com.syrovio.app.student;

class MainActivityRefreshTask implements Runnable {
	final MainActivity activity;

	MainActivityRefreshTask(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void run() {
		activity.goToIndex();
	}
}
