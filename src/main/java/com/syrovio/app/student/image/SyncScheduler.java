/*
 * Sends a heartbeat through the shared sender when the service is online or forceRefresh is set,
 * at most once per interval. Each send is also used as the moment to check whether the app is in
 * the foreground.
 */
package com.syrovio.app.student.image;

import com.syrovio.app.student.config.ResultCode;

/**
 * 心跳包时间的控制
 */
public class SyncScheduler {

    public static long lastRefreshTime = 0;
    public static boolean forceRefresh = false;
    public static long refreshIntervalMs = 8000L;

    /**
     * 定时
     */
    public static void tick() {
        refreshIfDue();
    }

    public static void refreshIfDue() {
        if (forceRefresh || ServiceManager.getInstance().online) {
            if (System.currentTimeMillis() - lastRefreshTime > refreshIntervalMs) {
                ServiceManager.getInstance().sender.send(ResultCode.codeHeartbeat, "");
                // After the first send, the 8 s starting value is replaced by 5 s in fast-poll
                // mode or 10 s otherwise.
                refreshIntervalMs = ServiceManager.getInstance().fastPoll ? 5000L : 10000L;
                ServiceManager.getInstance().checkForeground();
                lastRefreshTime = System.currentTimeMillis();
            }
        }
    }
}
