/*
 * Worker loop of AsyncImageLoader. It drains the task queue and loads each bitmap from disk or the
 * network according to the task type, then caches it. Each task is then posted to the loader's
 * handler. When the queue is empty the loop waits on its own monitor until requestImage notifies
 * it.
 */
package com.syrovio.app.student.util2;

import android.graphics.Bitmap;
import android.os.Message;

import com.syrovio.app.student.bean.Task;
import com.syrovio.app.student.util.AppStore;

import java.lang.ref.SoftReference;

class LoadRunnable implements Runnable {
	final AsyncImageLoader loader;

	LoadRunnable(AsyncImageLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		while (loader.running) {
			// Drains every queued task before waiting.
			while (loader.taskQueue.size() > 0) {
				Task task = loader.taskQueue.remove(0);
				if (task.type == 1) {
					// Type 1 reads from the icon folder and otherwise downloads by name; nothing
					// is written to disk for this type.
					task.bitmap = AppStore.loadBitmap(AppStore.getIconPath(), task.name);
					if (task.bitmap == null) {
						task.bitmap = ImageDownloader.downloadBitmapByName(task.name);
					}
					if (task.bitmap != null) {
						loader.bitmapCache.put(task.name, new SoftReference<Bitmap>(task.bitmap));
					}
				} else if (task.type == 2) {
					// lastIndexOf keeps the leading "/", e.g. "a/b/c.png" gives "/c.png"; a name
					// without "/" gives index -1 and substring throws.
					String fileName = task.name.substring(task.name.lastIndexOf("/"), task.name.length());
					task.bitmap = AppStore.loadBitmap(AppStore.getPicPath(), fileName);
					if (task.bitmap == null){
						task.bitmap = ImageDownloader.downloadBitmap(task.name);// 从网络读取
					}
					if (task.bitmap != null) {
						loader.localCache.put(task.name, new SoftReference<Bitmap>(task.bitmap));

						// Saved so later requests for the same path are served from the picture
						// folder.
						AppStore.saveBitmap(AppStore.getPicPath(), fileName, task.bitmap);// 存储到本地SD卡
					}
				} else if (task.type == 3) {
					task.bitmap = AppStore.loadBitmap(AppStore.getUnitPicPath(), task.name);
					if (task.bitmap == null) {
						task.bitmap = ImageDownloader.downloadBitmap(com.syrovio.app.student.config.AppConfig.ylzsPicUrl+task.name);// 从网络读取
						AppStore.saveBitmap(AppStore.getUnitPicPath(), task.name, task.bitmap);// 存储到本地SD卡
					}
					if (task.bitmap != null) {
						loader.remoteCache.put(task.name, new SoftReference<Bitmap>(task.bitmap));
					}
				}

				// The task is posted even when its bitmap is null, and the callback then ignores
				// it.
				if (loader.handler != null) {
					Message msg = loader.handler.obtainMessage();
					msg.obj = task;
					loader.handler.sendMessage(msg);
				}
			}
			synchronized (this) {
				try {
					// A task queued since the check above is taken without waiting.
					if (loader.taskQueue.size() == 0) {
						// wait releases the monitor so requestImage can notify; an interrupt is
						// only logged, and the loop rechecks running.
						this.wait();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
