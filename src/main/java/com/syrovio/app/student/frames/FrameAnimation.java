/*
 * AnimationDrawable built from an array of drawable resource ids, with one frame added per id in
 * array order.
 */
package com.syrovio.app.student.frames;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

// 帧动画
public class FrameAnimation extends AnimationDrawable {
	public FrameAnimation(Context mContext, int[] imgPaths) {
		Drawable dra;
		for (int i : imgPaths) {
			dra = mContext.getResources().getDrawable(i);
			// Each frame shows for 1000 ms. An empty array adds no frames.
			addFrame(dra, 1000);
		}

	}
}
