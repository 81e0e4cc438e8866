/*
 * Keeps two ClassButlerInfo entries, each set to day 5 of a month. They are rebuilt at most every
 * eight seconds while a user is logged in. It also posts status-bar notifications that reopen
 * IndexActivity. WorkerThread calls tick in a loop, so the time check here is what limits the
 * work. The static calendar is read by both fills and is moved between them, so the order of steps
 * matters.
 */
package com.syrovio.app.student.image;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.syrovio.app.student.IndexActivity;
import com.syrovio.app.student.R;
import com.syrovio.app.student.bean.ClassButlerInfo;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.util.DateUtils;
import com.syrovio.app.student.util2.ActivityManager2;

import java.util.Calendar;
import java.util.Date;

/**
 * 上课管家 调度器
 */
public class ClassButlerScheduler {

	public static long lastButlerCheck = 0;
	/**
	 * A call 5000 ms after the last refresh returns without work, while a call 8000 ms or more
	 * after it refreshes.
	 */
	public static long checkIntervalMs = 8000L;
	public static long ONE_DAY_MS = 86400000L;
	public static ClassButlerInfo[] butlerInfos = new ClassButlerInfo[2];
	public static Calendar calendar = Calendar.getInstance();

	/**
	 * 定时
	 */
	public static void tick() {
		refreshButlerInfo();
	}

	public static void fillButlerInfo(int index) {
		ClassButlerInfo info = new ClassButlerInfo();
		info.year = calendar.get(Calendar.YEAR);
		// Calendar months start at zero, so one is added to store January as 1.
		info.month = calendar.get(Calendar.MONTH) + 1;
		info.day = 5;

		butlerInfos[index] = info;
	}

	/**
	 * 1.填充ClassButlerInfo为当月5号 <br>
	 * 2.填充ClassButlerInfo为下月5号 <br>
	 */
	public static void refreshButlerInfo() {
		// Logged-out calls return before the time check and leave lastButlerCheck unchanged.
		if (!AppStore.isLoggedIn()) {
			return;
		}

		long checkLap = System.currentTimeMillis() - lastButlerCheck;
		if (checkLap < checkIntervalMs) {
			return;
		}
		lastButlerCheck = System.currentTimeMillis();
		calendar.setTimeInMillis(lastButlerCheck);

		fillButlerInfo(0);
		// Builds day 5 of the calendar's current month and adds one day in milliseconds. The
		// calendar is moved to that date before index 1 is filled from it.
		Date date = DateUtils.toDate(DateUtils.buildDate(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH) + 1, 5).getTime() + ONE_DAY_MS);

		calendar.setTime(date);
		
		fillButlerInfo(1);
	}

	/**
	 * Incremented for every notification, so each one gets its own id and does not replace an
	 * earlier one.
	 */
	static int notificationId = 0;

	public static void showNotification(String title, String content) {
		Activity host = ActivityManager2.getInstance().getCurrentActivity();
		// With no activity on screen there is no context for reaching the notification service, so
		// nothing is shown.
		if (host == null) {
			return;
		}
		Context context = host.getApplicationContext();

		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent notificationIntent = new Intent(context, IndexActivity.class);
		notificationIntent.setAction(Intent.ACTION_MAIN);
		notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, 0);

		Notification.Builder builder = new Notification.Builder(context);
		builder.setContentIntent(contentIntent);
		builder.setSmallIcon(R.drawable.ic_uux);
		builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_uux));
		builder.setTicker(content);
		builder.setContentTitle(title);
		builder.setContentText(content);
		builder.setWhen(System.currentTimeMillis());
		builder.setAutoCancel(true);

		Notification notification = builder.getNotification();
		// Replaces the default flags with sound only.
		notification.defaults = Notification.DEFAULT_SOUND;
		nm.notify(notificationId++, notification);
	}

}
