/*
 * Dialog button handler that closes its dialog, whichever button was pressed.
 */
package com.syrovio.app.student.util;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
