/*
 * Single shared instance that runs a Tuya Bluetooth LE scan, turns each advertised device into
 * product details through the activator service, and collects the results. startScan clears
 * earlier results, starts the SDK scan and then a one-second countdown. Every scan hit goes to
 * queryDeviceInfo, whose success callback stores the device and notifies up to two listeners. When
 * the countdown reaches its limit, stopScan ends both the countdown and the scan, and each
 * listener gets onScanTimeOut.
 */
package com.dorbevo.home.common.helper.tuya.bluetooth;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.bean.tuya.DeviceBleInfoBean;
import com.tuya.smart.android.ble.api.LeScanSetting;
import com.tuya.smart.android.ble.api.ScanDeviceBean;
import com.tuya.smart.android.ble.api.ScanType;
import com.tuya.smart.android.ble.api.TyBleScanResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.ConfigProductInfoBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TuYaBlueToothScanHelper {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile TuYaBlueToothScanHelper instance;
    /**
     * Passed to the SDK as its own scan timeout. Both values are public static, so changing them
     * affects later scans of the shared instance.
     */
    public static int scanTimeoutMillis = 60 * 1000;
    public static int countDownSeconds = 60; //实际时间为 countDownSeconds + 1 秒
    private AddTuYaBleListener listener;
    /**
     * Second independent slot. Every notification goes to listener first and then to this one, and
     * each slot is skipped when null.
     */
    private AddTuYaBleListener secondListener;
    private Subscription countDownSubscription;
    /**
     * First device resolved since the last clear. While it is null, the next resolved device is
     * reported as the first.
     */
    private DeviceBleInfoBean firstScanDevice;
    /**
     * Created in the constructor and never reassigned, only cleared. Devices are appended in the
     * order their lookups succeed.
     */
    private List<DeviceBleInfoBean> scanDevices;
    private final String petFeederName = "Pet Feeder";
    private final String nsp01Name = "NSP01";
    private final String nsp01ProName = "NSP01 Pro";
    private final String nsp11Name = "NSP11";
    private final String nsp11ProName = "NSP11 Pro";
    private final String nsp21Name = "NSP21";
    private final String nsp21ProName = "NSP21 Pro";

    private TuYaBlueToothScanHelper() {
        scanDevices = new ArrayList<>();
    }

    /**
     * The outer null check avoids locking once the instance exists. The inner one stops two
     * threads that both saw null from each building an instance.
     */
    public static TuYaBlueToothScanHelper getInstance() {
        if (instance == null) {
            synchronized (TuYaBlueToothScanHelper.class) {
                if (instance == null) {
                    instance = new TuYaBlueToothScanHelper();

                }
            }
        }
        return instance;
    }

    public void addScanDevice(DeviceBleInfoBean device) {
        if (scanDevices != null) {
            scanDevices.add(device);
        }
    }

    /**
     * Resetting firstScanDevice makes the next resolved device count as the first again.
     */
    public void clearScanResults() {
        firstScanDevice = null;
        if (scanDevices != null) {
            scanDevices.clear();
        }
    }

    /**
     * Returns the live list, not a copy, so callers also see later additions and the clear done by
     * the next startScan.
     */
    public List<DeviceBleInfoBean> getScanDeviceList() {
        DorbevoLog.debugCaller("-->> getScanDeviceList " + scanDevices.size());
        return scanDevices;
    }

    /**
     * Cancels any previous countdown first so only one timer runs. The interval emits 0, 1, 2 and
     * so on, one per second, with the first after one second. With countDownSeconds at 60, onNext
     * sees 60 after 61 seconds and times out the scan.
     */
    public void startCountDown() {
        stopCountDown();
        countDownSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<Long, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Long aLong) {
                        // Values past countDownSeconds become an error with the message end, which
                        // onError also handles as a timeout.
                        if (aLong > countDownSeconds) {
                            return Observable.error(new Throwable("end"));
                        }
                        return Observable.just(aLong);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        DorbevoLog.debugCaller("-->> debug startCountDown onError msg=" + e.getMessage());
                        // Only the end error counts as a timeout; any other error is just logged.
                        if ("end".equalsIgnoreCase(e.getMessage())) {
                            stopScan();
                            if (listener != null) {
                                listener.onScanTimeOut();
                            }
                            if (secondListener != null) {
                                secondListener.onScanTimeOut();
                            }
                        }
                    }

                    @Override
                    public void onNext(Long aLong) {
                        DorbevoLog.debugCaller("-->> debug startCountDown onNext time=" + aLong);
                        // stopScan unsubscribes this countdown, so no later ticks are delivered
                        // after the timeout.
                        if (aLong >= countDownSeconds) {
                            stopScan();
                            if (listener != null) {
                                listener.onScanTimeOut();
                            }
                            if (secondListener != null) {
                                secondListener.onScanTimeOut();
                            }
                        }
                    }
                });

    }

    /**
     * Clears earlier results so the first device of this scan is reported as first. The countdown
     * starts only after the SDK scan has been requested.
     */
    public void startScan() {
        DorbevoLog.debugCaller("-->> debug TuYaHomeSdk.getBleOperator().startLeScan ");
        clearScanResults();
        LeScanSetting settings = new LeScanSetting.Builder()
                .setTimeout(scanTimeoutMillis)
                .addScanType(ScanType.SINGLE)
                .build();

        TuyaHomeSdk.getBleOperator().startLeScan(settings, new TyBleScanResponse() {
            @Override
            public void onResult(ScanDeviceBean scanDeviceBean) {
                DorbevoLog.debugCaller("-->> debug TuYaHomeSdk.getBleOperator().startLeScan has = " + scanDeviceBean.toString());
                // Each raw scan hit starts its own asynchronous lookup, so devices are reported in
                // the order the lookups finish.
                queryDeviceInfo(scanDeviceBean);
            }
        });
        startCountDown();
    }

    /**
     * Looks up product details by product id, uuid and MAC. A null scan result is ignored.
     */
    private void queryDeviceInfo(ScanDeviceBean scanDevice) {
        if (scanDevice == null) return;
        TuyaHomeSdk.getActivatorInstance().getActivatorDeviceInfo(
                scanDevice.getProductId(),
                scanDevice.getUuid(),
                scanDevice.getMac(),
                new ITuyaDataCallback<ConfigProductInfoBean>() {
                    @Override
                    public void onSuccess(ConfigProductInfoBean result) {
                        DorbevoLog.debugCaller("-->> debug TuYaHomeSdk.getActivatorDeviceInfo onSuccess = " + result.getName() + ",icon = " + result.getIcon());
                        DeviceBleInfoBean deviceBleInfo = new DeviceBleInfoBean(scanDevice, result);
                        // Added without a duplicate check, so a device the SDK reports twice is
                        // stored twice.
                        addScanDevice(deviceBleInfo);
                        // The first resolved device goes to onFirstScanSuccess and every later one
                        // to onStartLeScanSuccess.
                        if (firstScanDevice == null) {
                            firstScanDevice = deviceBleInfo;
                            if (listener != null) {
                                listener.onFirstScanSuccess(deviceBleInfo);
                            }
                            if (secondListener != null) {
                                secondListener.onFirstScanSuccess(deviceBleInfo);
                            }
                        } else {
                            if (listener != null) {
                                listener.onStartLeScanSuccess(deviceBleInfo);
                            }
                            if (secondListener != null) {
                                secondListener.onStartLeScanSuccess(deviceBleInfo);
                            }
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        // A failed lookup is only logged; the device is neither stored nor
                        // reported.
                        DorbevoLog.debugCaller("-->> debug TuYaHomeSdk.getActivatorDeviceInfo onError = " + errorCode + ",errorMessage =" + errorMessage);
                    }
                });
    }

    /**
     * The checks make this a no-op before any countdown exists or after it has already been
     * cancelled.
     */
    public void stopCountDown() {
        if (countDownSubscription != null && !countDownSubscription.isUnsubscribed()) {
            countDownSubscription.unsubscribe();
        }
    }

    /**
     * Cancels the countdown before stopping the SDK scan, so no timeout fires after the stop.
     * Results collected so far are kept.
     */
    public void stopScan() {
        DorbevoLog.debugCaller("-->> debug stopLeScan ");
        stopCountDown();
        TuyaHomeSdk.getBleOperator().stopLeScan();
    }

    /**
     * Replaces any earlier listener; null turns off notifications to this slot.
     */
    public void setListener(AddTuYaBleListener listener) {
        this.listener = listener;
    }

    public void setSecondListener(AddTuYaBleListener secondListener) {
        this.secondListener = secondListener;
    }
}
