/*
 * Passes each touch on the attached view to the activity's viewPager and returns whether the pager
 * consumed it.
 */
package com.syrovio.app.student;

import android.view.MotionEvent;
import android.view.View;

class ListerTrainUnitTouchListener implements View.OnTouchListener {
	final ListerTrainUnitActivity activity;

	ListerTrainUnitTouchListener(ListerTrainUnitActivity listerTrainUnitActivity) {
		this.activity = listerTrainUnitActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return activity.viewPager.dispatchTouchEvent(event);
	}
}
