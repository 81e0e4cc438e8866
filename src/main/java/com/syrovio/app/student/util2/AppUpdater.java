/*
 * Drives the in-app update flow. showUpdateDialog offers the update, and its confirm button's
 * UpdateConfirmListener calls startDownload. startDownload shows a horizontal progress dialog and
 * starts a DownloadThread. That thread calls downloadApk, which streams the APK to external
 * storage while advancing the same dialog, and then installApk, which hands the file to the system
 * installer through a VIEW intent. The ProgressDialog is the one object shared across all of these
 * steps.
 */
package com.syrovio.app.student.util2;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.syrovio.app.student.state.ConfirmDialog.ConfirmDialogBuilder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 应用更新
 */
public class AppUpdater {

	/**
	 * 下载新版本的Apk
	 * @param url Apk地址
	 * @param progressDialog 下载时的等待框
	 * @return File Apk文件
	 * @throws Exception
	 */
	static File downloadApk(String url, ProgressDialog progressDialog) throws Exception {
		// Writing needs mounted external storage; otherwise nothing is downloaded and null is
		// returned.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			// The dialog's maximum is the declared content length, so progress is counted in
			// bytes; getContentLength gives -1 when the server sends no length.
			progressDialog.setMax(conn.getContentLength());
			InputStream inStream = conn.getInputStream();
			// The file name is fixed, so each download overwrites the previous one.
			File file = new File(Environment.getExternalStorageDirectory(), "qygupdata.apk");
			FileOutputStream outStream = new FileOutputStream(file);
			BufferedInputStream biStream = new BufferedInputStream(inStream);
			byte[] buffer = new byte[1024];
			int len = 0;
			int total = 0;
			// The finally block closes the streams and disconnects even when a read or write
			// throws; the exception still reaches the caller.
			try {
				while ((len = biStream.read(buffer)) != -1) {
					outStream.write(buffer, 0, len);
					total += len;
					// Progress is the running byte count, e.g. after reads of 1024, 1024 and 500
					// bytes it is 2548.
					progressDialog.setProgress(total);
				}
			} finally {
				outStream.close();
				biStream.close();
				inStream.close();
				conn.disconnect();
			}
			return file;
		}
		return null;
	}

	/**
	 * 显示更新对话框
	 * @param context
	 * @param curVersion 当前版本名称
	 * @param curUpdateMsg 当前版本更新说明
	 * @param curApkUrl 当前版本Apk下载地址
	 */
	public static void showUpdateDialog(Context context, String curVersion, String curUpdateMsg, String curApkUrl) {
		ConfirmDialogBuilder builder = new ConfirmDialogBuilder(context);
		builder.setTitle("发现新版本");
		builder.setMessage(curUpdateMsg);
		builder.setPositiveButton("立即更新", new UpdateConfirmListener(context, curApkUrl));
		builder.setNegativeButton("稍后再说", new DismissListener());
		builder.create().show();
	}

	/**
	 * 开始下载
	 * @param context
	 * @param apkUrl  下载Apk地址
	 */
	protected static void startDownload(Context context, String apkUrl) {
		ProgressDialog dlgProgressDialog = new ProgressDialog(context);
		dlgProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dlgProgressDialog.setMessage("正在下载更新");
		dlgProgressDialog.show();
		new DownloadThread(apkUrl, dlgProgressDialog, context).start();
	}

	/**
	 * 更新安装
	 * @param context
	 * @param apkFile 已经下载的Apk文件
	 */
	protected static void installApk(Context context, File apkFile) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		// The package-archive MIME type is what routes the file Uri to the system installer.
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

}
