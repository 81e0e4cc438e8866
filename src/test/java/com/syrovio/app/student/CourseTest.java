/*
 * Exercises course management and the single-lesson screen against a backend, with each test
 * creating a new teacher and a course made by another client. lessons returns that course's lesson
 * ids, reschedule drives the date and time pickers of the reschedule screen and saves, and
 * groupText reads one text view from a newly built group or child row. Each test logs in with a
 * sync, opens a screen by intent, and then polls until the async result shows in views, in
 * LessonRepository or in DataCache.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.syrovio.app.student.bean.CourseBean;
import com.syrovio.app.student.bean.Lesson;
import com.syrovio.app.student.cache.DataCache;
import com.syrovio.app.student.db.LessonRepository;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CourseTest extends StudentSteps {

	/** Ids of the lessons of a course another client made. */
	static long[] lessons(String body) throws Exception {
		// The ids keep the order of the "lessons" array in the answer, and the tests use that
		// order as lesson order: ids[0] is the first lesson and ids[2] the third.
		JSONArray a = send(80001, body).getJSONArray("lessons");
		long[] ids = new long[a.length()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = a.getJSONObject(i).getLong("id");
		}
		return ids;
	}

	/** Picks date (days from today) and times in the reschedule screen, then saves. */
	static void reschedule(CourseUpdateTimeActivity update, int offset, int hour) {
		Calendar c = Calendar.getInstance();
		// Calendar.add rolls over the month and year, so an offset of 5 from the 29th of a 30-day
		// month gives the 4th of the next month.
		c.add(Calendar.DATE, offset);
		click(update, R.id.tv_class_date_update);
		// Calendar months are zero-based, hence the + 1 to pass 1 to 12.
		pickDate(update, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
		click(update, R.id.tv_update_stime);
		// The start is hour:00 and the end is (hour + 1):30, picked after the end picker appears.
		// For example, hour 8 gives 08:00-09:30, which the second test asserts.
		pickTime(update, hour, 0);
		waitForEndPicker(update);
		pickTime(update, hour + 1, 30);
		click(update, R.id.iv_save);
	}

	static String groupText(ExpandableListView list, int group, int child, int id) {
		ExpandableListAdapter a = list.getExpandableListAdapter();
		// A negative child means the group row. Both views are built anew with no convertView, so
		// the text read does not depend on which rows the list currently shows.
		View v = child < 0 ? a.getGroupView(group, false, null, list) : a.getChildView(group, child, false, null, list);
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void courseManagementListsPayRecordsAndReschedulesThePickedLessons() throws Exception {
		String phone = newTeacher();
		long[] ids = lessons(course("王芳", newPhone(), day(1), 3));
		// The assertions below show the effect of this request: of the three lessons, the first
		// reads "已上" and the group reads "2节未上".
		send(5008, "{\"lessonId\":" + ids[0] + "}");
		logInSynced(phone, 1, 3);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseManageActivity.class);
		intent.putExtra("userId", userId("王芳"));
		final CourseManageActivity manage = start(CourseManageActivity.class, intent);
		final ExpandableListView all = (ExpandableListView) manage.findViewById(R.id.elv_all_class);
		waitFor("the pay records", new Callable<Boolean>() {
			public Boolean call() {
				return all.getExpandableListAdapter().getGroupCount() == 1;
			}
		});
		assertEquals("2节未上", groupText(all, 0, -1, R.id.tv_ws));
		assertEquals(3, all.getExpandableListAdapter().getChildrenCount(0));
		assertEquals("已上", groupText(all, 0, 0, R.id.tv_state));
		assertEquals("未上", groupText(all, 0, 1, R.id.tv_state));

		click(manage, R.id.ll_right);
		ListView open = (ListView) manage.findViewById(R.id.lv_not_use_classes);
		// The right tab lists only the two lessons not yet held.
		assertEquals(2, open.getCount());
		click(manage, R.id.tv_edit);
		// In edit mode each click toggles a row. Clicks on rows 0, 1 and 0 leave only row 1
		// picked, which is the third lesson, ids[2], because the first lesson is already held.
		clickRow(open, 0);
		clickRow(open, 1);
		clickRow(open, 0);
		// The update bar shows while at least one row is picked.
		assertTrue(shown(manage.findViewById(R.id.ll_update_time)));
		click(manage, R.id.iv_update_class_time);
		CourseUpdateTimeActivity update = (CourseUpdateTimeActivity) follow();
		@SuppressWarnings("unchecked")
		List<CourseBean> picked = (List<CourseBean>) update.getIntent().getSerializableExtra("uCourses");
		assertEquals(1, picked.size());
		assertEquals(ids[2], picked.get(0).id);

		// The picked lesson moves 5 days ahead and runs from 16:00 to 17:30.
		reschedule(update, 5, 16);
		waitFor("the lesson moved", new Callable<Boolean>() {
			public Boolean call() {
				// Child 2 of the only group is the moved lesson; it shows the new date once the
				// list has been rebuilt.
				return day(5).equals(groupText(all, 0, 2, R.id.tv_class_date));
			}
		});
		assertTrue(update.isFinishing());
		// A save that failed to reach the server would leave the network error toast as the latest
		// one.
		assertFalse(manage.getString(R.string.networkError).equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The lesson screen as the calendar opens it. */
	static LessonInfoActivity openLesson(long id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonInfoActivity.class);
		intent.putExtra("lessonId", id);
		return start(LessonInfoActivity.class, intent);
	}

	@Test
	public void aLessonRescheduledMovesInTheDatabaseTheCalendarAndItsScreen() throws Exception {
		String phone = newTeacher();
		// The course has one lesson, set for tomorrow.
		final long id = lessons(course("王芳", newPhone(), day(1), 1))[0];
		logInSynced(phone, 1, 1);
		LessonInfoActivity info = openLesson(id);
		assertEquals(day(1), text(info, R.id.tv_class_sdate));
		click(info, R.id.iv_update);
		reschedule((CourseUpdateTimeActivity) follow(), 3, 8);
		waitFor("the lesson moved", new Callable<Boolean>() {
			public Boolean call() {
				return day(3).equals(LessonRepository.getLesson(id).getLessonDate());
			}
		});
		assertEquals("08:00-09:30", LessonRepository.getLesson(id).getsTime() + "-" + LessonRepository.getLesson(id).geteTime());
		assertEquals(day(3), text(info, R.id.tv_class_sdate));
		assertEquals("08:00", text(info, R.id.tv_class_stime));
		// After the move the old day has no cache entry at all (null rather than an empty list),
		// and the new day holds the lesson.
		assertEquals(null, DataCache.getLessonsByDate(day(1)));
		assertEquals(id, DataCache.getLessonsByDate(day(3)).get(0).getId());
	}

	@Test
	public void aLessonIsMarkedHeldRatedAndGivenNotes() throws Exception {
		String phone = newTeacher();
		// The course has two lessons and starts today.
		final long id = lessons(course("王芳", newPhone(), day(0), 2))[0];
		logInSynced(phone, 1, 2);
		final LessonInfoActivity info = openLesson(id);
		assertEquals("王芳", text(info, R.id.tv_name));
		// Marking a lesson held first asks for confirmation; nothing changes until the positive
		// button is clicked.
		click(info, R.id.iv_class_ok);
		assertEquals("确定上课?", dialogText(R.id.message));
		clickDialog(R.id.positiveB);
		waitFor("the lesson held", new Callable<Boolean>() {
			public Boolean call() {
				return text(info, R.id.tv_class_ok).equals("已上课");
			}
		});
		settle();
		// Once held, the button is disabled, the stored status is 1, and the student's stored
		// lessonYs count rises to 1.
		assertFalse(info.findViewById(R.id.iv_class_ok).isEnabled());
		assertEquals(1, LessonRepository.getLesson(id).getStatus());
		assertEquals(1, StudentsTest.stored(userId("王芳")).lessonYs);

		ListView review = (ListView) info.findViewById(R.id.lv_review);
		// There are three review rows. Tapping the fourth star of row 1 gives that row a score of
		// 4, which is stored at index 1 once saved.
		assertEquals(3, review.getCount());
		row(review, 1).findViewById(R.id.iv_star4).performClick();
		click(info, R.id.iv_score_ok);
		waitFor("the scores saved", new Callable<Boolean>() {
			public Boolean call() {
				// The save bar hiding marks the end of the save.
				return !shown(info.findViewById(R.id.rl_score_ok));
			}
		});
		settle();
		assertEquals(4, LessonRepository.getLessonScores(id).get(1).score);

		click(info, R.id.rl_notes);
		ClassNotesActivity notes = (ClassNotesActivity) follow();
		((EditText) notes.findViewById(R.id.edit_content)).setText("今天练习了音阶和两首练习曲");
		click(notes, R.id.tv_save);
		waitFor("the notes saved", new Callable<Boolean>() {
			public Boolean call() {
				return "今天练习了音阶和两首练习曲".equals(LessonRepository.getLesson(id).getNotes());
			}
		});
		assertTrue(ShadowToast.showedToast("笔记保存成功"));
		assertTrue(notes.isFinishing());
		// onResume is called directly so the lesson screen reads the saved notes again.
		info.onResume();
		// The 13-character notes are shown cut to their first ten characters followed by five
		// dots.
		assertEquals("今天练习了音阶和两首.....", text(info, R.id.tv_notes));
	}
}
