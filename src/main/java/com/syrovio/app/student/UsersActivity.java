/*
 * Lists the stored users, sorted with a pinyin comparator, with a letter side bar, a search box
 * and swipe menus to call, message or delete. loadUsers turns each stored User into a UserBean
 * with a sort letter. filterUsers and reloadUsers push new lists into the adapter, and users keeps
 * the full list. Type 1 shows only the add icon. Other types show the OK text, and type 2 also
 * puts the adapter in select mode. Setting needsRefresh makes the next onResume reload the list.
 */
package com.syrovio.app.student;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.syrovio.app.student.adapter.UserListAdapter;
import com.syrovio.app.student.bean.User;
import com.syrovio.app.student.bean.UserBean;
import com.syrovio.app.student.db.LessonRepository;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.util2.ActivityManager2;
import com.syrovio.app.student.view.CharacterParser;
import com.syrovio.app.student.view.ClearEditText;
import com.syrovio.app.student.view.PinyinComparator;
import com.syrovio.app.student.view.SideBar;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用户列表
 */
public class UsersActivity extends BaseActivity implements View.OnClickListener, SectionIndexer {

	/* 需要刷新 */
	public static boolean needsRefresh = false;
	/* 学生数据 */
	UserListAdapter adapter;
	/* 联系人 */
	SwipeMenuListView listView;
	private TextView noUserText;
	private FrameLayout studentsLayout;
	private ImageView addButton;
	/**
	 * This field is static, so it keeps its value across instances. onCreate overwrites it from
	 * the intent.
	 */
	public static int type = 0;
	int selectedIndex = -1, lastIndex = 0;
	// 排序
	List<UserBean> users;
	private CharacterParser characterParser;
	private PinyinComparator pinyinComparator;

