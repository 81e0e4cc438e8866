package com.syrovio.app.student;

import android.view.View;

/**
 * Forwards clicks from the option buttons to the listening-training screen.
 */
class Unit1ButtonClickListener implements View.OnClickListener {
	final ListerTrainUnit1Activity activity;

	Unit1ButtonClickListener(ListerTrainUnit1Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only views with ids 1 to 4 count as options; clicks on views with any other id are
		// ignored.
		case 1:
		case 2:
		case 3:
		case 4:
			activity.selectOption(v.getId());
			break;
		}
	}
}
