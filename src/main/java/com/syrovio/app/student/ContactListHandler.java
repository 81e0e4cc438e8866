/*
 * Handler for UserContactActivity that, on any message, stops the activity's timer, loads and
 * sorts the phone contacts, and then installs the adapter and the pinned-header scroll listener.
 * The message itself is never read.
 */
package com.syrovio.app.student;

import android.os.Handler;
import android.os.Message;

import com.syrovio.app.student.adapter.ContactAdapter;

import java.util.Collections;

class ContactListHandler extends Handler{
	final UserContactActivity activity;
	ContactListHandler(UserContactActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.timer.cancel(); 
		activity.allContacts = activity.loadPhoneContacts();
		Collections.sort(activity.allContacts, activity.pinyinComparator); // 根据a-z进行排序源数据
		// set adapter
		activity.adapter = new ContactAdapter(activity, activity.allContacts);
		activity.contactList.setAdapter(activity.adapter);
		// The scroll listener gets this handler and reaches the activity's list, header and
		// section lookups through it.
		activity.contactList.setOnScrollListener(new PinnedHeaderScrollListener(this));
	}
	
}
