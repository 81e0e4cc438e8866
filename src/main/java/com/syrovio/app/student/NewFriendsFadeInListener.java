/*
 * Links the end of the new friends' fade-in to a relayout of all nodes. The relayout goes through
 * relayoutAfterRemove, which is called each time this animation ends.
 */
package com.syrovio.app.student;

import android.view.animation.Animation;

/**
 * Once the new friends have faded in at the add-friend node, every node moves to the layout for the
 * new count.
 */
class NewFriendsFadeInListener implements Animation.AnimationListener {
	final TeacherFriendsActivity activity;

	NewFriendsFadeInListener(TeacherFriendsActivity activity) {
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
		activity.relayoutAfterRemove();
	}
}
