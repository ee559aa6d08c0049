package com.dorbevo.home.util.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dorbevo.home.bean.tuya.ThemeBean;
import com.dorbevo.network.base.core.SharedData;
import com.google.gson.Gson;

import rx.Observable;

/**
 * The signed-in account, its tokens and server addresses, and the app's own settings, kept in
 * the phone's preferences; uid, token and server addresses also go to SharedData, where the
 * network layer reads them. The static methods read and write flags in a preferences file of the
 * given name, so a flag can be kept per account.
 */
public class GlobalPrefs {

    private static final String FILE_NAME = "global_prefs";

    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_UID = "uid";
    private static final String KEY_API_TOKEN = "api_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_TOKEN_EXPIRE_TIME = "token_expire_time";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_AVATAR_URL = "avatar_url";
    private static final String KEY_WEB_URL = "web_url";
    private static final String KEY_P2P_URL = "p2p_url";
    private static final String KEY_S3_URL = "s3_url";
    private static final String KEY_REGION = "region";
    private static final String KEY_SS_URL = "ss_url";
    private static final String KEY_MQ_URL = "mq_url";
    private static final String KEY_PHONE_CODE = "phone_code";
    private static final String KEY_FIRST_PHONE_CODE = "first_phone_code";
    private static final String KEY_DATA_INITIALIZED = "data_initialized";
    private static final String KEY_SELECTED_HOME = "selected_home";
    private static final String KEY_USER_SELECTED_PAGE = "user_selected_page";

    private static GlobalPrefs instance;

    private final Context context;
    private final Gson gson = new Gson();
    private SharedPreferences prefs;

    private GlobalPrefs(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        reload();
    }

