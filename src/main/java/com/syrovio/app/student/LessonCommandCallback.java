package com.syrovio.app.student;

import com.syrovio.app.student.jsonBean.Json5008Bean;
import com.syrovio.app.student.state.ActionLoader;
import com.syrovio.app.student.state.DialogHelper;

/**
 * Callback for a text-input dialog on the lesson screen. The entered text is not used; instead it
 * sends request code 5008 carrying the current lesson's id and shows a progress message.
 */
class LessonCommandCallback implements DialogHelper.TextInputCallback {
	final LessonInfoActivity activity;

	LessonCommandCallback(LessonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextEntered(String editText) {
		Json5008Bean jb = new Json5008Bean(activity.lesson.getId());
		// classOkIcon is handed to the loader along with the request so it can be used when the
		// request is handled.
		ActionLoader actionLoader = new ActionLoader(activity,
				5008, jb, activity.classOkIcon);
		actionLoader.showProgress("\u6b63\u5728\u53d1\u9001\u4e0a\u8bfe\u6307\u4ee4\u4e2d....");
	}
}
