/*
 * Routes taps on the audio control to ListerTrainUnit1Activity.onClick, passing the view so the
 * activity can tell which control fired.
 */
package com.syrovio.app.student;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife's debouncing base drops a tap that follows another before it is handled; accepted
 * taps go to the activity.
 */
class Unit1AudioClickListener extends DebouncingOnClickListener {
	final ListerTrainUnit1Activity$$ViewBinder binder;
	private final ListerTrainUnit1Activity activity;

	Unit1AudioClickListener(ListerTrainUnit1Activity$$ViewBinder binder,
			ListerTrainUnit1Activity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View v) {
		// The base class calls doClick in place of onClick, and the tapped view is handed on
		// unchanged.
		activity.onClick(v);
	}
}
