/*
 * Applies a name typed in the dialog. It shows the name in nameText, puts it in a new
 * Json30002Bean where only name is set, submits that bean, then calls IndexActivity.setTabFlag(4).
 */
package com.syrovio.app.student;

import com.syrovio.app.student.jsonBean.Json30002Bean;
import com.syrovio.app.student.state.DialogHelper;

class MyInfoNameListener implements DialogHelper.TextInputCallback {
	final MyInfoActivity activity;

	MyInfoNameListener(MyInfoActivity myInfoActivity) {
		this.activity = myInfoActivity;
	}

	@Override
	public void onTextEntered(String value) {
		activity.nameText.setText(value);
		activity.updateBean = new Json30002Bean();
		activity.updateBean.name  = value;
		activity.submitInfo(activity.updateBean);
		// 通知我
		IndexActivity.setTabFlag(4);  
	}
}
