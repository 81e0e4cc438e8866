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

	/** setBackground */
	public void b(Drawable background) {
		this.background = background;
	}

	/** setWidth */
	public void g(int width) {
		this.width = width;
	}

	/** setIcon (a drawable id) */
	public void e(int icon) {
		this.icon = icon;
	}
}
