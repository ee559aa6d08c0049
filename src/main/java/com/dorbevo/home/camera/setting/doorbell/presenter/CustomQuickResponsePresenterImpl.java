/*
 * Backs the custom quick-response screen with the shared DorbevoSmartAudService. It forwards play,
 * pause, resume, stop and record commands and reports each boolean result to the view. As the
 * service's listener, it relays playback and recording events to the same view. It also runs a
 * ten-step countdown on an RxJava interval that updates progress each second and reports when it
 * ends.
 */
package com.dorbevo.home.camera.setting.doorbell.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.camera.setting.doorbell.view.ICustomquickResponseView;
import com.dorbevo.sdk.audio.DorbevoSmartAudService;
import com.dorbevo.sdk.audio.DorbevoSmartAudServiceListener;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CustomQuickResponsePresenterImpl implements ICustomQuickResponsePresenter, DorbevoSmartAudServiceListener {
    private ICustomquickResponseView view;
    private DorbevoSmartAudService audService;
    /**
     * Countdown subscription; startCountdown cancels the previous one first, so at most one
     * countdown runs from this presenter.
     */
    private Subscription subscription;

    public CustomQuickResponsePresenterImpl(ICustomquickResponseView v) {
        view = v;
        audService = DorbevoSmartAudService.getInstance();
        // Registers this presenter with the singleton service, so audio events are relayed only
        // after construction.
        audService.setAudServiceListener(this);
    }

    @Override
    public void playQuickResponse(Context context, String path) {
        // A null context or empty path returns without calling the service, and the view gets no
        // showStartPlayResult.
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }

        // isSuccess reflects only the start call; the later onStartAudPlay event arrives
        // separately through the listener methods below.
        boolean isSuccess = audService.startAudioPlay(context, path);
        DorbevoLog.debugCaller("----->>> startAudioPlay isSuccess " + isSuccess + " path " + path);
        if (view != null) {
            view.showStartPlayResult(isSuccess);
        }
    }

    @Override
    public void pausePlay() {
        boolean isSuccess = audService.pauseAudPlay();
        DorbevoLog.debugCaller("----->>> pauseAudPlay isSuccess " + isSuccess);
        if (view != null) {
            view.showPausePlayResult(isSuccess);
        }
    }

    @Override
    public void stopRecording() {
        boolean isSuccess = audService.stopAudRecord();
        DorbevoLog.debugCaller("----->>> stopAudRecord isSuccess " + isSuccess);
        if (view != null) {
            view.showStopRecordResult(isSuccess);
        }
    }

    @Override
    public void stopPlay() {
        boolean isSuccess = audService.stopAudPlay();
        DorbevoLog.debugCaller("----->>> stopAudPlay isSuccess " + isSuccess);
        if (view != null) {
            view.showStopPlayResult(isSuccess);
        }
    }

    @Override
    public void resumePlay() {
        boolean isSuccess = audService.resumeAudPlay();
        DorbevoLog.debugCaller("----->>> resumeAudPlay isSuccess " + isSuccess);
        if (view != null) {
            view.showResumePlayResult(isSuccess);
        }
    }

    @Override
    public void onAudPlayTime(float time) {
        // Each listener method below only logs and relays to the view; none of them changes
        // presenter state.
        DorbevoLog.debugCaller("-----==>>> onAudPlayTime time " + time);
        if (view != null) {
            view.onAudPlayTime(time);
        }
    }

    @Override
    public void onAudRecRemain(float remain) {
        DorbevoLog.debugCaller("-----==>>> onAudRecRemain  remain " + remain);
        if (view != null) {
            view.onAudRecRemain(remain);
        }
    }

    @Override
    public void onPauseAudPlay() {
        DorbevoLog.debugCaller("-----==>>> onPauseAudPlay ");
        if (view != null) {
            view.onPauseAudPlay();
        }
    }

    @Override
    public void onResumeAudPlay() {
        DorbevoLog.debugCaller("-----==>>> onResumeAudPlay ");
        if (view != null) {
            view.onResumeAudPlay();
        }
    }

    @Override
    public void onStartAudPlay() {
        DorbevoLog.debugCaller("-----==>>> onStartAudPlay ");
        if (view != null) {
            view.onStartAudPlay();
        }
    }

    @Override
    public void onStartAudRec() {
        DorbevoLog.debugCaller("-----==>>> onStartAudRec ");
        if (view != null) {
            view.onStartAudRec();
        }
    }

    @Override
    public void onStopAudPlay(boolean result) {
        DorbevoLog.debugCaller("-----==>>> onStopAudPlay ");
        if (view != null) {
            view.onStopAudPlay(result);
        }
    }

    @Override
    public void onStopAudRec(boolean result, String path) {
        DorbevoLog.debugCaller("-----==>>> onStopAudRec  result " + result + " output " + path);
        if (view != null) {
            // The path is passed to the view as the service reports it, together with the stop
            // result.
            view.onStopAudRec(result, path);
        }
    }

    @Override
    public void notifyAudioReset() {
        // notifyAudioReset and notifyAudioReady only relay to the view; the presenter touches no
        // audio state in them.
        if (view != null) {
            view.onAudioReset();
        }
    }

    @Override
    public void stopCountdown() {
        // Safe to call when no countdown is running. A countdown cancelled this way never calls
        // onCountdownFinished.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void notifyAudioReady() {
        if (view != null) {
            view.onAudioReady();
        }
    }

    @Override
    public void startCountdown() {
        stopCountdown();
        // Counts down from 10 once a second, then signals the end through an error
        subscription = Observable.interval(1000, TimeUnit.MILLISECONDS).flatMap(new Func1<Long, Observable<Long>>() {
            @Override
            public Observable<Long> call(Long aLong) {
                // Trace: interval emits 0 at 1 s, 1 at 2 s, and so on. Ticks 0..10 pass through,
                // so progress shows 10 down to 0 between 1 s and 11 s. Tick 11, at about 12 s,
                // becomes the "end" error that finishes the countdown.
                if (aLong > 10) {
                    return Observable.error(new Throwable("end"));
                } else {
                    return Observable.just(aLong);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the "end" error, matched ignoring case, calls onCountdownFinished.
                        // Any other error ends the countdown with no view callback.
                        if ("end".equalsIgnoreCase(e.getMessage()) && view != null) {
                            view.onCountdownFinished();
                        }
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (view != null) {
                            // Values above 10 never reach here, so the clamp keeps progress within
                            // 0..10; for example, tick 3 shows 7.
                            view.showProgress(10 - aLong < 0 ? 0 : (int) (10 - aLong));
                        }
                    }
                });
    }

    @Override
    public void startRecording(String dir, int duration) {
        // The dir and duration are passed to the service unchanged; the result only says whether
        // recording started.
        boolean isSuccess = audService.startAudRecord(dir, duration);
        DorbevoLog.debugCaller("----->>> startAudRecord isSuccess " + isSuccess + " dir " + dir + " dur " + duration);
        if (view != null) {
            view.showStartRecordResult(isSuccess);
        }
    }

    @Override
    public boolean isPlayPaused() {
        // Reads the service's pause flag directly, with no view callback.
        return audService.isPausePlay();
    }
}
