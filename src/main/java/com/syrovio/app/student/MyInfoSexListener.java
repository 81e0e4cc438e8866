/*
 * Applies a chosen sex option only when its label differs from the text in sexText. It then
 * submits a new Json30002Bean where only sex is set.
 */
package com.syrovio.app.student;

import com.syrovio.app.student.jsonBean.Json30002Bean;
import com.syrovio.app.student.state.DialogHelper;

class MyInfoSexListener implements DialogHelper.ChoiceCallback {
	final MyInfoActivity activity;

	MyInfoSexListener(MyInfoActivity myInfoActivity) {
		this.activity = myInfoActivity;
	}

	@Override
	public void onChoiceSelected(int sexId) {
		// 只有变了才需要
		String origin = activity.sexText.getText().toString();
		// sexId is used as an index into sexOptions, so it must lie within that array's bounds.
		if(!origin.equals(activity.sexOptions[sexId])){
			activity.sexText.setText(activity.sexOptions[sexId]);
			activity.updateBean.sex = sexId;
			activity.updateBean = new Json30002Bean();
			activity.updateBean.sex = sexId; 
			activity.submitInfo(activity.updateBean);
		}
	}
}
