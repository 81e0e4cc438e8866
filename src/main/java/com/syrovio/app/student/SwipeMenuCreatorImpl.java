/*
 * Builds the swipe menu for UsersActivity's list. The menu has three items, each 90 dp wide on its
 * own background colour, carrying a phone icon, a message icon and a delete icon.
 */
package com.syrovio.app.student;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.syrovio.app.student.util.CommonUtils;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

class SwipeMenuCreatorImpl implements SwipeMenuCreator{
	final UsersActivity activity;
	SwipeMenuCreatorImpl(UsersActivity activity){
		this.activity = activity;
	}
	@Override
	public void create(SwipeMenu menu) {
       
		// Items are added in this order, so they sit at menu indexes 0 (phone), 1 (message) and 2
		// (delete).
		SwipeMenuItem callItem = new SwipeMenuItem(activity.getApplicationContext());
        callItem.setBackground(new ColorDrawable(Color.rgb(0xbf,0xbe,0xbe)));
        callItem.setWidth(CommonUtils.dpToPx(activity,90));
        callItem.setIcon(R.drawable.icon_phone_w);
        menu.addMenuItem(callItem);
        
        SwipeMenuItem messageItem = new SwipeMenuItem(activity.getApplicationContext());
        messageItem.setBackground(new ColorDrawable(Color.rgb(0xfd,0xbe,0x73)));
        messageItem.setWidth(CommonUtils.dpToPx(activity,90));
        messageItem.setIcon(R.drawable.btn_msg);
        menu.addMenuItem(messageItem);
        
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xff, 0x90, 0x90)));
        deleteItem.setWidth(CommonUtils.dpToPx(activity,90));
        deleteItem.setIcon(R.drawable.ic_delete);
        menu.addMenuItem(deleteItem);
        // lastIndex goes up by one for every menu this creator builds.
        activity.lastIndex++;
	}
}
