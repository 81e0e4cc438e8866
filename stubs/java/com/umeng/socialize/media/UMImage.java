// Stand-in for the share SDK (com.umeng.socialize), which can't be had.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** A share image; ACTION_SEND here carries text only, so the image is not passed on. */
public class UMImage implements UMediaObject {
	public UMImage(Context context, int resId) {
	}

	public UMImage(Context context, String url) {
	}

	public UMImage(Context context, Bitmap bitmap) {
	}

	public void setTitle(String title) {
	}

	public void setThumb(String url) {
	}

	public void setTargetUrl(String url) {
	}
}
