/*
 * Shared setup and view helpers for the tests of students, courses and lessons. Before each test
 * the app's tables and lesson cache are cleared. account() then creates an account and logs a
 * second client into it, keeping that session in the static sid. That client posts the courses,
 * and the app logs in and waits for its sync to store exactly as many students and lessons as were
 * posted. The other helpers read rows, dialogs and picker fragments the way a user would, and idle
 * the main looper after each action so the work it posted runs before the test asserts.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fourmob.datetimepicker.date.WeekdayDatePickerDialog;
import com.sleepbot.datetimepicker.time.StartEndTimePickerDialog;
import com.syrovio.app.student.bean.Lesson;
import com.syrovio.app.student.cache.DataCache;
import com.syrovio.app.student.db.DatabaseHelper;
import com.syrovio.app.student.db.LessonRepository;
import com.syrovio.app.student.util.AppStore;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/** Steps shared by the students, course and lesson tests. */
abstract class StudentSteps extends AppTest {

	/** Each test starts as a fresh install: the app's database outlives a test in the same JVM. */
	@Before
	public void freshInstall() {
		// The helper is null until the app first builds it in this JVM, and then there is nothing
		// to clear.
		if (AppStore.getDbHelper() != null) {
			// Deletes rows rather than dropping the tables, so the schema is still there for the
			// next test.
			for (String t : new String[] { DatabaseHelper.TABLE_USERS, DatabaseHelper.TABLE_LESSONS, DatabaseHelper.TABLE_LESSONS_SCORE }) {
				AppStore.getDbHelper().getWritableDatabase().execSQL("DELETE FROM " + t);
			}
		}
		// Clears the lesson cache as well as the rows, so neither one carries lessons into the
		// next test.
		DataCache.clearLessons();
	}

	/** A second client's session of the account logged in by account(). */
	static String sid;

	/** Body of request 80001: a course of count lessons from sDate, cycle 3 (daily) at 09:00-10:00. */
	static String course(String name, String phone, String sDate, int count) {
		// count sets how many lessons the server makes; account() adds up the lengths of the
		// returned lessons arrays rather than relying on count.
		return "{\"name\":\"" + name + "\",\"phone\":\"" + phone + "\",\"fee\":100,\"count\":" + count
				+ ",\"sDate\":\"" + sDate + "\",\"cycle\":3,\"cycleV\":[{\"v\":0,\"sT\":\"09:00\",\"eT\":\"10:00\"}]}";
	}

	/** A new account, with sid a second client's session of it. */
	static String newTeacher() throws Exception {
		String phone = newAccount("abc123");
		// Logs in with request code 1 directly on the server, so this session is separate from the
		// one the app gets later.
		sid = new JSONObject(server.portal(null, "{\"1\":{\"mPhone\":\"" + phone + "\",\"mPassword\":\"abc123\"}}"))
				.getJSONObject("1").getString("sid");
		return phone;
	}

	/** Request code with body sent by the second client; the reply for that code. */
	static JSONObject send(int code, String body) throws Exception {
		// Wraps the body under its code: send(80001, c) posts {"80001":c} and returns the object
		// under "80001".
		return new JSONObject(server.portal(sid, "{\"" + code + "\":" + body + "}")).getJSONObject(String.valueOf(code));
	}

	/** Logs in through the app and waits for its sync to store users students and lessons lessons. */
	static IndexActivity logInSynced(String phone, final int users, final int lessons) {
		// Uses the same password that newTeacher gave the account.
		IndexActivity index = logIn(phone, "abc123");
		waitFor("the sync", new Callable<Boolean>() {
			public Boolean call() {
				// Both counts must match exactly, so a sync that stores more or fewer never ends
				// the wait.
				return AppStore.getMyInfo().getUsers().size() == users
						&& LessonRepository.getLocalLessons().size() == lessons;
			}
		});
		return index;
	}

	/** A new account whose courses another client made, logged in through the app with its sync done. */
	static IndexActivity account(String... courses) throws Exception {
		String phone = newTeacher();
		int lessons = 0;
		for (String c : courses) {
			// Adds up the lessons the server reports it made, so the sync wait expects that many
			// local lessons; two courses of 2 lessons each give 4.
			lessons += send(80001, c).getJSONArray("lessons").length();
		}
		// Expects one student per course, since every course body names its own student.
		return logInSynced(phone, courses.length, lessons);
	}

