/*
 * Runs the calendar tab: a month pager and a week pager of calendar views, a header with the
 * selected date, and the list of that date's lessons. Five month views and five week views are
 * created with this object as their listener. The date callbacks update selectedDate, and the
 * list, header and add-class screen all read it, so a date must be set before any of them runs.
 * Other code flags work with markPending, and refreshPending carries it out later. Some date
 * changes also redraw the month views after a delay: a Timer runs RefreshTask, which posts to
 * handler, and MainTabsHandler then calls monthHelper.refreshViews.
 */
package com.syrovio.app.student.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrovio.app.student.AddUserActivity;
import com.syrovio.app.student.IndexActivity;
import com.syrovio.app.student.LessonInfoActivity;
import com.syrovio.app.student.LoginActivity;
import com.syrovio.app.student.R;
import com.syrovio.app.student.adapter.ClassButlerAdapter;
import com.syrovio.app.student.bean.ClassButlerInfo;
import com.syrovio.app.student.bean.Lesson;
import com.syrovio.app.student.bean.User;
import com.syrovio.app.student.cache.DataCache;
import com.syrovio.app.student.calendar.CalendarDate;
import com.syrovio.app.student.calendar.CalendarUtils;
import com.syrovio.app.student.calendar.EndlessViewPagerAdapter;
import com.syrovio.app.student.calendar.LoopViewPagerAdapter;
import com.syrovio.app.student.calendar.MonthCalendarView;
import com.syrovio.app.student.calendar.MonthPageListener;
import com.syrovio.app.student.calendar.MonthViewGroup;
import com.syrovio.app.student.calendar.StickyLayout;
import com.syrovio.app.student.calendar.WeekCalendarView;
import com.syrovio.app.student.calendar.WeekPageListener;
import com.syrovio.app.student.calendar.WeekViewGroup;
import com.syrovio.app.student.db.LessonRepository;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.util2.ActivityManager2;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * 日历页：月/周视图及所选日期的课程列表
 */
