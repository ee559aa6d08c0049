/*
 * Drives device pairing in one of three modes and runs a countdown on a Handler alongside it.
 * startDeviceSearch checks the Wi-Fi name and home id, then either starts AP pairing directly with
 * the supplied token or first fetches a fresh token for the other modes; startActivatorByMode then
 * builds and starts the activator for that mode. Success or error from any mode stops every
 * activator, and success also hands the device to the view. The countdown ticks once a second,
 * passes the remaining count to the view and, when it runs out, stops all activators and signals
 * the view.
 */
package com.dorbevo.home.tuya.scan.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.tuya.scan.model.ITuyaDeviceScanModel;
import com.dorbevo.home.tuya.scan.model.TuyaDeviceScanModelImpl;
import com.dorbevo.home.tuya.scan.view.ITuyaDeviceScanView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IMultiModeActivatorListener;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.MultiModeActivatorBean;

import java.lang.ref.WeakReference;

public class TuYaDeviceScanPresenterImpl implements ITuYaDeviceScanPresenter {

    private ITuyaDeviceScanView view;
    private ITuyaDeviceScanModel model;

    /**
     * Remaining ticks; timerTask reads and decrements it, and startCountDown resets it.
     */
    private int countDown;
    /**
     * Built with the no-argument Handler constructor, so posted tasks run on the looper of the
     * thread that constructs the presenter, and that thread needs a looper.
     */
    private TimerHandler timerHandler = new TimerHandler(this);
    /**
     * UUID of the last Bluetooth pairing attempt, kept so stopAllActivators can stop that
     * activator; it stays set after stopping.
     */
    private String bluetoothUuid;

    public TuYaDeviceScanPresenterImpl(ITuyaDeviceScanView view) {
        this.view = view;
        this.model = new TuyaDeviceScanModelImpl();
    }

    /**
     * Holds the presenter only through a weak reference; the work it carries is the posted
     * timerTask.
     */
    static class TimerHandler extends Handler {
        WeakReference presenterRef;

        public TimerHandler(TuYaDeviceScanPresenterImpl presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            // Reports the count, then decrements it: after startCountDown(3) the view sees 3, 2,
            // 1, 0 one second apart, and after showing 0 the count becomes -1, which ends the
            // timer.
            view.showScanError(countDown--);
            if (countDown < 0) {
                // On expiry every activator is stopped before onScanStart reaches the view;
                // removeCallbacks then drops any other queued run of the task.
                finishActivation();
                view.onScanStart();
                timerHandler.removeCallbacks(timerTask);
            } else {
                timerHandler.postDelayed(timerTask, 1000);
            }
        }
    };

    private void onActivatorError(int mode, String errorCode, String errorMsg) {
        // Whatever the code, mode or message, an error ends in stopping every activator, and the
        // view is not told.
        switch (errorCode) {
            case "1004":
                break;
        }
        stopAllActivators();
    }

    private void onDeviceActivated(DeviceBean deviceBean) {
        // Activators are stopped before the view gets the device, so pairing ends on the first
        // success.
        stopAllActivators();
        if (view != null) {
            view.onDeviceFound(deviceBean);
        }
    }

