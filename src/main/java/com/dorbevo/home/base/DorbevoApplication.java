/*
 * Application entry point that, in the main process only, brings up the app's services in a fixed
 * order: key-value storage, logging to a native log file, the service manager and token refresh,
 * push, the request bridge, display metrics, network watching, the IO thread pool, the database,
 * receivers, refresh and loading-state defaults, and crash handling. Other processes return from
 * onCreate before any of this runs. At run time it tracks whether the app is in front, trims
 * Glide's memory cache under memory pressure, and pins the font scale to 1. It also turns system
 * time, date, time zone and locale broadcasts into local app broadcasts that
 * UpdateShareDataReceiver listens for.
 */
package com.dorbevo.home.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.obtafen.yrbridge.YRInitHelper;
import com.obtafen.yrbridge.YRMiddleRequestManger;
import com.bumptech.glide.Glide;
import com.dylanc.loadingstateview.LoadingStateView;
import com.dylanc.longan.ApplicationKt;
import com.dylanc.longan.UriKt;
import com.dorbevo.common.base.GlobalData;
import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.common.utils.log.IDorbevoLog;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.tool.ThreadToolUtil;
import com.dorbevo.home.base.view.ToolbarViewDelegate;
import com.dorbevo.home.common.db.base.core.DbManager;
import com.dorbevo.home.push.PushManager;
import com.dorbevo.home.receiver.ForceLogoutBroadcastReceiver;
import com.dorbevo.home.receiver.NetworkWatcher;
import com.dorbevo.home.receiver.UpdateShareDataReceiver;
import com.dorbevo.home.tuya.TuyaManager;
import com.dorbevo.home.util.AppFrontBackHelper;
import com.dorbevo.home.util.AppFrontBackListener;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.CrashUtils;
import com.dorbevo.home.util.FileUtils;
import com.dorbevo.home.util.TestManager;
import com.dorbevo.home.util.Util;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.network.asynchronous.monitor.IOMonitorManager;
import com.dorbevo.network.asynchronous.monitor.customScheduler.LimitCoreThreadPool;
import com.dorbevo.network.base.core.DorbevoServiceManager;
import com.dorbevo.network.base.core.SharedData;
import com.dorbevo.network.base.core.TokenManager;
import com.dorbevo.sdk.DorbevoNativeSDK;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.LogLevel;
import com.dorbevo.sdk.device.bean.LogState;
import com.dorbevo.sdk.log.NLog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import kotlin.Unit;

public class DorbevoApplication extends BaseApplication {

    /**
     * Set at the start of onCreate, before the process check, so getInstance() returns this object
     * in every process; it is null only before onCreate.
     */
    private static DorbevoApplication sInstance;
    public static int sInitState = -1;
    /**
     * Reset to false on each onCreate and passed to the push manager's debug mode in initPush.
     */
    public static boolean sPushEnabled = false;

    private AppFrontBackListener frontBackListener;
    /**
     * False until the first onFront callback from AppFrontBackHelper, and read through isFront().
     */
    private boolean isFront = false;

