/*
 * Negative button of TrainUnitActivity's result dialog; it does the same as the exit button,
 * dismissing the dialog and then calling exitUnit.
 */
package com.syrovio.app.student;

import android.content.DialogInterface;

class NextLessonListener implements DialogInterface.OnClickListener{
	final TrainUnitActivity activity;
	NextLessonListener(TrainUnitActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.exitUnit();
	}
}
