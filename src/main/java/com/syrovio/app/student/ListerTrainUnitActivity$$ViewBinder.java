/*
 * Connects ListerTrainUnitActivity to its views for ButterKnife. bind looks up rl_pager and pager
 * by id in the source and casts them into pagerLayout and viewPager, then attaches a click
 * listener to iv_back. unbind clears the two fields. The description strings are what a required
 * lookup reports when a view is missing.
 */
package com.syrovio.app.student;

import android.view.View;

import butterknife.ButterKnife;

public class ListerTrainUnitActivity$$ViewBinder<T extends ListerTrainUnitActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.rl_pager,
				"field 'pagerLayout'");
		target.pagerLayout = finder.castView(view,
				R.id.rl_pager, "field 'pagerLayout'");
		view = finder.findRequiredView(source, R.id.pager,
				"field 'viewPager'");
		target.viewPager = finder.castView(view, R.id.pager,
				"field 'viewPager'");
		view = finder.findRequiredView(source, R.id.iv_back,
				"method 'onClick'");
		// The back-button listener keeps this binder and the target, so that presses reach the
		// activity's onClick.
		view.setOnClickListener(new ListerTrainUnitBinderClickListener(this, target));
	}

	@Override
	public void unbind(T target) {
		target.pagerLayout = null;
		target.viewPager = null;
	}

}
