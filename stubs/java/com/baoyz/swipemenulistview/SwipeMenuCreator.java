// Stand-in for the swipe-menu list library (com.baoyz.swipemenulistview), which isn't served.
package com.baoyz.swipemenulistview;

/** Fills the menu of one row; called once for each row view the list makes. */
public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
