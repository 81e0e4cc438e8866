/*
 * Listens to the fly-back animation of one placed answer and frees the answer button with the same
 * id.
 */
package com.syrovio.app.student;

import android.view.animation.Animation;

import com.syrovio.app.student.view.UnitAnwserBtn;

/**
 * Unit 3: when a placed copy has flown back, its choice button can be picked again.
 */
class MoveButtonListener implements Animation.AnimationListener {
	final Unit3CheckChangedCallback callback;
	private final int id;

	MoveButtonListener(Unit3CheckChangedCallback callback, int id) {
		this.callback = callback;
		this.id = id;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Matches by view id among the answer view's buttons and unchecks only the first match.
		// With no match, every button stays as it is.
		for (UnitAnwserBtn b : callback.activity.answerView.getRadioBtnList()) {
			if (b.getId() == id) {
				b.setChecked(false);
				break;
			}
		}
	}
}
