/*
 * Scroll listener that keeps the letter header titleLayout pinned over UsersActivity's list. It
 * labels the header through catalogText with the top user's section letter and pushes it up as the
 * next group scrolls in. It acts only when there is more than one user.
 */
package com.syrovio.app.student;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

class UsersScrollListener implements AbsListView.OnScrollListener{
	final UsersActivity activity;
	UsersScrollListener(UsersActivity activity){
		this.activity = activity;
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {   
		if(activity.users.size()>1){
			int section = activity.getSectionForPosition(firstVisibleItem);   
			int nextSecPosition = activity.getSectionForPosition(firstVisibleItem+1);
			int nextSection = activity.getPositionForSection(nextSecPosition);
			// selectedIndex remembers the previous top row, so the header is reset and relabelled
			// only when that row changes.
			if(firstVisibleItem != activity.selectedIndex) {   
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
						activity.titleLayout.getLayoutParams();   
				params.topMargin = 0;   
				activity.titleLayout.setLayoutParams(params); 
				activity.catalogText.setText(activity.users.get(activity.getPositionForSection(section)).sortLetters);
			}   
			// Holds only when the row just below the top one starts a new letter group.
			if(nextSection == firstVisibleItem + 1) {   
				View childView = view.getChildAt(0);   
				if(childView != null) {   
					int titleHeight = activity.titleLayout.getHeight();   
					int bottom = childView.getBottom();   
					ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)activity.titleLayout.getLayoutParams();   
					// E.g. a 40 px header over a top row whose bottom is at 25 gets topMargin 25 -
					// 40 = -15, sliding up by the overlap.
					if(bottom < titleHeight) {   
						float pushedDistance = bottom - titleHeight;   
						params.topMargin = (int) pushedDistance;   
						activity.titleLayout.setLayoutParams(params);   
					} else {   
						if (params.topMargin != 0) {   
							params.topMargin = 0;   
							activity.titleLayout.setLayoutParams(params);   
						}   
					}   
				}   
			} 
			activity.selectedIndex = firstVisibleItem;
		}
	}
}
