/*
 * Backs the student list. Selection lives in each bean's isCheck flag, and the adapter caches the
 * first checked index on every notifyDataSetChanged. updateListView and any direct notify both
 * pass through that override, so getSelectedUser follows the flags as of the last redraw request.
 */
package com.syrovio.app.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.app.student.R;
import com.syrovio.app.student.bean.UserBean;

import java.util.List;

/**
 * 我的学生: rows sorted by letter, the letter shown over the first row of each group. In select
 * mode each row shows its check.
 */
public class UserListAdapter extends BaseAdapter {

	private final Context context;
	private List<UserBean> users;
	/**
	 * Public, and read only by getView, so a change shows after the next notify.
	 */
	public boolean selectMode;
	/** The checked row, or -1; worked out again on every notifyDataSetChanged. */
	public int selectedPosition = -1;

	public UserListAdapter(Context context, List<UserBean> users) {
		this.context = context;
		this.users = users;
	}

	public void updateListView(List<UserBean> users) {
		this.users = users;
		notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetChanged() {
		// Reset first, so the index is -1 when no user is checked. If several are checked, the
		// first wins: flags false, true, true give 1.
		selectedPosition = -1;
		for (int i = 0; i < users.size(); i++) {
			if (users.get(i).isCheck) {
				selectedPosition = i;
				break;
			}
		}
		super.notifyDataSetChanged();
	}

	public List<UserBean> getUsers() {
		return users;
	}

	public UserBean getUser(int position) {
		return users.get(position);
	}

	public UserBean getSelectedUser() {
		// Uses the cached index, so a flag set without a notify is not seen. Returns null when
		// nothing is checked.
		return selectedPosition < 0 ? null : users.get(selectedPosition);
	}

	/** The first row with that letter, or -1. */
	public int getPositionForSection(int section) {
		for (int i = 0; i < users.size(); i++) {
			// sortLetters must be non-empty, because its first char is compared with the int
			// section code.
			if (users.get(i).sortLetters.charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.user_item, null);
		}
		// For lessonFee 150 the fee text reads ¥150/节. A null nextClassTime shows 暂无课程 in place of
		// a time.
		UserBean user = users.get(position);
		TextView catalog = (TextView) convertView.findViewById(R.id.catalog);
		catalog.setText(user.sortLetters);
		// The header block shows only on the first row of each letter.
		convertView.findViewById(R.id.rl_catalog).setVisibility(
				position == getPositionForSection(user.sortLetters.charAt(0)) ? View.VISIBLE : View.GONE);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(user.name);
		((TextView) convertView.findViewById(R.id.tv_lesson_fee)).setText("¥" + user.lessonFee + "/节");
		((TextView) convertView.findViewById(R.id.tv_next_class_time)).setText(
				user.nextClassTime == null ? "暂无课程" : "下次上课 " + user.nextClassTime);
		ImageView check = (ImageView) convertView.findViewById(R.id.icon_not_check);
		check.setVisibility(selectMode ? View.VISIBLE : View.GONE);
		check.setImageResource(user.isCheck ? R.drawable.btn_hightedchose_green : R.drawable.btn_normalchose_gray1);
		return convertView;
	}
}
