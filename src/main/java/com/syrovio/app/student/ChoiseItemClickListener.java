/*
 * Handles taps in the choice list by keeping a single selection: it clears the checks, records the
 * tapped bean as selectedItem, flips that bean's flag and redraws the list.
 */
package com.syrovio.app.student;

import android.view.View;
import android.widget.AdapterView;

class ChoiseItemClickListener implements AdapterView.OnItemClickListener {
	final ChoiseActivity activity;

	ChoiseItemClickListener(ChoiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long id) {
		activity.clearChecks();//同一时间只允许选择一个
		activity.selectedItem = activity.choiseAdapter.getBean(position);
		// The flag is flipped only after clearChecks has run, so the result depends on what
		// clearChecks does to this bean.
		activity.selectedItem.ischeck=!activity.selectedItem.ischeck;
		activity.choiseAdapter.notifyDataSetChanged();
	}
}
