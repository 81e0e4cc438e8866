/*
 * Sets a loaded bitmap on the ImageView it was made for when the task name matches its key, and
 * otherwise shows the placeholder.
 */
package com.syrovio.app.student.util2;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ImageViewCallback implements AsyncImageLoader.ImageCallback {
	final AsyncImageLoader loader;
	private final String requestKey;
	private final ImageView imageView;
	private final int placeholderRes;
	ImageViewCallback(AsyncImageLoader loader, String requestKey,ImageView imageView, int placeholderRes) {
		this.loader = loader;
		this.requestKey = requestKey;
		this.imageView = imageView;
		this.placeholderRes = placeholderRes;
	}
	@Override
	public void onImageLoaded(String imageViewTag, Bitmap bitmap) {
		// A null bitmap leaves the view unchanged, so a failed load keeps the default image set by
		// display.
		if(imageViewTag == null ||  bitmap == null)
			return;
		// A task name different from requestKey shows placeholderRes instead of the bitmap.
		if (imageViewTag != null&& imageViewTag.equals(requestKey.toString()))
			imageView.setImageBitmap(bitmap);
		else
			imageView.setImageResource(placeholderRes);
	}
}
