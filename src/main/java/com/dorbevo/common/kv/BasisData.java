package com.dorbevo.common.kv;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorbevo.home.base.BaseApplication;

/**
 * Small app and per-user flags kept on the phone. Keys that belong to a user or a device carry
 * its id, so each account and device has its own value.
 */
public class BasisData {

    private static final String FILE_NAME = "basis_data";

    private static final BasisData instance = new BasisData();

    private BasisData() {
    }

    public static BasisData getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return BaseApplication.mCtx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    private void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    private static String key(String name, String... ids) {
        StringBuilder builder = new StringBuilder(name);
        for (String id : ids) {
            builder.append('_').append(id);
        }
        return builder.toString();
    }

    // App

    public boolean isSplashShowPrivacyPolicy() {
        return getBoolean("splash_show_privacy_policy", false);
    }

    public void setSplashShowPrivacyPolicy(boolean shown) {
        putBoolean("splash_show_privacy_policy", shown);
    }

    public boolean isAppFirstOpen() {
        return getBoolean("app_first_open", true);
    }

    public void setAppFirstOpen(boolean firstOpen) {
        putBoolean("app_first_open", firstOpen);
    }

    /**
     * 1 once the app has asked for the notification permission, 0 before.
     */
    public int getAppNotificationRequest() {
        return prefs().getInt("app_notification_request", 0);
    }

    public void setAppNotificationRequest(int request) {
        prefs().edit().putInt("app_notification_request", request).apply();
    }

    public boolean isCloseTuyaBlueToothSearch() {
        return getBoolean("close_tuya_bluetooth_search", false);
    }

    public void setCloseTuyaBlueToothSearch(boolean close) {
        putBoolean("close_tuya_bluetooth_search", close);
    }

    /**
     * Device panel version picked on the test screen, 3 when none was picked.
     */
    public int getCloudPanelVersion() {
        return prefs().getInt("cloud_panel_version", 3);
    }

    public void setCloudPanelVersion(int version) {
        prefs().edit().putInt("cloud_panel_version", version).apply();
    }

    /**
     * utc time of the newest system message seen.
     */
    public void setLastUtcTime(long utcTime) {
        prefs().edit().putLong("last_utc_time", utcTime).apply();
    }

    // Account

    /**
     * Country the account was registered in, as its calling code.
     */
    public String getRegisterCountry() {
        return prefs().getString("register_country", "");
    }

    public void setRegisterCountry(String country) {
        prefs().edit().putString("register_country", country).apply();
    }

    /**
     * Registration time of the account in seconds since the epoch, 0 when unknown.
     */
    public long getRegisterTime(String userId) {
        return prefs().getLong(key("register_time", userId), 0L);
    }

    public void setRegisterTime(String userId, long registerTime) {
        prefs().edit().putLong(key("register_time", userId), registerTime).apply();
    }

    /**
     * Free cloud trial status of the account, -1 when it has none.
     */
    public int getFreeCloudStatus(String userId) {
        return prefs().getInt(key("free_cloud_status", userId), -1);
    }

    public void setFreeCloudStatus(String userId, int status) {
        prefs().edit().putInt(key("free_cloud_status", userId), status).apply();
    }

    public boolean isGooglePlayRate(String userId, String appVersion) {
        return getBoolean(key("google_play_rate", userId, appVersion), false);
    }

    public void setGooglePlayRate(String userId, String appVersion, boolean rated) {
        putBoolean(key("google_play_rate", userId, appVersion), rated);
    }

    /**
     * When the rate prompt was last shown, in milliseconds; 0 before it ever was.
     */
    public long getGooglePlayRateTime(String userId, String appVersion) {
        return prefs().getLong(key("google_play_rate_time", userId, appVersion), 0L);
    }

    public void setGooglePlayRateTime(String userId, String appVersion, long time) {
        prefs().edit().putLong(key("google_play_rate_time", userId, appVersion), time).apply();
    }

    public boolean isBabyCamTip(String userId) {
        return getBoolean(key("baby_cam_tip", userId), false);
    }

    public void setBabyCamTip(String userId, boolean shown) {
        putBoolean(key("baby_cam_tip", userId), shown);
    }

    /**
     * Comma-separated ids of the devices added to the multi-live grid by the sort screen.
     */
    public String getMultiLiveSortAdd(String userId) {
        return prefs().getString(key("multi_live_sort_add", userId), "");
    }

    public void addMultiLiveSort(String userId, String deviceIds) {
        prefs().edit().putString(key("multi_live_sort_add", userId), deviceIds).apply();
    }

    /**
     * Comma-separated ids of the devices taken off the multi-live grid by the sort screen.
     */
    public String getMultiLiveSortRemove(String userId) {
        return prefs().getString(key("multi_live_sort_remove", userId), "");
    }

    public void removeMultiLiveSort(String userId, String deviceIds) {
        prefs().edit().putString(key("multi_live_sort_remove", userId), deviceIds).apply();
    }

    // Privacy notices of devices, per user and device

    /**
     * Whether the owner accepted the privacy notice of the device.
     */
    public boolean isOwnerDevicePrivacy(String userId, String deviceId) {
        return getBoolean(key("owner_device_privacy", userId, deviceId), false);
    }

    public void setOwnerDevicePrivacy(String userId, String deviceId, boolean accepted) {
        putBoolean(key("owner_device_privacy", userId, deviceId), accepted);
    }

    /**
     * Whether the owner asked not to be shown the notice again.
     */
    public boolean isOwnerDeviceNotRemindPrivacy(String userId, String deviceId) {
        return getBoolean(key("owner_device_not_remind_privacy", userId, deviceId), false);
    }

    public void setOwnerDeviceNotRemindPrivacy(String userId, String deviceId, boolean notRemind) {
        putBoolean(key("owner_device_not_remind_privacy", userId, deviceId), notRemind);
    }

    /**
     * Whether a user the camera is shared with accepted its privacy notice.
     */
    public boolean isSharedDevicePrivacy(String userId, String deviceId) {
        return getBoolean(key("shared_device_privacy", userId, deviceId), false);
    }

    public void setSharedDevicePrivacy(String userId, String deviceId, boolean accepted) {
        putBoolean(key("shared_device_privacy", userId, deviceId), accepted);
    }

    /**
     * Whether the user accepted the privacy notice of a shared smart device.
     */
    public boolean isTuyaSharePrivacy(String userId, String deviceId) {
        return getBoolean(key("tuya_share_privacy", userId, deviceId), false);
    }

    public void setTuyaSharePrivacy(String userId, String deviceId, boolean accepted) {
        putBoolean(key("tuya_share_privacy", userId, deviceId), accepted);
    }

    /**
     * Whether the user confirmed the spotlight night mode of a SuperCam and asked not to be asked
     * again.
     */
    public boolean isIpc500SpotlightMode(String userId, String deviceId) {
        return getBoolean(key("ipc500_spotlight_mode", userId, deviceId), false);
    }

    public void setIpc500SpotlightMode(String userId, String deviceId, boolean confirmed) {
        putBoolean(key("ipc500_spotlight_mode", userId, deviceId), confirmed);
    }
}
