/*
 * Keeps the right compound drawable in step with the text. The constructor sizes the clear icon to
 * the text size and shows it if there is text. onTextChanged shows or hides it as the text
 * changes. onTouchEvent treats a finger lifted over the right padding strip as a tap on the icon.
 * The other three compound drawables keep whatever was set.
 */
package com.syrovio.app.student.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 搜索框: an EditText with a clear icon at its right end while it holds text; tapping the icon
 * empties it.
 */
public class ClearEditText extends EditText {

	private final Drawable clear;

	/**
	 * There is only this two-argument constructor, so the view can be inflated from layout XML but
	 * not built from a Context alone.
	 */
	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		clear = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
		int size = (int) getTextSize();
		// A square the height of the text; setCompoundDrawables needs bounds set on the drawable.
		clear.setBounds(0, 0, size, size);
		showClear(length() > 0);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int before, int after) {
		super.onTextChanged(text, start, before, after);
		// Also called from the super constructor, before clear is set.
		if (clear != null) {
			showClear(text.length() > 0);
		}
	}

	private void showClear(boolean show) {
		Drawable[] d = getCompoundDrawables();
		// Indices 0 to 3 are left, top, right and bottom.
		setCompoundDrawables(d[0], d[1], show ? clear : null, d[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getTotalPaddingRight()) {
			// This goes through onTextChanged, which then hides the icon.
			setText("");
			// Returning true keeps the lift out of the EditText's own touch handling.
			return true;
		}
		return super.onTouchEvent(event);
	}
}
