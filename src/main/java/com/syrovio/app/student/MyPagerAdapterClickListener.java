/*
 * Starts the unit whose list index is stored as a string tag on the clicked view. It sets
 * currentUnit, passes the unit's file URL to downloadExercise, and calls startUnit only if that
 * returns true.
 */
package com.syrovio.app.student;

import android.view.View;

class MyPagerAdapterClickListener implements View.OnClickListener {

	final ListerTrainUnitActivity.MyPagerAdapter adapter;

	MyPagerAdapterClickListener(ListerTrainUnitActivity.MyPagerAdapter myPagerAdapter) {
		this.adapter = myPagerAdapter;
	}

	@Override
	public void onClick(View v) {
		// 下标
		String tag = (String) v.getTag();
		// For example, a tag of "2" selects units.get(2). A tag that is not numeric makes parseInt
		// throw.
		adapter.activity.currentUnit = adapter.activity.units.get(Integer
				.parseInt(tag));
		boolean canDo = adapter.activity.downloadExercise(adapter.activity.currentUnit
				.getFileUrl());
		if (canDo) {
			adapter.activity.startUnit();
		}
	}

}
