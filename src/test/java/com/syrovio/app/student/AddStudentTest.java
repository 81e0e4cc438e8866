/*
 * Exercises the form that adds a student with a course. The tests open it from the calendar tab,
 * set a start date, a cycle and lesson times, fill it from existing students or from the phone's
 * contacts, and check that out-of-range fields are refused. Stored lessons are read back through
 * the StudentSteps helpers. A small contacts provider, registered under the contacts authority,
 * feeds the contact list. DAY_LAYOUTS lists the form's seven day rows Monday first, and both
 * todayLayout and CalendarTest index into it.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syrovio.app.student.adapter.ContactAdapter;
import com.syrovio.app.student.bean.Lesson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AddStudentTest extends StudentSteps {

	/**
	 * Index 0 is Monday and index 6 is Sunday. CalendarTest compares these rows against its own
	 * Monday-first column.
	 */
	static final int[] DAY_LAYOUTS = { R.id.ll_monday, R.id.ll_tuesday, R.id.ll_wednesday, R.id.ll_thursday,
			R.id.ll_friday, R.id.ll_saturday, R.id.ll_sunday };

	/** Today's row in the form's week, Monday first. */
	static int todayLayout() {
		// Calendar numbers the days from Sunday 1 to Saturday 7. So Monday (2) maps to 0 and
		// Saturday (7) to 5, and Sunday is special-cased to 6.
		int wd = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		return DAY_LAYOUTS[wd == Calendar.SUNDAY ? 6 : wd - 2];
	}

	/**
	 * Fills the four fields directly through setText, without taps, so the field checks run only
	 * on submit.
	 */
	static void fill(AddUserActivity add, String name, String phone, String fee, String count) {
		((EditText) add.findViewById(R.id.edit_name)).setText(name);
		((EditText) add.findViewById(R.id.edit_phone)).setText(phone);
		((EditText) add.findViewById(R.id.edit_cfee)).setText(fee);
		((EditText) add.findViewById(R.id.edit_count)).setText(count);
	}

	/** The add form for the date selected in the calendar tab. */
	static AddUserActivity addFromCalendar(IndexActivity index) {
		// Opens the calendar tab first, so the add button hands the date selected there to the
		// form.
		click(index, R.id.lv_courseSteward);
		click(index, R.id.iv_butler_add);
		return (AddUserActivity) follow();
	}

	@Test
	public void aStudentWithAFortnightlyCourseIsAddedFromTheCalendar() throws Exception {
		IndexActivity index = account(course("王芳", newPhone(), day(0), 1));
		AddUserActivity add = addFromCalendar(index);
		ListView classes = (ListView) index.findViewById(R.id.lv_classes);
		// The calendar list starts with the one lesson that account() set up for today.
		assertEquals(1, classes.getCount());

		String phone = newPhone();
		fill(add, "小刚", phone, "150", "2");
		Calendar start = Calendar.getInstance();
		// The start date is fourteen days back. With the fortnightly cycle on today's weekday,
		// both that day and today get a lesson.
		start.add(Calendar.DATE, -14);
		click(add, R.id.tv_start_date);
		pickDate(add, start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH));
		// The date field starts with the month and day, followed by a space and more text, so only
		// its first word is compared.
		assertEquals((start.get(Calendar.MONTH) + 1) + "月" + start.get(Calendar.DAY_OF_MONTH) + "日",
				text(add, R.id.tv_start_date).split(" ")[0]);
		click(add, R.id.iv_weeks);
		click(add, todayLayout());
		pickTime(add, 14, 0);
		waitForEndPicker(add);
		pickTime(add, 15, 30);
		LinearLayout times = (LinearLayout) add.findViewById(todayLayout());
		assertEquals("14:00", ((TextView) times.getChildAt(0)).getText().toString());
		assertEquals("15:30", ((TextView) times.getChildAt(1)).getText().toString());
		// A daily cycle refused for its times, then back to the fortnightly days.
		click(add, R.id.iv_week_day);
		click(add, R.id.tv_start_time);
		pickTime(add, 11, 0);
		waitForEndPicker(add);
		pickTime(add, 10, 45);
		// An end of 10:45 after a start of 11:00 ends before it starts, and submit refuses this
		// with a toast.
		assertEquals("11:00-10:45", text(add, R.id.tv_start_time) + "-" + text(add, R.id.tv_end_time));
		click(add, R.id.iv_submit);
		assertEquals("上课时间设置的不对哟!", ShadowToast.getTextOfLatestToast());
		click(add, R.id.iv_weeks);
		click(add, R.id.iv_submit);

		// Storing happens after the click returns, so the lessons are polled until both exist.
		waitFor("the course stored", new Callable<Boolean>() {
			public Boolean call() {
				return lessonsOf(userId("小刚")).size() == 2;
			}
		});
		List<Lesson> lessons = lessonsOf(userId("小刚"));
		// The start date comes first, then today's lesson with the picked times.
		assertEquals(day(-14), lessons.get(0).getLessonDate());
		assertEquals(day(0), lessons.get(1).getLessonDate());
		assertEquals("14:00-15:30", lessons.get(1).getsTime() + "-" + lessons.get(1).geteTime());
		assertEquals(phone, StudentsTest.stored(userId("小刚")).phone);
		// Today's list now holds the earlier lesson and the new one.
		assertEquals(2, classes.getCount());
	}

	/** The phone's address book: name and number rows, as the contacts provider answers. */
	public static class Contacts extends ContentProvider {
		/**
		 * The third row has no number until a test writes one in. That lets this contact match an
		 * existing student.
		 */
		static final String[][] ROWS = { { "赵六", "+86 139-0000-1111" }, { "Bob", "13900002222" }, { "王芳", null } };

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The cursor uses the caller's projection, and every row gives four values in order:
			// name, number, 0 and 1. The projection must therefore have four columns, or addRow
			// throws. The uri, selection, arguments and order are ignored, so every query returns
			// all rows.
			MatrixCursor c = new MatrixCursor(projection);
			for (String[] r : ROWS) {
				c.addRow(new Object[] { r[0], r[1], 0, 1 });
			}
			return c;
		}

		public boolean onCreate() {
			return true;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	@Test
	public void theFormIsFilledFromMyStudentsAndFromThePhonesContacts() throws Exception {
		String phone = newPhone();
		// The third contact gets the same phone as the account's student, so the contact list
		// marks it as already a student.
		Contacts.ROWS[2][1] = phone;
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		IndexActivity index = account(course("王芳", phone, day(0), 1));
		AddUserActivity add = addFromCalendar(index);
		click(add, R.id.iv_tel_book);
		UsersActivity users = (UsersActivity) follow();
		assertTrue(shown(users.findViewById(R.id.tv_add_user_ok)));
		// Picking the first of my students and confirming fills the add form and closes the list.
		clickRow((ListView) users.findViewById(R.id.lv_students), 0);
		click(users, R.id.tv_add_user_ok);
		assertTrue(users.isFinishing());
		assertEquals("王芳," + phone + ",100", form(add));

		click(add, R.id.iv_tel_book);
		users = (UsersActivity) follow();
		click(users, R.id.rl_addUserFromTelPhone);
		final UserContactActivity contacts = (UserContactActivity) follow();
		final ListView list = (ListView) contacts.findViewById(R.id.lv_phone_stu);
		// The contact list gets its adapter only later, so the test polls for it.
		waitFor("the contacts", new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null;
			}
		});
		// Row 0 shows the catalog letter B. Row 1 is the contact that matches the existing student
		// and carries the exists mark.
		assertEquals("B", text(row(list, 0), R.id.tv_stu_phone_catalog));
		assertEquals("王芳", text(row(list, 1), R.id.new_student_name));
		assertTrue(shown(row(list, 1).findViewById(R.id.tv_exist)));
		// Tapping a contact who is already a student selects nothing.
		clickRow(list, 1);
		assertEquals(null, ((ContactAdapter) list.getAdapter()).getSelectedContact());
		clickRow(list, 2);
		click(contacts, R.id.tv_add_con_stu_finish);
		assertTrue(users.isFinishing());
		// The chosen number reaches the form without the +86 prefix, spaces or dashes, so "+86
		// 139-0000-1111" becomes 13900001111.
		assertEquals("赵六,13900001111,100", form(add));
	}

	/**
	 * Joins the name, phone and fee with commas so one assertion can compare all three.
	 */
	static String form(AddUserActivity add) {
		return text(add, R.id.edit_name) + "," + text(add, R.id.edit_phone) + "," + text(add, R.id.edit_cfee);
	}

	@Test
	public void theAddFormRefusesEachFieldOutOfItsRange() {
		AddUserActivity add = start(AddUserActivity.class);
		// Each case holds a name, phone, fee and count, then the expected message. Each case
		// breaks one rule: an empty or seven-character name, a ten-digit phone, a count of 0 or
		// 101, or a fee that is empty or 2001.
		String[][] cases = { { "", "13900000000", "100", "10", "请输入正确的姓名" },
				{ "一二三四五六七", "13900000000", "100", "10", "请输入正确的姓名" },
				{ "小明", "1390000000", "100", "10", "请输入正确的手机号" },
				{ "小明", "13900000000", "100", "0", "总节数需设置在0～100之间" },
				{ "小明", "13900000000", "100", "101", "总节数需设置在0～100之间" },
				{ "小明", "13900000000", "", "10", "课时费需设置在0～2000之间" },
				{ "小明", "13900000000", "2001", "10", "课时费需设置在0～2000之间" } };
		for (String[] c : cases) {
			fill(add, c[0], c[1], c[2], c[3]);
			click(add, R.id.iv_submit);
			// Messages that begin with 请 are read from the shown dialog, and all others from the
			// latest toast.
			String shown = c[4].startsWith("请") ? dialogText(R.id.message) : ShadowToast.getTextOfLatestToast();
			// The inputs joined with slashes name the failing case in the assertion message.
			assertEquals(c[0] + "/" + c[1] + "/" + c[2] + "/" + c[3], c[4], shown);
			// The latest dialog is dismissed so that the next case reads its own message.
			ShadowDialog.getLatestDialog().dismiss();
		}
	}
}
