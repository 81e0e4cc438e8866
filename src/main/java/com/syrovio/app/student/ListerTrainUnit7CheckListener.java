/*
 * Handles an answer button's check change by animating that button, then taking it out of the
 * activity's answerButtons list and out of answerLayout.
 */
package com.syrovio.app.student;

import com.syrovio.app.student.view.UnitAnwserBtn;

class ListerTrainUnit7CheckListener implements UnitAnwserBtn.ChangedCheckCallBack {
	final ListerTrainUnit7Activity activity;

	ListerTrainUnit7CheckListener(ListerTrainUnit7Activity listerTrainUnit7Activity) {
		this.activity = listerTrainUnit7Activity;
	}

	@Override
	public void ChangedCheck(int id) {
		for (int i = 0; i < activity.answerButtons.size(); i++) {
			UnitAnwserBtn button = activity.answerButtons.get(i);
			if (button.getId() == id) {
				// The horizontal delta moves the button from its current x to its stored point_x.
				// The vertical delta is itemHeight plus the button's height.
				activity.animateMove(button, button.getPoint_x()
						- button.getX(), activity.itemHeight + button.getH());
				// Removing an entry shifts later indices, so the loop breaks right after instead
				// of going on.
				activity.answerButtons.remove(i);
				// 移除控件
				activity.answerLayout.removeView(button);
				break;
			}
		}
	}
}
