/*
 * Binds the 我的 panel of the main screen. The constructor looks up its views, makes this object the
 * click listener of seven rows and fills them through refresh(). refresh() reads the stored MyInfo
 * and unread state from AppStore, so it must run again whenever login or messages change. onClick
 * handles settings, about and share without checking login. Every other row, the log-in/log-out
 * row included, opens LoginActivity when AppStore reports no login. Only a logged-in tap on that
 * row logs out, flags the home and course tabs and refreshes.
 */
package com.syrovio.app.student.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.app.student.AboutOurActivity;
import com.syrovio.app.student.ChatListActivity;
import com.syrovio.app.student.IndexActivity;
import com.syrovio.app.student.LoginActivity;
import com.syrovio.app.student.MyInfoActivity;
import com.syrovio.app.student.R;
import com.syrovio.app.student.SetActivity;
import com.syrovio.app.student.UsersActivity;
import com.syrovio.app.student.bean.MyInfo;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.wxapi.SharePopupWindow;
import com.syrovio.app.student.wxapi.WxShareHelper;

/**
 * 我的: user info, my students, messages with the unread count, settings, share, about, and
 * log in / log out. My info, students and messages need an account and open login without one.
 */
public class MainUserPanel implements View.OnClickListener {
	/**
	 * Starts activities. It is cast to Activity for share and to IndexActivity for logout, so the
	 * panel must be built with the IndexActivity as its context.
	 */
	private Context context;
	/**
	 * Anchor for the share popup, which shows at its bottom.
	 */
	private View rootView;
	private ImageView headImage;
	private TextView nameText;
	private ImageView msgBadge;
	private TextView msgCount;
	private TextView logonText;

	public MainUserPanel(View view, Context context) {
		this.context = context;
		this.rootView = view;
		headImage = (ImageView) view.findViewById(R.id.iv_user_head);
		nameText = (TextView) view.findViewById(R.id.tv_my_name);
		msgBadge = (ImageView) view.findViewById(R.id.iv_msg);
		msgCount = (TextView) view.findViewById(R.id.tv_msg);
		logonText = (TextView) view.findViewById(R.id.tv_state);
		// All seven rows share this one listener; onClick tells them apart by view id.
		int[] ids = { R.id.ll_user_info, R.id.rl_my_students, R.id.rl_my_msg, R.id.rl_my_set,
				R.id.rl_share, R.id.rl_about_our, R.id.rl_logon };
		for (int id : ids) {
			view.findViewById(id).setOnClickListener(this);
		}
		// Fills the panel at once, so it shows the right account state before any click.
		refresh();
	}

	public void refresh() {
		// The logged-in look is chosen by whether MyInfo is stored, not by isLoggedIn.
		MyInfo myInfo = AppStore.getMyInfo();
		if (myInfo != null) {
			nameText.setText(myInfo.getName());
			ServiceManager.getInstance().getImageLoader()
					.display(headImage, myInfo.getIcon(), R.drawable.img_defult_head);
			logonText.setText("退出登录");
		} else {
			nameText.setText("点击登录");
			headImage.setImageResource(R.drawable.img_defult_head);
			logonText.setText("登录");
		}
		// The count shows only when AppStore reports unread messages: unreadCount 3 with
		// hasUnreadMsgs false displays 0.
		int unread = AppStore.hasUnreadMsgs() ? AppStore.unreadCount : 0;
		msgCount.setText(String.valueOf(unread));
		// At zero both the number and the badge image are hidden.
		msgCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
		msgBadge.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.rl_my_set) {
			open(SetActivity.class);
		} else if (id == R.id.rl_about_our) {
			open(AboutOurActivity.class);
		} else if (id == R.id.rl_share) {
			new WxShareHelper(context);
			new SharePopupWindow((Activity) context).showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
		} else if (!AppStore.isLoggedIn()) {
			open(LoginActivity.class);
		} else if (id == R.id.ll_user_info) {
			open(MyInfoActivity.class);
		} else if (id == R.id.rl_my_students) {
			open(UsersActivity.class);
		} else if (id == R.id.rl_my_msg) {
			open(ChatListActivity.class);
		} else if (id == R.id.rl_logon) {
			// Logs out first, so the refresh below shows the logged-out texts.
			AppStore.logout();
			// home and course show the account too: rebuilt when next shown
			IndexActivity.setTabFlag(0);
			IndexActivity.setTabFlag(2);
			((IndexActivity) context).updateNewBadge();
			refresh();
		}
	}

	private void open(Class<?> cls) {
		Intent intent = new Intent(context, cls);
		// NEW_TASK lets startActivity work even when context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
