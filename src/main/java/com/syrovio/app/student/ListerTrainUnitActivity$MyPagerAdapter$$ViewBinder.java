/*
 * Binds the four text views of one inflated pager page into the fields of a MyPagerAdapter. The
 * activity's instantiateItem calls it with each new page as the source, so after every call the
 * fields point at the most recently inflated page rather than the page being shown.
 */
package com.syrovio.app.student;

import android.view.View;

import butterknife.ButterKnife;

public class ListerTrainUnitActivity$MyPagerAdapter$$ViewBinder<T extends ListerTrainUnitActivity.MyPagerAdapter>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.tv_lesson_num,
				"field 'lesson_num'");
		target.lesson_num = finder.castView(view,
				R.id.tv_lesson_num, "field 'lesson_num'");
		view = finder.findRequiredView(source, R.id.tv_anwser_right,
				"field 'anwser_right'");
		target.anwser_right = finder.castView(view,
				R.id.tv_anwser_right, "field 'anwser_right'");
		view = finder.findRequiredView(source, R.id.tv_anwser_num,
				"field 'anwser_num'");
		target.anwser_num = finder.castView(view,
				R.id.tv_anwser_num, "field 'anwser_num'");
		view = finder.findRequiredView(source, R.id.tv_anwser_error,
				"field 'anwser_error'");
		target.anwser_error = finder.castView(view,
				R.id.tv_anwser_error, "field 'anwser_error'");
	}

	/**
	 * Clears all four references so that the adapter no longer holds page views.
	 */
	@Override
	public void unbind(T target) {
		target.lesson_num = null;
		target.anwser_right = null;
		target.anwser_num = null;
		target.anwser_error = null;
	}
}
