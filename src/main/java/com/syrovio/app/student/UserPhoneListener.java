/*
 * Callback for UserInfoActivity's phone input. A changed number is shown and saved in a new
 * Json20002Bean holding only the phone.
 */
package com.syrovio.app.student;

import com.syrovio.app.student.jsonBean.Json20002Bean;
import com.syrovio.app.student.state.DialogHelper;
import com.syrovio.app.student.util.NoticeHelper;

class UserPhoneListener implements DialogHelper.TextInputCallback{
	final UserInfoActivity activity;
	UserPhoneListener(UserInfoActivity activity){
		this.activity = activity;
	}
	@Override
	public void onTextEntered(String phone) {
		if(!activity.phoneText.getText().toString().equals(phone)){
			// Only length is checked: a 10-character entry is rejected with an alert, while any 11
			// characters pass, digits or not.
			if(phone==null||phone.length()!=11){
				NoticeHelper.showAlert("请输入正确的手机号",activity);
				return;
			}
			activity.phoneText.setText(phone);
			activity.requestBean = new Json20002Bean();
			activity.requestBean.phone = phone;
			activity.saveUserInfo(activity.requestBean);
		}
	}
}
