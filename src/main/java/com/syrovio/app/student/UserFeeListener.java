/*
 * Callback for UserInfoActivity's fee input. A changed value must parse as an int; it is then
 * shown and saved in a new Json20002Bean that carries only the fee.
 */
package com.syrovio.app.student;

import com.syrovio.app.student.jsonBean.Json20002Bean;
import com.syrovio.app.student.state.DialogHelper;
import com.syrovio.app.student.util.NoticeHelper;

class UserFeeListener implements DialogHelper.TextInputCallback{
	final UserInfoActivity activity;
	UserFeeListener(UserInfoActivity activity){
		this.activity = activity;
	}
	@Override
	public void onTextEntered(String fee) {
		if(!activity.feeText.getText().toString().equals(fee)){
			Integer fees = null;
			try{
				fees = Integer.parseInt(fee);
			}catch(Exception e){
				NoticeHelper.showAlert("请输入正确的课费",activity);
				return;
			}
			activity.feeText.setText(fee);
			activity.requestBean = new Json20002Bean();
			activity.requestBean.fee = fees;
			activity.saveUserInfo(activity.requestBean);
		}
	}
}
