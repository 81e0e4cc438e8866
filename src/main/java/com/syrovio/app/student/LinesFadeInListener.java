/*
 * Ends the line fade-in by adding the friends that were kept waiting for it.
 */
package com.syrovio.app.student;

import android.view.animation.Animation;

/**
 * Once the lines are shown, the new friends held back are added.
 */
class LinesFadeInListener implements Animation.AnimationListener {
	final TeacherFriendsActivity activity;

	LinesFadeInListener(TeacherFriendsActivity activity) {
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
		if (activity.newFriends != null && activity.newFriends.size() > 0) {
			activity.addNewFriends(activity.newFriends);
			// Cleared after use, so a second end of the animation adds nothing.
			activity.newFriends = null;
		}
	}
}
