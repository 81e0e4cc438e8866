/*
 * Lets a ViewPager scroll without end by reporting Integer.MAX_VALUE pages. A fixed array of views
 * is cycled, with position modulo the array length picking the view, so each view is reused across
 * many positions.
 */
package com.syrovio.app.student.calendar;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

public class LoopViewPagerAdapter<V extends View> extends PagerAdapter {

	private V[] views;
	
	public LoopViewPagerAdapter(V[] views) {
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
		// With four views, position 9 uses views[1]. When every view is already attached, the
		// reused one is removed first, because adding a view that still has a parent fails.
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
		// Returns no state, so nothing about the pages is saved across recreation.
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
