/*
 * Confirm button of the delete-user dialog: it dismisses the dialog and then sends request 20010
 * through ActionLoader, carrying the id of the user captured at construction, with a progress
 * message shown while it runs.
 */
package com.syrovio.app.student;

import android.content.DialogInterface;

import com.syrovio.app.student.bean.UserBean;
import com.syrovio.app.student.jsonBean.Json20010Bean;
import com.syrovio.app.student.state.ActionLoader;

class DeleteUserConfirmListener implements DialogInterface.OnClickListener{
	final UsersActivity activity;
	private final UserBean user;
	DeleteUserConfirmListener(UsersActivity activity,UserBean user){
		this.activity = activity;
		this.user = user;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		new ActionLoader(activity, 20010, 
				new Json20010Bean(user.id)).
				showProgress("删除中...");
	}
}
