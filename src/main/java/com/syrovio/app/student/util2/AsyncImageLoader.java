/*
 * Loads bitmaps off the UI thread and shows them in ImageViews. A display call first checks one of
 * three soft-reference caches chosen by level: 1 is bitmapCache, 2 is localCache and 3 is
 * remoteCache. On a miss, requestImage queues a Task and notifies the loader runnable, which runs
 * on a thread started in the constructor. That runnable fills the cache and posts the task to the
 * handler, whose callback sets the bitmap on the view; until then the view shows the default
 * resource. getBitmap is a blocking alternative that shares remoteCache.
 */
package com.syrovio.app.student.util2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.syrovio.app.student.bean.Task;
import com.syrovio.app.student.util.AppStore;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 异步读取图片
 */
public class AsyncImageLoader {
	private static final String TAG = "AsynImageLoader";
	/**
	 * Read by the worker loop in LoadRunnable, which keeps running while this is true.
	 */
	boolean running = false;
	/**
	 * Created during construction, so the Handler binds to the constructing thread's Looper and
	 * callbacks run on that thread.
	 */
	Handler handler = new LoadHandler(this);
	private Runnable loaderRunnable = new LoadRunnable(this);
	/**
	 * Level-1 cache keyed by resource id; SoftReference lets the collector clear entries under
	 * memory pressure, so a key can remain after its bitmap is gone.
	 */
	public Map<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();

	/**
	 * Level-2 cache, keyed by the full path passed to displayLocal.
	 */
	Map<String, SoftReference<Bitmap>> localCache = new HashMap<String, SoftReference<Bitmap>>();

	/**
	 * Level-3 cache, filled both by level-3 requests and by getBitmap.
	 */
	public Map<String, SoftReference<Bitmap>> remoteCache = new HashMap<String, SoftReference<Bitmap>>();
	/**
	 * Pending requests, consumed in arrival order by LoadRunnable, which removes from index 0.
	 */
	List<Task> taskQueue = new ArrayList<Task>();

	/**
	 * 建立读取图片的线程
	 */
	public AsyncImageLoader() {
		this.running = true;
		// The worker starts at once and waits on loaderRunnable's monitor until requestImage
		// notifies it.
		new Thread(loaderRunnable).start();
	}

	/**
	 * 显示在线图片
	 * @param imageView 加载图片的控件
	 * @param resourceId 图片ID
	 * @param defaultRes 默认图片
	 */
	public void display(ImageView imageView, String resourceId, int defaultRes) {
		// A null or empty id never reaches the queue; the default image is shown directly.
		if (resourceId == null || resourceId.equals(""))
			imageView.setImageResource(defaultRes);
		else {
			ImageCallback callback = createCallback(imageView, resourceId,defaultRes);
			// A bitmap comes back only on a cache hit; on a miss this is null and the view is
			// updated later through the callback.
			Bitmap bitmap = requestImage(resourceId, callback, 1);
			if (bitmap == null)
				imageView.setImageResource(defaultRes);
			else
				imageView.setImageBitmap(bitmap);
		}
	}

	/**
	 * 显示离线图片
	 * @param imageView 加载图片的控件
	 * @param resourceId 图片路径
	 * @param defaultRes 默认图片
	 */
	public void displayLocal(ImageView imageView, String resourceId,
			int defaultRes) {
		ImageCallback callback = createCallback(imageView, resourceId,
				defaultRes);
		Bitmap bitmap = requestImage(resourceId, callback, 2);
		if (bitmap == null)
			imageView.setImageResource(defaultRes);
		else
			imageView.setImageBitmap(bitmap);
	}
	
	/**
	 * 显示远程图片
	 * @param imageView 加载图片的控件
	 * @param resourceId 图片路径
	 * @param defaultRes 默认图片
	 */
	public Bitmap displayRemote(ImageView imageView, String resourceId,
			int defaultRes) {
		ImageCallback callback = createCallback(imageView, resourceId,
				defaultRes);
		Bitmap bitmap = requestImage(resourceId, callback, 3);
		if (bitmap == null)
			imageView.setImageResource(defaultRes);
		else
			imageView.setImageBitmap(bitmap);
		// Null whenever the image is still loading.
		return bitmap;
	}
	
	/**
	 * 根据地址获取图片,此方法为同步方法
	 */
	public Bitmap getBitmap(String address) {
		Bitmap bitmap = null;

		// 查找缓存
		if (remoteCache.containsKey(address)) {
			bitmap = remoteCache.get(address).get();
			if (bitmap != null)
				return bitmap;
			else
				remoteCache.remove(address);
		}

		if (bitmap == null) {
			bitmap = AppStore.loadBitmap(AppStore.getUnitPicPath(), address);// 从本地SD卡读取
			
			if (bitmap == null) {
				// The URL is ylzsPicUrl followed by the address, the same form LoadRunnable uses
				// for level 3.
				bitmap = ImageDownloader.downloadBitmap(com.syrovio.app.student.config.AppConfig.ylzsPicUrl+address);
				if (bitmap != null) {
					// Saved to disk only after a successful download, so the next call is served
					// from the disk copy.
					AppStore.saveBitmap(AppStore.getUnitPicPath(), address, bitmap);
				}
			}
			if (bitmap != null)
				remoteCache.put(address, new SoftReference<Bitmap>(bitmap));
		}
		return bitmap;
	}

	/**
	 * 请求图片
	 * @param resourceId 图片ID或路径
	 * @param callback 加载完成的回调
	 * @param level 加载的级别(决定加载图片的路径)
	 * @return Bitmap 图片
	 */
	public Bitmap requestImage(String resourceId, ImageCallback callback,
			int level) {
		Bitmap bitmap = null;

		// Only the cache matching level is checked; any other level skips all three and goes
		// straight to queueing.
		if (level == 1 && bitmapCache.containsKey(resourceId)) {
			bitmap = bitmapCache.get(resourceId).get();
			if (bitmap != null) {
				Log.i(TAG, "return image in cache" + resourceId);
				return bitmap;
			} else
				bitmapCache.remove(resourceId);
		} else if (level == 2 && localCache.containsKey(resourceId)) {
			bitmap = localCache.get(resourceId).get();
			if (bitmap != null)
				return bitmap;
			else
				localCache.remove(resourceId);
		} else if (level == 3 && remoteCache.containsKey(resourceId)) {
			bitmap = remoteCache.get(resourceId).get();
			if (bitmap != null)
				return bitmap;
			else
				remoteCache.remove(resourceId);
		}
		// A cleared cache entry is loaded again like one never cached.
		if (bitmap == null) {
			Task task = new Task();
			task.name = resourceId;
			task.callback = callback;
			task.type = level;
			Log.i(TAG, "new Task ," + resourceId);
			// contains compares with Task.equals, so whether a repeated request is skipped depends
			// on how Task defines equality; a skipped request's new callback is not kept.
			if (taskQueue != null && !taskQueue.contains(task)) {
				taskQueue.add(task);
				// notify must hold the same monitor LoadRunnable waits on, which also makes it
				// pair with the empty-queue check the runnable does under that lock.
				synchronized (loaderRunnable) {
					loaderRunnable.notify();
				}
			}

		}
		return null;
	}

	/**
	 * 创建图片加载回调
	 */
	private ImageCallback createCallback(ImageView imageView, String iconName,
			int defaultRes) {
		return new ImageViewCallback(this, iconName, imageView, defaultRes);
	}

	/**
	 * 图片加载完成的回调接口,以适应异步加载图片后不同的展示位置
	 */
	public interface ImageCallback {
		public void onImageLoaded(String iconId, Bitmap bitmap);
	};
}
