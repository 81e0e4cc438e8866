/*
 * Tests the calendar tab: swiping the month and week pagers, tapping a day in the week view,
 * returning to today, and opening a lesson, an invite text and the add form. Dates are checked
 * through the header text that header builds, and days are found by the Monday-first columns from
 * mondayCol. Touches go straight to the views after they are given a fixed size. Both pagers cycle
 * five views, and shownView picks one by the current item.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.syrovio.app.student.bean.ClassButlerInfo;
import com.syrovio.app.student.calendar.EndlessViewPagerAdapter;
import com.syrovio.app.student.calendar.LoopViewPagerAdapter;
import com.syrovio.app.student.calendar.MonthCalendarView;
import com.syrovio.app.student.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest extends StudentSteps {

	static String clickDate(IndexActivity index) {
		return text(index, R.id.tv_click_date);
	}

	/** "M月d日." and the weekday, as the list header shows a date offset days from today. */
	static String header(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, offset);
		return (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日."
				+ new DateFormatSymbols().getWeekdays()[c.get(Calendar.DAY_OF_WEEK)].toUpperCase(Locale.getDefault());
	}

	/** The calendar view the pager shows. */
	static MonthCalendarView shownView(IndexActivity index, int pagerId) {
		ViewPager pager = (ViewPager) index.findViewById(pagerId);
		Object[] views = pagerId == R.id.viewpager ? ((LoopViewPagerAdapter<?>) pager.getAdapter()).getViews()
				: ((EndlessViewPagerAdapter<?>) pager.getAdapter()).getViews();
		// The adapters reuse five views in turn, so the item modulo 5 picks the one shown; item
		// 499 gives view 4.
		return (MonthCalendarView) views[pager.getCurrentItem() % 5];
	}

	/** Taps column col (Monday first) of the week view shown. */
	static void tapWeekDay(IndexActivity index, int col) {
		MonthCalendarView week = shownView(index, R.id.weekViewpager);
		// A size of 700 by 74 makes each of the seven columns 100 wide. So x = col*100+50 is the
		// middle of a column, and y 49 lies inside the row.
		week.layout(0, 0, 700, 74);
		// The tap is a single up event, with no down before it.
		week.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, col * 100 + 50, 49, 0));
		idle();
	}

	/** Drags the sticky header up to its week row. */
	static void dragHeaderUp(IndexActivity index) {
		View sticky = index.findViewById(R.id.sticky_layout);
		int[] ys = { 250, 150, 50, 0 };
		// Sends five events twenty milliseconds apart: down at y 250, moves to 150, 50 and 0, then
		// up. The clamped index makes the up reuse y 0.
		for (int i = 0; i <= ys.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			sticky.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, action, 200, ys[Math.min(i, ys.length - 1)], 0));
		}
		idle();
	}

	static int mondayCol(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, offset);
		// Turns DAY_OF_WEEK into a Monday-first column: Monday 2 gives 0, Saturday 7 gives 5, and
		// Sunday 1 gives (1+5)%7 = 6.
		return (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
	}

	@Test
	public void theCalendarSwipesSwitchesPicksGoesBackToTodayAndOpensLessonsInvitesAndTheAddForm() throws Exception {
		IndexActivity index = account(course("王芳", newPhone(), day(0), 8));
		click(index, R.id.lv_courseSteward);
		ListView classes = (ListView) index.findViewById(R.id.lv_classes);
		assertEquals(header(0), clickDate(index));
		assertEquals(1, classes.getCount());
		assertFalse(shown(index.findViewById(R.id.iv_back_today)));

		ViewPager month = (ViewPager) index.findViewById(R.id.viewpager);
		// Item 499 shows next month, and setting 498 afterwards brings back today's header.
		month.setCurrentItem(499);
		idle();
		Calendar next = Calendar.getInstance();
		next.add(Calendar.MONTH, 1);
		assertTrue(clickDate(index).startsWith((next.get(Calendar.MONTH) + 1) + "月"));
		assertEquals(0, classes.getCount());
		assertTrue(shown(index.findViewById(R.id.rl_add_new_class)));
		month.setCurrentItem(498);
		idle();
		assertEquals(header(0), clickDate(index));

		dragHeaderUp(index);
		assertTrue(shown(index.findViewById(R.id.weekViewpager)));
		((ViewPager) index.findViewById(R.id.weekViewpager)).setCurrentItem(499);
		idle();
		// One item on, the week pager shows the same weekday a week later, with one lesson on it.
		assertEquals(header(7), clickDate(index));
		assertEquals(1, classes.getCount());
		assertTrue(shown(index.findViewById(R.id.iv_back_today)));

		clickRow(classes, 0);
		Intent lesson = nextIntent();
		assertEquals(LessonInfoActivity.class.getName(), lesson.getComponent().getClassName());
		// The lesson opened is the student's stored lesson at index 7.
		assertEquals(lessonsOf(userId("王芳")).get(7).getId(), lesson.getLongExtra("lessonId", 0));
		row(classes, 0).findViewById(R.id.iv_invite).performClick();
		Intent sms = nextIntent();
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		// The invite text is the configured share text followed by the student's id.
		assertEquals(AppConfig.courseShareText + userId("王芳"), sms.getStringExtra("sms_body"));

		// Picks the column of the day five days ahead. The add button then passes that date as
		// year, month and day.
		tapWeekDay(index, mondayCol(5));
		assertEquals(header(5), clickDate(index));
		click(index, R.id.iv_butler_add);
		ClassButlerInfo date = (ClassButlerInfo) nextIntent().getSerializableExtra("butlerInfo");
		// The fields are formatted as year-month-day, zero-padded, to compare with day(5).
		assertEquals(day(5), String.format(Locale.US, "%d-%02d-%02d", date.year, date.month, date.day));

		click(index, R.id.iv_back_today);
		assertEquals(header(0), clickDate(index));
		assertEquals(1, classes.getCount());

		// Once logged out from the Mine tab, the add button opens the login screen instead of the
		// form.
		click(index, R.id.lv_mine);
		click(index, R.id.rl_logon);
		click(index, R.id.lv_courseSteward);
		click(index, R.id.iv_butler_add);
		assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
	}

	@Test
	public void eachWeekdayPickedInTheCalendarIsTheOneTheHeaderAndTheAddFormUse() throws Exception {
		IndexActivity index = account(course("王芳", newPhone(), day(0), 1));
		click(index, R.id.lv_courseSteward);
		dragHeaderUp(index);
		// When the day falls in the following week, the first tap lands on the wrong date. The
		// pager is then moved on one week and the same column is tapped again.
		for (int offset = 1; offset <= 7; offset++) {
			tapWeekDay(index, mondayCol(offset));
			if (!clickDate(index).equals(header(offset))) {
				((ViewPager) index.findViewById(R.id.weekViewpager)).setCurrentItem(
						((ViewPager) index.findViewById(R.id.weekViewpager)).getCurrentItem() + 1);
				idle();
				tapWeekDay(index, mondayCol(offset));
			}
			assertEquals(header(offset), clickDate(index));
			click(index, R.id.iv_butler_add);
			AddUserActivity add = (AddUserActivity) follow();
			// Only the form's row for the picked weekday may be shown.
			for (int d = 0; d < 7; d++) {
				assertEquals(header(offset) + " day " + d, d == mondayCol(offset),
						shown(add.findViewById(AddStudentTest.DAY_LAYOUTS[d])));
			}
			// Finishing the form puts the calendar back in front for the next day.
			add.finish();
		}
	}
}
