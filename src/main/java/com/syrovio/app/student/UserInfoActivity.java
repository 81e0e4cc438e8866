/*
 * Shows the name, phone and lesson fee of the UserBean passed in the "user" extra, and routes taps
 * on the screen. For an unregistered user, the name, phone and fee rows open edit dialogs and the
 * add icon opens the add-user form. For a registered user, the edit icons are hidden and the add
 * icon opens a chat.
 */
package com.syrovio.app.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrovio.app.student.bean.UserBean;
import com.syrovio.app.student.jsonBean.Json20002Bean;
import com.syrovio.app.student.state.ActionLoader;
import com.syrovio.app.student.state.DialogHelper;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Set once in onCreate. When the extra is missing, the views are neither found nor wired.
	 */
	private UserBean user;

	/* 返回按钮 */
	private ImageView backButton;
	/* 名字、电话、课时费、课程 */
	private RelativeLayout nameLayout, phoneLayout, feeLayout, courseLayout;
	/* 名字、电话、课时费 */
	TextView nameText, phoneText, feeText;
	/* 标题 */
	private TextView titleText,updateText;

	/* 修改 */
	Json20002Bean requestBean;
	private ImageView enterNameIcon, enterPhoneIcon, enterFeeIcon;
	private TextView contentText;

	/**
	 * Overwrites studentid with the shown user's id, then sends the request through ActionLoader
	 * as action 20002 with a progress message.
	 */
	public void saveUserInfo(Json20002Bean request) {
		request.studentid = user.id;
		new ActionLoader(this, 20002, request)
				.showProgress("努力保存中..");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_info);
		user = (UserBean) this.getIntent().getSerializableExtra("user");
		// Without a user extra, the layout is shown, but no views are looked up, filled or given
		// listeners.
		if (user != null) {
			// 绑定控件
			initViews();
			// 填充内容
			fillViews();
		}
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// 找到控件
		backButton = (ImageView) findViewById(R.id.iv_back);
		updateText =  (TextView) findViewById(R.id.tv_update);
		// 绑定事件
		backButton.setOnClickListener(this);
		updateText.setOnClickListener(this);
		// 找到控件
		nameLayout = (RelativeLayout) findViewById(R.id.rl_name);
		phoneLayout = (RelativeLayout) findViewById(R.id.rl_phone);
		feeLayout = (RelativeLayout) findViewById(R.id.rl_fee);
		courseLayout = (RelativeLayout) findViewById(R.id.rl_course_manager);
		// 图标
		enterNameIcon = (ImageView) findViewById(R.id.iv_enter_name);
		enterPhoneIcon = (ImageView) findViewById(R.id.iv_enter_phone);
		enterFeeIcon = (ImageView) findViewById(R.id.iv_enter_fee);
		contentText = (TextView) findViewById(R.id.tv_content);
		// 绑定事件
		if (!user.isRegister) {
			// Only unregistered users get clickable name, phone and fee rows. For registered users
			// these rows have no listener.
			nameLayout.setOnClickListener(this);
			phoneLayout.setOnClickListener(this);
			feeLayout.setOnClickListener(this);
			contentText.setText("新增课程");
		} else {
			// 隐藏图标
			enterNameIcon.setVisibility(View.INVISIBLE);
			enterPhoneIcon.setVisibility(View.INVISIBLE);
			enterFeeIcon.setVisibility(View.INVISIBLE);
			contentText.setText("联系老师");
		}
		// The course row is wired in both cases.
		courseLayout.setOnClickListener(this);

		// 找到控件
		nameText = (TextView) findViewById(R.id.tv_name);
		phoneText = (TextView) findViewById(R.id.tv_phone);
		feeText = (TextView) findViewById(R.id.tv_fee);

		ImageView addButton = (ImageView) findViewById(R.id.iv_add_new_course);
		// 绑定事件
		addButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.tv_title);
	}

	private void fillViews() {
		nameText.setText(user.name);
		phoneText.setText(user.phone);
		// A lessonFee of 80 shows as " ¥80/节", with the leading space.
		feeText.setText(" ¥" + String.valueOf(user.lessonFee) + "/节");
		titleText.setText(user.name);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case (R.id.iv_back):
			// 返回
			exitActivity();
			break;
		case (R.id.rl_name):
			// Each dialog starts from the text currently shown, not from the user bean.
			DialogHelper.showTextInputDialog(this, "修改名称", nameText.getText().toString(), new UserNameListener(this) );
			break;
		case (R.id.rl_phone):
			DialogHelper.showNumberInputDialog(this, "修改手机号", phoneText.getText().toString(), new UserPhoneListener(this) );
			break;
		case (R.id.rl_fee):
			// The fee dialog starts with the full shown string, prefix and suffix included, for
			// example " ¥80/节".
			DialogHelper.showNumberInputDialog(this, "修改课时费", feeText.getText().toString(), new UserFeeListener(this) );
			break;
		case R.id.rl_course_manager:
			// Course management receives only the user id, under the key userId.
			Intent intent = new Intent(this, CourseManageActivity.class);
			Bundle b = new Bundle();
			b.putInt("userId", user.id);
			intent.putExtras(b);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		case R.id.iv_add_new_course:
			// Registered users open a chat with their id, name and icon. Others go to adding a
			// user, pre-filled with the shown name and phone and the stored fee.
			if (user.isRegister) {
				openChatRoom(user.id, user.name, user.icon);
			} else {
				// 新增课程
				openAddUser(nameText.getText().toString(), phoneText.getText()
						.toString(), String.valueOf(user.lessonFee));
			}
			break;
		}
	}

}
