/*
 * Dialog button listener that only dismisses its dialog; TrainUnitActivity uses it as the cancel
 * button of its exit dialog, so the unit carries on.
 */
package com.syrovio.app.student;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener{
	final TrainUnitActivity activity;
	CancelDialogListener(TrainUnitActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
