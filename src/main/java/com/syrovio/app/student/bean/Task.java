/*
 * Image task holding a bitmap and a loader callback. Two tasks are equal whenever their names
 * match, whatever their other fields hold.
 */
package com.syrovio.app.student.bean;

import android.graphics.Bitmap;

import com.syrovio.app.student.util2.AsyncImageLoader;

public class Task {
	public int type;
	public String name;
	public Bitmap bitmap;
	public AsyncImageLoader.ImageCallback callback;

	@Override
	public boolean equals(Object o) {
		return ((Task) o).name.equals(name);
	}
}
