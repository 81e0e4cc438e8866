/*
 * Delivers finished loads on the handler's thread by passing each Task's name and bitmap to that
 * task's callback.
 */
package com.syrovio.app.student.util2;

import android.os.Handler;
import android.os.Message;

import com.syrovio.app.student.bean.Task;

/**
 * AsyncImageLoader图片读取线程的消息接受器
 */
class LoadHandler extends Handler {

	final AsyncImageLoader loader;

	/**
	 * 消息处理器初始化
	 * @param loader
	 */
	LoadHandler(AsyncImageLoader loader) {
		this.loader = loader;
	}

	/**
	 * 完成消息的处理
	 */
	@Override
	public void handleMessage(Message msg) {
		// Only LoadRunnable posts here, and it always puts a Task in obj.
		Task task = (Task) msg.obj;
		task.callback.onImageLoaded(task.name, task.bitmap);
	}
}
