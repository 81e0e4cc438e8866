/*
 * Turns Base64 text back into a Bitmap with Android's Base64 and BitmapFactory.
 */
package com.syrovio.app.student.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * 图片转换
 */
public class ImageDeal {

	/**
	 * Base64 text to a bitmap; null when it is missing or does not decode.
	 */
	public static Bitmap stringtoBitmap(String base64) {
		try {
			byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e) {
			return null;
		}
	}
}
