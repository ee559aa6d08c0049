/*
 * Holds one pairing activator built from Wi-Fi credentials and a token, in either AP or EZ mode,
 * and lets callers start or stop it later. The two start*Activator methods only build and store
 * the activator; start must be called afterwards to begin pairing, and cancel stops whichever
 * activator was built last. A second build overwrites the stored reference. If nothing has been
 * built, or EZ building failed, start and cancel do nothing.
 */
package com.dorbevo.home.tuya.scan.model;

import com.dorbevo.home.base.BaseApplication;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

public class TuyaDeviceScanModelImpl implements ITuyaDeviceScanModel {
    private ITuyaActivator activator = null;
    private ActivatorModelEnum activatorModel = null;

    @Override
    public void startApActivator(String ssid, String pw, String tk, ITuyaSmartActivatorListener listener) {
        activatorModel = ActivatorModelEnum.TY_AP;

        // AP mode uses newActivator; unlike the EZ path, an exception thrown while building
        // propagates to the caller.
        activator = TuyaHomeSdk.getActivatorInstance().newActivator(
                new ActivatorBuilder()
                        .setSsid(ssid)
                        .setContext(BaseApplication.mCtx)
                        .setPassword(pw)
                        .setActivatorModel(activatorModel)
                        .setTimeOut(100)
                        .setToken(tk)
                        .setListener(listener));
    }

    @Override
    public void startEzActivator(String ssid, String pw, String tk, ITuyaSmartActivatorListener listener) {

        activatorModel = ActivatorModelEnum.TY_EZ;
        // If building throws here, the activator field is cleared and the listener receives the error.
        try {
            // EZ mode goes through the multi-device activator.
            activator = TuyaHomeSdk.getActivatorInstance().newMultiActivator(
                    new ActivatorBuilder()
                            .setSsid(ssid)
                            .setContext(BaseApplication.mCtx)
                            .setPassword(pw)
                            .setActivatorModel(activatorModel)
                            .setTimeOut(100)
                            .setToken(tk)
                            .setListener(listener));
        } catch (RuntimeException e) {
            e.printStackTrace();
            activator = null;
            if (listener != null) {
                // The error code passed is the exception's simple class name, and a null message
                // becomes the string "null" through String.valueOf.
                listener.onError(e.getClass().getSimpleName(), String.valueOf(e.getMessage()));
            }
        }
    }


    @Override
    public void cancel() {
        if(activator != null) {
            activator.stop();
        }
    }

    @Override
    public void start() {
        if(activator != null) {
            activator.start();
        }
    }
}
