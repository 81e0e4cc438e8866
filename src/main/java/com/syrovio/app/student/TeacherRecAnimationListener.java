/*
 * Animation listener for TeacherRecActivity that acts only when the animation ends. It empties the
 * friend and friend-name layouts, stops the refresh animations, shows the name layout and refresh
 * labels, and then rebuilds the friends with addFriendViews.
 */
package com.syrovio.app.student;

import android.view.View;
import android.view.animation.Animation;

class TeacherRecAnimationListener implements Animation.AnimationListener{
	final TeacherRecActivity activity;
	TeacherRecAnimationListener(TeacherRecActivity activity){
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The old views are removed before addFriendViews runs, so the rebuilt set does not stack
		// on the previous one.
		activity.friendsLayout.removeAllViews();
		activity.friendNamesLayout.removeAllViews();
		activity.friendNamesLayout.setVisibility(View.VISIBLE);
		activity.refreshLayout.clearAnimation();
		activity.refreshImage.clearAnimation();
		activity.refreshRightText.setVisibility(View.VISIBLE);
		activity.refreshLeftText.setVisibility(View.VISIBLE);
		activity.addFriendViews();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
}
