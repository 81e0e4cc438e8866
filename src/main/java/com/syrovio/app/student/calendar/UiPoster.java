/*
 * Runs Runnables on the main thread through one static Handler: post waits frameDelay
 * milliseconds, and postDelayed waits the caller's delay.
 */
package com.syrovio.app.student.calendar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UiPoster {

    private static final int runMessage = 1000;

    /**
     * Bound to the main Looper, so every action runs on the UI thread whichever thread posts it.
     */
    private static final Handler handler = new UiHandler();

    private UiPoster() {

        // Throwing blocks instances even through reflection, so the class can only be used
        // statically.
        throw new UnsupportedOperationException();

    }

    public static void post(Runnable action) {

        Message msg = new Message();
        msg.what = runMessage;
        msg.obj = action;

        handler.sendMessageDelayed(msg, frameDelay);

    }

    public static void postDelayed(Runnable action, long delay){
        Message msg = new Message();
        msg.what = runMessage;
        msg.obj = action;

        handler.sendMessageDelayed(msg, delay);
    }

    /**
     * post always uses this fixed 16 ms delay instead of running at once.
     */
    public static final int frameDelay = 16;

    private static class UiHandler extends Handler {

        UiHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case runMessage:
                    // Only messages tagged runMessage are run, and a null action is skipped.
                    if (msg.obj != null) ((Runnable) msg.obj).run();
                    break;

            }

        }

    }

}
