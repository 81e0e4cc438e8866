/*
 * Takes a free-text feedback message, checks that it is not blank and within the limit, and sends
 * it.
 */
package com.syrovio.app.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrovio.app.student.jsonBean.Json60001Bean;
import com.syrovio.app.student.state.ActionLoader;

/**
 * 意见反馈: up to 200 characters (InputLimitWatcher counts down in remainText), sent as request
 * 60001; the reply's notice shows the result.
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Starts at the 200-character limit. It is read before sending, so a negative value blocks the
	 * request.
	 */
	int remainCount = 200;
	TextView remainText;
	private EditText contentEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		remainText = (TextView) findViewById(R.id.tv_char);
		contentEdit = (EditText) findViewById(R.id.et_content);
		contentEdit.addTextChangedListener(new InputLimitWatcher(this));
		// runs the watcher once, so the count shows before any typing
		contentEdit.setText("");
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.tv_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			exitActivity();
			break;
		case R.id.tv_ok:
			sendFeedback();
			break;
		}
	}

	private void sendFeedback() {
		String content = contentEdit.getText().toString();
		// Blank or whitespace-only text shows the required-field error on the box and sends
		// nothing.
		if (TextUtils.isEmpty(content.trim())) {
			contentEdit.setError(getString(R.string.error_field_required));
			contentEdit.requestFocus();
		} else if (remainCount >= 0) {
			new ActionLoader(this, 60001, new Json60001Bean(content), null)
					.showProgress(getString(R.string.please_wait));
		}
	}
}