	TextView catalogText; // 目录
	private ClearEditText filterEdit;
	/* 无联系人 */
	private TextView noFriendsText;
	LinearLayout titleLayout;
	private SideBar sideBar;
	private TextView dialogText;
	private TextView addOkText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_list);
		Intent intent = getIntent();
		try {
			// A missing extra leaves type at the default 0.
			type = intent.getIntExtra("type", 0);
		} catch (Exception e) {
		}
		initViews();
	}

	private void showAddOnly() {
		addOkText.setVisibility(View.GONE);
		addButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is reset before reloading, so one setting triggers one reload.
		if (needsRefresh) {
			needsRefresh =! needsRefresh;
			reloadUsers();
		}
	}

	private void initViews() {
		// 联系人
		RelativeLayout rl_addUserFromTelPhone = (RelativeLayout) findViewById(R.id.rl_addUserFromTelPhone);
		rl_addUserFromTelPhone.setOnClickListener(this);

		ImageView btn_student_back = (ImageView) findViewById(R.id.btn_student_back);
		btn_student_back.setOnClickListener(this);

		// Ok按钮
		addOkText = (TextView) findViewById(R.id.tv_add_user_ok);
		addOkText.setOnClickListener(this);
		// 无用户
		noUserText = (TextView) findViewById(R.id.tv_not_user);
		
		// 学生
		studentsLayout = (FrameLayout) findViewById(R.id.fl_students);

		// #
		titleLayout = (LinearLayout) findViewById(R.id.title_layout);
		catalogText = (TextView) findViewById(R.id.title_layout_catalog);
		noFriendsText = (TextView) findViewById(R.id.title_layout_no_friends);
		// 实例化
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialogText = (TextView) findViewById(R.id.dialog);
		// The side bar shows the touched letter in dialogText and reports letter changes to
		// UsersSideBarListener.
		sideBar.setTextView(dialogText);
		sideBar.setOnTouchingLetterChangedListener(new UsersSideBarListener(this));
		listView = (SwipeMenuListView) findViewById(R.id.lv_students);
		// Swipe menu taps go to SwipeMenuItemListener below, and row taps go to
		// UserItemClickListener.
		SwipeMenuCreatorImpl menuCreator = new SwipeMenuCreatorImpl(this);
		listView.setOnMenuItemClickListener(new SwipeMenuItemListener());
		listView.setMenuCreator(menuCreator);
		listView.setOnItemClickListener(new UserItemClickListener(this));

		// 获取列表数据
		users = loadUsers();
		// 排序
		Collections.sort(users, pinyinComparator);
		adapter = new UserListAdapter(this, users);
		// Select mode is on only for type 2.
		adapter.selectMode = type == 2;
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new UsersScrollListener(this));

		filterEdit = (ClearEditText) findViewById(R.id.filter_edit);
		filterEdit.addTextChangedListener(new UserSearchWatcher(this));
		addButton = (ImageView) findViewById(R.id.iv_add);
		addButton.setOnClickListener(this);
		if (type == 1) {
			showAddOnly();
		} else {
			addOkText.setVisibility(View.VISIBLE);
			addButton.setVisibility(View.GONE);
		}
	}

	// 加载用户信息
	public List<UserBean> loadUsers() {
		// Besides building the list, this switches between the empty-state text and the students
		// layout, so those views must be found before it is called.
		List<UserBean> items = new ArrayList<UserBean>();
		List<User> users = AppStore.getMyInfo().getUsers();
		if (users.size() > 0) {
			noUserText.setVisibility(View.GONE);
			studentsLayout.setVisibility(View.VISIBLE);
		} else {
			studentsLayout.setVisibility(View.GONE);
			noUserText.setVisibility(View.VISIBLE);
		}
		for (User u : users) {
			UserBean t = new UserBean();
			t.id = u.userId;
			t.name = u.name;
			t.icon = u.icon;
			t.phone = u.phone;
			t.lessonCount = u.lessonCount;
			t.lessonYs = u.lessonYs;
			t.lessonFee = u.lessonFee;
			t.status = u.status;
			// Status 1 marks a registered user. Any other status counts as unregistered.
			t.isRegister = u.status == 1;
			t.nextClassTime = LessonRepository.getNextClassTime(u.userId);
			// 汉字转拼音
			String pinyin = characterParser.getSelling(u.name);
			// abcdef...
			if (u.name != null && u.name.length() > 0) {
				String sortString = pinyin.substring(0, 1).toUpperCase();
				// 正则表达式，判断首字母是否是英文字母
				if (sortString.matches("[A-Z]")) {
					t.sortLetters = sortString.toUpperCase();
				} else {
					t.sortLetters = "#";
				}
			} else {
				t.sortLetters = "#";
			}

			items.add(t);
		}

		return items;
	}

	// 搜索
	void filterUsers(String filterStr) {
		List<UserBean> filterDateList = new ArrayList<UserBean>();
		// An empty query reuses users itself, so the sort below re-sorts users in place.
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = users;
			noFriendsText.setVisibility(View.GONE);
		} else {
			filterDateList.clear();
			for (UserBean sortModel : users) {
				String name = sortModel.name;
				// A user matches when the query appears anywhere in the name or when the name's
				// pinyin starts with it. For example, "zh" matches a name whose pinyin is
				// "zhangsan". Both checks are case-sensitive.
				if (name.indexOf(filterStr.toString()) != -1
						|| characterParser.getSelling(name)
								.startsWith(filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}
		// 根据a-z进行排序
		Collections.sort(filterDateList, pinyinComparator);
		adapter.updateListView(filterDateList);
		if (filterDateList.size() == 0) {
			noFriendsText.setVisibility(View.VISIBLE);
		} else {
			noFriendsText.setVisibility(View.GONE);
		}
	}

	@Override
	public Object[] getSections() {
		// No section objects are provided. Only the two lookups below are implemented.
		return null;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns the sort letter's char code, for example 66 for 'B', which is the value
		// getPositionForSection compares. The position indexes the full users list.
		return users.get(position).sortLetters.charAt(0);
	}

	@Override
	public int getPositionForSection(int section) {
		// Linear scan that returns the first position whose upper-cased sort letter equals the
		// section char, or -1 if no user has that letter.
		for (int i = 0; i < users.size(); i++) {
			String sortStr = users.get(i).sortLetters;
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_add:
			this.openActivity(AddUserActivity.class);
			break;
		case R.id.btn_student_back:
			this.exitActivity();
			break;
		case R.id.tv_add_user_ok:
			// The OK action does nothing until the adapter reports a selected position of 0 or
			// more.
			if (adapter.selectedPosition >= 0) {				
				fillAddUser();
			}
			break;
		case R.id.rl_addUserFromTelPhone:
			this.openActivity(UserContactActivity.class);
			break;

		}
	}

	
	/*
	 * 重新加载
	 */
	public void reloadUsers(){
		users.clear();
		// users is replaced by a newly built list from AppStore, which is then sorted and passed
		// to the adapter.
		users = loadUsers();
		// 排序
		Collections.sort(users, pinyinComparator);
		adapter.updateListView(users);
	}
	
	/*
	 * 填入数据
	 */
	public void fillAddUser() {
		// This screen is removed first, so getCurrentActivity() sees the screen beneath it. The form
		// is filled only if that screen is an AddUserActivity.
		ActivityManager2.getInstance().removeActivity(this);
		// 解出Activity
		Activity addUserActivity = ActivityManager2.getInstance().getCurrentActivity();
		// 类型转换
		if (addUserActivity != null
				&& addUserActivity instanceof AddUserActivity) {
			// Only the name, phone and lesson fee of the selected user are copied into the form.
			UserBean user = adapter.getSelectedUser();
			// 填充数据
			((AddUserActivity) addUserActivity).fillForm(user.name, user.phone,
					user.lessonFee);
		}
	}

	private void sendSms(String phone)

	{
		Uri uri = Uri.parse("smsto:");

		Intent it = new Intent(Intent.ACTION_VIEW, uri);

		// The recipient goes in the address extra, the body starts empty, and request code 1002 is
		// used for the result.
		it.putExtra("address", phone);

		it.putExtra("sms_body", "");

		it.setType("vnd.android-dir/mms-sms");

		startActivityForResult(it, 1002);

	}

	/*
	 * 删除联系人
	 */
	public void removeUser(long id) {
		// Removes the first user whose id equals the given id. If none matches, the list is
		// unchanged but is still passed to the adapter.
		for (int j = 0; j < users.size(); j++) {
			long aid = users.get(j).id;
			if (aid == id) {
				users.remove(j);
				break;
			}
		}
		adapter.updateListView(users);
		listView.postInvalidate();
	}

	private void confirmDelete(int pos) {
		// pos is a position in the adapter's current, possibly filtered list, so the user is read
		// from the adapter.
		final UserBean user = adapter.getUser(pos);
		com.syrovio.app.student.state.ConfirmDialog.ConfirmDialogBuilder builder = new com.syrovio.app.student.state.ConfirmDialog.ConfirmDialogBuilder(
				this);
		builder.setMessage("删除老师" + user.name + "吗?");
		builder.setTitle("提示");
		// The negative button carries the "yes" label and runs DeleteUserConfirmListener for this
		// user. The positive button carries the cancel label.
		builder.setNegativeButton("是的",
				new DeleteUserConfirmListener(this,user));

		builder.setPositiveButton("取消",
				new DeleteCancelListener(this));

		com.syrovio.app.student.state.ConfirmDialog ad = builder.create();
		ad.show();
	}

	// 编辑
	class SwipeMenuItemListener implements SwipeMenuListView.OnMenuItemClickListener {

		@Override
		public void onMenuItemClick(int position, SwipeMenu menu,
				int index) {

			// Menu index 0 calls, 1 messages and 2 deletes the user at this position of the shown,
			// possibly filtered, list.
			UserBean item = adapter.getUser(position);
			switch (index) {
			case 0:
				// call

				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
						+ item.phone));
				startActivity(intent);
				break;
			case 1:
				// Users whose status is not 1 get an SMS. Registered users open ChatRoomActivity
				// with their id, name and icon.
				if (item.status != 1) {
					sendSms(item.phone);
				} else {
					Intent intent2 = new Intent(UsersActivity.this,
							ChatRoomActivity.class);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle b2 = new Bundle();
					b2.putInt("userId", item.id);
					b2.putString("userName", item.name);
					b2.putString("icon", item.icon);
					intent2.putExtras(b2);
					startActivity(intent2);
				}
				break;
			case 2:
				// delete
				confirmDelete(position);

				break;
			}
		}
	}

}
