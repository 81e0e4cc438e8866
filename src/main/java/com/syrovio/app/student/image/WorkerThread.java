/*
 * Loops forever, running the heartbeat scheduler, the notice view and the class-butler scheduler
 * in that order. Each step has its own catch, so a failure in one does not skip the rest. The loop
 * itself has no pause, and each scheduler checks elapsed time on its own.
 */
package com.syrovio.app.student.image;

import com.syrovio.app.student.util.ParamMap;

public class WorkerThread extends Thread {
    public WorkerThread(ParamMap sender) {

    }

    public void run() {
        while (true) {
            try {
                // 刷新
                SyncScheduler.tick();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 判断是否有通知消息
            try {
                ServiceManager.getInstance().getNoticeView().run();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                ClassButlerScheduler.tick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
