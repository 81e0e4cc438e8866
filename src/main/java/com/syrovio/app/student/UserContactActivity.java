/*
 * Lets the user pick one phone contact and pass its name and number to the add-user form. onCreate
 * binds the views and schedules a DelayedMessageTask on a Timer 800 ms later. loadPhoneContacts
 * turns address-book rows into UserPhoneBean items, each with a sort letter and a flag for whether
 * the number belongs to an existing friend. filterContacts and the SectionIndexer methods work on
 * allContacts, which is ordered with PinyinContacts. The finish button hands the adapter's
 * selected contact either to a newly started AddUserActivity or to one already open, depending on
 * UsersActivity.type.
 */
package com.syrovio.app.student;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.syrovio.app.student.adapter.ContactAdapter;
import com.syrovio.app.student.bean.User;
import com.syrovio.app.student.bean.UserPhoneBean;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.util2.ActivityManager2;
import com.syrovio.app.student.view.CharacterParser;
import com.syrovio.app.student.view.PinyinContacts;
import com.syrovio.app.student.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

/***
 * 从手机通讯录中选择联系人。
 */
public class UserContactActivity extends BaseActivity implements OnClickListener, SectionIndexer {
	private static final int STATE_IDLE = 0;
	private static final int STATE_LOADING = 1;
	private static final int STATE_LOADED = 2;
	private static final int STATE_EMPTY = 3;

	/**
	 * loadPhoneContacts reads these columns by position (0 name, 1 number, 2 photo id, 3 contact
	 * id), so this order must stay in step with it.
	 */
	private static final String[] contactColumns = { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
			ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
			ContactsContract.CommonDataKinds.Phone.CONTACT_ID };

	LinearLayout contactsLayout;
	ListView contactList;
	TextView catalogText;
	private TextView emptyText;

	ContactAdapter adapter;
	PinyinContacts pinyinComparator;
	private CharacterParser characterParser;
	private SideBar sideBar;
	private TextView dialogText;

	List<UserPhoneBean> allContacts;
	int selectedPosition = -1;
	Timer timer;

	private Dialog loadingDialog;

	Handler handler = new ContactListHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_phone_list);
		initViews();
		timer = new Timer();
		timer.schedule(new DelayedMessageTask(this), 800);
	}

	/**
	 * Creates a new dialog on every call and keeps only the latest in loadingDialog; touching
	 * outside the dialog does not dismiss it.
	 */
	public void showLoading(String msg) {
		loadingDialog = new Dialog(this, R.style.progress_dialog);
		loadingDialog.setContentView(R.layout.dialog);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		((TextView) loadingDialog.findViewById(R.id.id_tv_loadingmsg)).setText(msg);
		loadingDialog.show();
	}

	public void reloadContacts() {
	}

	private void initViews() {
		findViewById(R.id.iv_add_contact_stu_back).setOnClickListener(this);
		findViewById(R.id.tv_add_con_stu_finish).setOnClickListener(this);
		contactsLayout = (LinearLayout) findViewById(R.id.contacts_layout);
		catalogText = (TextView) findViewById(R.id.tv_contacts_catalog);
		emptyText = (TextView) findViewById(R.id.search_no_contacts);// 搜索不到返回值
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinContacts();

		sideBar = (SideBar) findViewById(R.id.contacts_sidrbar); // 联系人右边字母定位栏
		dialogText = (TextView) findViewById(R.id.tv_contacts_dialog);
		sideBar.setTextView(dialogText);
		sideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener(this));
		contactList = (ListView) findViewById(R.id.lv_phone_stu);
		contactList.setOnItemClickListener(new ContactItemClickListener(this));
	}

	/**
	 * Reads phone contacts from the address book.
	 * 
	 * @return the phone contacts.
	 */
	final List<UserPhoneBean> loadPhoneContacts() {
		final List<User> friends = AppStore.getMyInfo().getUsers();
		List<UserPhoneBean> contacts = new ArrayList<UserPhoneBean>();
		// Loads all contacts.
		Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				contactColumns, null, null, null);
		// A null cursor returns an empty list without showing the dialog. The Phone table has one
		// row per number, so a contact with two numbers gives two items; rows without a number are
		// skipped.
		if (cursor != null) {
			showLoading(getString(R.string.loading));
			while (cursor.moveToNext()) { // remember close the cursor!
				String phone = cursor.getString(1);
				if (TextUtils.isEmpty(phone)) {
					continue;
				}
				String name = cursor.getString(0);
				Long contactId = cursor.getLong(3);
				Long photoId = cursor.getLong(2);
				UserPhoneBean bean = new UserPhoneBean();

				bean.name = name;
				bean.phone = phone;
				// Friends are matched by exact string equality of the number, so the same number
				// written with and without spaces does not match.
				for (User user : friends) {
					if (user.phone.equals(bean.phone)) {
						bean.exist = true; // 标志通讯录中该手机号是好友
						break;
					}
				}

				// 拼音转换
				String pinyin = characterParser.getSelling(name);
				String sortString = pinyin.substring(0, 1).toUpperCase();
				if (sortString.matches("[A-Z]")) { // 正则表达式，判断首字母是否是英文字母
					bean.setSortLetters(sortString.toUpperCase());
				} else {
					bean.setSortLetters("#");
				}
				contacts.add(bean);

			}
			cursor.close();
			loadingDialog.dismiss();
		}
		return contacts;
	}

	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 * 
	 * @param filterStr
	 */
	private void filterContacts(String filterStr) {
		List<UserPhoneBean> filterDateList = new ArrayList<UserPhoneBean>();

		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = allContacts;
			emptyText.setVisibility(View.GONE);
		} else {
			filterDateList.clear();
			for (UserPhoneBean sortModel : allContacts) {
				String name = sortModel.name;
				if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}
		// 根据a-z进行排序
		Collections.sort(filterDateList, pinyinComparator);
		adapter.updateList(filterDateList);
		if (filterDateList.size() == 0) {
			emptyText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public int getSectionForPosition(int position) {
		return allContacts.get(position).getSortLetters().charAt(0);
	}

	/**
	 * 根据分类的首字母获取其第一次出现的位置
	 */
	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < allContacts.size(); i++) {
			if (allContacts.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_add_contact_stu_back: // 联系人返回键
			exitActivity();
			break;
		case R.id.tv_add_con_stu_finish:
			submitSelectedContact();
			break;
		default:
			break;
		}
	}

	/**
	 * 提交选中的用户联系人。
	 */
	private void submitSelectedContact() {
		ActivityManager2.getInstance().removeActivity(this);
		UserPhoneBean contact = adapter.getSelectedContact();
		if (UsersActivity.type == 1) { // add user
			Bundle bundle = new Bundle();
			bundle.putString("name", contact.name);
			bundle.putString("phone", contact.phone);
			Intent intent = new Intent(UserContactActivity.this, AddUserActivity.class);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
			ActivityManager2.getInstance().removeActivity(this);
		} else {
			Activity activity = ActivityManager2.getInstance().getCurrentActivity();
			if (activity != null) {
				if (activity instanceof UsersActivity) {
					ActivityManager2.getInstance().removeActivity(activity);
					activity = ActivityManager2.getInstance().getCurrentActivity();
					if (activity != null && activity instanceof AddUserActivity) {
						((AddUserActivity) activity).fillForm(contact.name, contact.phone, 0);
					}
				} else if (activity instanceof AddUserActivity) {
					((AddUserActivity) activity).fillForm(contact.name, contact.phone, 0);
				}
			}
		}
	}
}
