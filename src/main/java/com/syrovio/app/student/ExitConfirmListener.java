/*
 * Exit button of TrainUnitActivity's exit dialog: it dismisses the dialog and calls exitUnit,
 * which deregisters the activity from ActivityManager2.
 */
package com.syrovio.app.student;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener{
	final TrainUnitActivity activity;
	ExitConfirmListener(TrainUnitActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.exitUnit();
	}
}
