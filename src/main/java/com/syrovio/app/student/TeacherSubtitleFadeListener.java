/*
 * When the animation this listens to ends, the address text changes to selectedSlot's address and
 * fades back in.
 */
package com.syrovio.app.student;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/*
 * 动画
 */
class TeacherSubtitleFadeListener implements Animation.AnimationListener {
	final TeacherActivity activity;

	TeacherSubtitleFadeListener(TeacherActivity teacherActivity) {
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
		activity.addressText.setText(activity.selectedSlot.address);
		// 开始动画
		AlphaAnimation anim2 = new AlphaAnimation(0, 1);
		// The fade in runs from alpha 0 to 1 over 300 ms. fillAfter keeps the final alpha once the
		// animation finishes.
		anim2.setDuration(300);
		anim2.setFillAfter(true);
		activity.addressText.startAnimation(anim2);
	}
}
