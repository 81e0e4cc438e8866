/*
 * Shows a message to the user in one of three ways. The first is a confirm dialog, also posted as
 * a system notification while the app is in the background. The others are a short toast centered
 * on screen and a line in the ServiceManager notice view. Each method returns at once on empty
 * text and throws on null text.
 */
package com.syrovio.app.student.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.syrovio.app.student.image.ClassButlerScheduler;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.state.ConfirmDialog.ConfirmDialogBuilder;

public class NoticeHelper {
	/**
	 * errorMessage must not be null. While the app is in the background, a notification is
	 * posted as well as the dialog.
	 */
	public static void showAlert(String errorMessage, Context context) {
		if (errorMessage.length() == 0) {
			return;
		}

		// The dialog is built and shown whether or not this notification is posted.
		if (ServiceManager.inBackground) {
			ClassButlerScheduler.showNotification("信息", errorMessage);
		}

		ConfirmDialogBuilder builder = new ConfirmDialogBuilder(context);
		builder.setMessage(errorMessage);
		builder.setTitle("提示");
		builder.setPositiveButton("确定", new DismissClickListener());
		builder.create().show();
	}

	/**
	 * message must not be null, because its length is read before anything else.
	 */
	public static void showToast(String message, Context context) {
		if (message.length() == 0) {
			return;
		}

		Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		// Centered with zero x and y offsets.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Needs ServiceManager's instance to already have a notice view.
	 */
	public static void postMessage(int icon, String message) {
		if (message.length() == 0) {
			return;
		}
		ServiceManager.getInstance().getNoticeView()
				.addMessage(icon, message);
	}
}
