/*
 * Backs the phone-contact picker list and expects its UserPhoneBean list to be in letter order
 * already. Selection lives in the beans' isCheck flags, not in the adapter. markSelected clears
 * every other flag, and getSelectedContact returns the first flag it finds. getPositionForSection
 * places the letter headers in getView and is public, so it can also be called from outside for
 * jumping to a letter.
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
import com.syrovio.app.student.bean.UserPhoneBean;

import java.util.List;

/**
 * 手机联系人: rows sorted by letter with the letter over the first row of each group. One contact
 * can be checked at a time; one that is already a student shows "已添加" instead of a check.
 */
public class ContactAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Held by reference and replaced whole by updateList. Changes to the beans show on the next
	 * redraw.
	 */
	private List<UserPhoneBean> contacts;

	public ContactAdapter(Context context, List<UserPhoneBean> contacts) {
		this.context = context;
		this.contacts = contacts;
	}

	public void updateList(List<UserPhoneBean> contacts) {
		this.contacts = contacts;
		notifyDataSetChanged();
	}

	public UserPhoneBean getBean(int position) {
		return contacts.get(position);
	}

	/** Unchecks every other contact, so that the tapped one is the only one that can be checked. */
	public void markSelected(int position) {
		// Leaves the tapped row's own flag as it is and does not redraw, so setting that flag and
		// calling notifyDataSetChanged stay with the caller. A position of -1 or past the end
		// unchecks everyone.
		for (int i = 0; i < contacts.size(); i++) {
			if (i != position) {
				contacts.get(i).isCheck = false;
			}
		}
	}

	/** The checked contact, or null. */
	public UserPhoneBean getSelectedContact() {
		// Returns the first checked bean in list order. markSelected keeps there from being more
		// than one.
		for (UserPhoneBean bean : contacts) {
			if (bean.isCheck) {
				return bean;
			}
		}
		return null;
	}

	/** The first row with that letter, or -1. */
	public int getPositionForSection(int section) {
		for (int i = 0; i < contacts.size(); i++) {
			// Compares the first sort letter, a char, with the int section code. Letters A, A, B
			// give 2 for 'B' and -1 for 'C'. Every bean needs a non-empty sort-letter string.
			if (contacts.get(i).getSortLetters().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.user_phone_item, null);
		}
		UserPhoneBean bean = contacts.get(position);
		TextView catalog = (TextView) convertView.findViewById(R.id.tv_stu_phone_catalog);
		catalog.setText(bean.getSortLetters());
		// The header shows only on the first row of its letter, which costs one scan of the list
		// for each row drawn.
		catalog.setVisibility(position == getPositionForSection(bean.getSortLetters().charAt(0)) ? View.VISIBLE : View.GONE);
		((TextView) convertView.findViewById(R.id.new_student_name)).setText(bean.name);
		((TextView) convertView.findViewById(R.id.new_student_phone)).setText(bean.phone);
		// Every view state is set on each call, because rows are recycled and may still hold
		// another contact's check or label.
		ImageView check = (ImageView) convertView.findViewById(R.id.iv_not_check);
		check.setVisibility(bean.exist ? View.GONE : View.VISIBLE);
		check.setImageResource(bean.isCheck ? R.drawable.btn_hightedchose_green : R.drawable.btn_normalchose_gray1);
		convertView.findViewById(R.id.tv_exist).setVisibility(bean.exist ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
