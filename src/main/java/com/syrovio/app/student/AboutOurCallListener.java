/*
 * When the dialog's text callback fires, this starts an ACTION_CALL intent to
 * AppConfig.servicePhone from the held activity. The entered value is not used.
 */
package com.syrovio.app.student;

import android.content.Intent;
import android.net.Uri;

import com.syrovio.app.student.config.AppConfig;
import com.syrovio.app.student.state.DialogHelper;

class AboutOurCallListener implements DialogHelper.TextInputCallback {
	final AboutOurActivity activity;

	AboutOurCallListener(AboutOurActivity aboutOurActivity) {
		this.activity = aboutOurActivity;
	}

	@Override
	public void onTextEntered(String value) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
				+ AppConfig.servicePhone));
		activity.startActivity(intent);
	}
}
