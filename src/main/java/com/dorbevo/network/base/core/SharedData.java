/*
 * Process-wide store for session and endpoint values, backed by the default MMKV instance. MMKV
 * must already be initialised when the singleton is first touched, because prefs is set at
 * construction. Token, region and mq2 getters prefer a non-empty in-memory value and otherwise
 * read storage, while the other getters read storage only. Setters keep the field and storage in
 * step, except that mq2 skips storage for null or empty values, and region, s3Url and webUrl skip
 * it for empty ones.
 */
package com.dorbevo.network.base.core;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public class SharedData {

    private String uid;
    private String token;
    private String webUrl;
    private String ssUrl;
    private String p2pUrl;
    private String s3Url;
    private String mq2;
    private String region;
    private int gapTime;
    private MMKV prefs = MMKV.defaultMMKV();

    private static class SharedDataHolder {
        private final static SharedData instance = new SharedData();
    }
    private SharedData() {}

    // Kotlin callers write SharedData.instance.
    public static final SharedData instance = SharedDataHolder.instance;

    public static SharedData getInstance() {
        return SharedDataHolder.instance;
    }

    public String getAccount() {
        return prefs.decodeString("SharedData_account");
    }

    public int getGapTime() {
        // MMKV returns 0 for a missing key, so before any setGapTime the request timestamp is not
        // adjusted.
        return prefs.decodeInt("SharedData_mGapTime");
    }

    public long getLastLaunchTime() {
        return prefs.decodeLong("SharedData_last_launch_time");
    }

    public String getMq2() {
        // An empty or null in-memory value falls through to storage. For example, after
        // setMq2("a") and then setMq2(""), this still returns "a".
        if (!TextUtils.isEmpty(mq2)) return mq2;
        return prefs.decodeString("SharedData_mq2");
    }

    public String getRegion() {
        return TextUtils.isEmpty(region) ? prefs.decodeString("SharedData_region") : region;
    }

    public String getS3Url() {
        return prefs.decodeString("SharedData_s3Url");
    }

    public String getToken() {
        // A non-empty field wins. In a new process the field starts null, so the stored token is
        // used.
        return TextUtils.isEmpty(token) ? prefs.decodeString("SharedData_token") : token;
    }

    public String getUid() {
        // Reads storage only; the uid field written by setUid is not consulted here.
        return prefs.decodeString("SharedData_uid");
    }

    public String getWebUrl() {
        return prefs.decodeString("SharedData_webUrl");
    }

    public void cacheGapTime() {
        // Copies the stored offset into the gapTime field; getGapTime itself always reads storage.
        gapTime = this.getGapTime();
    }

    public void setAccount(String value) {
        prefs.encode("SharedData_account", value);
    }

    public void setLastLaunchTime(long value) {
        prefs.encode("SharedData_last_launch_time", value);
    }

    public void setGapTime(int value) {
        gapTime = value;
        prefs.encode("SharedData_mGapTime", value);
    }

    public void setMq2(String value) {
        mq2 = value;
        // Null or empty is kept in memory only, so getMq2 falls back to the last stored value.
        if (!TextUtils.isEmpty(mq2)) {
            prefs.encode("SharedData_mq2", mq2);
        }
    }

    public void setP2pUrl(String value) {
        p2pUrl = value;
        prefs.encode("SharedData_p2pUrl", value);
    }

    /**
     * value must not be null. An empty value is kept in memory but not stored, so the previously
     * stored value survives.
     */
    public void setRegion(String value) {
        region = value;
        if (!region.isEmpty()) {
            prefs.encode("SharedData_region", region);
        }
    }

    /**
     * value must not be null. An empty value is not stored, and getS3Url keeps returning the
     * previous one.
     */
    public void setS3Url(String value) {
        s3Url = value;
        if (!s3Url.isEmpty()) {
            prefs.encode("SharedData_s3Url", s3Url);
        }
    }

    public void setSsUrl(String value) {
        ssUrl = value;
        prefs.encode("SharedData_ssUrl", ssUrl);
    }

    public void setToken(String value) {
        token = value;
        prefs.encode("SharedData_token", token);
    }

    public void setUid(String value) {
        uid = value;
        prefs.encode("SharedData_uid", uid);
    }

    /**
     * value must not be null. An empty value is not stored, and getWebUrl keeps returning the
     * previous one.
     */
    public void setWebUrl(String value) {
        webUrl = value;
        if (!webUrl.isEmpty()) {
            prefs.encode("SharedData_webUrl", webUrl);
        }
    }
}