	static String day(int offset) {
		// Today plus offset days in the default time zone: offset 1 gives tomorrow, and Locale.US
		// keeps the digits ASCII.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, offset);
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
	}

	/** The lessons stored for a student. */
	static List<Lesson> lessonsOf(int userId) {
		List<Lesson> r = new ArrayList<Lesson>();
		for (Lesson l : LessonRepository.getLocalLessons()) {
			if (l.getUser_id() == userId) {
				r.add(l);
			}
		}
		return r;
	}

	static int userId(String name) {
		for (com.syrovio.app.student.bean.User u : AppStore.getMyInfo().getUsers()) {
			if (u.name.equals(name)) {
				return u.userId;
			}
		}
		// Returns -1 when no stored student has exactly this name.
		return -1;
	}

	static void idle() {
		// Runs everything due on the main looper now, without moving its clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks a button of the dialog shown last. */
	static void clickDialog(int id) {
		Dialog d = ShadowDialog.getLatestDialog();
		assertNotNull("no dialog", d);
		// Throws NullPointerException if the dialog has no view with this id.
		d.findViewById(id).performClick();
		idle();
	}

	static String dialogText(int id) {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	/** The next screen asked for, without starting it. */
	static Intent nextIntent() {
		// Takes the intent off the list, so each call moves on to the next started screen.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("no screen was started", next);
		return next;
	}

	/** The list's row views at their positions, laid out as shown. */
	static View row(ListView list, int position) {
		// Forces a 480x1600 layout so the list builds its row views; a list that was never laid
		// out has no children for getChildAt.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 1600);
		// Children are indexed from the first visible position, so the position is shifted by it.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static void clickRow(ListView list, int position) {
		// Passes the laid-out row, so the item-click listener gets the same view, position and id
		// that a real tap would give.
		list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
		idle();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static boolean shown(View v) {
		return v.getVisibility() == View.VISIBLE;
	}

	/** Children of a view group, for menus the list builds. */
	static View child(View group, int i) {
		return ((ViewGroup) group).getChildAt(i);
	}

	/** Picks a date in the date dialog the screen shows, as its done button does (month 1-based). */
	static void pickDate(FragmentActivity a, int year, int month, int day) {
		WeekdayDatePickerDialog dialog = (WeekdayDatePickerDialog) a.getSupportFragmentManager().findFragmentByTag("datepicker");
		assertNotNull("no date picker", dialog);
		// The dialog's month is zero-based, so a month of 3 is passed as 2.
		dialog.onDateSet(dialog, year, month - 1, day);
		dialog.dismiss();
		idle();
	}

	/** Picks a time in the time dialog the screen shows, as its done button does. */
	static void pickTime(FragmentActivity a, int hour, int minute) {
		StartEndTimePickerDialog dialog = (StartEndTimePickerDialog) a.getSupportFragmentManager().findFragmentByTag("timepicker");
		assertNotNull("no time picker", dialog);
		// Calls the listener with no picker view, then dismisses the dialog the way the done
		// button closes it.
		dialog.onTimeSet(null, hour, minute);
		dialog.dismiss();
		idle();
	}

	/** Waits for the time dialog that a pick's timer shows again for the end time. */
	static void waitForEndPicker(final FragmentActivity a) {
		waitFor("the end time picker", new Callable<Boolean>() {
			public Boolean call() {
				StartEndTimePickerDialog dialog = (StartEndTimePickerDialog) a.getSupportFragmentManager().findFragmentByTag("timepicker");
				// Only a picker that is attached and in mode 2 counts.
				return dialog != null && dialog.isAdded() && dialog.getMode() == 2;
			}
		});
	}

	/** Waits for the progress dialog shown last to close, as a user waits before the next step. */
	static void settle() {
		waitFor("the progress closed", new Callable<Boolean>() {
			public Boolean call() {
				// Throws if no dialog has been shown yet, because getLatestDialog then returns
				// null.
				return !ShadowDialog.getLatestDialog().isShowing();
			}
		});
	}
}
