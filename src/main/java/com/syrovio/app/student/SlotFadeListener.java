/*
 * Ignores every animation callback and keeps no reference to the activity passed to its
 * constructor.
 */
package com.syrovio.app.student;

import android.view.animation.Animation;

/**
 * For the slot fade in selectSlot, which is never started.
 */
class SlotFadeListener implements Animation.AnimationListener {
	SlotFadeListener(TeacherActivity activity) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}
}
