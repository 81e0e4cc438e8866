/*
 * Routes taps on the back control to ListerTrainUnit1Activity.onClick, passing the view so the
 * activity can tell which control fired.
 */
package com.syrovio.app.student;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as the audio listener: debounced by the Butter Knife base, then forwarded to the activity's
 * onClick.
 */
class Unit1BackClickListener extends DebouncingOnClickListener {
	final ListerTrainUnit1Activity$$ViewBinder binder;
	private final ListerTrainUnit1Activity activity;

	Unit1BackClickListener(ListerTrainUnit1Activity$$ViewBinder binder,
			ListerTrainUnit1Activity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View v) {
		// Only the view is passed, so the activity's onClick decides what back does.
		activity.onClick(v);
	}
}
