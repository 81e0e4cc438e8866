/*
 * Builds the home tab: it shows the stored user's avatar, starts the banner and fills a list of
 * typed rows whose content depends on login state. When logged out, the list holds the login,
 * find-teacher and create-class rows. When logged in, a find-teacher row appears only if the
 * friend count is 0. It is followed either by a create-class row, when there are no stored
 * lessons, or by one row per lesson with its time, student name and date. The constructor finds
 * the views first because loadHomeItems writes into them, and the row click listener is given this
 * view.
 */
package com.syrovio.app.student.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.syrovio.app.student.AddUserActivity;
import com.syrovio.app.student.BaseActivity;
import com.syrovio.app.student.LessonInfoActivity;
import com.syrovio.app.student.LoginActivity;
import com.syrovio.app.student.MyInfoActivity;
import com.syrovio.app.student.R;
import com.syrovio.app.student.adapter.HomePageAdapter;
import com.syrovio.app.student.bean.HomePageItem;
import com.syrovio.app.student.bean.Lesson;
import com.syrovio.app.student.bean.MyInfo;
import com.syrovio.app.student.bean.User;
import com.syrovio.app.student.db.LessonRepository;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.util.DateUtils;
import com.syrovio.app.student.util2.CalendarUtil;
import com.syrovio.app.student.view.CircularImage;
import com.syrovio.app.student.view.ScrollPicShowView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 首页：轮播图、头像及首页条目列表
 */
public class HomePageView extends BaseActivity implements View.OnClickListener {
	/**
	 * Row type codes, written into each HomePageItem.type by loadHomeItems.
	 */
	private final int typeLogin = 1;
	private final int typeFindTeacher = 2;
	private final int typeCreateClass = 3;
	private final int typeLesson = 4;
	private Context context;
	private ListView listView;
	HomePageAdapter homeAdapter;
	private MyInfo myInfo;
	private ScrollPicShowView bannerView;
	private CircularImage avatarView;
	public static boolean needsRefresh = false;
	private View rootView;

	public HomePageView(View view, Context context) {
		this.context = context;
		this.rootView = view;
		initViews();
		loadHomeItems();
	}

