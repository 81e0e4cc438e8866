/*
 * Draws the 27 index labels in equal bands from top to bottom and maps a touch's y position to a
 * band. chosen links touch and drawing: the touched band is highlighted, reported once to the
 * listener and shown in the optional TextView. chosen goes back to -1 when the finger lifts or the
 * gesture is cancelled.
 */
package com.syrovio.app.student.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 字母索引栏: A-Z and # from top to bottom. Touching or sliding over it reports the letter under
 * the finger and shows it in the text view until the finger lifts.
 */
public class SideBar extends View {

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	private OnTouchingLetterChangedListener listener;
	private TextView textView;
	/**
	 * -1 while nothing is touched.
	 */
	private int chosen = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The band height: a 540 px bar gives 20 px per letter.
		float h = (float) getHeight() / LETTERS.length;
		paint.setTextAlign(Paint.Align.CENTER);
		// Text is 70% of the smaller of the band height and the width, so the letters fit both
		// ways.
		paint.setTextSize(Math.min(h, getWidth()) * 0.7f);
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == chosen ? Color.rgb(0x3c, 0xb3, 0x71) : Color.DKGRAY);
			// The baseline sits at 0.8 of each band, e.g. 16 px for band 0 with 20 px bands.
			canvas.drawText(LETTERS[i], getWidth() / 2f, h * (i + 0.8f), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			chosen = -1;
			if (textView != null) {
				textView.setVisibility(View.INVISIBLE);
			}
		} else {
			// y over height times 27: y 250 on a 540 px bar gives 12, the letter M. Below the
			// bottom this gives 27 or more, and a full band above the top gives a negative index;
			// both are ignored.
			int i = (int) (event.getY() / getHeight() * LETTERS.length);
			// Only a change of letter is reported, so sliding within one band calls the listener
			// once.
			if (i != chosen && i >= 0 && i < LETTERS.length) {
				chosen = i;
				if (listener != null) {
					listener.onTouchingLetterChanged(LETTERS[i]);
				}
				if (textView != null) {
					textView.setText(LETTERS[i]);
					textView.setVisibility(View.VISIBLE);
				}
			}
		}
		invalidate();
		// Always consumes the touch, so the move and up events of the gesture keep arriving.
		return true;
	}
}
