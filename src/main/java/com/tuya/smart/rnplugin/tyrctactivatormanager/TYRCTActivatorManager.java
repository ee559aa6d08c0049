/*
 * A React Native module lets JavaScript read whether a device's Wi-Fi is enabled and start a flow
 * that turns it on. getWifiEnable answers through its callback. startActivator first asks the
 * Wi-Fi operate manager, bound to the current activity, for an SSID and password. It then hands
 * them to a multi-mode activator, whose result is not returned through a callback. Instead it goes
 * through returnCurrentActivatorStatus to deviceActivatorEvent as a "deviceActivatorEvent"
 * emission. Both bridge methods do nothing unless a current activity exists and devId is non-null.
 */
package com.tuya.smart.rnplugin.tyrctactivatormanager;

import android.text.TextUtils;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.tuya.smart.activator.config.api.ITyWifiOperateCallback;
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.utils.TYRCTCommonUtil;
import com.tuya.smart.sdk.api.IMultiModeActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.MultiModeActivatorBean;

import java.util.HashMap;
import java.util.Map;

public class TYRCTActivatorManager extends ReactContextBaseJavaModule implements ITYRCTActivatorManagerSpec {
    private static final String TAG = "TYRCTActivatorManager";

    public TYRCTActivatorManager(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this name, which is the same TAG string used in log
        // lines.
        return TAG;
    }


    /**
     * Wraps the flag as {currentActivatorStatus: true|false} and pushes it as an event, because
     * the activator's success or failure arrives after startActivator has returned.
     */
    private void returnCurrentActivatorStatus(boolean status){
        Map<String, Object> map = new HashMap<>();
        map.put("currentActivatorStatus", status);
        WritableMap writableMap = TYRCTCommonUtil.parseToWritableMap(map);
        deviceActivatorEvent(writableMap);
    }

    @Override
    public void deviceActivatorEvent(ReadableMap info) {
        // The emission is skipped when no React context is available, so the event is dropped
        // silently.
        if (getReactApplicationContext() != null) {
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("deviceActivatorEvent", info);
        }
    }

    @Override
    @ReactMethod
    public void getWifiEnable(String devId, Callback callback) {
        if (getCurrentActivity() == null) {
            return;
        }

        if (devId == null) {
            return;
        }

        // Reads the locally cached device bean. An unknown devId, like a missing activity or a
        // null devId, returns without ever invoking the callback.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean == null) {
            return;
        }

        // Only a state value of exactly 1 maps to wifiEnable true; every other value yields false.
        boolean isEnable = deviceBean.getWifiEnableState() == 1;
        Map<String, Object> map = new HashMap<>();
        map.put("wifiEnable", isEnable);
        WritableMap writableMap = TYRCTCommonUtil.parseToWritableMap(map);
        callback.invoke(writableMap);
    }

    @Override
    @ReactMethod
    public void startActivator(String devId, Callback startCallBack) {
        if (getCurrentActivity() == null) {
            return;
        }

        if (devId == null) {
            return;
        }

        TuyaDeviceActivatorManager.getWifiOperateManager().startWifiChangeOperate(getCurrentActivity(), devId, new ITyWifiOperateCallback() {
            @Override
            public void wifiInfo(String ssid, String pwd) {
                L.d(TAG, "wifiInfo =  ssid: "+ssid);
                // With an empty or null SSID the flow stops here, and neither startCallBack nor
                // any event fires.
                if (TextUtils.isEmpty(ssid)) {
                    return;
                }
                // Called with no arguments once credentials are obtained and before activation
                // starts, so JavaScript knows the flow is under way; a null callback is tolerated.
                if (startCallBack != null) {
                    startCallBack.invoke();
                }
                MultiModeActivatorBean multiModeActivatorBean = new MultiModeActivatorBean();
                multiModeActivatorBean.devId = devId;
                multiModeActivatorBean.ssid = ssid;
                multiModeActivatorBean.pwd = pwd;
                // 60 * 1000L gives 60000 milliseconds; the L suffix keeps the product a long.
                multiModeActivatorBean.timeout = 60 * 1000L;

                TuyaHomeSdk.getActivator().newMultiModeActivator().startWifiEnable(multiModeActivatorBean, new IMultiModeActivatorListener() {
                    @Override
                    public void onFailure(int offlineCount, String deviceIds, Object o) {
                        L.d(TAG, "WifiEnable failure !");
                        returnCurrentActivatorStatus(false);
                    }

                    @Override
                    public void onSuccess(DeviceBean deviceBean) {
                        L.d(TAG, "WifiEnable success !");
                        returnCurrentActivatorStatus(true);
                    }
                });
            }
        });
    }

}
