/*
 * Callback for UserInfoActivity's name input. When the entered name differs from the shown one, it
 * is displayed and saved through a new Json20002Bean that sets only the name, with no other check.
 */
package com.syrovio.app.student;

import com.syrovio.app.student.jsonBean.Json20002Bean;
import com.syrovio.app.student.state.DialogHelper;

class UserNameListener implements DialogHelper.TextInputCallback{
	final UserInfoActivity activity;
	UserNameListener(UserInfoActivity activity){
		this.activity = activity;
	}
	@Override
	public void onTextEntered(String name) {
		if(!activity.nameText.getText().toString().equals(name)){
			activity.nameText.setText(name);
			activity.requestBean = new Json20002Bean();
			activity.requestBean.name = name;
			activity.saveUserInfo(activity.requestBean);
		}
	}
}
