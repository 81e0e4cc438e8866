/*
 * Runs the APK download and install off the UI thread. AppUpdater.startDownload starts it with the
 * progress dialog it shows. On any failure the thread closes that dialog and reports the failure
 * through the shared MessageHandler.
 */
package com.syrovio.app.student.util2;

import android.app.ProgressDialog;
import android.content.Context;

import com.syrovio.app.student.bean.Notice;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.util.MessageHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 更新版本,下载安装文件线程
 */
class DownloadThread extends Thread {

	private final String url;

	private final ProgressDialog dialog;

	private final Context context;

	/**
	 * 下载安装文件
	 */
	DownloadThread(String url, ProgressDialog dialog, Context context) {
		this.url = url;
		this.dialog = dialog;
		this.context = context;
	}

	/**
	 * 下载并安装,失败时发送提示消息
	 */
	@Override
	public void run() {
		try {
			File apkFile = AppUpdater.downloadApk(url, dialog);
			// Keeps the finished progress bar on screen for 1.5 seconds before the installer
			// opens.
			sleep(1500);
			AppUpdater.installApk(context, apkFile);
			dialog.dismiss();
		} catch (Exception e) {
			dialog.dismiss();
			MessageHandler handler=ServiceManager.getInstance().getHandler();
			Notice notice = new Notice();
			notice.msg="软件更新失败,稍候再试";
			List<Notice> buf = new ArrayList<Notice>();
			buf.add(notice);
			// Message code 1000 carries a one-item Notice list holding the failure text.
			handler.sendMessage(handler.obtainMessage(1000,buf));
		}
	}
}
