/*
 * Backs the landscape live view with a one-shot 60-second timer and with device commands.
 * startLpTimer and stopLpTimer share the subscription field, so starting a timer cancels any
 * pending one. The alarm-sound, alarm start and stop, and speaker-state methods each build a
 * request for the DeviceCmdService instance, log the result code and pass it to an optional
 * callback.
 */
package com.dorbevo.home.camera.player.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.camera.player.view.IDorbevoLandScapeLiveView;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.AlarmSoundRequest;
import com.dorbevo.sdk.device.bean.SpeakerInfo;
import com.dorbevo.sdk.device.listener.OnSwitchStateListener;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.listener.OnGetSpeakerInfoListener;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DorbevoLandscapeLivePlayerPresenterImpl implements IDorbevoLandscapeLivePlayerPresenter {

    private IDorbevoLandScapeLiveView view;
    /**
     * Holds the pending timer; it is null when none has been started or the last one was
     * cancelled.
     */
    private Subscription subscription;

    public DorbevoLandscapeLivePlayerPresenterImpl(IDorbevoLandScapeLiveView view) {
        this.view = view;
    }

    @Override
    public void startLpTimer(String deviceId, int videoQuality) {
        // Cancels any earlier timer so repeated calls leave only one pending.
        stopLpTimer();
        // Notifies the view after 60 seconds unless cancelled by stopLpTimer()
        this.subscription = Observable.just(deviceId).delay(60, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            // If the delayed stream fails, the view gets "ERROR" with the original deviceId.
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showLandscapeStreamError("ERROR", deviceId, videoQuality);
                }
            }

            // Called once after the 60-second delay with the deviceId that was emitted, reported
            // as "SUCCESS".
            @Override
            public void onNext(String s) {
                if (view != null) {
                    view.showLandscapeStreamError("SUCCESS", s, videoQuality);
                }
            }
        });
    }

    @Override
    public void stopLpTimer() {
        // Only a still-active subscription is cancelled and cleared; a timer that has already
        // fired may leave the field non-null, which the next startLpTimer handles through this
        // same check.
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
            this.subscription = null;
        }
    }

    @Override
    public void setAlarmSound(final String deviceId, boolean open, int type, int interval, int loopCount, final OnActionResultListener callback) {
        // The boolean is sent as 1 or 0, interval goes into dur and loopCount into times.
        AlarmSoundRequest request = new AlarmSoundRequest();
        request.open = open ? 1 : 0;
        request.type = type;
        request.dur = interval;
        request.times = loopCount;
        getCmdService().setAlarmSound(deviceId, request, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                DorbevoLog.debugCaller("-->> LivePlayerPresenter setDeviceAlarmAudio code=" + code);
                if (callback != null) {
                    callback.onResult(code);
                }
            }
        });
    }

    /**
     * Looked up on every call from the application context rather than cached.
     */
    private DeviceCmdService getCmdService() {
        return DeviceCmdService.getInstance(BaseApplication.mCtx);
    }

    @Override
    public void stopAlarm(final String deviceId, final OnActionResultListener callback) {
        getCmdService().camStopAlarm(deviceId, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                DorbevoLog.debugCaller("-->> DoorbellLivePlayerPresenterImpl camStopAlarm code=" + code + " deviceId=" + deviceId);
                if (callback != null) {
                    callback.onResult(code);
                }
            }
        });
    }

    @Override
    public void startAlarm(final String deviceId, final OnActionResultListener callback) {
        getCmdService().camStartAlarm(deviceId, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                DorbevoLog.debugCaller("-->>  camStartAlarm code=" + code + " deviceId=" + deviceId);
                if (callback != null) {
                    callback.onResult(code);
                }
            }
        });
    }

    @Override
    public void getSpeakerState(String deviceId, final OnSwitchStateListener callback) {
        getCmdService().getSpeakerInfo(deviceId, new OnGetSpeakerInfoListener() {
            @Override
            public void onSpeakerInfo(int code, SpeakerInfo devInfo) {
                DorbevoLog.debugCaller("-->> LivePlayerPresenter getSpeakerInfo code " + code);
                // Reports true only when both alarmSoundOpen and talkSoundOpen are false; for
                // example, alarm off and talk on gives false. A nonzero code or missing info
                // reports -1 and false, and with no callback nothing is reported.
                if (code == 0 && devInfo != null && callback != null) {
                    DorbevoLog.debugCaller("-->> LivePlayerPresenter onSpeakerInfo code=" + code + " alarmAble=" + devInfo.alarmSoundOpen + " talkAble=" + devInfo.talkSoundOpen);
                    callback.onStateInfo(0, !devInfo.alarmSoundOpen && !devInfo.talkSoundOpen);
                } else if (callback != null) {
                    callback.onStateInfo(-1, false);
                }
            }
        });
    }
}
