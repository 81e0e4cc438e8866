/*
 * Side bar listener that moves UsersActivity's list to the adapter position for the touched
 * letter's first character. A result of -1 means no user has that letter, so the list stays put.
 */
package com.syrovio.app.student;

import com.syrovio.app.student.view.SideBar;

class UsersSideBarListener implements SideBar.OnTouchingLetterChangedListener{
	final UsersActivity activity;
	UsersSideBarListener(UsersActivity activity){
		this.activity = activity;
	}
	@Override
	public void onTouchingLetterChanged(String s) {   
		// 该字母首次出现的位置   
		int position = activity.adapter.getPositionForSection(s.charAt(0));   
		if(position != -1){  
			activity.listView.setSelection(position);
		}   
	}
}