    /**
     * MultiDex.install works on the attached base context, so it comes after
     * super.attachBaseContext.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Forces the font scale back to 1 on every call, so text ignores the system font size setting.
     * For example, a device scale of 1.3 is rewritten to 1 and the resources are updated with the
     * same display metrics.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null && resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = resources.getConfiguration();
            if (configuration != null) {
                configuration.fontScale = 1; //设置默认
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    @Override
    public void onCreate() {

        Log.d("debug", "-->> App Start tracking onCreate");
        super.onCreate();
        sInstance = this;

        sPushEnabled = false;

        String processName = getCurrentProcessName();

        Log.v("Application", "DorbevoApplication processName：" + processName + " APPLICATION_ID=com.dorbevo.home");

        // A null process name is treated as the main process. Any other name stops here with only
        // sInstance and sPushEnabled set.
        if (processName != null && !processName.equalsIgnoreCase("com.dorbevo.home")) {
            Log.d("debug", "-->> App Start tracking return");
            return;
        }
        Log.d("debug", "-->> App Start tracking 1000");


        ApplicationKt.setApplication(this);

        MMKV.initialize(this);

        Log.d("debug", "-->> App Start tracking 1001");

        initYRInitHelper(this);

        initYRInitHelperApp(this);

        Log.d("debug", "-->> App Start tracking 1002");
        initLog(this);

        Log.d("debug", "-->> App Start tracking 1003");

        initServiceManager(this);
        // A refreshed token is kept where a sign-in keeps it, its expiry made absolute as at sign-in.
        GlobalPrefs prefs = GlobalPrefs.getInstance(this);
        TokenManager.init(this, prefs::getRefreshToken, (apiToken, refreshToken, expireTime) -> {
            // gapTime and expireTime are treated as seconds, and each is scaled by 1000L so the
            // sum stays in long milliseconds. For example, a gap of 5 and an expireTime of 3600
            // store now + 3,605,000 ms.
            prefs.updateToken(apiToken, refreshToken, System.currentTimeMillis() + SharedData.getInstance().getGapTime() * 1000L + expireTime * 1000L);
            return Unit.INSTANCE;
        });
        TuyaManager.INSTANCE.init(this);
        Log.d("debug", "-->> App Start tracking 1004");
        initPushAndChannels();
        Log.d("debug", "-->> App Start tracking 1005");
        TestManager.INSTANCE.applyServerConfig();
        Log.d("debug", "-->> App Start tracking 1006");

        initYRMiddleRequest();

        Log.d("debug", "-->> App Start tracking 1007");
        YRMiddleRequestManger.INSTANCE.release();
        Log.d("debug", "-->> App Start tracking 1008");

        // Must run before the delayed logDeviceInfo, which reads DisplayUtil.screenWidth and
        // DisplayUtil.screenHeight.
        DisplayUtil.init(this);

        initNetworkWatcher(this);

        initIoMonitor();

        initDb();

        registerReceivers();

        // Device and network details are logged through Util.delayTask with a 1000 ms delay, not
        // inline during start-up.
        Util.delayTask(1000, new Util.OnDelayTaskFinishListener() {
            @Override
            public void onFinish() {
                logDeviceInfo();
                logNetworkType();
            }
        });

        registerAppFrontBackHelper();

        setupSmartRefresh();

        initLoadingStateView();

        initCrashUtils();

        registerForceLogoutReceiver();

    }


    /**
     * Replaces the IO scheduler with a LimitCoreThreadPool whose first argument is the core thread
     * count from ThreadToolUtil; the other arguments are fixed.
     */
    private void initIoMonitor() {
        int threadCount = ThreadToolUtil.getCoreThreadCount();
        IOMonitorManager.getInstance().setReplaceIOScheduler(true)
                .setIOThreadPool(LimitCoreThreadPool.getInstance()
                        .build(threadCount, 50, 15,
                                1000, false));
    }

    /**
     * Every SmartRefreshLayout without its own header or footer gets a classic header that hides
     * the last-refresh time and a classic footer with drawable size 20.
     */
    private void setupSmartRefresh() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            return new ClassicsHeader(context).setEnableLastTime(false);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    /**
     * Joins app version, version code, phone model, brand, OS version and screen size into one
     * multi-line info log entry.
     */
    private void logDeviceInfo() {
        String appVersion = "App Version: " + Util.getAppVersionName();
        String appVersionCode = "App Version Code: " + Util.getAppVersionCode();
        String phoneModel = "Phone Model: " + Util.getPhoneModel();
        String phoneBrand = "Phone Brand: " + Util.getPhoneBrand();
        String phoneVersion = "Phone Version: " + Util.getPhoneVersion();
        String phoneScreen = "Phone Screen: [" + DisplayUtil.screenWidth + " , " + DisplayUtil.screenHeight + "]";
        DorbevoLog.info(appVersion + "\n" + appVersionCode + "\n" + phoneModel + "\n" + phoneBrand + "\n" + phoneVersion + "\n" + phoneScreen);

    }

