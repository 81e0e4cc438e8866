package com.syrovio.app.student;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a remaining-characters counter for the feedback text, with a limit of 200. onTextChanged
 * saves the current text, and afterTextChanged, which Android calls after it, computes the
 * remainder into the activity's remainCount and updates remainText.
 */
class InputLimitWatcher implements TextWatcher {
	final FeedBackActivity activity;

	InputLimitWatcher(FeedBackActivity activity) {
		this.activity = activity;
		// The colour is read at construction time, before any edit has recoloured the view.
		this.normalColor = activity.remainText.getCurrentTextColor();
	}

	/**
	 * The count's color from the layout, shown again once the text is back within the limit.
	 */
	private final int normalColor;

	private CharSequence s;

	@Override
	public void afterTextChanged(Editable arg0) {
		// For example, 150 characters gives 50 and the full message in the normal colour, while
		// 205 characters gives -5, which is shown as the bare number in red.
		activity.remainCount = 200 - s.length();
		if (activity.remainCount >= 0) {
			activity.remainText
					.setText("\u8fd8\u53ef\u4ee5\u8f93\u5165" + (200 - s.length())
							+ "\u4e2a\u5b57");
			activity.remainText.setTextColor(normalColor);
		} else {
			activity.remainText
					.setText((200 - s.length()) + "");
			activity.remainText.setTextColor(Color.RED);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		this.s = s;

	}

}
