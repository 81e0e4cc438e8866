/*
 * After an answer button's animation ends, this unchecks the button in the activity's choice view
 * that has the same view id. Start and repeat events are ignored.
 */
package com.syrovio.app.student;

import android.view.animation.Animation;

import com.syrovio.app.student.view.UnitAnwserBtn;

class ListerTrainUnit7AnswerAnimListener implements Animation.AnimationListener {

	// 按钮
	private final UnitAnwserBtn button;
	final ListerTrainUnit7Activity activity;

	ListerTrainUnit7AnswerAnimListener(ListerTrainUnit7Activity listerTrainUnit7Activity,
			UnitAnwserBtn button) {
		this.activity = listerTrainUnit7Activity;
		this.button = button;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The loop stops at the first id match. If no button in the list has that id, nothing
		// changes.
		for (UnitAnwserBtn b : activity.choiceView.getRadioBtnList()) {
			if (b.getId() == button.getId()) {
				b.setChecked(false);
				break;
			}
		}

	}
};
