/*
 * Gives a ViewPager an effectively endless run of pages by reporting Integer.MAX_VALUE items. A
 * fixed array of views is cycled, so each view serves every position congruent to its index modulo
 * the array length.
 */
package com.syrovio.app.student.calendar;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

public class EndlessViewPagerAdapter<V extends View> extends PagerAdapter {

	private V[] views;
	
	public EndlessViewPagerAdapter(V[] views) {
		this.views = views;
	}
	
	@Override
	public void finishUpdate(View container) {
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
	public int getCount() {
		return Integer.MAX_VALUE;
	}
	
	@Override
	public Object instantiateItem(View container, int position) {
		// With three views, position 5 maps to views[2]. Once all views are attached, the view
		// being reused is detached first, because a view cannot be added while it still has a
		// parent.
		if (((ViewPager)container).getChildCount() == views.length) {
			((ViewPager)container).removeView(views[position % views.length]);
		}
		((ViewPager)container).addView(views[position % views.length], 0);
		return views[position % views.length];
	}
	
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
	
	@Override
	public Parcelable saveState() {
		// Nothing is saved, so pager position state is not restored by this adapter.
		return null;
	}
	
	/**
	 * Detaches the page's view, so it can be added again when its page comes back.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}
	
	@Override
	public void startUpdate(View container) {
	}
	
	public V[] getViews() {
		return views;
	}
}
