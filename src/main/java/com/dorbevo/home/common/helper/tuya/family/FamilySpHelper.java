/*
 * Saves and loads one HomeBean per signed-in user as fastjson text in private SharedPreferences.
 * FamilyManager loads it when its memory copy is empty and saves it whenever a home is set. Both
 * methods build the key from the current Tuya user's uid at call time.
 */
package com.dorbevo.home.common.helper.tuya.family;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.BaseApplication;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;

/**
 * Stores the current home as JSON in the "Dorbevo_Home" preferences, under one key per user uid.
 */
public class FamilySpHelper {
    private SharedPreferences preferences;

    public FamilySpHelper() {
        try {
            preferences = BaseApplication.mCtx.getSharedPreferences("Dorbevo_Home", Context.MODE_PRIVATE);
        } catch (Exception e) {
            DorbevoLog.errorCaller(e.getMessage());
        }
    }

    public HomeBean getCurrentHome() {
        User mUser = TuyaHomeSdk.getUserInstance().getUser();
        String uid = null;
        if (mUser != null) {
            uid = mUser.getUid();
        }
        // With no signed-in user, uid stays null and string concatenation gives the key
        // "currentHome_null"; a uid "u1" gives "currentHome_u1".
        String currentHomeJson = preferences.getString("currentHome_" + uid, "");
        if (TextUtils.isEmpty(currentHomeJson)) {
            return null;
        }
        HomeBean currentHome = null;
        try {
            // Unparseable text is logged and yields null, the same as a missing entry.
            currentHome = JSON.parseObject(currentHomeJson, HomeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            DorbevoLog.errorCaller("-->> debug getCurrentHome exception " + e.getMessage());
        }
        return currentHome;
    }

    public void putCurrentHome(HomeBean home) {
        if (home == null) {
            return;
        }

        SharedPreferences.Editor edt = preferences.edit();
        User mUser = TuyaHomeSdk.getUserInstance().getUser();
        String uid = null;
        if (mUser != null) {
            uid = mUser.getUid();
        }

        String homeJson;
        try {
            // DisableCircularReferenceDetect makes fastjson write repeated objects in full instead
            // of "$ref" references.
            homeJson = JSON.toJSONString(home, SerializerFeature.DisableCircularReferenceDetect);
            edt.putString("currentHome_" + uid, homeJson);
            // commit writes synchronously on the calling thread; its boolean result is not
            // checked.
            edt.commit();
        } catch (Exception e) {
            DorbevoLog.errorCaller("-->> debug putCurrentHome exception " + e.getMessage());
            e.printStackTrace();
        }
    }
}
