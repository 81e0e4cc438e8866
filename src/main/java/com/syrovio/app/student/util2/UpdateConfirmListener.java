/*
 * Confirm action of the update dialog: it starts the APK download with the stored URL and then
 * closes the dialog.
 */
package com.syrovio.app.student.util2;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 应用更新确认监听器
 */
class UpdateConfirmListener implements DialogInterface.OnClickListener {

	private final Context context;

	private final String apkUrl;

	/**
	 * 初始化更新确认监听器
	 * @param context
	 * @param apkUrl 下载Apk地址
	 */
	UpdateConfirmListener(Context context, String apkUrl) {
		this.context = context;
		this.apkUrl = apkUrl;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// startDownload shows its own progress dialog before this one is dismissed.
		AppUpdater.startDownload(context, apkUrl);
		dialog.dismiss();
	}

}
