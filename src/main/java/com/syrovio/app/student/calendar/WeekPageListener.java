/*
 * Moves a week page when the user swipes. Each selected position is compared with the last one to
 * decide a direction. The page at position modulo the page count then steps one week forward or
 * back.
 */
package com.syrovio.app.student.calendar;

import android.support.v4.view.ViewPager;

public class WeekPageListener implements ViewPager.OnPageChangeListener {
	
	enum SlideDirection {RIGHT, LEFT, NO_SILDE};
	private WeekCalendarView[] pages;
	private SlideDirection direction = SlideDirection.NO_SILDE;
	/**
	 * Reference point for the first comparison; it is overwritten on every selection.
	 */
	int lastPosition = 498;
	
	public WeekPageListener(EndlessViewPagerAdapter<WeekCalendarView> adapter) {
		this.pages = adapter.getViews();
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}
	
	@Override
	public void onPageSelected(int position) {
		updateDirection(position);
		applySlide(position);
	}
	
	private void applySlide(int position) {
		if(direction == SlideDirection.RIGHT) {
			// A higher position calls nextWeek and a lower one calls previousWeek on the page now
			// shown.
			pages[position % pages.length].nextWeek();
		} else if (direction == SlideDirection.LEFT) {
			pages[position % pages.length].previousWeek();
		}
		// Reset, so selecting the same position again causes no step.
		direction = SlideDirection.NO_SILDE;
	}
	
	private void updateDirection(int position) {
		if (position > lastPosition) {
			direction = SlideDirection.RIGHT;
		} else if (position < lastPosition) {
			direction = SlideDirection.LEFT;
		}
		lastPosition = position;
	}
	
}
