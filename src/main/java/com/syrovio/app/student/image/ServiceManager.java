/*
 * Lazily builds one shared service that wires together the message handler, server parser,
 * outgoing ParamMap, notice view, request and worker threads, upload executor and image loader. It
 * then queues the first update check. RequestThread writes its online flag and SyncScheduler reads
 * it, and together they set how often the server is contacted. It also records the app version,
 * screen size and density from the current activity. It tracks foreground changes so the update
 * check repeats when the user returns.
 */
package com.syrovio.app.student.image;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import com.syrovio.app.student.bean.ADImage;
import com.syrovio.app.student.config.ResultCode;
import com.syrovio.app.student.jsonBean.Json9Bean;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.util.MessageHandler;
import com.syrovio.app.student.util.ParamMap;
import com.syrovio.app.student.util2.ActivityManager2;
import com.syrovio.app.student.util2.AsyncImageLoader;
import com.syrovio.app.student.util2.CalendarUtil;
import com.syrovio.app.student.view.NoticeMesssage;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ServiceManager {
    static ServiceManager instance = null;

    public static ServiceManager getInstance() {
        // The instance is stored before init runs, so getInstance calls made by the threads that
        // init starts get this object instead of building a second one.
        if (instance == null) {
            instance = new ServiceManager();
            instance.init();
        }
        return instance;
    }

    public static String appVersionName = null;
    public static int appVersionCode = 0;
    public static boolean inBackground = false;
    public static long adTime = 0;

    public static int platform = 1;

    ServerMessageHandler parser = null;
    ParamMap sender = null;
    RequestThread requestThread = null;
    NoticeMesssage noticeView;
    MessageHandler handler = null;
    AsyncImageLoader imageLoader;
    ExecutorService executor;
    WorkerThread workerThread = null;
    public boolean initialized;
    public boolean online;
    public boolean suspended;
    public int failCount;

    /**
     * Time of the last update check sent on a return to the foreground, used to keep such checks
     * at least five minutes apart.
     */
    long lastForegroundNotify = 0;
    // 手机型号
    public static String deviceModel = Build.MODEL;
    // sdk版本
    public static String sdkVersion = Build.VERSION.SDK;
    // 系统版本
    public static String releaseVersion = Build.VERSION.RELEASE;
    // 手机屏幕的分辨率
    public int screenWidth;
    public int screenHeight;
    // 屏幕密度
    public static float screenDensity = 0;
    /**
     * When true, SyncScheduler waits 5 s between heartbeats instead of 10 s.
     */
    public boolean fastPoll;

    public ServerMessageHandler getParser() {
        return parser;
    }

    public NoticeMesssage getNoticeView() {
        return noticeView;
    }

    public ParamMap getSender() {
        return sender;
    }

    public RequestThread getRequestThread() {
        return requestThread;
    }

    public MessageHandler getHandler() {
        return handler;
    }

    /**
     * 初始化参数
     */
    public void init() {
        Log.v("xueyi", "===Service Init===");
        // The initialized guard means later calls only log, and each part is also created only if
        // it is still missing.
        if (!initialized) {
            if (handler == null) {
                Log.v("xueyi", "init....mHandler");
                // The handler is created first because the parser and notice view are built on it.
                handler = new MessageHandler();
            }

            if (parser == null) {
                Log.v("xueyi", "init....parser");
                parser = new ServerMessageHandler(handler);
            }
            if (sender == null) {
                Log.v("xueyi", "init....sender");
                sender = new ParamMap();
            }

            if (noticeView == null) {
                Log.v("xueyi", "init....NoticeMesssage");
                noticeView = new NoticeMesssage(handler);
            }


            if (requestThread == null) {
                Log.v("xueyi", "init....request");
                // Started before online is set below, so its first rounds may treat the service as
                // offline and post with nothing queued.
                requestThread = new RequestThread(parser, sender);
                requestThread.start();
            }


            if (workerThread == null) {
                Log.v("xueyi", "init....workerThread");
                workerThread = new WorkerThread(sender);
                workerThread.start();
            }

            if (executor == null) {
                Log.v("xueyi", "init  singleThreadExecutor....");
                executor = Executors.newSingleThreadExecutor();
            }
            if (imageLoader == null) {
                Log.v("xueyi", "init  AsynImageLoader....");
                imageLoader = new AsyncImageLoader();
            }


            // Skipped once a version name is known; it stays null if no activity was current.
            if (appVersionName == null) {
                loadAppInfo();
            }

            AppStore.init();
            CalendarUtil.init();

            // Queues the update-check request, which needs the sender created above.
            sendJson9();

            online = true;
            initialized = true;
        }
    }

    public Context getContext() {
        Activity host = ActivityManager2.getInstance().getCurrentActivity();
        Context context = null;
        if(host != null){
            context = host.getApplicationContext();
        }
        return    context;
    }

    private void loadAppInfo() {
        Activity host = ActivityManager2.getInstance().getCurrentActivity();
        // Without a current activity nothing is loaded, and the version, ad time and screen values
        // keep their defaults.
        if(host != null){
            final Context context = host.getApplicationContext();
            // 版本号
            try {
                final PackageInfo pinfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                appVersionName = pinfo.versionName;
                appVersionCode = pinfo.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            adTime = AppStore.getAdInfoTime();

            // 获取屏幕尺寸
            DisplayMetrics metric = new DisplayMetrics();
            host.getWindowManager().getDefaultDisplay().getMetrics(metric);
            // 屏幕宽度（像素）
            screenWidth = metric.widthPixels;
            // 屏幕高度（像素）
            screenHeight = metric.heightPixels;
            // 屏幕密度
            screenDensity = context.getResources().getDisplayMetrics().density;
            Log.v("xueyi", "MetricWidth=" + screenWidth + "  " + "MetricHeight="
                    + screenHeight);
        }


    }

    public void updateAds(long newAdShowTime, final List<ADImage> imageBeans) {
        // Saves only when a nonzero time and at least one image arrive, so an empty reply keeps
        // the stored ads.
        if (newAdShowTime != 0 && (imageBeans != null && imageBeans.size() != 0)) {
            adTime = newAdShowTime;
            AppStore.saveAdInfo(newAdShowTime, imageBeans);
        }
    }

    /**
     * Sets the background state from the importance of this app's own process. The result is
     * always false, so callers see the state only through inBackground.
     */
    public boolean checkForeground() {
        Context context = getContext();
        if (context != null) {
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo mm : am.getRunningAppProcesses()) {
                if (mm.processName.equals(context.getPackageName())) {
                    if (mm.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                        setInBackground(true);
                    } else {
                        setInBackground(false);
                    }
                }
            }
        }
        return false;
    }

    private void setInBackground(boolean value) {
        // Only a change from background to foreground can trigger the update check. For example,
        // returning 10 minutes after the last check sends it, but returning again 3 minutes later
        // does not, because 180000 ms is under 300000 ms.
        if (inBackground != value) {
            if (!value) {
                Log.v("xueyi", String.format("Foreground App........."));
                if (System.currentTimeMillis() - lastForegroundNotify > 5 * 60 * 1000) {
                    lastForegroundNotify = System.currentTimeMillis();
                    sendJson9();
                }
            }
        }
        inBackground = value;
    }

    private void sendJson9() {
        sender.send(ResultCode.codeUpdateCheck, new Json9Bean());
    }

    public AsyncImageLoader getImageLoader() {
        return imageLoader;
    }

    public void uploadImage(int type, Bitmap bitmap, String imageName) {
        // The single-thread executor runs uploads one at a time, in the order they are submitted.
        executor.execute(new ImageUploadTask(this, type, bitmap));
    }
}
