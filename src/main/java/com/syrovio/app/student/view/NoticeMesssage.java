/*
 * Queues notices in a LinkedBlockingQueue that any thread may fill through addMessage. run() is a
 * single polling step: it waits at most 500 ms and sends any notice it takes through the
 * MessageHandler. show() then builds and shows the toast on the handler's thread. show() inflates
 * message_notice with the application Context held by ActivityManager2, so at least one activity
 * must have been added before a notice is shown.
 */
package com.syrovio.app.student.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syrovio.app.student.R;
import com.syrovio.app.student.util.MessageHandler;
import com.syrovio.app.student.util2.ActivityManager2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 通知消息: notices queued from any thread. WorkerThread calls run() over and over; it hands each
 * notice to the UI thread as message 500, whose show() puts it up over whatever screen is open.
 */
public class NoticeMesssage {
	private MessageHandler handler;
	/**
	 * Has no set capacity, so offer does not block the adding thread.
	 */
	private LinkedBlockingQueue<Message> messages = new LinkedBlockingQueue<Message>();

	public NoticeMesssage(MessageHandler handler) {
		this.handler = handler;
	}

	/**
	 * A notice with a picture (type 2: a friend invitation with its icon, which may be null).
	 */
	public void addMessage(int type, Bitmap icon, String msg, int id, String name,
			int active, int praise, int friends) {
		// Only the picture and the text are kept. If icon is null, show falls back to iconRes 0,
		// which leaves the image empty.
		messages.offer(new Message(icon, 0, msg));
	}

	/**
	 * A notice with a drawable as its icon.
	 */
	public void addMessage(int icon, String msg) {
		// With a null bitmap, show uses the drawable.
		messages.offer(new Message(null, icon, msg));
	}

	/**
	 * Waits up to 500 ms for the next notice and posts it to the UI thread.
	 */
	public void run() {
		try {
			// Returns null after 500 ms if nothing is queued, so one call never waits longer than
			// that.
			Message m = messages.poll(500, TimeUnit.MILLISECONDS);
			if (m != null) {
				// The notice travels as the message's obj, with what set to 500.
				handler.obtainMessage(500, m).sendToTarget();
			}
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Shows the notice for a few seconds at the top of the screen.
	 */
	public void show(Message m) {
		Context context = ActivityManager2.getInstance().getContext();
		View view = LayoutInflater.from(context).inflate(R.layout.message_notice, null);
		((TextView) view.findViewById(R.id.m_n_text)).setText(m.text);
		ImageView img = (ImageView) view.findViewById(R.id.m_n_img);
		if (m.icon != null) {
			img.setImageBitmap(m.icon);
		} else {
			img.setImageResource(m.iconRes);
		}
		Toast toast = new Toast(context);
		toast.setView(view);
		// At the top of the screen, stretched to the full width.
		toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * When icon is set it wins over iconRes.
	 */
	public static class Message {
		Bitmap icon;
		int iconRes;
		String text;

		Message(Bitmap icon, int iconRes, String text) {
			this.icon = icon;
			this.iconRes = iconRes;
			this.text = text;
		}
	}
}
