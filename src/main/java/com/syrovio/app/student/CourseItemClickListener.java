package com.syrovio.app.student;

import android.view.View;
import android.widget.AdapterView;

import com.syrovio.app.student.bean.CourseBean;

/**
 * Handles taps in the course list, but only while the adapter is in edit mode. Each tap toggles a
 * course's check flag and keeps selectedCourses and the selection bar in step with it.
 */
class CourseItemClickListener implements AdapterView.OnItemClickListener {
	final CourseManageActivity activity;

	CourseItemClickListener(CourseManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(activity.courseAdapter.isEditMode()){
			CourseBean cb = activity.courseAdapter.getCourse(position);
			cb.ischeck = !cb.ischeck;
			if (cb.ischeck) {
				// A course is appended each time it turns checked and removed through
				// removeSelectedCourse when unchecked, so the list tracks the checked flags.
				activity.selectedCourses.add(cb);
			} else {
				activity.removeSelectedCourse(cb);
			}
			// The bar is shown only while at least one course is selected, so unchecking the last
			// course hides it.
			if (activity.selectedCourses.size() == 0) {
				activity.selectionBar.setVisibility(View.GONE);
			} else {
				activity.selectionBar.setVisibility(View.VISIBLE);
			}
			activity.courseAdapter.notifyDataSetChanged();
		}
	}
}
