/*
 * Opens the lesson details screen for a tapped row of the calendar tab's class list. The row is
 * read from the owner's adapter by position, and a row without a lesson does nothing.
 */
package com.syrovio.app.student.main;

import android.view.View;
import android.widget.AdapterView;

import com.syrovio.app.student.bean.ClassButlerInfo;

class ClassItemClickListener implements AdapterView.OnItemClickListener {
	final MainTabsView owner;

	ClassItemClickListener(MainTabsView view) {
		this.owner = view;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View paramView,
			int index, long id) {

		ClassButlerInfo butler = owner.classAdapter.getInfo(index);
		if (butler.lesson != null) {
			owner.openLessonInfo(butler);
		}
	}
}
