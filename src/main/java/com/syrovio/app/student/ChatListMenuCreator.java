/*
 * Builds the swipe menu for each row of the chat list: one delete item with a red-orange
 * background, a delete icon and a fixed width.
 */
package com.syrovio.app.student;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.syrovio.app.student.util.CommonUtils;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

class ChatListMenuCreator implements SwipeMenuCreator {
	
	final ChatListActivity activity;

	ChatListMenuCreator(ChatListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(
				activity.getApplicationContext());
		// Background colour is rgb(249, 63, 37).
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
				0x3F, 0x25)));
		// Converts 90 dp to pixels for the current screen density, so the item keeps the same
		// physical width on every device.
		deleteItem.setWidth(CommonUtils.dpToPx(activity.getApplicationContext(), 90f));
		deleteItem.setIcon(R.drawable.ic_delete);
		menu.addMenuItem(deleteItem);
	}

}