	public Context getContext() {
		return this.context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void initViews() {
		bannerView = (ScrollPicShowView) rootView.findViewById(R.id.scrollPicShowView);
		avatarView = (CircularImage) rootView.findViewById(R.id.index_myicon);
		avatarView.setOnClickListener(this);
		listView = (ListView) rootView.findViewById(R.id.lv_homepage);
	}

	private void loadHomeItems() {

		myInfo = AppStore.getMyInfo();
		// With no stored info, the image loader is never called for the avatar.
		if (myInfo != null) {
			ServiceManager.getInstance().getImageLoader()
					.display(avatarView, myInfo.getIcon(), R.drawable.img_defult_head);
		}

		initBanner();

		List<HomePageItem> items = new ArrayList<HomePageItem>();

		if (!AppStore.isLoggedIn()) { // 首页登录信息
			HomePageItem login = new HomePageItem();
			login.type = typeLogin;
			login.rect_msg = "登录示例应用";
			login.msg = "亲,欢迎来到示例应用";

			items.add(login);

			HomePageItem find = new HomePageItem();
			find.type = typeFindTeacher;
			find.rect_msg = "找老师";
			find.msg = "好老师都在这里哟!";
			items.add(find);

			HomePageItem create = new HomePageItem();
			create.type = typeCreateClass;
			create.rect_msg = "创建课程";
			create.msg = "一起轻松管理自己的课程";

			items.add(create);
		} else {
			if(myInfo.getFriends()==0){
				HomePageItem row3 = new HomePageItem();
				row3.type = typeFindTeacher;
				row3.rect_msg = "找老师";
				row3.msg = "好老师都在这里哟!";
				items.add(row3);
			}

			List<Lesson> newList = LessonRepository.getLessons(0);
			if (newList.size() == 0) {
				HomePageItem noTip = new HomePageItem();
				noTip.type = typeCreateClass;
				noTip.rect_msg = "创建课程";
				noTip.msg = "一起轻松管理自己的课程";
				items.add(noTip);
			} else {
				// Users are read from the stored info again here. Each lesson takes its name from
				// the first user whose userId matches the lesson's user_id; with no match, the
				// name stays empty.
				List<User> users = AppStore.getMyInfo().getUsers();
				String name;
				long lessonId;
				String time;
				for (Lesson lesson : newList) {
					lessonId = lesson.getId();
					// The separator between start and end time is a full-width dash.
					time = lesson.getsTime() + "－" + lesson.geteTime();
					name = "";
					for (User user : users) {
						if (user.userId == lesson.getUser_id()) {
							name = user.name;
							break;
						}
					}
					String monthDay = "";
					String dayOfWeek = "";

					// The parts are used as [year, month, day]; a null result leaves the row's
					// date text empty.
					int[] dateMembers = CalendarUtil.parseDateParts(lesson.getLessonDate(), "-");
					if (dateMembers != null) {
						monthDay = dateMembers[1] + "月" + dateMembers[2] + "日";
						Date date = DateUtils.buildDate(dateMembers[0],
								dateMembers[1], dateMembers[2]);
						// If no Date can be built, the text stays month月day日 with no weekday.
						if (date != null) {
							Calendar c = Calendar.getInstance();
							c.setTime(date);
							DateFormatSymbols dfs = new DateFormatSymbols();

							// getWeekdays() is indexed by Calendar.DAY_OF_WEEK, from 1 for Sunday
							// to 7 for Saturday, so the Calendar value indexes it directly. The
							// name is uppercased in the default locale and appended straight after
							// 日 with no separator.
							dayOfWeek = dfs.getWeekdays()[c.get(Calendar.DAY_OF_WEEK)].toUpperCase(Locale.getDefault());
						}

						monthDay += dayOfWeek;
					}

					HomePageItem row;
					row = new HomePageItem();
					row.type = typeLesson;
					row.rect_msg = time;
					row.msg = monthDay;
					row.name = name;
					row.lid = lessonId;
					items.add(row);
				}
			}
		}

		homeAdapter = new HomePageAdapter(getContext(), items);
		listView.setAdapter(homeAdapter);
		listView.setOnItemClickListener(new HomeItemClickListener(this));
	}

	public void initBanner() {
		bannerView.initData();
	}

	public void openAddUser() {
		Intent addUserIntent = new Intent(context, AddUserActivity.class);
		addUserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(addUserIntent);
	}

	/**
	 * The id travels under the "lessonId" extra. FLAG_ACTIVITY_NEW_TASK lets the start succeed
	 * even when context is not an Activity.
	 */
	void openLessonInfo(long lessonId) {
		Bundle mBundle = new Bundle();
		mBundle.putLong("lessonId", lessonId);
		Intent lessonIntent = new Intent(context, LessonInfoActivity.class);
		lessonIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		lessonIntent.putExtras(mBundle);
		context.startActivity(lessonIntent);
	}

	@Override
	public void onClick(View v) {
		// Both ids lead to the same check; initViews registers only the avatar with this listener.
		switch (v.getId()) {
			case R.id.index_myicon:
				openMyInfoOrLogin();
				break;
			case R.id.iv_user_head:
				openMyInfoOrLogin();
				break;
		}
	}

	/**
	 * Logged-in users go to their info screen; everyone else goes to the login screen.
	 */
	public void openMyInfoOrLogin() {
		if (AppStore.isLoggedIn()) {
			Intent myInfoIntent = new Intent(context, MyInfoActivity.class);
			myInfoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(myInfoIntent);
		} else {
			openLogin();
		}
	}

	public void openLogin() {
		Intent loginIntent = new Intent(context, LoginActivity.class);
		loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(loginIntent);
	}
}
