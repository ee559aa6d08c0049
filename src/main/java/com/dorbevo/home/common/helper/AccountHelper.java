/*
 * Manages the signed-in account: it checks whether a user is logged in, decides whether login is
 * required, and tears the session down on logout. Logout releases device connections and clears
 * stored login info on an IO thread, then calls clearSession on the main thread. The Tuya logout
 * and the IoT core and MQTT disconnects start right after subscribing, without waiting for the
 * clear to finish, so they may run before clearSession. clearSession can also be called on its own
 * to wipe local user state.
 */
package com.dorbevo.home.common.helper;

import android.content.Context;
import android.text.TextUtils;

import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.base.utils.DataFormatUtil;
import com.mivizo.base.utils.JsonConvertUtil;
import com.mivizo.logger.YRLog;
import com.google.gson.reflect.TypeToken;
import com.dorbevo.common.utils.tool.SystemUtil;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.DorbevoCrashHandler;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.platformbridge.iot.IotCoreDeviceProcessor;
import com.dorbevo.home.platformbridge.iot.IotCoreMqttProcessor;
import com.dorbevo.home.tuya.TuyaManager;
import com.dorbevo.home.util.DeviceConnectManager;
import com.dorbevo.home.util.TestManager;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.braderix.YRCXSDK;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountHelper {

    /**
     * Holder-class singleton: the instance is created when getInstance first touches this class,
     * and the JVM's class initialisation makes that creation thread-safe.
     */
    private static class AccountHelperInstance {
        private static final AccountHelper instance = new AccountHelper();
    }

    private AccountHelper() {

    }

    public static AccountHelper getInstance() {
        return AccountHelperInstance.instance;
    }

    /**
     * Wipes device caches, stored user data, crash-report user info and the SDK state, then
     * applies the server config once the user data has been cleared.
     */
    public void clearSession() {
        DorbevoDeviceHelper.clearAllCaches();

        GlobalPrefs.getInstance(BaseApplication.mCtx).clearUserData();
        DorbevoCrashHandler.getInstance().clearUserInfo();
        YRCXSDK.INSTANCE.reset();

        TestManager.INSTANCE.applyServerConfig();
    }

    /**
     * Both the account and the API token must be non-empty; a null or "" value for either counts
     * as logged out.
     */
    public boolean isLoggedIn() {
        GlobalPrefs globalPrefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
        if (TextUtils.isEmpty(globalPrefs.getAccount()) || TextUtils.isEmpty(globalPrefs.getApiToken())) {
            return false;
        }
        return true;
    }

    public void logout() {
        DeviceConnectManager.INSTANCE.release(BaseApplication.mCtx);
        GlobalPrefs.getInstance(BaseApplication.mCtx).clearLoginInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // clearSession runs on both success and error, so local state is wiped
                        // even if clearing the login info fails; a completion with no onNext value
                        // skips it.
                        clearSession();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        clearSession();
                    }
                });

        // Runs as soon as the subscription is set up, not after clearLoginInfo finishes.
        TuyaManager.INSTANCE.onLogout(BaseApplication.mCtx);

        disconnectDevices();
    }

    private void disconnectDevices() {
        Map<String, Object> builder = new HashMap<>();
        builder.put("client_handle", IotCoreMqttProcessor.INSTANCE.getClientHandle());
        // The release callback ignores its result, and disconnectMqtt is called at once rather
        // than from inside this callback.
        IotCoreDeviceProcessor.INSTANCE.releaseIotCoreResources(builder, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                return null;
            }
        });
        disconnectMqtt();
    }

    private void disconnectMqtt() {
        // Sends an empty-parameter disconnect request; success is only logged, and any other
        // outcome is silently ignored.
        YRMiddleServiceManager.requestAsync("yrcx://yrmqtt/disconnect", Collections.emptyMap(), new YRMiddleServiceListener() {
            @Override
            public void onCall(YRMiddleServiceResponse responseResult) {
                if (responseResult.getCode() == 1000) {
                    final Map<String, Object> result = JsonConvertUtil.INSTANCE.convertData(String.valueOf(responseResult.getResponsed()), new TypeToken<Map<String, Object>>() {
                    });
                    // The inner "state" is parsed as a double and truncated to int, so "1000" and
                    // "1000.0" both count as success.
                    if (result != null && (int) DataFormatUtil.INSTANCE.parseDouble(result.get("state")) == 1000) {
                        YRLog.INSTANCE.d("logoutMQTT", "disconnect MQTT success!!");
                    }
                }
            }
        });
    }

    /**
     * Returns true unless the app process is alive and isLoggedIn holds; for example, an alive app
     * with an empty token still needs login.
     */
    public boolean isLoginRequired(Context context) {
        return !(SystemUtil.isAppAlive(context, context.getPackageName()) && isLoggedIn());
    }
}
