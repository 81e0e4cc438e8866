/*
 * Forwards clicks to the target activity's onClick. The DebouncingOnClickListener base does the
 * debouncing. The binder reference is stored but not read here.
 */
package com.syrovio.app.student;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ListerTrainUnitBinderClickListener extends DebouncingOnClickListener {
	final ListerTrainUnitActivity$$ViewBinder binder;
	private final ListerTrainUnitActivity activity;

	ListerTrainUnitBinderClickListener(ListerTrainUnitActivity$$ViewBinder binder,
			ListerTrainUnitActivity target) {
		super();
		this.binder = binder;
		this.activity = target;
	}

	@Override
	public void doClick(View v) {
		activity.onClick(v);
	}
}
