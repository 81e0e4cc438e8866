/*
 * Lets the user choose one new date and one time range for a batch of lessons, then sends them all
 * in a single request. onCreate lists the lessons and seeds the date, start and end texts from the
 * first one. Those texts hold the state, since save reads them back. The date picker feeds
 * onDateSet, which keeps year, month and day with a 1-based month. The time picker always opens in
 * start mode and feeds onTimeSet.
 */
package com.syrovio.app.student;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fourmob.datetimepicker.date.WeekdayDatePickerDialog;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.StartEndTimePickerDialog;
import com.sleepbot.datetimepicker.time.TimePickerDialog;
import com.syrovio.app.student.bean.CourseBean;
import com.syrovio.app.student.jsonBean.Json80002Bean;
import com.syrovio.app.student.state.ActionLoader;
import com.syrovio.app.student.util2.ActivityManager2;
import com.syrovio.app.student.util2.CalendarUtil;

import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * 调课: one new date and new start and end times for the lessons passed as "uCourses" (CourseBean,
 * date "yyyy.MM.dd"), sent as request 80002. The start pick opens the end pick 100 ms later, preset
 * one hour on (TimeTickTask, TimeUpdateHandler).
 */
public class CourseUpdateTimeActivity extends FragmentActivity implements View.OnClickListener, WeekdayDatePickerDialog.OnWeekdayDateSetListener, TimePickerDialog.OnTimeSetListener {

	/**
	 * A new Timer is made on each start pick in onTimeSet.
	 */
	Timer timer;
	Handler timeHandler = new TimeUpdateHandler(this);
	/** The new start time, "HH:mm". */
	TextView timeText;
	StartEndTimePickerDialog timePicker;
	private WeekdayDatePickerDialog datePicker;
	private TextView dateText, endText;
	private List<CourseBean> courses;
	/**
	 * month is 1-based here. The picker takes and returns it 0-based, so it is shifted by one each
	 * way.
	 */
	private int year, month, day;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.class_date_update);
		ActivityManager2.getInstance().addActivity(this);
		// The list must not be empty, because courses.get(0) below supplies the starting values.
		courses = (List<CourseBean>) getIntent().getSerializableExtra("uCourses");
		LinearLayout dates = (LinearLayout) findViewById(R.id.ll_dates);
		for (CourseBean course : courses) {
			TextView text = new TextView(this);
			text.setText("第" + course.lessonNum + "节  " + course.date + "  " + course.sTime + "-" + course.eTime);
			dates.addView(text);
		}
		dateText = (TextView) findViewById(R.id.tv_class_date_update);
		timeText = (TextView) findViewById(R.id.tv_update_stime);
		endText = (TextView) findViewById(R.id.tv_update_etime);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.iv_save).setOnClickListener(this);
		dateText.setOnClickListener(this);
		timeText.setOnClickListener(this);
		endText.setOnClickListener(this);

		// The first lesson's date and times are the starting values.
		CourseBean first = courses.get(0);
		// Splits on dots: a date y.03.07 gives year y, month 3 and day 7.
		int[] d = CalendarUtil.parseDateParts(first.date, "\\.");
		year = d[0];
		month = d[1];
		day = d[2];
		dateText.setText(first.date);
		timeText.setText(first.sTime);
		endText.setText(first.eTime);
		// The picker takes a 0-based month, hence month - 1.
		datePicker = WeekdayDatePickerDialog.newInstance(this, year, month - 1, day, false);
		// Each time the picker opens, a start time parsed from timeText replaces this preset.
		timePicker = StartEndTimePickerDialog.newInstance(this, 9, 0, true, false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			onBackPressed();
			break;
		case R.id.tv_class_date_update:
			// Re-seeded with the current pick each time, so reopening shows the last date chosen.
			datePicker.initialize(this, year, month - 1, day, false);
			datePicker.show(getSupportFragmentManager(), "datepicker");
			break;
		case R.id.tv_update_stime:
		case R.id.tv_update_etime:
			// Both texts open the picker on the start time, and the end time follows through the
			// timed step. If the start text does not parse, the picker keeps its last time.
			int[] times = CalendarUtil.parseTime(timeText.getText().toString());
			if (times != null) {
				timePicker.setStartTime(times[0], times[1]);
			}
			timePicker.setMode(1);
			timePicker.show(getSupportFragmentManager(), "timepicker");
			break;
		case R.id.iv_save:
			Json80002Bean jb = new Json80002Bean();
			// The month is 1-based, zero-padded and written with US digits: month 3 and day 7 give
			// y-03-07, whatever the device locale.
			jb.newDate = String.format(Locale.US, "%d-%02d-%02d", year, month, day);
			jb.newSt = timeText.getText().toString();
			jb.newEt = endText.getText().toString();
			// Every lesson passed in gets the same new date and times.
			for (CourseBean course : courses) {
				jb.addLesson(course.id);
			}
			new ActionLoader(this, 80002, jb).showProgress("正在调课...");
			break;
		}
	}

	/** Leaves through ActivityManager2, so the screen is off its stack. */
	@Override
	public void onBackPressed() {
		ActivityManager2.getInstance().removeActivity(this);
	}

	@Override
	public void onDateSet(WeekdayDatePickerDialog dialog, int year, int month, int day, int weekDay) {
		this.year = year;
		this.month = month + 1;
		this.day = day;
		// Uses the same dotted form as the lesson dates, so the text matches what onCreate parsed.
		dateText.setText(String.format(Locale.US, "%d.%02d.%02d", year, this.month, day));
	}

	@Override
	public void onTimeSet(RadialPickerLayout view, int hour, int minute) {
		String time = String.format(Locale.US, "%02d:%02d", hour, minute);
		// Mode 1 is the start pick; any other mode writes the end time.
		if (timePicker.getMode() == 1) {
			timeText.setText(time);
			timer = new Timer();
			timer.schedule(new TimeTickTask(this), 100);
		} else {
			endText.setText(time);
		}
	}
}
