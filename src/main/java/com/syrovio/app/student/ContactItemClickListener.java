/*
 * Item click listener for the contact picker: tapping a contact selects it in the adapter, flips
 * its check flag and redraws the list. Null entries and contacts whose exist flag is set are
 * ignored.
 */
package com.syrovio.app.student;

import android.view.View;
import android.widget.AdapterView;

import com.syrovio.app.student.bean.UserPhoneBean;

class ContactItemClickListener implements AdapterView.OnItemClickListener{
	final UserContactActivity activity;
	ContactItemClickListener(UserContactActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		UserPhoneBean bean = activity.adapter.getBean(position);
		if(bean!=null&&!bean.exist){
			activity.adapter.markSelected(position);
			bean.setCheck();
			activity.adapter.notifyDataSetChanged();
		}
	}
}