public class MainTabsView implements View.OnClickListener, StickyLayout.OnGiveUpTouchEventListener,
		StickyLayout.StickyBackListener, MonthCalendarView.OnCalendarClickListener {
	public static final String KEY_CLICK_DATE = "main_click_date";
	public static final int INDEX_CALENDAR = 0;
	public static final int INDEX_LIST = 1;
	/**
	 * Static, so flags set through markPending reach whichever instance next calls refreshPending;
	 * index 0 is the calendar flag and 1 the list flag.
	 */
	public static boolean[] pendingRefresh = new boolean[] { false, false };

	private Context context;
	private ViewPager monthPager;
	private ViewPager weekPager;
	private MonthCalendarView[] monthViews;
	private WeekCalendarView[] weekViews;
	// 0: 月视图, 1: 周视图
	private static int viewMode = 0;
	MonthViewGroup monthHelper = new MonthViewGroup();
	private WeekViewGroup weekHelper = new WeekViewGroup();
	private TextView yearText;
	private ImageView backTodayIcon;
	private RelativeLayout addClassLayout;
	private TextView addClassText;
	private ImageView addClassIcon;

	private View rootView;
	/**
	 * Null until a date callback sets it; refreshClassList, refreshHeader and openAddClass
	 * dereference it.
	 */
	CalendarDate selectedDate;
	private ListView classList;
	ClassButlerAdapter classAdapter;
	/**
	 * A reused list: loadButlerInfos clears and refills it, and the adapter was given this same
	 * instance.
	 */
	private List<ClassButlerInfo> butlerInfos = new ArrayList();

	private TextView clickDateText;
	private StickyLayout stickyLayout;
	/**
	 * Created without a Looper, so it handles messages on the thread that builds this view; this
	 * lets RefreshTask's timer thread hand the redraw back to that thread.
	 */
	Handler handler = new MainTabsHandler(this);

	public MainTabsView(View view, Context context) {
		this.context = context;
		this.rootView = view;
		initViews();
	}

	/**
	 * At most one flag is handled per call. The calendar flag refreshes the month views and the
	 * selected day's list; the list flag then waits for the next call.
	 */
	public void refreshPending() {
		if (pendingRefresh[INDEX_CALENDAR]) {
			monthHelper.refreshViews(0, selectedDate);
			// The list is reloaded only once a date has been chosen, but the flag is cleared
			// either way.
			if (selectedDate != null)
				refreshClassList();
			pendingRefresh[INDEX_CALENDAR] = false;
		} else if (pendingRefresh[INDEX_LIST]) {
			if (selectedDate != null)
				refreshClassList();
			pendingRefresh[INDEX_LIST] = false;
		}
	}

	public static void markPending(int idx) {
		// idx must be INDEX_CALENDAR or INDEX_LIST; any other value throws
		// ArrayIndexOutOfBoundsException.
		pendingRefresh[idx] = true;
	}

	private void initViews() {
		classList = (ListView) rootView.findViewById(R.id.lv_classes);
		classList.setOnItemClickListener(new ClassItemClickListener(this));

		stickyLayout = (StickyLayout) rootView.findViewById(R.id.sticky_layout);
		stickyLayout.setStickyBack(this);
		stickyLayout.setOnGiveUpTouchEventListener(this);
		monthPager = (ViewPager) rootView.findViewById(R.id.viewpager);
		weekPager = (ViewPager) rootView.findViewById(R.id.weekViewpager);
		yearText = (TextView) rootView.findViewById(R.id.show_year_view);
		clickDateText = (TextView) rootView.findViewById(R.id.tv_click_date);
		backTodayIcon = (ImageView) rootView.findViewById(R.id.iv_back_today);
		backTodayIcon.setOnClickListener(this);

		monthViews = monthHelper.createDefaultViews(context, 5, this);
		weekViews = weekHelper.createDefaultViews(context, 5, this);

		rootView.findViewById(R.id.iv_add_new_class).setOnClickListener(this);
		rootView.findViewById(R.id.tv_add_new_class).setOnClickListener(this);
		rootView.findViewById(R.id.iv_butler_add).setOnClickListener(this);

		if (addClassLayout == null) {
			addClassLayout = (RelativeLayout) rootView
					.findViewById(R.id.rl_add_new_class);
		}
		addClassText = (TextView) rootView.findViewById(R.id.tv_add_class);
		addClassIcon = (ImageView) rootView.findViewById(R.id.iv_add_class);
		addClassText.setOnClickListener(this);
		addClassIcon.setOnClickListener(this);

		initPagers();
		// Clears the selection kept statically in CalendarUtils; this object's own selectedDate is
		// separate and starts null.
		CalendarUtils.selectedDate = null;
	}

	private void initPagers() {
		LoopViewPagerAdapter<MonthCalendarView> monthAdapter = new LoopViewPagerAdapter<MonthCalendarView>(
				monthViews);
		monthPager.setAdapter(monthAdapter);
		// Starting at item 498 leaves earlier pages to swipe back to.
		monthPager.setCurrentItem(498);
		monthPager.setOnPageChangeListener(new MonthPageListener(monthAdapter));

		EndlessViewPagerAdapter<WeekCalendarView> weekAdapter = new EndlessViewPagerAdapter<WeekCalendarView>(
				weekViews);
		weekPager.setAdapter(weekAdapter);
		weekPager.setCurrentItem(498);
		weekPager.setOnPageChangeListener(new WeekPageListener(weekAdapter));

		// The week pager stays hidden until onViewModeChanged makes it visible.
		weekPager.setVisibility(View.GONE);
	}

	/**
	 * weekIndex is 0-based from Monday, as auxiliaryIndex. getWeekdays() is indexed 1 (Sunday) to 7
	 * (Saturday) with element 0 empty, so weekIndex 1 reads index 3, Tuesday.
	 */
	public void showDate(int year, int month, int day, int weekIndex) {
		DateFormatSymbols dfs = new DateFormatSymbols();
		// Sunday, weekIndex 6, wraps around: (6 + 1) % 7 + 1 = 1, the Sunday slot.
		String day_week = dfs.getWeekdays()[(weekIndex + 1) % 7 + 1]
				.toUpperCase(Locale.getDefault());

		// The header shows year.month.day, two spaces and the weekday; the date label shows
		// month月day日. followed by the weekday.
		yearText.setText(year + "." + month + "." + day + "  " + day_week);
		clickDateText.setText(month + "月" + day + "日." + day_week);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back_today:
			// recycle goes to the helper of the pager in use: the month helper in mode 0, the week
			// helper otherwise.
			if (viewMode == 0)
				monthHelper.recycle();
			else
				weekHelper.recycle();
			break;
		case R.id.iv_butler_add:

			// Adding a class needs a login; without one, the login screen opens instead.
			if (AppStore.isLoggedIn())
				openAddClass();
			else {
				Intent loginIntent = new Intent(context, LoginActivity.class);
				loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(loginIntent);
			}
			break;
		case R.id.iv_add_class:
		case R.id.tv_add_class:
		case R.id.tv_add_new_class:
		// These four add-class controls follow the same rule as iv_butler_add.
		case R.id.iv_add_new_class:
			if (AppStore.isLoggedIn())
				openAddClass();
			else {
				Intent loginIntent = new Intent(context, LoginActivity.class);
				loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(loginIntent);
			}
			break;
		}
	}

	private void openAddClass() {
		Bundle mBundle = new Bundle();
		ClassButlerInfo butlerInfo = new ClassButlerInfo();
		// Requires a selected date, because its fields are read directly.
		butlerInfo.year = selectedDate.year;
		butlerInfo.month = selectedDate.month;
		butlerInfo.day = selectedDate.day;
		// auxiliaryIndex counts from 0 at Monday, so weekday runs from 1 for Monday to 7 for
		// Sunday.
		butlerInfo.weekday = selectedDate.auxiliaryIndex + 1;

		mBundle.putInt("type", 1);
		mBundle.putSerializable("butlerInfo", butlerInfo);

		Intent addClasIintent = new Intent(context, AddUserActivity.class);
		addClasIintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		addClasIintent.putExtras(mBundle);
		context.startActivity(addClasIintent);
	}

	public void refreshClassList() {
		loadButlerInfos(selectedDate);

		// The first call creates the adapter over butlerInfos and attaches it; later calls hand it
		// the refilled list through refreshInfos.
		if (classAdapter == null) {
			classAdapter = new ClassButlerAdapter(this.context);
			classAdapter.setInfos(butlerInfos);
			classList.setAdapter(classAdapter);
		} else
			classAdapter.refreshInfos(butlerInfos);

		if (addClassLayout == null) {
			addClassLayout = (RelativeLayout) rootView
					.findViewById(R.id.rl_add_new_class);
		}

		// The add-class prompt shows only when the selected date has no lessons.
		addClassLayout
				.setVisibility(butlerInfos.size() == 0 ? View.VISIBLE
						: View.GONE);
		classAdapter.notifyDataSetChanged();
	}

	private void refreshHeader() {
		CalendarDate date = selectedDate;
		showDate(date.year, date.month, date.day, date.auxiliaryIndex);

		// The back-to-today icon is hidden when today is already selected.
		if (CalendarUtils.isToday(date))
			backTodayIcon.setVisibility(View.GONE);
		else
			backTodayIcon.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDateSelected(CalendarDate date) {
		if (date != null) {
			this.selectedDate = date;
			refreshClassList();
			refreshHeader();
		}
	}

	@Override
	public void onDateChanged(CalendarDate date) {
		// date must not be null here, since it is used directly; the list is reloaded before the
		// header.
		this.selectedDate = date;
		refreshClassList();
		refreshHeader();

		// 稍后通过 handler 刷新月视图
		if (monthHelper != null && date.auxiliaryCount == 2) {

			// One timer for the view: its thread serves every later refresh.
			if (timer == null) {
				timer = new Timer();
			}
			// After 800 ms, RefreshTask posts to handler, and the redraw uses selectedDate as it
			// is at that moment, so a date picked in the meantime is the one drawn. Only dates
			// whose auxiliaryCount is 2 get this delayed redraw.
			timer.schedule(new RefreshTask(this), 800);
		}
	}
	/**
	 * Declared after its first use; it stays null until onDateChanged schedules the first delayed
	 * redraw.
	 */
	private Timer timer;

	@Override
	public boolean isListAtTop(MotionEvent e) {
		// True only when the first row is at the top and not scrolled up; an empty list has no
		// child view and gives false.
		return (classList.getFirstVisiblePosition() == 0)
				&& classList.getChildAt(0) != null && classList.getChildAt(0)
						.getTop() >= 0;
	}

	@Override
	public void onViewModeChanged(int viewMode) {
		// The week pager is made visible on every call, whatever the mode.
		weekPager.setVisibility(View.VISIBLE);
		// The parameter shadows the static field, hence the class-qualified name. Only a switch
		// into mode 1 from another mode refreshes the week views; any other call, including 1
		// while already in mode 1, sets mode 0.
		if (MainTabsView.viewMode != 1
				&& viewMode == 1) {
			MainTabsView.viewMode = 1;
			weekHelper.refreshViews(viewMode, selectedDate);
		} else
			MainTabsView.viewMode = 0;
	}

	private void openIndex() {
		Intent indexIntent = new Intent(context, IndexActivity.class);
		indexIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(indexIntent);
		((Activity) context).finish();
		ActivityManager2.getInstance().finishAllActivities();
	}

	@Override
	public void onDateScrolled(CalendarDate lastDate) {
		// Only records the date; the list and header are not refreshed here.
		selectedDate = lastDate;
	}

	void openLessonInfo(ClassButlerInfo butler) {
		// Needs a row whose lesson is set; the lesson's id travels under "lessonId".
		long id = butler.lesson.getId();

		Bundle mBundle = new Bundle();
		mBundle.putLong("lessonId", id);
		Intent lessonIntent = new Intent(context, LessonInfoActivity.class);
		lessonIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		lessonIntent.putExtras(mBundle);
		context.startActivity(lessonIntent);
	}

	private void loadButlerInfos(CalendarDate date) {
		ClassButlerInfo bean;
		// Cleared first, so a date with no cached lessons (a null result) leaves the list empty.
		butlerInfos.clear();
		List<Lesson> lessons = DataCache.getLessonsByDate(date.toString());
		if (lessons != null) {
			// The stored students, also there when logged out (the lessons then come from storage).
			List<User> users = LessonRepository.getUsers();
			for (Lesson lesson : lessons) {
				bean = new ClassButlerInfo();

				bean.year = date.getYear();
				bean.month = date.getMonth();
				bean.day = date.getDay();
				bean.weekday = date.auxiliaryIndex + 1;

				// The first user with a matching id supplies the name and the register flag, which
				// is true when status is 1; lessons with no match keep their own values.
				for (User mUser : users) {
					if (lesson.getUser_id() == mUser.userId) {
						lesson.setName(mUser.name);
						lesson.setRegister(mUser.status == 1);
						break;
					}
				}

				bean.lesson = lesson;
				// The name, flag and scores are written onto the Lesson object that the cache
				// returned.
				bean.lesson.setScores(LessonRepository
						.getLessonScores(lesson.getId()));
				butlerInfos.add(bean);
			}
		}
	}

}
