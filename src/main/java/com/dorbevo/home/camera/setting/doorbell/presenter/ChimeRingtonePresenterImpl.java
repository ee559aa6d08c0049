/*
 * Connects the chime-ringtone screen to the device. It fetches the last ring through
 * DeviceService, either once or on a repeating poll, and it sets, downloads and reads the ringtone
 * index through DeviceCmdService. Every result goes to the IChimeRingtoneView. Network requests
 * run on the io scheduler and their replies arrive on the Android main thread. Each callback
 * checks view for null before using it.
 */
package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.camera.setting.doorbell.view.IChimeRingtoneView;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.ChimeRingtoneResult;
import com.dorbevo.network.device.DeviceService;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.listener.OnGetStateListener;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds at most one polling subscription. stopLastRingPolling, destroy and each new pollLastRing
 * all cancel it.
 */
public class ChimeRingtonePresenterImpl implements IChimeRingtonePresenter {
    /**
     * Set only in the constructor and never cleared here, so a view passed as null turns every
     * result into a no-op.
     */
    private IChimeRingtoneView view;
    private Subscription subscription;
    private DeviceCmdService deviceCmdService;

    public ChimeRingtonePresenterImpl(IChimeRingtoneView v) {
        view = v;
        // Command calls through this service report through callbacks rather than Rx streams, so
        // destroy cannot cancel them.
        deviceCmdService = DeviceCmdService.getInstance(BaseApplication.mCtx);
    }

    /**
     * This only cancels a live poll and requests nothing. It is the stop used by pollLastRing,
     * destroy and the poll itself.
     */
    @Override
    public void stopLastRingPolling() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void getDeviceLastRing(String uuid) {
        // One-shot fetch. SUCCESS passes the data to the view, NO_CHIME_RING passes null to mean
        // there is no ring, any other code is shown as its number in text, and a transport error
        // shows "ERROR".
        DeviceService.getInstance().getDeviceLastRing(uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ChimeRingtoneResult>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showRingtoneMessage("ERROR");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getCode() == StateCode.SUCCESS.code && view != null) {
                            view.showChimeRingtone((ChimeRingtoneResult) response.getData());
                        } else if (response != null && response.getCode() == StateCode.NO_CHIME_RING.code && view != null) {
                            view.showChimeRingtone(null);
                        } else if (view != null) {
                            view.showRingtoneMessage(String.valueOf(response.getCode()));
                        }
                    }
                });
    }

    @Override
    public void pollLastRing(String puid) {
        stopLastRingPolling();
        // Polls the last ring every 5 seconds until no chime ring is reported
        subscription = Observable.just((long) 0).repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Void> observable) {
                return observable.delay(5000, TimeUnit.MILLISECONDS);
            }
        }).flatMap(new Func1<Long, Observable<BaseResponse<ChimeRingtoneResult>>>() {
            @Override
            public Observable<BaseResponse<ChimeRingtoneResult>> call(Long aLong) {
                return DeviceService.getInstance().getDeviceLastRing(puid)
                        .onErrorReturn(new Func1<Throwable, BaseResponse<ChimeRingtoneResult>>() {
                            @Override
                            public BaseResponse<ChimeRingtoneResult> call(Throwable throwable) {
                                DorbevoLog.debugCaller("-->> onError throwable " + throwable.getMessage());
                                return null;
                            }
                        });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ChimeRingtoneResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only if the outer stream itself fails; the failure ends the poll
                        // and is only logged.
                        DorbevoLog.debugCaller("-->> onError e " + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Only a SUCCESS reply with data reaches the view, and NO_CHIME_RING ends
                        // the poll. Other codes and null items are dropped, and polling continues.
                        if (response != null && response.getCode() == StateCode.SUCCESS.code && response.getData() != null && view != null) {
                            if (view != null) {
                                view.showRingtoneResult((ChimeRingtoneResult) response.getData());
                            }
                        } else if (response != null && response.getCode() == StateCode.NO_CHIME_RING.code) {
                            // Unsubscribing here, from within onNext, stops any later ticks and
                            // leaves the subscription field pointing at a finished subscription.
                            stopLastRingPolling();
                        }
                    }
                });
    }

    @Override
    public void setRingtone(String puid, int index) {
        deviceCmdService.hubSetRingtoneIndex(puid, index, new OnActionResultListener() {
            @Override
            public void onResult(int resultCode) {
                DorbevoLog.debugCaller("---- >>> hubSetRingtoneIndex code " + resultCode + "  puid " + puid + "  index " + index);
                // A result code of 0 counts as success and echoes the requested index back; any
                // other code reports "ERROR" with index 0.
                if (resultCode == 0 && view != null) {
                    view.showSetRingtoneResult("SUCCESS", index);
                } else if (view != null) {
                    view.showSetRingtoneResult("ERROR", 0);
                }
            }
        });
    }

    @Override
    public void downloadRingtone(final String puid, final String md5, final String url) {
        deviceCmdService.hubDownloadRingtone(puid, md5, url, new OnActionResultListener() {
            @Override
            public void onResult(int resultCode) {
                DorbevoLog.debugCaller("---- >>> hubDownloadRingtone code " + resultCode + " puid " + puid + "  md5 " + md5 + "  ext " + url);
                // The same rule applies as for setRingtone: 0 is "SUCCESS" and any other code is
                // "ERROR". The md5 and url are passed through unchanged.
                if (resultCode == 0 && view != null) {
                    view.showDownloadResult("SUCCESS");
                } else if (view != null) {
                    view.showDownloadResult("ERROR");
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Only the poll is cancelled; one-shot fetches and device commands that are already
        // running still deliver to view.
        stopLastRingPolling();
    }

    @Override
    public void loadRingtoneIndex(String puid) {
        // On code 0 the view gets the index returned in state. Any other code calls
        // onRingtoneIndexFailed instead.
        deviceCmdService.hubGetRingtoneIndex(puid, new OnGetStateListener() {
            @Override
            public void onGetStateResult(int resultCode, int state) {
                DorbevoLog.debugCaller("---- >>> hubGetRingtoneIndex result " + resultCode + "  state " + state + "  puid " + puid);
                if (resultCode == 0 && view != null) {
                    view.showRingtoneIndex(state);
                } else if (view != null) {
                    view.onRingtoneIndexFailed();
                }
            }
        });
    }
}
