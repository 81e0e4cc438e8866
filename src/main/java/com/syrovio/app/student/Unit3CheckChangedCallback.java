package com.syrovio.app.student;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.syrovio.app.student.view.UnitAnwserBtn;

/**
 * Runs when an answer button in the third training unit changes its check state. It finds the
 * button with that id and runs a fade-in together with a move toward its target spot, then removes
 * it from the button list and the layout and shifts the buttons that followed it.
 */
class Unit3CheckChangedCallback implements UnitAnwserBtn.ChangedCheckCallBack {
	final ListerTrainUnit3Activity activity;

	Unit3CheckChangedCallback(ListerTrainUnit3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void ChangedCheck(int id) {
		UnitAnwserBtn pb = null;
		for (int i = 0; i < activity.answerBtns.size(); i++) {
			pb = activity.answerBtns.get(i);
			if (pb.getId() == id) {
				
				// Passing true makes the fade and the move share the set's interpolator.
				AnimationSet animationSet = new AnimationSet(true);
				// The fade goes from half opacity to fully opaque over the same duration as the
				// move, so both finish together.
				AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1);
				alphaAnimation.setDuration(TrainUnitActivity.ANIMATION_DURATION);
				alphaAnimation.setStartOffset(0);
				animationSet.addAnimation(alphaAnimation);
				// The x offset is the stored target x minus the current x; the y offset is one
				// item height plus the button's height.
				TranslateAnimation animation = new TranslateAnimation(0, pb.getPoint_x()
						- pb.getX(), 0, activity.itemHeight+pb.getH());
				animation.setDuration(TrainUnitActivity.ANIMATION_DURATION);
				animationSet.addAnimation(animation);
				// The listener is attached to the move animation, not to the set, and carries the
				// button's id.
				animation.setAnimationListener(new MoveButtonListener(this,id));		
				// fillAfter keeps the button at its end position instead of snapping back when the
				// animation finishes.
				animationSet.setFillAfter(true);
				pb.startAnimation(animationSet);
				activity.answerBtns.remove(i);
				activity.answerLayout.removeView(pb);
				// Because remove(i) has already run, index i now refers to the next button, which
				// is the first one to shift.
				activity.shiftBtnsAfter(i, pb);
				break;
			}
		}
	}
}
