/*
 * Makes the nodes appear one after another rather than together. The listener always calls
 * animateNextNode on each end, so any stop in the chain happens there.
 */
package com.syrovio.app.student;

import android.view.animation.Animation;

/**
 * Each node that has faded in places the next one.
 */
class NodeFadeInListener implements Animation.AnimationListener {
	final TeacherFriendsActivity activity;

	NodeFadeInListener(TeacherFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.animateNextNode();
	}
}
