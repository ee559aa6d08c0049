package com.dorbevo.home.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorbevo.home.base.BaseApplication;

/**
 * App and phone facts, firmware version numbers and delayed tasks.
 */
public class Util {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OnDelayTaskFinishListener {
        void onFinish();
    }

    /**
     * Runs listener on the main thread after delayMillis.
     */
    public static void delayTask(long delayMillis, OnDelayTaskFinishListener listener) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }, delayMillis);
    }

    /**
     * A version such as "2.1.67" as one number that orders like the version: each dotted part
     * counts three decimal places, so "2.1.67" gives 2001067 and "2.1.9" gives 2001009. Letters
     * inside a part are skipped; null, empty or digit-less text gives 0.
     */
    public static int getVersionNum(String version) {
        if (TextUtils.isEmpty(version)) {
            return 0;
        }
        String[] parts = version.trim().split("\\.");
        int value = 0;
        boolean hasDigit = false;
        for (int i = 0; i < 3; i++) {
            int part = 0;
            if (i < parts.length) {
                String digits = parts[i].replaceAll("[^0-9]", "");
                if (!digits.isEmpty()) {
                    hasDigit = true;
                    part = Integer.parseInt(digits.length() > 3 ? digits.substring(0, 3) : digits);
                }
            }
            value = value * 1000 + part;
        }
        return hasDigit ? value : 0;
    }

    /**
     * The app's version name, or "" when it can't be read.
     */
    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info != null && info.versionName != null ? info.versionName : "";
    }

    /**
     * The app's version code, or 0 when it can't be read.
     */
    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        return info != null ? info.versionCode : 0;
    }

    private static PackageInfo getPackageInfo() {
        try {
            return BaseApplication.mCtx.getPackageManager().getPackageInfo(BaseApplication.mCtx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The store channel named by the manifest's "CHANNEL" meta-data, "google" when none is named.
     */
    public static String getChannel() {
        try {
            ApplicationInfo info = BaseApplication.mCtx.getPackageManager()
                    .getApplicationInfo(BaseApplication.mCtx.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String channel = metaData != null ? metaData.getString("CHANNEL") : null;
            return TextUtils.isEmpty(channel) ? "google" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "google";
        }
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getPhoneVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The error's message, or its class name when it has none.
     */
    public static String getErrorMessage(Throwable e) {
        if (e == null) {
            return "";
        }
        return TextUtils.isEmpty(e.getMessage()) ? e.getClass().getSimpleName() : e.getMessage();
    }
}
