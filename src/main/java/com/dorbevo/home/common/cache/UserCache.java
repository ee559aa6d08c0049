/*
 * Keeps the signed-in user's profile in one User object, loaded at construction from the JSON
 * stored in GlobalPrefs. setUser copies five fields into that held object and can write it back to
 * preferences as JSON. updateUser builds a User from separate strings and goes through setUser.
 * getUser never returns null, creating an empty User when none was loaded.
 */
package com.dorbevo.home.common.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.User;
import com.dorbevo.home.util.preference.GlobalPrefs;

public class UserCache {

    private static volatile UserCache instance;
    private User user;

    public static UserCache getInstance() {
        if (instance == null) {
            synchronized (UserCache.class) {
                if (instance == null) {
                    instance = new UserCache();
                }
            }
        }
        return instance;
    }

    private UserCache() {
        loadFromPrefs();
    }

    public synchronized User getUser() {
        if (user == null) {
            user = new User();
        }
        return user;
    }

    /**
     * Gson returns null for a null or empty string, and setUser ignores null, so missing saved
     * data leaves the user unset.
     */
    public void loadFromPrefs() {
        String json = GlobalPrefs.getInstance(BaseApplication.mCtx).getUserInfo();
        Gson gson = new Gson();
        User user = gson.fromJson(json, User.class);
        setUser(user, false);
    }

    public synchronized void setUser(User user, boolean persist) {
        if (user == null) {
            return;
        }
        // The held object is updated in place, so a User previously returned by getUser reflects
        // the change.
        if (this.user == null) {
            this.user = new User();
        }
        this.user.setLevel(user.getLevel());
        this.user.setAccount(user.getAccount());
        this.user.setNickname(user.getNickname());
        this.user.setPhoto(user.getPhoto());
        this.user.setCountry(user.getCountry());

        if (persist) {
            Gson gson = new Gson();
            String userJson = gson.toJson(this.user);
            GlobalPrefs prefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
            if (!TextUtils.isEmpty(userJson)) {
                prefs.setUserInfo(userJson);
            }
        }
    }

    /**
     * Every argument is copied, so a null argument clears that field in the held user.
     */
    public synchronized void updateUser(String account, String nickname, String photo, String country, String level, boolean persist) {
        User update = new User();
        update.setAccount(account);
        update.setNickname(nickname);
        update.setPhoto(photo);
        update.setCountry(country);
        update.setLevel(level);
        setUser(update, persist);
    }
}
