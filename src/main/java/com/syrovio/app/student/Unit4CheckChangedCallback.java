package com.syrovio.app.student;

import com.syrovio.app.student.view.UnitAnwserBtn;

/**
 * Same flow as the second unit, with its own animation helper and layout. The button whose id
 * changed is animated toward its target spot, removed from the list and the layout, and the
 * buttons after it are shifted.
 */
class Unit4CheckChangedCallback implements UnitAnwserBtn.ChangedCheckCallBack {
	final ListerTrainUnit4Activity activity;

	Unit4CheckChangedCallback(ListerTrainUnit4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void ChangedCheck(int id) {
		UnitAnwserBtn pb = null;
		for (int i = 0; i < activity.answerBtns.size(); i++) {
			pb = activity.answerBtns.get(i);
			if (pb.getId() == id) {
				activity.animateBtnTo(pb, pb.getPoint_x()
						- pb.getX(), activity.dropOffset+pb.getH());
				activity.answerBtns.remove(i);
				activity.answerLayout.removeView(pb);
				activity.shiftBtnsAfter(i, pb);
				break;
			}
		}
	}
}
