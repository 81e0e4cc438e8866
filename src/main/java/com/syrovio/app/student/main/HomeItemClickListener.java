/*
 * Routes a tap on a home-list row by the row's type. It reads the HomePageItem at the tapped
 * position from the home page's adapter and calls the matching HomePageView action. For type 2 it
 * clicks the find-teacher tab in the hosting IndexActivity instead.
 */
package com.syrovio.app.student.main;

import android.view.View;
import android.widget.AdapterView;

import com.syrovio.app.student.IndexActivity;
import com.syrovio.app.student.R;
import com.syrovio.app.student.bean.HomePageItem;

/**
 * Home rows by type: 1 log in, 2 the find-teacher tab, 3 create a class, 4 the lesson's page.
 */
class HomeItemClickListener implements AdapterView.OnItemClickListener {
	final HomePageView homePage;

	HomeItemClickListener(HomePageView homePage) {
		this.homePage = homePage;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HomePageItem item = (HomePageItem) homePage.homeAdapter.getItem(position);
		// Types other than 1 to 4 match no case, so the tap does nothing.
		switch (item.type) {
		case 1:
			homePage.openLogin();
			break;
		case 2:
			// the tab's own click: without an account it opens log in
			((IndexActivity) homePage.getContext()).findViewById(R.id.lv_findTeacher).performClick();
			break;
		case 3:
			homePage.openAddUser();
			break;
		case 4:
			homePage.openLessonInfo(item.lid);
			break;
		}
	}
}
