/*
 * Helpers that resize, create and encode bitmaps. processBitmap works out a size that keeps the
 * picture's shape and hands it to scaleBitmap.
 */
package com.syrovio.app.student.util2;

import android.graphics.Bitmap;
import android.util.Base64;

import com.syrovio.app.student.util.CommonUtils;

import java.io.ByteArrayOutputStream;

/**
 * 图片处理
 */
public class BitmapUtil {

	/**
	 * Stretches the bitmap to width x height.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		// true turns on filtering, which smooths the scaled result.
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/**
	 * A blank bitmap filled with color (0 is transparent), to draw on.
	 */
	public static Bitmap createBitmap(int width, int height, int color) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	/**
	 * PNG bytes of the bitmap as Base64 text.
	 */
	public static String toBase64(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		// NO_WRAP keeps the text on one line, with no line breaks inserted.
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}

	/**
	 * Fits an answer picture into the 40 dp inside the 45 dp answer box, keeping its shape.
	 */
	public static Bitmap processBitmap(Bitmap bitmap) {
		// The scale is the target over the longer side, and the cast makes it a float division. If
		// 40 dp is 80 px, a 200x100 picture gets 0.4 and becomes 80x40.
		float scale = CommonUtils.dpToPx(null, 40)
				/ (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
		return scaleBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
				Math.round(bitmap.getHeight() * scale));
	}
}
