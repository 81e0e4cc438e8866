package com.syrovio.app.student;

import com.syrovio.app.student.view.UnitAnwserBtn;

/**
 * Runs when an answer button in the second training unit changes its check state. It finds the
 * button with that id, animates it toward its target spot, and removes it from both the button
 * list and the container.
 */
class Unit2CheckChangedCallback implements UnitAnwserBtn.ChangedCheckCallBack {
	final ListerTrainUnit2Activity activity;

	Unit2CheckChangedCallback(ListerTrainUnit2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void ChangedCheck(int id) {
		UnitAnwserBtn pb = null;
		for (int i = 0; i < activity.answerButtons.size(); i++) {
			pb = activity.answerButtons.get(i);
			if (pb.getId() == id) {
				// The x offset is the gap between the stored target x and the current x; the y
				// offset is one item height plus the button's own height.
				activity.animateButtonTo(pb, pb.getPoint_x() - pb.getX(),
						activity.itemHeight + pb.getH());
				activity.answerButtons.remove(i);
				activity.answerContainer.removeView(pb);
				// After remove(i), index i holds the button that used to follow, so shiftButtons
				// starts from that button.
				activity.shiftButtons(i, pb);
				break;
			}
		}
	}
}
