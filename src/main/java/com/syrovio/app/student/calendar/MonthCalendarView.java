package com.syrovio.app.student.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.syrovio.app.student.cache.DataCache;

import java.util.Calendar;

/**
 * 月视图: six weeks around the month of the shown date under a row of weekday names; days with
 * lessons get a dot. The selection is the shared CalendarUtils.selectedDate. Columns start on
 * Sunday for firstDayOfWeek 0 and on Monday for 1. Every date it hands out has auxiliaryIndex 0
 * (Monday) to 6 (Sunday) and auxiliaryCount 2 when it lies outside the month shown, else 1.
 */
public class MonthCalendarView extends View {

	public interface OnCalendarClickListener {
		/** A day of the month shown was tapped (also today when the calendar starts). */
		void onDateSelected(CalendarDate date);

		/** The selection moved by a swipe, back to today, or to a day outside the month shown. */
		void onDateChanged(CalendarDate date);

		void onDateScrolled(CalendarDate date);
	}

	private static final int DARK = 0xff333333, LIGHT = 0xffbbbbbb, GREEN = 0xff3cb371, WHITE = 0xffffffff;
	final OnCalendarClickListener listener;
	private final int rows;
	private int firstDay;
	private CalendarDate shown;
	private final CalendarDate[] cells;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;

	public MonthCalendarView(Context context, int firstDayOfWeek, OnCalendarClickListener listener) {
		this(context, firstDayOfWeek, listener, 6);
	}

	MonthCalendarView(Context context, int firstDayOfWeek, OnCalendarClickListener listener, int rows) {
		super(context);
		this.firstDay = firstDayOfWeek;
		this.listener = listener;
		this.rows = rows;
		cells = new CalendarDate[rows * 7];
		density = getResources().getDisplayMetrics().density;
		show(new CalendarDate());
	}

	/** Shows the month (or week) of date, today when it is null. */
	public void refresh(int firstDayOfWeek, CalendarDate date) {
		firstDay = firstDayOfWeek;
		show(date != null ? date : new CalendarDate());
	}

	/** Back to today: shows it and, when nothing is selected, selects it. */
	public void release() {
		show(new CalendarDate());
		if (CalendarUtils.selectedDate == null) {
			CalendarDate today = cells[indexOf(new CalendarDate())];
			// 2: the views showing another month follow.
			today.auxiliaryCount = 2;
			pick(today, true);
		}
	}

	public void nextMonth() {
		move(Calendar.MONTH, 1);
	}

	public void previousMonth() {
		move(Calendar.MONTH, -1);
	}

	/** Moves the selection (or today) by amount of field and shows it. */
	void move(int field, int amount) {
		CalendarDate from = CalendarUtils.selectedDate != null ? CalendarUtils.selectedDate : new CalendarDate();
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(from.year, from.month - 1, from.day);
		c.add(field, amount);
		CalendarDate date = date(c);
		// A week swipe into another month leaves the month views behind.
		date.auxiliaryCount = field == Calendar.MONTH || date.month == from.month ? 1 : 2;
		show(date);
		pick(date, true);
	}

	private void show(CalendarDate date) {
		shown = date;
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(date.year, date.month - 1, rows == 1 ? date.day : 1);
		c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) - 1 - firstDay + 7) % 7));
		for (int i = 0; i < cells.length; i++) {
			cells[i] = date(c);
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
		invalidate();
	}

	private static CalendarDate date(Calendar c) {
		CalendarDate d = new CalendarDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
		d.auxiliaryIndex = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
		return d;
	}

	private void pick(CalendarDate date, boolean changed) {
		CalendarUtils.selectedDate = date;
		invalidate();
		if (changed) {
			listener.onDateChanged(date);
		} else {
			listener.onDateSelected(date);
		}
	}

	private int indexOf(CalendarDate date) {
		for (int i = 0; i < cells.length; i++) {
			if (same(cells[i], date)) {
				return i;
			}
		}
		return 0;
	}

	private static boolean same(CalendarDate a, CalendarDate b) {
		return b != null && a.year == b.year && a.month == b.month && a.day == b.day;
	}

	/** Height of the weekday names. */
	private float top() {
		return 24 * density;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The first view shown selects today, after the layout pass.
		post(new Runnable() {
			@Override
			public void run() {
				if (CalendarUtils.selectedDate == null) {
					CalendarDate today = cells[indexOf(new CalendarDate())];
					today.auxiliaryCount = 1;
					pick(today, false);
				}
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && event.getY() >= top()) {
			int col = (int) (event.getX() * 7 / getWidth());
			int row = (int) ((event.getY() - top()) * rows / (getHeight() - top()));
			if (col >= 0 && col < 7 && row >= 0 && row < rows) {
				CalendarDate date = cells[row * 7 + col];
				boolean outside = date.month != shown.month;
				date.auxiliaryCount = outside ? 2 : 1;
				pick(date, outside);
			}
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float top = top(), w = getWidth() / 7f, h = (getHeight() - top) / rows;
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12 * density);
		paint.setColor(LIGHT);
		for (int col = 0; col < 7; col++) {
			canvas.drawText(CalendarUtils.weekdayNames[(firstDay + col + 6) % 7], w * (col + 0.5f), top * 0.7f, paint);
		}
		paint.setTextSize(15 * density);
		CalendarDate today = new CalendarDate();
		for (int i = 0; i < cells.length; i++) {
			CalendarDate d = cells[i];
			float x = w * (i % 7 + 0.5f), y = top + h * (i / 7 + 0.5f);
			int color = d.month != shown.month ? LIGHT : DARK;
			if (same(d, CalendarUtils.selectedDate)) {
				paint.setColor(GREEN);
				canvas.drawCircle(x, y, Math.min(w, h) * 0.42f, paint);
				color = WHITE;
			} else if (same(d, today)) {
				color = GREEN;
			}
			paint.setColor(color);
			canvas.drawText(String.valueOf(d.day), x, y + 5 * density, paint);
			if (DataCache.getLessonsByDate(d.toString()) != null) {
				canvas.drawCircle(x, y + h * 0.32f, 2 * density, paint);
			}
		}
	}
}
