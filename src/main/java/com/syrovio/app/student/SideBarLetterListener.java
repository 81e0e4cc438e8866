/*
 * Side bar listener that moves the contact list to the adapter position found for the touched
 * letter's first character. A result of -1 leaves the list where it is.
 */
package com.syrovio.app.student;

import com.syrovio.app.student.view.SideBar;

class SideBarLetterListener implements SideBar.OnTouchingLetterChangedListener{
	final UserContactActivity activity;
	SideBarLetterListener(UserContactActivity activity){
		this.activity = activity;
	}
	@Override
	public void onTouchingLetterChanged(String s) {   
		// 该字母首次出现的位置   
		int position = activity.adapter.getPositionForSection(s.charAt(0));   
		if(position != -1){  
			activity.contactList.setSelection(position);
		}   
	}
}
