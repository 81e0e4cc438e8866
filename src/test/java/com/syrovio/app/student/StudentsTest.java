/*
 * Tests the my-students list: sorting and section letters, the side bar's jump to a letter,
 * filtering by name or pinyin, and each row's call, text and delete buttons. It also tests the
 * edits on the student detail screen. Each test first builds an account whose courses another
 * client posted, then reaches the screens through the mine tab as a user would. Rows are read with
 * row(), which lays the list out at a fixed size, so which rows are visible depends on that
 * layout.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.syrovio.app.student.bean.User;
import com.syrovio.app.student.bean.UserBean;
import com.syrovio.app.student.db.LessonRepository;
import com.syrovio.app.student.view.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class StudentsTest extends StudentSteps {

	/** Mine tab → my students, as the user opens it. */
	static UsersActivity openMyStudents(IndexActivity index) {
		// Picks the mine tab before tapping the entry, in the order a user would.
		click(index, R.id.lv_mine);
		click(index, R.id.rl_my_students);
		return (UsersActivity) follow();
	}

	static String names(ListView list) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			// Reads the adapter's items, so filtered-out students are absent even when no rows are
			// laid out.
			b.append(i > 0 ? "," : "").append(((UserBean) list.getItemAtPosition(i)).name);
		}
		return b.toString();
	}

	@Test
	public void myStudentsAreSortedSearchedOpenedCalledMessagedAndDeleted() throws Exception {
		String p1 = newPhone(), p2 = newPhone(), p3 = newPhone();
		IndexActivity index = account(course("王芳", p1, day(0), 2), course("李明", p2, day(0), 2),
				course("Andy", p3, day(0), 1));
		click(index, R.id.lv_courseSteward);
		assertEquals(3, ((ListView) index.findViewById(R.id.lv_classes)).getCount());
		final UsersActivity users = openMyStudents(index);
		final ListView list = (ListView) users.findViewById(R.id.lv_students);
		assertEquals("Andy,李明,王芳", names(list));
		// The first row carries the section letter of its group.
		assertEquals("A", text(row(list, 0), R.id.catalog));

		// One row's height, used below to shrink the list to a single visible row.
		int h = row(list, 0).getHeight();
		SideBar bar = (SideBar) users.findViewById(R.id.sidrbar);
		// Lays the bar out 30 by 270 so the touch at (15, 115) lands at a fixed spot; the letter
		// it picks, L, must show in the overlay.
		bar.layout(0, 0, 30, 270);
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 15, 115, 0));
		assertEquals("L", text(users, R.id.dialog));
		// Lays the list out one row high, so only one row shows; the jump must have scrolled it to
		// position 1, and the floating header then reads L.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, h);
		assertEquals(1, list.getFirstVisiblePosition());
		assertEquals("L", text(users, R.id.title_layout_catalog));

		EditText filter = (EditText) users.findViewById(R.id.filter_edit);
		// A pinyin filter and a filter on one Chinese character each narrow the list to its single
		// match.
		filter.setText("wang");
		assertEquals("王芳", names(list));
		filter.setText("李");
		assertEquals("李明", names(list));
		// Child 1 of a row holds the action buttons, and its first child is the call button,
		// tapped here on the one filtered row.
		child(child(row(list, 0), 1), 0).performClick();
		assertEquals("tel:" + p2, nextIntent().getDataString());
		// A filter with no match empties the list and shows the no-friends view; clearing the
		// filter hides it again.
		filter.setText("zz");
		assertEquals("", names(list));
		assertTrue(shown(users.findViewById(R.id.title_layout_no_friends)));
		filter.setText("");
		assertFalse(shown(users.findViewById(R.id.title_layout_no_friends)));

		// Position 2 is last in the sorted order, and the detail screen receives that student in
		// its "user" extra.
		clickRow(list, 2);
		Intent info = nextIntent();
		assertEquals(UserInfoActivity.class.getName(), info.getComponent().getClassName());
		assertEquals("王芳", ((UserBean) info.getSerializableExtra("user")).name);

		// The row's buttons by index: 0 calls (ACTION_CALL with a tel: URI), 1 texts (ACTION_VIEW
		// with the number under "address"), 2 deletes.
		child(child(row(list, 1), 1), 0).performClick();
		Intent call = nextIntent();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + p2, call.getDataString());
		child(child(row(list, 1), 1), 1).performClick();
		Intent sms = nextIntent();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals(p2, sms.getStringExtra("address"));

		// Read before deleting, because the lookup by name fails once the student is gone.
		final int id = userId("李明");
		child(child(row(list, 1), 1), 2).performClick();
		idle();
		assertEquals("删除老师李明吗?", dialogText(R.id.message));
		// The test confirms the delete with negativeB.
		clickDialog(R.id.negativeB);
		waitFor("the student deleted", new Callable<Boolean>() {
			public Boolean call() {
				return list.getCount() == 2;
			}
		});
		assertEquals("Andy,王芳", names(list));
		// The delete also removes that student's stored lessons and its entry on the course tab.
		assertEquals(2, LessonRepository.getUsers().size());
		assertEquals(0, lessonsOf(id).size());
		click(index, R.id.lv_courseSteward);
		assertEquals(2, ((ListView) index.findViewById(R.id.lv_classes)).getCount());
	}

	/** Types into the input dialog shown last and taps its OK. */
	static void enter(String text) {
		// The first child of the dialog's content view is the input field.
		ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.content);
		((EditText) content.getChildAt(0)).setText(text);
		clickDialog(R.id.positiveB);
	}

	/**
	 * Reads the database rather than the screen, so the wait below sees what was saved; returns
	 * null when no row has this id.
	 */
	static User stored(int id) {
		for (User u : LessonRepository.getUsers()) {
			if (u.userId == id) {
				return u;
			}
		}
		return null;
	}

	@Test
	public void studentDetailEditsNamePhoneAndFeeAndOpensCourseManagement() throws Exception {
		IndexActivity index = account(course("王芳", newPhone(), day(0), 2));
		UsersActivity users = openMyStudents(index);
		clickRow((ListView) users.findViewById(R.id.lv_students), 0);
		final UserInfoActivity info = (UserInfoActivity) follow();
		final int id = userId("王芳");
		assertEquals("王芳", text(info, R.id.tv_title));

		click(info, R.id.rl_name);
		enter("王小芳");
		// Each edit waits for its progress dialog to close before the next tap, so the requests do
		// not overlap.
		settle();
		final String phone = newPhone();
		click(info, R.id.rl_phone);
		enter(phone);
		settle();
		click(info, R.id.rl_fee);
		enter("120");
		// The saves land asynchronously, and all three fields must be stored before the wait ends.
		waitFor("the edits saved", new Callable<Boolean>() {
			public Boolean call() {
				User u = stored(id);
				return u.name.equals("王小芳") && u.phone.equals(phone) && u.lessonFee == 120;
			}
		});
		assertEquals("120", text(info, R.id.tv_fee));
		// Called by hand, because nothing in the test brings the list screen back to the front.
		users.onResume();
		assertEquals("王小芳", names((ListView) users.findViewById(R.id.lv_students)));

		click(info, R.id.rl_course_manager);
		Intent manage = nextIntent();
		assertEquals(CourseManageActivity.class.getName(), manage.getComponent().getClassName());
		assertEquals(id, manage.getIntExtra("userId", 0));
	}

	@Test
	public void namesAreGroupedByTheirFirstPinyinLetterWithOthersLastAndFoundByPinyin() throws Exception {
		// Latin and Chinese names interleave by their first pinyin letter, and a name starting
		// with a digit sorts last under #.
		IndexActivity index = account(course("9号", newPhone(), day(1), 1), course("张三", newPhone(), day(1), 1),
				course("bob", newPhone(), day(1), 1), course("阿花", newPhone(), day(1), 1));
		UsersActivity users = openMyStudents(index);
		ListView list = (ListView) users.findViewById(R.id.lv_students);
		assertEquals("阿花,bob,张三,9号", names(list));
		assertEquals("#", text(row(list, 3), R.id.catalog));
		EditText filter = (EditText) users.findViewById(R.id.filter_edit);
		filter.setText("zhang");
		assertEquals("张三", names(list));
		filter.setText("号");
		assertEquals("9号", names(list));
	}
}