    private void logNetworkType() {
        // 网络状态
        ConnectivityManager manager = (ConnectivityManager) mCtx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // Logs nothing when there is no active network or it is not available. Types other than
        // Wi-Fi and mobile are logged with their raw type number.
        if (networkInfo != null && networkInfo.isAvailable()) {
            switch (networkInfo.getType()) { // networkInfo.getType()等于1表示wifi，等于0表示数据网络。
                case ConnectivityManager.TYPE_WIFI:
                    DorbevoLog.info("-->> debug use wifi network");
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    DorbevoLog.info("-->> debug use data network");
                    break;
                default:
                    DorbevoLog.info("-->> debug use unknown network " + networkInfo.getType());
                    break;
            }
        }
    }

    private ForceLogoutBroadcastReceiver forceLogoutReceiver = null;

    /**
     * Registers only with the local broadcast manager, so these four actions reach
     * ForceLogoutBroadcastReceiver only when they are sent through LocalBroadcastManager, not
     * through a system-wide sendBroadcast.
     */
    private void registerForceLogoutReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.danale.video.force_logout");
        filter.addAction("com.dorbevo.token_expire");
        filter.addAction("com.dorbevo.account_move");
        filter.addAction("action_responsed_error_code");
        forceLogoutReceiver = new ForceLogoutBroadcastReceiver();
        // The anonymous callback overrides nothing, so the callback type's own default behaviour
        // is what runs.
        forceLogoutReceiver.setCallback(new ForceLogoutBroadcastReceiver.ForceLogoutCallback() {
        });
        LocalBroadcastManager.getInstance(this).registerReceiver(forceLogoutReceiver, filter);
    }

    UpdateShareDataReceiver updateShareDataReceiver = null;

    /**
     * The null check makes repeated calls register only once. Its two actions are the ones
     * MonitorSysBroadcastReceiver sends, which links system time and locale changes to
     * UpdateShareDataReceiver.
     */
    private void registerUpdateShareDataReceiver() {
        if (updateShareDataReceiver == null) {
            updateShareDataReceiver = new UpdateShareDataReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.dorbevo.update_gap_time");
            filter.addAction("com.dorbevo.update_language");
            LocalBroadcastManager.getInstance(this).registerReceiver(updateShareDataReceiver, filter);
        }
    }

    /**
     * Sends through mCtx's LocalBroadcastManager, so only receivers registered there, such as
     * UpdateShareDataReceiver, get it. A null bundle sends the action with no extras.
     */
    private void sendLocalBroadcast(String action, Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    /**
     * Adds ToolbarViewDelegate to the pool that LoadingStateView draws from; it is called from
     * initLoadingStateView.
     */
    private static void registerViewDelegate(LoadingStateView.PoolInitializer poolInitializer) {
        poolInitializer.register(new ToolbarViewDelegate());
    }

    private void registerReceivers() {
        registerUpdateShareDataReceiver();
        registerSysBroadcastReceiver();
    }

    private void unregisterReceivers() {
        unregisterUpdateShareDataReceiver();
        unregisterSysBroadcastReceiver();
    }

    /**
     * Android calls onTerminate only in emulated processes, so this clean-up does not run when a
     * real device kills the app.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        NetworkWatcher.unregister(mCtx);
        DorbevoNativeSDK.getInstance(mCtx).uninit();
        unregisterReceivers();
    }

    /**
     * TRIM_MEMORY_UI_HIDDEN, meaning the app's UI just left view, empties Glide's memory cache;
     * every other level is passed to Glide to trim by that level.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        DorbevoLog.debug("-->> debug DorbevoApplication onTrimMemory level=" + level);
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            DorbevoLog.debug("-->> debug DorbevoApplication onTrimMemory: TRIM_MEMORY_UI_HIDDEN");
            Glide.get(this).clearMemory();
        } else {
            Glide.get(this).trimMemory(level);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        DorbevoLog.debug("-->> debug DorbevoApplication onLowMemory: ");
        Glide.get(this).clearMemory();
    }

    public static DorbevoApplication getInstance() {
        return sInstance;
    }
    /**
     * Example: returns "DORBEVO_ANDROID_2.2.31/652". The same value is passed to both the service
     * manager and the YR bridge.
     */
    public static String getAppKeyPrefix(){
        return  appendVersionSuffix("DORBEVO_ANDROID_");
    }
    private void initDb() {
        DbManager.getInstance().initDb(mCtx);
    }

    /**
     * The channel is created before push starts, because on Android 8 and later a notification
     * posted to a channel that does not exist is not shown.
     */
    private void initPushAndChannels() {
        createNotificationChannel();
        initPush();
        initPushManager();
    }
    private void initPushManager(){
        PushManager.INSTANCE.initializeFirebase(this);
    }
    private void initLoadingStateView() {
        LoadingStateView.setViewDelegatePool(poolInitializer -> {
            registerViewDelegate(poolInitializer);
        });
    }

    /**
     * From onCreate this takes the new-thread branch whenever it gets past the privacy check,
     * because Application.onCreate runs on the main looper. The direct call serves callers already
     * on another thread.
     */
    private void initPush() {
        PushManager.INSTANCE.setDebugMode(this, sPushEnabled);
        // Before the privacy policy is agreed, the splash screen's consent dialog starts push.
        if (!BasisData.getInstance().isSplashShowPrivacyPolicy()) {
            return;
        }

        // init push not blocking main thread
        if (Looper.getMainLooper() == Looper.myLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushManager.INSTANCE.initPush(getApplicationContext());
                }
            }).start();
        } else {
            PushManager.INSTANCE.initPush(getApplicationContext());
        }

    }

    /**
     * Does nothing below Android 8, which has no channels. Creating the same id again on each
     * start is allowed and does not override an importance the user changed.
     */
    private void createNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = com.dorbevo.home.push.notification.NotificationManager.getChannelId();
            String name = com.dorbevo.home.push.notification.NotificationManager.getChannelName();
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * DorbevoLog is redirected to the native NLog, which writes to the file at logPath at the most
     * verbose level, V.
     */
    private void initLog(Context context) {
        // Each DorbevoLog level maps one to one onto the matching NLog call.
        IDorbevoLog dorbevoLog = new IDorbevoLog() {
            @Override
            public void v(String tag, String msg) {
                NLog.v(tag, msg);
            }

            @Override
            public void i(String tag, String msg) {
                NLog.i(tag, msg);
            }

            @Override
            public void d(String tag, String msg) {
                NLog.d(tag, msg);
            }

            @Override
            public void w(String tag, String msg) {
                NLog.w(tag, msg);
            }

            @Override
            public void e(String tag, String msg) {
                NLog.e(tag, msg);
            }
        };
        DorbevoLog.setEnabled(true);
        LogState logState = LogState.LOG_FILE; // default is log to file
        String logPath = FileUtils.getLogPath(context);

        Log.d("debug", "-->> logPath " + logPath);
        GlobalData.getInstance().setText(logPath);
        DorbevoNativeSDK.getInstance(context).init(logState, logPath);
        DorbevoNativeSDK.getInstance(context).setLogLevel(LogLevel.LOG_LEVEL_V.getIntValue());
        // The logger is swapped in only after the native SDK has its log path and level, so
        // DorbevoLog output is not sent to NLog before the native side is set up.
        DorbevoLog.setLogger(dorbevoLog);
    }

    /**
     * The bridge gets the same key that initServiceManager passes to the service manager, both
     * taken from getAppKeyPrefix.
     */
    private void initYRMiddleRequest(){
        YRInitHelper.INSTANCE.initBridge(this, getAppKeyPrefix());
    }

    private void initYRInitHelper(Context context){
        YRInitHelper.INSTANCE.initLogger(context);
    }

    /**
     * A null or empty prefix gives an empty string rather than the bare version suffix.
     */
    private static String appendVersionSuffix(String keyPrefix) {
        if (TextUtils.isEmpty(keyPrefix)) return "";
        return keyPrefix + "2.2.31/652";
    }
    /**
     * The file provider authority is the package name plus ".fileProvider", for example
     * com.dorbevo.home.fileProvider, and it must match the authority declared for the
     * FileProvider.
     */
    private void initCrashUtils() {
        CrashUtils.INSTANCE.guardMainLooper();
        CrashUtils.INSTANCE.installCrashHandler(this);
        UriKt.setFileProviderAuthority(getPackageName() + ".fileProvider");
    }

    private void initServiceManager(Context context) {
        DorbevoServiceManager.getInstance().init(context, getAppKeyPrefix());
    }

    private void initYRInitHelperApp(Application application) {
        YRInitHelper.INSTANCE.registerSecurityService(application);
    }

    /**
     * Stores the foreground state before forwarding, so isFront() already reflects the change when
     * frontBackListener runs. There is a single forward listener: setFrontBackListener replaces
     * it, and passing null turns forwarding off.
     */
    private void registerAppFrontBackHelper() {
        new AppFrontBackHelper().register(DorbevoApplication.this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                isFront = true;
                DorbevoLog.debug("-->> debug DorbevoApplication onFront");
                if (frontBackListener != null) {
                    frontBackListener.onFront();
                }
            }

            @Override
            public void onBack() {
                isFront = false;
                DorbevoLog.debug("-->> debug DorbevoApplication onBack");
                if (frontBackListener != null) {
                    frontBackListener.onBack();
                }
            }
        });
    }

    public boolean isFront() {
        return isFront;
    }

    private MonitorSysBroadcastReceiver sysBroadcastReceiver;

    /**
     * Public and guarded by the null check, so repeated calls register once. On Android 13 and
     * later a runtime receiver needs an export flag, and RECEIVER_NOT_EXPORTED still receives
     * these system broadcasts while refusing intents from other apps.
     */
    public void registerSysBroadcastReceiver() {
        DorbevoLog.info("-->> debug DorbevoService registerSysBroadcastReceiver");
        if (sysBroadcastReceiver == null) {
            DorbevoLog.info("-->> debug DorbevoService registerSysBroadcastReceiver1");
            sysBroadcastReceiver = new MonitorSysBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            filter.addAction(Intent.ACTION_DATE_CHANGED);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_LOCALE_CHANGED);
            if (CommonUtil.isAndroid13OrLater()) {
                registerReceiver(sysBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(sysBroadcastReceiver, filter);
            }
        }
    }

    /**
     * Clears the field after unregistering, so a later register call creates and registers a fresh
     * receiver. Calling it when nothing is registered does nothing.
     */
    public void unregisterSysBroadcastReceiver() {
        if (sysBroadcastReceiver != null) {
            unregisterReceiver(sysBroadcastReceiver);
            sysBroadcastReceiver = null;
        }
    }

    public void unregisterUpdateShareDataReceiver() {
        if (updateShareDataReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updateShareDataReceiver);
            updateShareDataReceiver = null;
        }
    }

    public void setFrontBackListener(AppFrontBackListener frontBackListener) {
        this.frontBackListener = frontBackListener;
    }

    /**
     * Every network change tells DeviceCmdService to switch network; the watcher itself is
     * unregistered only in onTerminate.
     */
    private void initNetworkWatcher(Context context) {
        NetworkWatcher.register(context);
        NetworkWatcher.addListener(new NetworkWatcher.OnNetworkChangedListener() {
            @Override
            public void onNetworkChanged() {
                DorbevoLog.info("-->> debug network changed");
                DeviceCmdService.getInstance(DorbevoApplication.this).switchNetwork();
            }
        });
    }

    /**
     * Inner, non-static class so it can call the outer sendLocalBroadcast. Time zone, date and
     * time changes map to the gap-time update and a locale change maps to the language update;
     * other or null intents are ignored.
     */
    public class MonitorSysBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 如果时区、日期、时间发生变化
            if (intent != null && (Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())
                    || Intent.ACTION_DATE_CHANGED.equals(intent.getAction())
                    || Intent.ACTION_TIME_CHANGED.equals(intent.getAction()))
            ) {
                sendLocalBroadcast("com.dorbevo.update_gap_time", null);
            } else if (intent != null && Intent.ACTION_LOCALE_CHANGED.equalsIgnoreCase(intent.getAction())) {
                sendLocalBroadcast("com.dorbevo.update_language", null);
            }
        }
    }
}
