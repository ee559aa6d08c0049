/*
 * Drives a doorbell call screen by combining cloud requests through DeviceService (access-check
 * polling, quick-response lists, quick notices, access status updates) with local device commands
 * (stop alarm, speaker state) and ring control, and reports results to an
 * IDoorbellCallingLiveView. Two subscriptions are kept: a 5-second access poll and a 1-second
 * 30-step countdown. Each start method cancels its own previous run before it begins. The access
 * poll ends on a final access status, a successful quick notice or status update, countdown
 * expiry, or releaseResources. After releaseResources clears the view, replies still arriving skip
 * all view updates.
 */
package com.dorbevo.home.camera.player.presenter;

import android.content.Context;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.camera.player.view.IDoorbellCallingLiveView;
import com.dorbevo.home.util.DorbevoRingHelper;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.BellCallingAccessCheckResult;
import com.dorbevo.network.base.bean.entity.QuickResponseResult;
import com.dorbevo.network.device.DeviceService;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.SpeakerInfo;
import com.dorbevo.sdk.device.listener.OnSwitchStateListener;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.listener.OnGetSpeakerInfoListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DoorbellCallingLivePlayerPresenterImpl implements IDoorbellCallingLivePlayerPresenter {

    /**
     * Set by the constructor and cleared by releaseResources. Every view call in this class checks
     * it for null first, so replies that arrive after release are dropped.
     */
    private IDoorbellCallingLiveView view;
    /**
     * Holds the running access poll. pollAccessCheck cancels the old one before storing a new one,
     * so calling it again does not leave a second poll running.
     */
    private Subscription accessPollSubscription;
    /**
     * Holds the running countdown. startCountDown cancels the previous one before replacing it.
     */
    private Subscription countDownSubscription;

    public DoorbellCallingLivePlayerPresenterImpl(IDoorbellCallingLiveView view) {
        this.view = view;
    }

    @Override
    public void pollAccessCheck(String deviceId, long msgId) {
        // Cancelling first means a call with a new msgId replaces the running poll instead of
        // adding a second one.
        stopAccessPoll();
        // Poll the access state every 5 seconds until it reaches a final status
        accessPollSubscription = Observable
                .interval(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Each tick starts its own request, and the poll subscription does not
                        // track it. Stopping the poll does not cancel a request already in flight,
                        // so a late reply can still reach the view.
                        DeviceService.getInstance().bellCallingAccessCheck(deviceId, msgId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseResponse<BellCallingAccessCheckResult>>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    // A failed check is ignored. It does not reach the outer
                                    // timer, so the next tick simply tries again.
                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onNext(BaseResponse baseResponse) {
                                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                                            // Statuses 2, 3 and 4 end the poll, and any other
                                            // status leaves it running. The first check happens 5
                                            // seconds after pollAccessCheck, not at once.
                                            if (view != null && (((BellCallingAccessCheckResult) baseResponse.getData()).getStatus() == 2 || ((BellCallingAccessCheckResult) baseResponse.getData()).getStatus() == 3 || ((BellCallingAccessCheckResult) baseResponse.getData()).getStatus() == 4)) {
                                                // Cancelling before the view call keeps later ticks
                                                // from sending more requests once a final status is
                                                // shown.
                                                stopAccessPoll();
                                                view.showAccessCheckResult((BellCallingAccessCheckResult) baseResponse.getData());
                                            }
                                        }
                                    }
                                });
                    }
                });
    }

    @Override
    public void getQuickResponseList(String deviceId) {
        // The request runs on the io scheduler, and observeOn delivers the reply on the Android
        // main thread, so the view can be updated directly.
        DeviceService.getInstance().getQuickResponseList(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<QuickResponseResult>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure passes an empty code, while a server-side failure
                        // below passes the response code as text, so the view can tell the two
                        // apart.
                        if (view != null) view.showQuickResponseError("");
                    }

                    @Override
                    public void onNext(BaseResponse<List<QuickResponseResult>> response) {
                        // If the view is gone, a successful reply falls into the else branch,
                        // which checks the view again and does nothing.
                        if (response != null && response.getCode() == StateCode.SUCCESS.code && view != null) {
                            view.showQuickResponseList(response.getData());
                        } else {
                            if (view != null) view.showQuickResponseError(String.valueOf(response.getCode()));
                        }
                    }
                });
    }

    @Override
    public void sendQuickNotice(long msgId, String deviceId, int sort) {
        DeviceService.getInstance().sendQuickNotice(msgId, deviceId, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) view.showErrorMessage("");
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getCode() == StateCode.SUCCESS.code && view != null) {
                            // A sent quick notice ends the call, so the access poll is no longer
                            // needed.
                            stopAccessPoll();
                            view.onCallEnded();
                        } else {
                            if (view != null) view.showErrorMessage(String.valueOf(response.getCode()));
                        }
                    }
                });
    }

    @Override
    public void stopCountDown() {
        // Only the countdown is stopped. The access poll is stopped by stopAccessPoll.
        if (countDownSubscription != null && !countDownSubscription.isUnsubscribed()) {
            countDownSubscription.unsubscribe();
        }
    }

    @Override
    public void startCountDown() {
        // Restarting cancels any running countdown, so the display starts again from 30.
        stopCountDown();
        // Count down 30 seconds, then end with an "end" error
        countDownSubscription = Observable
                .interval(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<Long, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Long aLong) {
                        // Ticks 0, 1, 2 and so on arrive one second apart, starting one second
                        // after subscribe. Ticks 0 to 30 pass through, and tick 31, about 32
                        // seconds in, becomes the error that ends the stream.
                        if (aLong > 30) {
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
                        DorbevoLog.debugCaller("-->> DoorbellCallingLivePlayerPresenterImpl startCountDown onError msg=" + e.getMessage());
                        // Only the end error created above hangs up, and any other error is just
                        // logged. In both cases no more ticks arrive, because the stream has
                        // terminated.
                        if ("end".equalsIgnoreCase(e.getMessage())) {
                            stopAccessPoll();
                            if (view != null) view.onHangUp();
                        }
                    }

                    @Override
                    public void onNext(Long aLong) {
                        DorbevoLog.debugCaller("-->> DoorbellCallingLivePlayerPresenterImpl startCountDown onNext time=" + aLong);
                        // Tick 0 shows 30 and tick 30 shows 0. The clamp keeps the shown value at
                        // zero or above.
                        if (view != null)
                            view.onUpdateTimer(30 - aLong.intValue() < 0 ? 0 : 30 - aLong.intValue());
                    }
                });
    }

    @Override
    public void updateAccessStatus(long msgId, String deviceId, int status) {
        DeviceService.getInstance().updateAccessStatus(msgId, deviceId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both outcomes report the same status back, so the view can tell which
                        // notice the state belongs to.
                        if (view != null) view.showCallingState("ERROR", "", status);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Only a successful update stops the access poll. An error reply leaves it
                        // running.
                        if (response != null && response.getCode() == StateCode.SUCCESS.code && view != null) {
                            stopAccessPoll();
                            view.showCallingState("SUCCESS", String.valueOf(response.getCode()), status);
                        } else {
                            if (view != null)
                                view.showCallingState("ERROR", String.valueOf(response.getCode()), status);
                        }
                    }
                });
    }

    @Override
    public void stopAccessPoll() {
        // The checks let this run before any poll was started, or after the poll has already
        // ended.
        if (accessPollSubscription != null && !accessPollSubscription.isUnsubscribed()) {
            accessPollSubscription.unsubscribe();
        }
    }

    private DeviceCmdService getDeviceCmdService() {
        // Device commands use the application context held in BaseApplication.mCtx, so no caller
        // context is needed.
        return DeviceCmdService.getInstance(BaseApplication.mCtx);
    }

    @Override
    public void stopAlarm(String deviceId, OnActionResultListener callback) {
        getDeviceCmdService().camStopAlarm(deviceId, new OnActionResultListener() {
            @Override
            public void onResult(int result) {
                // The result is logged and then passed on unchanged. A null callback only skips
                // the forwarding.
                DorbevoLog.debugCaller("-->> DoorbellCallingLivePlayerPresenterImpl camStopAlarm code=" + result + " deviceId=" + deviceId);
                if (callback != null) callback.onResult(result);
            }
        });
    }

    @Override
    public void initMediaPlayer(Context context) {
        // Unlike stopCallRing, this gets the ring helper with the caller's context.
        DorbevoRingHelper.getInstance(context).initMediaPlayer();
    }

    @Override
    public void stopCallRing() {
        DorbevoRingHelper.getInstance(BaseApplication.mCtx).stopRing();
    }

    @Override
    public void getSpeakerState(String deviceId, OnSwitchStateListener callback) {
        getDeviceCmdService().getSpeakerInfo(deviceId, new OnGetSpeakerInfoListener() {
            @Override
            public void onSpeakerInfo(int code, SpeakerInfo speakerInfo) {
                // A nonzero code or missing speaker info goes to the else branch, which reports -1
                // and false if a callback exists. Example: alarm sound on and talk sound off gives
                // state false.
                if (code == 0 && speakerInfo != null && callback != null) {
                    DorbevoLog.debugCaller("-->> DoorbellCallingLivePlayerPresenterImpl onSpeakerInfo code=" + code + " alarmAble=" + speakerInfo.alarmSoundOpen + " talkAble=" + speakerInfo.talkSoundOpen);
                    // State is true only when both alarm and talk sound are off
                    boolean state = !speakerInfo.alarmSoundOpen && !speakerInfo.talkSoundOpen;
                    callback.onStateInfo(0, state);
                } else {
                    if (callback != null) callback.onStateInfo(-1, false);
                }
            }
        });
    }

    @Override
    public void releaseResources() {
        // Only the access poll is cancelled here. Other callbacks still pending find view null and
        // skip their UI updates.
        stopAccessPoll();
        view = null;
    }
}
