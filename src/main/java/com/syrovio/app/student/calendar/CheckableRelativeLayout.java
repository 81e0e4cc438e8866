/*
 * A RelativeLayout that keeps a checked flag and exposes it to drawables as the platform checked
 * state. Checked and enabled changes pass down to direct Checkable children, so selector
 * backgrounds on the layout and on its children can both show selection.
 */
package com.syrovio.app.student.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;

public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

  private boolean checked = false;


  /**
   * Merged into the drawable state while the layout is checked.
   */
  private static final int[] checkedStateSet = {android.R.attr.state_checked};

  public CheckableRelativeLayout(Context context) {
    super(context);
    init();
  }

  public CheckableRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  @SuppressLint("NewApi")
  public CheckableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
  }

	@Override
	public boolean isChecked() {
		return this.checked;
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// Requests one extra slot so that state_checked fits when it is merged.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isChecked()) {
			mergeDrawableStates(drawableState, checkedStateSet);
		}
		return drawableState;
	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;
		// Triggers onCreateDrawableState so the new flag reaches the background.
		this.refreshDrawableState();
		int childCount = this.getChildCount();
		// Only direct children are updated; Checkables nested under a non-Checkable child keep
		// their own state.
		for (int i = 0; i < childCount; i++) {
			View v = this.getChildAt(i);
			if (v instanceof Checkable) {
				((Checkable) v).setChecked(checked);
			}
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		int childCount = this.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View v = this.getChildAt(i);
			// Enabled state goes only to Checkable children, not to every child.
			if (v instanceof Checkable) {
				v.setEnabled(enabled);
			}
		}
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}
}
