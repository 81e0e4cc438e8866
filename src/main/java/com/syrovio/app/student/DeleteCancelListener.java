/*
 * Dialog button listener that only dismisses its dialog, leaving UsersActivity's user list
 * unchanged.
 */
package com.syrovio.app.student;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener{
	final UsersActivity activity;
	DeleteCancelListener(UsersActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
