package com.syrovio.app.student;

import android.view.animation.Animation;

import com.syrovio.app.student.view.UnitAnwserBtn;

/**
 * Animation listener for a moving answer button on the second training unit. When the animation
 * ends, it unchecks the button in the answer view whose id matches the animated button.
 */
class Unit2AnswerAnimationListener implements Animation.AnimationListener {
	final ListerTrainUnit2Activity activity;
	private final UnitAnwserBtn button;

	Unit2AnswerAnimationListener(ListerTrainUnit2Activity activity,
			UnitAnwserBtn button) {
		this.activity = activity;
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
		for (UnitAnwserBtn b : activity.answerView.getRadioBtnList()) {
			// Buttons are matched by id, not by reference, and only the first match is unchecked.
			if (b.getId() == button.getId()) {
				b.setChecked(false);
				break;
			}
		}
	}
}
