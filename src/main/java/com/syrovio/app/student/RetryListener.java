/*
 * Retry button of TrainUnitActivity's result dialog: it dismisses the dialog and calls startUnit,
 * which resets both counts and reopens the unit's first exercise.
 */
package com.syrovio.app.student;

import android.content.DialogInterface;

class RetryListener implements DialogInterface.OnClickListener{
	final TrainUnitActivity activity;
	RetryListener(TrainUnitActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.startUnit();
	}
}
