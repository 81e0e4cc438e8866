/*
 * One instance is shared by every avatar slide-in animation, so the names are added once, after
 * the last avatar arrives.
 */
package com.syrovio.app.student;

import android.view.animation.Animation;

/**
 * Counts the avatars that have slid in; after the last one the names are added.
 */
class FriendSlideInListener implements Animation.AnimationListener {
	final TeacherRecActivity activity;

	FriendSlideInListener(TeacherRecActivity activity) {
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
		// The count lives on the activity and each animation end raises it. Names are added only
		// when it equals the size of the static recommendUsers list.
		if (++activity.count == TeacherRecActivity.recommendUsers.size()) {
			activity.addFriendNames();
		}
	}
}
