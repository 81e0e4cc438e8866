/*
 * Builds a full-screen popup from teacher_head_menu. The constructor copies the anchor's bitmap
 * into the big head image, hides the info block when asked and hides the confirm buttons. Showing
 * the popup is left to the caller. Every click, including one on the background, dismisses the
 * popup first. The click is then either handled here or forwarded to the listener set with
 * setOnClickListener. userId from setUserInfo is what the opening and delete actions pass on, so
 * it must be set before those buttons are tapped.
 */
package com.syrovio.app.student.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syrovio.app.student.R;
import com.syrovio.app.student.TeacherActivity;
import com.syrovio.app.student.TeacherFriendsActivity;
import com.syrovio.app.student.TeacherRecActivity;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.util.CommonUtils;
import com.syrovio.app.student.wxapi.SharePopupWindow;

/**
 * Full-screen popup over a user's avatar: optional user info, a row of menu buttons whose view id
 * is their drawable id, and optional refuse/agree buttons tagged "0"/"1". Home, circle, delete,
 * phone, share and recommend are done here; other buttons go to the listener.
 */
public class ImageHeadView extends PopupWindow implements View.OnClickListener {

	/**
	 * Starts the opened screens; delete casts it to TeacherFriendsActivity.
	 */
	private Activity activity;
	/**
	 * Gets the clicks this class does not handle, such as refuse, agree or custom menu ids.
	 */
	private View.OnClickListener listener;
	private LinearLayout menuLayout;
	private TextView nameText, infoText;
	/**
	 * Kept so refreshPraise can redraw the line with only the praise count changed.
	 */
	private int userId, active, praise, friends;

	public ImageHeadView(Activity activity, View anchor, boolean showInfo) {
		super(LayoutInflater.from(activity).inflate(R.layout.teacher_head_menu, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		this.activity = activity;
		View root = getContentView();
		// A tap outside the inner views reaches the root and dismisses; the default branch does
		// not forward it.
		root.setOnClickListener(this);
		menuLayout = (LinearLayout) root.findViewById(R.id.head_menu);
		nameText = (TextView) root.findViewById(R.id.headview_usesname);
		infoText = (TextView) root.findViewById(R.id.a_p_f_layout);
		ImageView head = (ImageView) root.findViewById(R.id.img_big_head);
		// A picture comes only from an ImageView anchor showing a BitmapDrawable; otherwise the
		// layout's own image stays.
		Drawable d = anchor instanceof ImageView ? ((ImageView) anchor).getDrawable() : null;
		if (d instanceof BitmapDrawable) {
			head.setImageBitmap(((BitmapDrawable) d).getBitmap());
		}
		if (!showInfo) {
			head.setVisibility(View.GONE);
			nameText.setVisibility(View.GONE);
			infoText.setVisibility(View.GONE);
		}
		root.findViewById(R.id.refuse_img_layout).setOnClickListener(this);
		root.findViewById(R.id.agree_img_layout).setOnClickListener(this);
		// The confirm buttons start hidden; showConfirm(true) reveals them.
		showConfirm(false);
		setBackgroundDrawable(new ColorDrawable(0x99000000));
	}

	public void setMenu(int[] drawableIds) {
		// Each button is 56 dp with a quarter of that, 14 dp, as left and right margins, so it
		// takes 84 dp of the row.
		int size = CommonUtils.dpToPx(activity, 56);
		for (int id : drawableIds) {
			ImageView button = new ImageView(activity);
			// The drawable id doubles as the view id, so onClick can switch on R.drawable values.
			button.setId(id);
			button.setImageResource(id);
			button.setOnClickListener(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.setMargins(size / 4, 0, size / 4, 0);
			menuLayout.addView(button, lp);
		}
	}

	public void setUserInfo(int id, String name, int active, int praise, int friends) {
		this.userId = id;
		this.active = active;
		this.praise = praise;
		this.friends = friends;
		nameText.setText(name);
		showCounts();
	}

	public void refreshPraise(int praise) {
		this.praise = praise;
		showCounts();
	}

	private void showCounts() {
		// Active 3, praise 5 and friends 2 give "活跃 3   赞 5   好友 2".
		infoText.setText("活跃 " + active + "   赞 " + praise + "   好友 " + friends);
	}

	public void showConfirm(boolean show) {
		int v = show ? View.VISIBLE : View.GONE;
		getContentView().findViewById(R.id.refuse_img_layout).setVisibility(v);
		getContentView().findViewById(R.id.agree_img_layout).setVisibility(v);
	}

	public void setOnClickListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	private void open(Class<?> cls) {
		Intent intent = new Intent(activity, cls);
		// The opened screen gets the user as extra "userid", which is 0 if setUserInfo was never
		// called.
		intent.putExtra("userid", userId);
		activity.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// Dismisses before any action, so every button closes the popup.
		dismiss();
		switch (v.getId()) {
		case R.drawable.btn_user_home:
			open(TeacherActivity.class);
			break;
		case R.drawable.btn_fri_circle:
			open(TeacherFriendsActivity.class);
			break;
		case R.drawable.btn_reconmmend:
			open(TeacherRecActivity.class);
			break;
		case R.drawable.btn_del_friend:
			// Removes the friend from the store and from the host's list; the host must be a
			// TeacherFriendsActivity for the cast below.
			AppStore.removeFriend(userId);
			((TeacherFriendsActivity) activity).removeFriend(userId);
			break;
		case R.drawable.btn_phone:
			// Opens the contacts list rather than placing a call.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI));
			break;
		case R.drawable.btn_share:
			// Anchored to the host window's decor view, because this popup has just been
			// dismissed.
			new SharePopupWindow(activity).showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
			break;
		default:
			// The root's own click only dismisses; refuse, agree and unknown menu ids go to the
			// listener.
			if (listener != null && v != getContentView()) {
				listener.onClick(v);
			}
		}
	}
}
