package com.syrovio.app.student;

import com.syrovio.app.student.jsonBean.Json3000Bean;
import com.syrovio.app.student.state.ActionLoader;
import com.syrovio.app.student.state.DialogHelper;

/**
 * Callback for a text-input dialog on the choice screen. It puts the entered text into a request
 * bean as the address and sends it with code 30000, showing the saving message while it runs.
 */
class SaveAddressCallback implements DialogHelper.TextInputCallback {
	final ChoiseActivity activity;

	SaveAddressCallback(ChoiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextEntered(String editText) {
		Json3000Bean jb = new Json3000Bean();
		jb.address=editText;
		ActionLoader actionLoader = new ActionLoader(activity,
				30000, jb);
		actionLoader.showProgress(activity.getString(R.string.saving_in));
	}
}
