// Stand-in for the swipe-menu list library (com.baoyz.swipemenulistview), which isn't served.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** One button of a row's menu: background, icon and width in px. */
public class SwipeMenuItem {
	Drawable background;
	int icon;
	int width;

	public SwipeMenuItem(Context context) {
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	/** A drawable id. */
	public void setIcon(int icon) {
		this.icon = icon;
	}
}
