/*
 * The listener reaches the activity through the ContactListHandler that created it. It works with
 * the activity's section lookups, the contactsLayout header, the catalogText label and the
 * selectedPosition field. On each scroll event it relabels the header when the top item changes,
 * then pushes the header up as the next section arrives.
 */
package com.syrovio.app.student;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * Keeps the letter header pinned above the contact list and shows the letter of the top item. It
 * does nothing while there is one contact or none.
 */
class PinnedHeaderScrollListener implements AbsListView.OnScrollListener{
	final ContactListHandler handler;
	PinnedHeaderScrollListener(ContactListHandler handler){
		this.handler = handler;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {   
		if(handler.activity.allContacts.size()<2) return;
		// nextSection is the position where the section of the row below the top one begins. If it
		// equals firstVisibleItem + 1, that row opens a new letter group.
		int section = handler.activity.getSectionForPosition(firstVisibleItem); 
		int nextSecPosition = handler.activity.getSectionForPosition(firstVisibleItem+1);
		int nextSection = handler.activity.getPositionForSection(nextSecPosition);
		// selectedPosition holds the top row from the previous event, so the header is reset and
		// relabelled only when the top row changes.
		if(firstVisibleItem != handler.activity.selectedPosition) {   
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)  
					handler.activity.contactsLayout.getLayoutParams();   
			params.topMargin = 0; 
			handler.activity.contactsLayout.setLayoutParams(params);  
			handler.activity.catalogText.setText(handler.activity.allContacts.get(handler.activity.getPositionForSection(section)).getSortLetters());
		}  
		if(nextSection == firstVisibleItem + 1) {   
			View childView = view.getChildAt(0);
			if(childView != null) {   
				int titleHeight = handler.activity.contactsLayout.getHeight();   
				int bottom = childView.getBottom();   
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)handler.activity.contactsLayout.getLayoutParams();   
				// The header slides up by the overlap: with a 40 px header and a top row whose
				// bottom is at 25, topMargin becomes 25 - 40 = -15.
				if(bottom < titleHeight) {   
					float pushedDistance = bottom - titleHeight;  
					params.topMargin = (int) pushedDistance;   
					handler.activity.contactsLayout.setLayoutParams(params); 
				} else {   
					if (params.topMargin != 0) {  
						params.topMargin = 0;  
						handler.activity.contactsLayout.setLayoutParams(params);  
					}   
				}   
			}   
		}  
		handler.activity.selectedPosition = firstVisibleItem;
	}   
}
