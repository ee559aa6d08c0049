/*
 * Static helpers for app-wide values. They cover version data from the package manager, device and
 * OS fields, permission arrays chosen by API level, and asset and web URLs built from language and
 * region. There is also an MD5 hex digest, a one-second call throttle and main-thread delayed
 * callbacks. Region-dependent URLs flow from a country code through getRegionCode, which checks
 * the lazily filled countryCodes list, into buildPrivacyPolicyUrl. countryCodes and lastCallTime
 * are static state shared by every caller in the process.
 */
package com.dorbevo.home.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.configure.CountryUtil;
import com.dorbevo.common.utils.configure.LanguageUtil;
import com.dorbevo.home.application.activity.FeedbackActivity;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.DorbevoApplication;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.common.helper.camera.IpcControlHelper;
import com.dorbevo.network.base.core.SharedData;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommonUtil {
    /**
     * Public and mutable. initCountryCodes fills it on the first membership check, and refills it
     * if a caller sets it to null or empties it.
     */
    public static List countryCodes = new ArrayList<>();
    /**
     * Starts at 0, so the first isRepeatedCall in a process compares against time zero and returns
     * false.
     */
    private static long lastCallTime = 0;
    public static String supportKey = "support";
    public static String addDeviceKey = "adddevice";

    /**
     * initCountryCodes runs first so the list is populated before contains is checked. A null or
     * empty code returns false.
     */
    private static boolean isCountryInList(String countryCode) {
        initCountryCodes();
        if(TextUtils.isEmpty(countryCode) || null == countryCodes || !countryCodes.contains(countryCode)) return false;
        return true;
    }

    /**
     * Returns the installed package's versionName, or null when the package manager throws
     * NameNotFoundException for this package.
     */
    public static String getAppVersionName() {
        PackageManager packageManager = DorbevoApplication.getInstance().getPackageManager();
        String versionName = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(DorbevoApplication.getInstance().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return versionName;
    }

    /**
     * Returns -1 when the package lookup fails, otherwise the manifest version code.
     */
    public static int getAppVersionCode() {
        PackageManager packageManager = DorbevoApplication.getInstance().getPackageManager();
        int versionCode = -1;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(DorbevoApplication.getInstance().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
        return versionCode;
    }

    /**
     * Positional placeholders take, in order, the supported language, the entrance, the
     * URI-encoded userName, the URI-encoded userId and the subject number. userId fills the email
     * parameter.
     */
    public static String buildContactUsUrl(Context context, String userName, String userId, int subject, String entrance) {
        return String.format("https://contact.vendor.example/contactus.html?device=android&lang=%1$s&entrance=%2$s&name=%3$s&email=%4$s&subject=%5$s", LanguageUtil.getSupportedLanguage(context), entrance, Uri.encode(userName), Uri.encode(userId), subject);
    }

    /**
     * API 33 is the switch: from there on the media-image set is returned, below it the read/write
     * external storage pair.
     */
    public static String[] getStoragePermissions() {
        return Build.VERSION.SDK_INT >= 33
                ? ConstantValue.mediaImagePermissions
                : ConstantValue.legacyStoragePermissions;
    }

    public static String[] getCameraPermissions() {
        return Build.VERSION.SDK_INT >= 33
                ? ConstantValue.cameraMediaPermissions
                : ConstantValue.legacyCameraPermissions;
    }

    /**
     * Scans the running app processes for a matching pid. Returns null for a null context, a
     * missing ActivityManager, a null process list or no match.
     */
    public static String getProcessName(Context context, int pId) {
        if (null == context) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (null == manager) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppList = manager.getRunningAppProcesses();
        if (null == runningAppList) {
            return null;
        }
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppList.iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo processInfo = iterator.next();
            if (null != processInfo && processInfo.pid == pId) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Branches are tried in order and the first match wins, so a type matching two helper checks
     * gets the earlier page. For example, IPC_PLUG yields ".../manual/app-user-manual-plug.html",
     * and any type matching no branch falls back to the 720 page. The 100-series and 720-series
     * branches pick a "-zh" page when isChineseLanguage is true.
     */
    public static String getUserManualUrl(String ipcType) {
        StringBuilder urlSb = new StringBuilder();
        urlSb.append("file:///android_asset/html/manual/");

        if (IpcType.getIpcType(ipcType) == IpcType.IPC_PLUG) {
            urlSb.append("app-user-manual-plug").append(".html");
        } else if (IpcType.getIpcType(ipcType) == IpcType.IPC_POWER_STRIP) {
            urlSb.append("app-user-manual-power-strip").append(".html");
        } else if (IpcType.getIpcType(ipcType) == IpcType.IPC_LAMP) {
            urlSb.append("app-user-manual-lamp");
            urlSb.append(".html");
        } else if (IpcControlHelper.INSTANCE.isIpc100Series(IpcType.getIpcType(ipcType))) {
            if (isChineseLanguage()) {
                urlSb.append("app-user-manual-360-zh").append(".html");
            } else {
                urlSb.append("app-user-manual-360").append(".html");
            }
        } else if (IpcControlHelper.INSTANCE.isDoorBell(IpcType.getIpcType(ipcType))) {
            urlSb.append("app-user-manual-outdoor").append(".html");
        } else if (IpcControlHelper.INSTANCE.isIpc720Series(IpcType.getIpcType(ipcType))) {
            if (isChineseLanguage()) {
                urlSb.append("app-user-manual-1080-zh").append(".html");
            } else {
                urlSb.append("app-user-manual-1080").append(".html");
            }
        } else if (IpcControlHelper.INSTANCE.isIpc200(IpcType.getIpcType(ipcType))) {
            urlSb.append("app-user-manual-doorbell").append(".html");
        } else if (IpcControlHelper.INSTANCE.isIpc500Camera(IpcType.getIpcType(ipcType))) {
            urlSb.append("app-user-manual-cam-pro").append(".html");
        } else {
            urlSb.append("app-user-manual-720").append(".html");
        }
        return urlSb.toString();
    }

    /**
     * Refills only when the list is null or empty, so repeated calls do not append the entries
     * again. Order is irrelevant because callers only use contains.
     */
    private static void initCountryCodes() {
        if (null == countryCodes) {
            countryCodes = new ArrayList<>();
        }
        if (CollectionUtil.isEmpty(countryCodes)) {
            countryCodes.add("44");
            countryCodes.add("501");
            countryCodes.add("1");
            countryCodes.add("1");
            countryCodes.add("506");
            countryCodes.add("192");
            countryCodes.add("1876");
            countryCodes.add("52");
            countryCodes.add("51"); // 秘鲁
            countryCodes.add("56"); // 智利
            countryCodes.add("54"); // 阿根廷
            countryCodes.add("598"); // 乌拉圭
            countryCodes.add("595"); // 巴拉圭
            countryCodes.add("55"); // 巴西
        }
    }

    /**
     * Uses contains rather than equals, so any language string with "zh" in it counts. An empty
     * language returns false.
     */
    public static boolean isChineseLanguage() {
            String language = LanguageUtil.getLocale(DorbevoApplication.getInstance()).getLanguage();
        return !TextUtils.isEmpty(language) && language.contains("zh");
    }

    // true if called again within one second of the previous call
    public static boolean isRepeatedCall() {
        long nowTime = System.currentTimeMillis();
        // Every call overwrites lastCallTime, so the window runs from the previous call, not the
        // last accepted one. Calls at t, t+900 and t+1800 return false, true and true.
        boolean isCall = nowTime - lastCallTime < 1000;
        lastCallTime = nowTime;
        return isCall;
    }

    /**
     * Null or empty input returns "", as does a missing MD5 provider. The input is encoded with
     * the platform default charset before hashing, and the result is 32 lowercase hex characters.
     */
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        try
        {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(string.getBytes());
            String result = "";
            for (byte b : bytes)
            {
                // Masking with 0xff turns a negative byte into 0–255. For example, byte -1 becomes
                // 255 and "ff"; without the mask toHexString would give "ffffffff".
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1)
                {
                    // Pads single-digit values so every byte takes two characters; for example,
                    // 0x0a gives "a", padded to "0a".
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        return "";
    }

    public static void openFeedback(Context context) {
        FeedbackActivity.toFeedbackActivity(context);
    }

    public static String getPrivacyPolicyUrlForRegion(String countryCode) {
        return getPrivacyPolicyUrl(DorbevoApplication.getInstance(), countryCode);
    }

    /**
     * Codes in countryCodes map to "us" and every other code, including null or empty, maps to
     * "de". For example, "52" gives "us" and "49" gives "de".
     */
    public static String getRegionCode(String countryCode) {
        if (isCountryInList(countryCode)) {
            return "us";
        } else {
            return "de";
        }
    }

    public static String getTermsOfServiceUrl() {
        return buildTermsOfServiceUrl(DorbevoApplication.getInstance());
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Reads the country code from the BaseApplication context, not from the DorbevoApplication
     * instance the other helpers use.
     */
    public static String getCountryCode() {
        return CountryUtil.getCountryCode(BaseApplication.mCtx);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * The language of the app's texts, such as "en".
     */
    public static String getAppLanguage() {
        return LanguageUtil.getLanguageCode(DorbevoApplication.getInstance());
    }

    /**
     * Appends a fixed English page path to the web base URL held by SharedData, whatever the app
     * language.
     */
    public static String getDeletionTermsUrl() {
        return SharedData.getInstance().getWebUrl()
                + "/home/deletion_terms_en.html";
    }

    /**
     * Picks the Chinese or English FAQ asset from isChineseLanguage; no other languages have a
     * page.
     */
    public static String getFaqUrl() {
        if (isChineseLanguage()) {
            return "file:///android_asset/html/fqa/" + "fqa_eu_zh" + ".html";
        } else {
            return "file:///android_asset/html/fqa/" + "fqa_eu_en" + ".html";
        }
    }

    public static boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public interface OnDelayTimeFinishListener {
        void onFinish();
    }

    /**
     * The Handler is bound to the main looper, so the listener runs on the main thread even when
     * this is called from a background thread. No handle is returned, so the callback cannot be
     * cancelled.
     */
    public static void runDelayed(int delayMillis, OnDelayTimeFinishListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onFinish();
            }
        }, delayMillis);
    }

    /**
     * Fills the region code, then the app language code, into the fixed policy page pattern.
     */
    public static String buildPrivacyPolicyUrl(Context context, String regionCode) {
        return String.format(
                "https://www.vendor.example/pages/privacy-policy-%1s-%2s",
                regionCode, LanguageUtil.getLanguageCode(context)
        );
    }

    public static String buildTermsOfServiceUrl(Context context) {
        return String.format(
                "https://www.vendor.example/pages/terms-of-service-app-%s",
                LanguageUtil.getLanguageCode(context)
        );
    }

    /**
     * Chains getRegionCode into buildPrivacyPolicyUrl, so the country list decides which regional
     * policy page is used.
     */
    public static String getPrivacyPolicyUrl(Context context, String countryCode) {
        return buildPrivacyPolicyUrl(context, getRegionCode(countryCode));
    }

}
