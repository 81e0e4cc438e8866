/*
 * Closes the dialog on click; it is the update dialog's negative button action.
 */
package com.syrovio.app.student.util2;

import android.content.DialogInterface;

/**
 * 关闭监听器
 */
class DismissListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