    // mode: 1 = AP, 2 = EC, 3 = Bluetooth
    private void startActivatorByMode(int mode, String ssid, String pw, String tk, int deviceType, String uuid, String address, String mac) {
        // Nothing starts without a token; for modes other than AP the token comes from the fetch
        // in startDeviceSearch.
        if (TextUtils.isEmpty(tk)) return;
        if(mode == 2) {
            DorbevoLog.debugCaller("-->> debug EC_MODE begin ");
            // The model builds the activator with this listener and startModel then starts it; if
            // building failed, the model keeps no activator, start does nothing, and the error has
            // already reached onActivatorError through onError.
            model.startEzActivator(ssid, pw, tk, new ITuyaSmartActivatorListener() {
                @Override
                public void onActiveSuccess(DeviceBean deviceBean) {
                    DorbevoLog.debugCaller("-->> debug EC_MODE onActiveSuccess ");
                    onDeviceActivated(deviceBean);
                }

                @Override
                public void onStep(String step, Object data) {
                    DorbevoLog.infoCaller("-->> debug EC_MODE onStep  step " + step + " o " + data);
                }
                @Override
                public void onError(String errorCode, String errorMsg) {
                    DorbevoLog.debugCaller("-->> debug EC_MODE onError errorCode " + errorCode + " errorMsg " + errorMsg);
                    onActivatorError(2, errorCode, errorMsg);
                }
            });
            startModel();
        } else if(mode == 1) {
            DorbevoLog.debugCaller("-->> debug AP_MODE setAP  ssid " + ssid);
            // Same build-then-start order as EZ, but an exception thrown while building leaves
            // this method.
            model.startApActivator(ssid, pw, tk, new ITuyaSmartActivatorListener() {
                @Override
                public void onActiveSuccess(DeviceBean deviceBean) {
                    DorbevoLog.debugCaller("-->> debug AP_MODE onActiveSuccess ");
                    onDeviceActivated(deviceBean);
                }
                @Override
                public void onStep(String step, Object data) {
                    DorbevoLog.debugCaller("-->> debug AP_MODE onStep step " + step + "  o " + data);
                }
                @Override
                public void onError(String errorCode, String errorMsg) {
                    DorbevoLog.debugCaller("-->> debug AP_MODE onError  errorCode " + errorCode + " errorMsg " + errorMsg);
                    onActivatorError(1, errorCode, errorMsg);
                }
            });
            startModel();
        } else if(mode == 3) {
            DorbevoLog.debugCaller("-->> debug BLUE_TOOTH_MODE begin ");
            // Bluetooth pairing bypasses the model and starts the SDK's multi-mode activator
            // directly with all device details, so model.start and model.cancel have no effect on
            // it.
            MultiModeActivatorBean multiModeActivatorBean = new MultiModeActivatorBean();
            multiModeActivatorBean.deviceType = deviceType;
            multiModeActivatorBean.uuid = uuid;
            // Remembered so stopBluetoothActivator can stop this activator by UUID.
            bluetoothUuid =uuid;
            multiModeActivatorBean.address = address;
            multiModeActivatorBean.mac = mac;
            multiModeActivatorBean.ssid = ssid;
            multiModeActivatorBean.pwd = pw;
            multiModeActivatorBean.token = tk;
            multiModeActivatorBean.homeId = FamilyManager.getInstance().getCurrentHomeId();
            multiModeActivatorBean.timeout = 100000L;
            TuyaHomeSdk.getActivator().newMultiModeActivator().startActivator(multiModeActivatorBean, new IMultiModeActivatorListener() {
                @Override
                public void onFailure(int errorCode, String errorMsg, Object handle) {
                    DorbevoLog.infoCaller("-->> debug startActivator() blue_MODE onError"
                            + " errorCode " + errorCode + " errorMsg " + errorMsg);
                    // The numeric code becomes a string so all three modes share onActivatorError.
                    onActivatorError(3, "" + errorCode, errorMsg);
                }
                @Override
                public void onSuccess(DeviceBean devResp) {
                    DorbevoLog.infoCaller("-->> debug startActivator()  blue_MODE onSuccess ");
                    onDeviceActivated(devResp);
                    DorbevoLog.infoCaller("onSuccess(DeviceBean deviceBean)=" + devResp.toString());
                }
            });
        }
    }

    private void stopBluetoothActivator() {
        // Does nothing until a Bluetooth attempt has stored a UUID.
        if (!TextUtils.isEmpty(bluetoothUuid)) {
            TuyaHomeSdk.getActivator().newMultiModeActivator().stopActivator(bluetoothUuid);
        }
    }
    /**
     * Stops both kinds regardless of which mode ran; each stop is skipped when nothing of that
     * kind was stored.
     */
    private void stopAllActivators() {
        stopBluetoothActivator();
        model.cancel();
    }

    @Override
    public void startDeviceSearch(int mode, String ssid, String pw, String tk, int deviceType, String uuid, String address, String mac) {
        long homeId = FamilyManager.getInstance().getCurrentHomeId();
        DorbevoLog.debugCaller("--> debug startDeviceSearch mode " + mode + " ssid " + ssid + " homeId " + homeId);
        // An empty Wi-Fi name aborts every mode, Bluetooth included, without any callback.
        if(TextUtils.isEmpty(ssid)) return;
        // A home id of 0 also ends the search silently.
        if(homeId == 0 || homeId == 0) return;
        // AP mode uses the caller's token as given; other modes fetch a new token for the current
        // home and start pairing from the SDK callback, so they begin asynchronously, and a mode
        // outside 1 to 3 fetches a token and then starts nothing.
        if(mode == 1) {
            DorbevoLog.debugCaller("-->> debug startDeviceSearch mode " + mode + " ssid " + ssid + "   setDeviceToken ");
            startActivatorByMode(mode, ssid, pw, tk, deviceType, uuid, address, mac);
        } else {
            DorbevoLog.debugCaller("-->> debug startDeviceSearch mode " + mode + " ssid " + ssid + " homeId " + homeId);
            TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId, new ITuyaActivatorGetToken() {
                @Override
                public void onSuccess(String token) {
                    DorbevoLog.debugCaller("-->> debug EC setDeviceToken ssid " + ssid);
                    startActivatorByMode(mode, ssid, pw, token, deviceType, uuid, address, mac);
                }
                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    // A failed token fetch is only logged; no pairing starts and the view is not
                    // told.
                    DorbevoLog.debugCaller("-->> debug EC setDeviceToken ssid " + ssid + "  getActivatorToken onFailure s " + errorCode + " s1 " + errorMsg);
                }
            });
        }
    }

    @Override
    public void startCountDown(int countDown) {
        this.countDown = countDown;
        // The first tick runs at once, not after a second; calling again while a countdown runs
        // resets the count and queues a second run of the task, so two chains then tick.
        timerHandler.post(timerTask);
    }

    private void startModel() {
        model.start();
    }

    @Override
    public void stopTimer() {
        // Removes queued ticks only; activators keep running.
        timerHandler.removeCallbacks(timerTask);
    }

    /**
     * Public way to stop every activator; the countdown also calls it when it expires.
     */
    public void finishActivation() {
        stopAllActivators();
    }
}
