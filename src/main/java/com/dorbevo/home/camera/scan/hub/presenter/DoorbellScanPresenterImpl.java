/*
 * Drives the doorbell scan screen: it starts access-point pairing through ApHelper, polls the
 * backend every five seconds for the bell's bind status and for the chime's device info, and runs
 * a one-second timer that turns elapsed time into a progress value. Each network call runs on the
 * io scheduler and reports to IDoorbellScanView on the Android main thread. The three
 * subscriptions are kept in fields so the matching stop methods can cancel them. When the timer
 * passes 180 ticks, it cancels the bind-status poll and tells the view. After destroy clears the
 * view, callbacks that still arrive skip their view updates.
 */
package com.dorbevo.home.camera.scan.hub.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.camera.scan.hub.view.IDoorbellScanView;
import com.dorbevo.home.common.cache.DorbevoScanDeviceCache;
import com.dorbevo.home.common.helper.camera.ApHelper;
import com.dorbevo.home.util.MD5Util;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.DeviceBindStatusResult;
import com.dorbevo.network.device.DeviceService;
import com.dorbevo.sdk.device.bean.APNetCfg;
import com.dorbevo.sdk.device.bean.APPairStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DoorbellScanPresenterImpl implements IDoorbellScanPresenter {
    /**
     * Package-private so PairStatusForwarder can read it. It is null after destroy, so every
     * callback that touches the view checks it first.
     */
    IDoorbellScanView view;
    /**
     * Created in the constructor and cleared by destroy. After that, startScanApDevice, stopApScan
     * and release do nothing.
     */
    private ApHelper apHelper;
    /**
     * Handles for the chime-info poll, the bind-status poll and the progress timer. They are kept
     * only so the stop methods can unsubscribe them.
     */
    private Subscription chimeSubscription;
    private Subscription scanSubscription;
    private Subscription timerSubscription;

    public DoorbellScanPresenterImpl(IDoorbellScanView view) {
        this.view = view;
        this.apHelper = new ApHelper();
    }

    @Override
    public void queryChimeInfo(String uuid) {
        // One-shot lookup whose subscription is not stored, so stopGetChimeInfo cannot cancel it.
        DeviceService.getInstance().getDeviceInfo(uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<BindDevice>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onChimeInfoLoaded("ERROR", null);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse == null || baseResponse.getCode() != StateCode.SUCCESS.code || baseResponse.getData() == null) {
                            if (view != null) {
                                view.onChimeInfoLoaded("ERROR", null);
                            }
                            return;
                        }

                        if (view == null) {
                            return;
                        }
                        DorbevoLog.debugCaller("-->> debug DoorbellScanPresenterImpl getChimeInfo onNext code=" + baseResponse.getCode());
                        BindDevice bindDevice = (BindDevice)baseResponse.getData();
                        // Only bind type 1 is reported as SUCCESS. A valid response with any other
                        // bind type produces no callback, so the view hears nothing.
                        if(bindDevice != null && bindDevice.getBind_type() == 1) {
                            view.onChimeInfoLoaded("SUCCESS", (BindDevice)baseResponse.getData());
                        }
                    }
                });
    }

    @Override
    public void startScanApDevice(APNetCfg apNetCfg, boolean restart) {
        DorbevoLog.errorCaller("-->> debug DoorbellScanPresenterImpl startScanApDevice  isWifi=" + restart);
        if (apHelper == null) {
            return;
        }
        // The listener reads the presenter's view field when the result arrives, so results that
        // come after destroy are dropped.
        apHelper.restartPair(apNetCfg, restart, new ApHelper.ApPairListener() {
            @Override
            public void onPairResult(int pairResult, int errCode, String content) {
                DorbevoLog.errorCaller("-->> debug DoorbellScanPresenterImpl onAPPairResult state=" + pairResult + " code=" + errCode);
                // Only pairResult 1, a successful pairing, reaches the view. Every other result is
                // only logged.
                if(pairResult == 1) {
                    if (view != null) {
                        view.onApPairSucceeded(pairResult,errCode,content);
                    }
                }
            }
        });

    }

    /**
     * Stops ApHelper's status polling. It does nothing once destroy has cleared apHelper.
     */
    public void stopApScan() {
        if (apHelper != null) {
            apHelper.stopStatusQuery();
        }
    }

    @Override
    public void startScanDevice(String uuid) {
        // just(0L) emits once and completes, and repeatWhen resubscribes five seconds after each
        // completion. A tick therefore fires at once and then every five seconds until
        // unsubscribed. Each request hangs off its tick through flatMap, so a response slower than
        // five seconds can overlap the next request. Calling this again overwrites
        // scanSubscription, and stopScanDevice can then reach only the newest loop.
        scanSubscription = Observable.just(0L)
                .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Void> observable) {
                        return observable.delay(5000, TimeUnit.MILLISECONDS);
                    }
                })
                .flatMap(new Func1<Long, Observable<BaseResponse<DeviceBindStatusResult>>>() {
                    @Override
                    public Observable<BaseResponse<DeviceBindStatusResult>> call(Long aLong) {
                        return DeviceService.getInstance().getBellBindStatus(uuid)
                                .onErrorReturn(new Func1<Throwable, BaseResponse<DeviceBindStatusResult>>() {
                                    @Override
                                    public BaseResponse<DeviceBindStatusResult> call(Throwable throwable) {
                                        DorbevoLog.errorCaller("-->> debug BellScanPresenter onError throwable " + throwable.getMessage());
                                        return null;
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<DeviceBindStatusResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        DorbevoLog.errorCaller("-->> debug DoorbellScanPresenterImpl  onError e " + (e != null ? e.getMessage() : ""));
                    }

                    @Override
                    public void onNext(BaseResponse<DeviceBindStatusResult> baseResponse) {
                        // Failures are reported but polling goes on. Only stopScanDevice or the
                        // timer running out ends the loop.
                        if (baseResponse == null || baseResponse.getCode() != StateCode.SUCCESS.code || baseResponse.getData() == null) {
                            if (view != null) {
                                view.onScanDeviceFailed(baseResponse != null ? baseResponse.getMsg() : "");
                            }
                            return;
                        }

                        if (view == null) {
                            return;
                        }
                        DorbevoLog.debugCaller("-->> debug DoorbellScanPresenterImpl startScanDevice onNext code=" + baseResponse.getCode() + " type=" + baseResponse.getData().getType() + " msg=" + baseResponse.getData().getMsg());
                        // Type 1 means the scan has started, 2 means bound by an account, and 3
                        // reports a failure message. Any other type is ignored.
                        switch (baseResponse.getData().getType()) {
                            case 1:
                                view.onScanStarted();
                                break;
                            case 2:
                                if(baseResponse.getData() != null && baseResponse.getData().getData() != null){
                                    BindDevice bindDevice = new BindDevice();
                                    // The uuid is an MD5 of the current time in milliseconds,
                                    // which gives the placeholder entry a fresh key. It is not
                                    // taken from the bell itself.
                                    bindDevice.setUuid(MD5Util.computeMd5(Long.toString(System.currentTimeMillis())));
                                    bindDevice.setType(baseResponse.getData().getData().getProduct_model());
                                    bindDevice.setAccount(baseResponse.getData().getData().getAccount());
                                    bindDevice.setOnline(1);
                                    bindDevice.setBind_type(2);
                                    List<BindDevice> devicesList = new ArrayList<>();
                                    devicesList.add(bindDevice);
                                    // Every type-2 poll builds and adds a new entry, each with its
                                    // own time-based uuid.
                                    DorbevoScanDeviceCache.getInstance().addDevices(devicesList);
                                }
                                view.onBindStatusChanged(baseResponse.getData());
                                break;
                            case 3:
                                // Passes the outer response's message, not the message inside the
                                // status data that the log prints.
                                view.onScanDeviceFailed(baseResponse.getMsg());
                                break;
                        }
                    }
                });
    }

    @Override
    public void destroy() {
        // Only drops references. The polling and timer subscriptions keep running until their stop
        // methods are called, with their view updates skipped.
        view = null;
        apHelper = null;
    }

    @Override
    public void stopGetChimeInfo() {
        // Does nothing if the poll was never started or is already cancelled, so repeated calls
        // are harmless.
        if (chimeSubscription != null && !chimeSubscription.isUnsubscribed()) {
            chimeSubscription.unsubscribe();
        }
    }

    @Override
    public void stopScanDevice() {
        // Like stopGetChimeInfo, this does nothing before a start or after a cancel.
        if (scanSubscription != null && !scanSubscription.isUnsubscribed()) {
            scanSubscription.unsubscribe();
        }
    }

    @Override
    public void release() {
        if(apHelper != null){
            // Cancels the pairing first, then stops the status query through stopApScan.
            apHelper.cancelPairing();
        }
        stopApScan();
    }

    @Override
    public void startGetChimeInfo(String uuid) {
        // Uses the same five-second polling loop as startScanDevice, but for device info. Errors
        // again become a null response, so polling continues.
        chimeSubscription = Observable.just(0L)
                .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Void> observable) {
                        return observable.delay(5000, TimeUnit.MILLISECONDS);
                    }
                })
                .flatMap(new Func1<Long, Observable<BaseResponse<BindDevice>>>() {
                    @Override
                    public Observable<BaseResponse<BindDevice>> call(Long aLong) {
                        return DeviceService.getInstance().getDeviceInfo(uuid)
                                .onErrorReturn(new Func1<Throwable, BaseResponse<BindDevice>>() {
                                    @Override
                                    public BaseResponse<BindDevice> call(Throwable throwable) {
                                        DorbevoLog.errorCaller("-->> debug DoorbellScanPresenterImpl  startGetChimeInfo onError throwable " + throwable.getMessage());
                                        return null;
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<BindDevice>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        DorbevoLog.errorCaller("-->> debug DoorbellScanPresenterImpl startGetChimeInfo -- onError e " + (e != null ? e.getMessage() : ""));
                    }

                    @Override
                    public void onNext(BaseResponse<BindDevice> baseResponse) {
                        DorbevoLog.debugCaller("-->> debug DoorbellScanPresenterImpl startGetChimeInfo onNext code=" + (baseResponse != null ? baseResponse.getCode() : ""));
                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && baseResponse.getData() != null) {

                            if (view == null) {
                                return;
                            }
                            DorbevoLog.debugCaller("-->> debug DoorbellScanPresenterImpl startGetChimeInfo onNext code=" + baseResponse.getCode());
                            BindDevice bindDevice = (BindDevice) baseResponse.getData();
                            // A successful response counts only when the device has bind type 1
                            // and is online. Otherwise this poll stays silent and keeps going.
                            if (bindDevice != null && bindDevice.getBind_type() == 1 && bindDevice.getOnline() == 1) {
                                view.onDeviceBound((BindDevice) baseResponse.getData());
                            }

                        } else if (baseResponse != null && baseResponse.getCode() == StateCode.DEVICE_BINDED.code && baseResponse.getData() != null) {
                            if (view == null) {

                                return;
                            }
                            // DEVICE_BINDED caches a placeholder device built the same way as in
                            // startScanDevice's type-2 case. The account, model and name are then
                            // wrapped in a DeviceBindStatusResult, so the view handles both paths
                            // through onBindStatusChanged.
                            BindDevice bindDevice = new BindDevice();
                            bindDevice.setUuid(MD5Util.computeMd5(Long.toString(System.currentTimeMillis())));
                            bindDevice.setType(baseResponse.getData().getProduct_model());
                            bindDevice.setAccount(baseResponse.getData().getAccount());
                            bindDevice.setOnline(1);
                            bindDevice.setBind_type(2);
                            List<BindDevice> devicesList = new ArrayList<>();
                            devicesList.add(bindDevice);
                            DorbevoScanDeviceCache.getInstance().addDevices(devicesList);


                            DeviceBindStatusResult result = new DeviceBindStatusResult();
                            // DeviceBindStateInfo is an inner class, so it needs an enclosing
                            // result instance to be created.
                            DeviceBindStatusResult.DeviceBindStateInfo info = result.new DeviceBindStateInfo();
                            info.setAccount(baseResponse.getData().getAccount());
                            info.setProduct_model(baseResponse.getData().getProduct_model());
                            info.setProduct_name(baseResponse.getData().getProduct_name());
                            result.setData(info);

                            view.onBindStatusChanged(result);

                        } else {
                            if (view == null) {
                                return;
                            }
                            // Covers null responses from network errors, other non-success codes,
                            // and SUCCESS or DEVICE_BINDED responses with no data. A null response
                            // shows an empty message.
                            view.showScanMessage(baseResponse != null ? baseResponse.getMsg() : "");
                        }
                    }
                });
    }

    @Override
    public void stopTimer() {
        if(timerSubscription != null && !timerSubscription.isUnsubscribed()){
            timerSubscription.unsubscribe();
        }
    }

    @Override
    public void startTimer() {
        // Cancelling first keeps a single timer running when startTimer is called again.
        stopTimer();
        // interval emits 0, 1, 2 and so on, one value per second, the first after one second.
        timerSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)

                .flatMap(new Func1<Long, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Long aLong) {
                        // Ticks 0 through 180 pass on. Tick 181, about 182 seconds after the
                        // start, becomes the "end" error that ends the stream.
                        if (aLong > 180) {
                            return Observable.error(new Throwable("end"));
                        } else {
                            return Observable.just(aLong);
                        }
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
                        // Only the "end" error stops the bind-status poll and notifies the view,
                        // and any other error ends the timer silently. The chime-info poll is not
                        // stopped here.
                        if("end".equalsIgnoreCase(e.getMessage())){
                            stopScanDevice();
                            if(view != null){
                                view.onTimerFinished();
                            }
                        }
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if(view != null){
                            // Each tick's value is used as elapsed seconds.
                            view.showProgress(calculateProgress(aLong < 0 ? 0 : aLong.intValue()));
                        }
                    }
                });
    }

    @Override
    public void removeHub(String usn) {
        // Fire-and-forget: the response is ignored and errors are only logged, so the view gets no
        // result.
        DeviceService.getInstance().deleteBellHub(usn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        DorbevoLog.debugCaller("-->> debug DoorbellScanPresenterImpl removeHub onError " + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }
                });
    }

    // Maps elapsed seconds to a progress percentage, capped at 97.
    private int calculateProgress(int time) {
        int progress;
        // The first 60 seconds rise linearly to 80, so 30 gives 40. The next 120 seconds add 10
        // more, so 120 gives 85 and 180, the timer's last tick, gives 90.
        if (time <= 60) {
            progress = (int) (80f * (time / 60f));
        } else {
            progress = 80 + (int) (10f * ((time - 60) / 120f));
        }

        return progress > 97 ? 97 : progress;
    }

    /**
     * Forwards AP pair status to the view, mapping code 0 to "SUCCESS" and any other code to
     * "ERROR". Its presenter field must be assigned before onStatus runs.
     */
    static class PairStatusForwarder implements ApHelper.QueryApPairStatusListener {
        DoorbellScanPresenterImpl presenter;

        @Override
        public void onStatus(final int n, final APPairStatus apPairStatus, final String s) {
            if (presenter.view == null) {
                return;
            }
            presenter.view.onPairStatusChanged((n == 0) ? "SUCCESS" : "ERROR", apPairStatus, s);
        }
    }
}