    public static synchronized GlobalPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new GlobalPrefs(context);
        }
        return instance;
    }

    /**
     * Reads the preferences again, for values another process of the app has written.
     */
    public void reload() {
        prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS);
    }

    private String getString(String key) {
        return prefs.getString(key, "");
    }

    private void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    // Flags kept in a preferences file of their own name, such as one per account

    private static SharedPreferences prefsNamed(Context context, String name) {
        return context.getSharedPreferences(TextUtils.isEmpty(name) ? FILE_NAME : name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String name, String key, boolean defValue) {
        return prefsNamed(context, name).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        prefsNamed(context, name).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String name, String key, String defValue) {
        return prefsNamed(context, name).getString(key, defValue);
    }

    public static void putString(Context context, String name, String key, String value) {
        prefsNamed(context, name).edit().putString(key, value).apply();
    }

    // Account

    public void saveAccount(String account, String password) {
        prefs.edit().putString(KEY_ACCOUNT, account).putString(KEY_PASSWORD, password).apply();
    }

    public String getAccount() {
        return getString(KEY_ACCOUNT);
    }

    public String getPassword() {
        return getString(KEY_PASSWORD);
    }

    /**
     * Name of the folder the account's photos and videos go to: the account.
     */
    public String getMediaDir() {
        return getAccount();
    }

    /**
     * The tokens a sign-in gives; expireTime is when the api token expires, in milliseconds.
     */
    public void saveToken(String uid, String apiToken, String refreshToken, long expireTime) {
        prefs.edit().putString(KEY_UID, uid).putString(KEY_API_TOKEN, apiToken)
                .putString(KEY_REFRESH_TOKEN, refreshToken).putLong(KEY_TOKEN_EXPIRE_TIME, expireTime).apply();
        SharedData.getInstance().setUid(uid);
        SharedData.getInstance().setToken(apiToken);
    }

    /**
     * The tokens a token refresh gives.
     */
    public void updateToken(String apiToken, String refreshToken, long expireTime) {
        prefs.edit().putString(KEY_API_TOKEN, apiToken).putString(KEY_REFRESH_TOKEN, refreshToken)
                .putLong(KEY_TOKEN_EXPIRE_TIME, expireTime).apply();
        SharedData.getInstance().setToken(apiToken);
    }

    public String getUid() {
        return getString(KEY_UID);
    }

    public String getApiToken() {
        return getString(KEY_API_TOKEN);
    }

    public String getRefreshToken() {
        return getString(KEY_REFRESH_TOKEN);
    }

    public long getTokenExpireTime() {
        return prefs.getLong(KEY_TOKEN_EXPIRE_TIME, 0L);
    }

    /**
     * Forgets uid and tokens when subscribed, then emits true.
     */
    public Observable<Boolean> clearLoginInfo() {
        return Observable.fromCallable(() -> {
            prefs.edit().remove(KEY_UID).remove(KEY_API_TOKEN).remove(KEY_REFRESH_TOKEN)
                    .remove(KEY_TOKEN_EXPIRE_TIME).commit();
            SharedData.getInstance().setUid("");
            SharedData.getInstance().setToken("");
            return true;
        });
    }

    /**
     * Forgets the signed-in account: its name, password, tokens, user info and avatar.
     */
    public void clearUserData() {
        prefs.edit().remove(KEY_ACCOUNT).remove(KEY_PASSWORD).remove(KEY_UID).remove(KEY_API_TOKEN)
                .remove(KEY_REFRESH_TOKEN).remove(KEY_TOKEN_EXPIRE_TIME).remove(KEY_USER_INFO)
                .remove(KEY_AVATAR_URL).apply();
        SharedData.getInstance().setUid("");
        SharedData.getInstance().setToken("");
    }

    /**
     * The account's profile as JSON.
     */
    public String getUserInfo() {
        return getString(KEY_USER_INFO);
    }

    public void setUserInfo(String userInfoJson) {
        putString(KEY_USER_INFO, userInfoJson);
    }

    public void setHeadPic(String url) {
        putString(KEY_AVATAR_URL, url);
    }

    public String getAvatarUrl() {
        return getString(KEY_AVATAR_URL);
    }

    // Servers of the account's region

    public void saveServerUrls(String web, String p2p, String s3, String region, String ss, String mq) {
        prefs.edit().putString(KEY_WEB_URL, web).putString(KEY_P2P_URL, p2p).putString(KEY_S3_URL, s3)
                .putString(KEY_REGION, region).putString(KEY_SS_URL, ss).putString(KEY_MQ_URL, mq).apply();
        SharedData.getInstance().setWebUrl(web == null ? "" : web);
        SharedData.getInstance().setP2pUrl(p2p);
        SharedData.getInstance().setS3Url(s3 == null ? "" : s3);
        SharedData.getInstance().setRegion(region == null ? "" : region);
        SharedData.getInstance().setSsUrl(ss);
        SharedData.getInstance().setMq2(mq);
    }

    public String getBaseUrl() {
        return getString(KEY_WEB_URL);
    }

    /**
     * The p2p server as "host:port".
     */
    public String getP2pUrl() {
        return getString(KEY_P2P_URL);
    }

    /**
     * The server devices' recordings are played back from.
     */
    public String getServerUrl() {
        return getString(KEY_SS_URL);
    }

    public String getRegion() {
        return getString(KEY_REGION);
    }

    // This phone

    /**
     * The id of this phone the account's requests carry.
     */
    public String getPhoneCode() {
        return getString(KEY_PHONE_CODE);
    }

    public void setPhoneCode(String phoneCode) {
        putString(KEY_PHONE_CODE, phoneCode);
    }

    /**
     * The phone id seen the first time the app ran.
     */
    public String getFirstPhoneCode() {
        return getString(KEY_FIRST_PHONE_CODE);
    }

    public void setFirstPhoneCode(String phoneCode) {
        putString(KEY_FIRST_PHONE_CODE, phoneCode);
    }

    public void setDataInitialized(boolean initialized) {
        prefs.edit().putBoolean(KEY_DATA_INITIALIZED, initialized).apply();
    }

    /**
     * Reads the preferences again and marks them initialized when subscribed; emits true.
     */
    public Observable<Boolean> initDataObservable() {
        return Observable.fromCallable(() -> {
            reload();
            setDataInitialized(true);
            return true;
        });
    }

    // Screens

    public String getSelectedHome() {
        return getString(KEY_SELECTED_HOME);
    }

    public void setSelectedHome(String selectedHome) {
        putString(KEY_SELECTED_HOME, selectedHome);
    }

    public String getUserSelectedPage() {
        return getString(KEY_USER_SELECTED_PAGE);
    }

    public void setUserSelectedPage(String page) {
        putString(KEY_USER_SELECTED_PAGE, page);
    }

    // Devices

    /**
     * Whether the sound of deviceId is on (1) or off (0); on until set.
     */
    public int getAudioState(String deviceId) {
        return prefs.getInt("audio_state_" + deviceId, 1);
    }

    public void setAudioState(String deviceId, int state) {
        prefs.edit().putInt("audio_state_" + deviceId, state).apply();
    }

    public void saveWifiPassword(String ssid, String password) {
        putString("wifi_password_" + ssid, password);
    }

    public String getWifiPassword(String ssid) {
        return getString("wifi_password_" + ssid);
    }

    /**
     * The lamp or group theme saved under key, or null.
     */
    public ThemeBean getThemeBean(String key) {
        String json = prefs.getString("theme_" + key, null);
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, ThemeBean.class);
    }

    /**
     * Saves theme under key; null removes it.
     */
    public void putThemeBean(String key, ThemeBean theme) {
        if (theme == null) {
            prefs.edit().remove("theme_" + key).apply();
        } else {
            putString("theme_" + key, gson.toJson(theme));
        }
    }
}
