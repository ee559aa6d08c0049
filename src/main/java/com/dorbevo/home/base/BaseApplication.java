package com.dorbevo.home.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

/**
 * Base of the app's Application: holds the application context for code that has none at hand.
 */
public class BaseApplication extends Application {

    /**
     * The application context, set as soon as the application's base context is attached.
     */
    public static Context mCtx;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mCtx = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mCtx = this;
    }

    /**
     * Name of the process this code runs in, such as "com.dorbevo.home", or null when unknown.
     */
    protected String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager != null ? manager.getRunningAppProcesses() : null;
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }
}
