/*
 * When the animation this listens to ends, timeText changes to selectedSlot's time range and fades
 * back in.
 */
package com.syrovio.app.student;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class TeacherTitleFadeListener implements Animation.AnimationListener {

	final TeacherActivity activity;

	TeacherTitleFadeListener(TeacherActivity teacherActivity) {
		this.activity = teacherActivity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// 重新设置
		activity.timeText.setText(activity.selectedSlot.timeRange);
		// 开始动画
		AlphaAnimation anim2 = new AlphaAnimation(0, 1);
		// The fade in runs from alpha 0 to 1 over 300 ms. fillAfter keeps the view fully visible
		// afterwards.
		anim2.setDuration(300);
		anim2.setFillAfter(true);
		activity.timeText.startAnimation(anim2);
	}
}
