/*
 * Unchecks an answer button once its animation ends. It finds the button with the same view id
 * among the activity's answer view radio buttons.
 */
package com.syrovio.app.student;

import android.view.animation.Animation;

import com.syrovio.app.student.view.UnitAnwserBtn;

class ListerTrainUnit4AnswerAnimListener implements Animation.AnimationListener {

	private final UnitAnwserBtn button;
	final ListerTrainUnit4Activity activity;

	ListerTrainUnit4AnswerAnimListener(ListerTrainUnit4Activity listerTrainUnit4Activity,
			UnitAnwserBtn button) {
		this.activity = listerTrainUnit4Activity;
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
		// Matching is by id, not by reference, so the first entry with the animated button's id is
		// unchecked and the loop stops there.
		for (UnitAnwserBtn b : activity.answerView.getRadioBtnList()) {
			if (b.getId() == button.getId()) {
				b.setChecked(false);
				break;
			}
		}

	}
};
