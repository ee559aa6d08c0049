/*
 * Drives AP-mode pairing: it sends a Wi-Fi configuration to a device over HTTP through
 * DeviceCmdService and reports each outcome to an ApPairListener. Failed sends are retried after a
 * 5-second delay until cancelPairing is called. The cancelled flag is shared state: cancelPairing
 * sets it and only restartPair clears it. Pair status queries go through a wrapper that holds the
 * caller's listener weakly, and each new query replaces the previous wrapper.
 * PairStatusPollObserver re-issues a status query on every tick it receives.
 */
package com.dorbevo.home.common.helper.camera;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.APNetCfg;
import com.dorbevo.sdk.device.bean.APPairStatus;
import com.dorbevo.sdk.listener.OnAPPairStatusResultListener;
import com.dorbevo.sdk.listener.OnAPSendWiFiResultListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * AP mode helper
 */
public class ApHelper {

    /**
     * Holds the caller's listener through a WeakReference, so the SDK callback does not keep it
     * reachable; results are dropped after setListener(null) or once the listener is collected.
     */
    public class APPairStatusResultListener implements OnAPPairStatusResultListener {

        private WeakReference listenerRef;

        @Override
        public void onResult(int code, APPairStatus status, String deviceId) {
            DorbevoLog.debugCaller("-->> APPairStatusResultListener onResult code=" + code + " deviceId=" + deviceId + " status=" + (status != null ? status.getIntValue() : "null"));
            if (listenerRef != null && listenerRef.get() != null) {
                QueryApPairStatusListener listener = (QueryApPairStatusListener) listenerRef.get();
                listener.onStatus(code, status, deviceId);
            }
        }

        public void setListener(QueryApPairStatusListener listener) {
            listenerRef = new WeakReference<>(listener);
        }
    }

    public interface QueryApPairStatusListener {
        void onStatus(int code, APPairStatus status, String deviceId);
    }

    /**
     * State values passed by startAPPair: 1 means success (code 0), 2 means failure with a retry
     * scheduled, and 3 means the result arrived after cancellation.
     */
    public interface ApPairListener {
        void onPairResult(int state, int code, String msg);
    }

    /**
     * Checked when a send result arrives; set by cancelPairing and cleared only by restartPair.
     */
    private boolean cancelled = false;
    private APPairStatusResultListener statusListener;
    private Subscription delaySubscription;
    private Subscription statusSubscription;

    /**
     * Detaches the current wrapper so that a late SDK result for an older query is no longer
     * forwarded.
     */
    private void cancelStatusListener() {
        if (statusListener != null) {
            statusListener.setListener(null);
            statusListener = null;
        }
    }

    /**
     * Cancels any pending delay first, so at most one delayed attempt is queued through
     * delaySubscription. After 5000 ms it calls startAPPair on the main thread; errors are
     * ignored.
     */
    public void startDelayedPair(APNetCfg apNetCfg, boolean isV2, ApPairListener pairListener) {
        cancelDelayedPair();
        delaySubscription = Observable.just("")
                .delay(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String s) {
                        startAPPair(apNetCfg, isV2, pairListener);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public void startAPPair(APNetCfg apNetCfg, boolean isV2, ApPairListener pairListener) {
        DorbevoLog.debugCaller("-->> ApHelper startAPPair ");
        DeviceCmdService.getInstance(BaseApplication.mCtx).startAPHttpPair(apNetCfg, isV2, new OnAPSendWiFiResultListener() {

            @Override
            public void onResult(int code, String ssid) {
                DorbevoLog.debugCaller("-->> ApHelper startAPPair onResult code=" + code);
                // Once cancelled, any arriving result is reported as state 3 and no retry is
                // scheduled, even when the code is 0.
                if (cancelled) {
                    if (pairListener != null) {
                        pairListener.onPairResult(3, code, ssid);
                    }
                    return;
                }
                // A non-zero code reports state 2 and schedules another attempt, so a device that
                // keeps failing is retried about every 5 s until cancelPairing.
                if (code == 0) {
                    if (pairListener != null) {
                        pairListener.onPairResult(1, code, ssid);
                    }
                } else {
                    if (pairListener != null) {
                        pairListener.onPairResult(2, code, ssid);
                    }
                    // retry after a delay
                    startDelayedPair(apNetCfg, isV2, pairListener);
                }
            }
        });
    }

    /**
     * Sets the flag before dropping the pending delay; a request already in flight still
     * completes, and its result is reported as state 3.
     */
    public void cancelPairing() {
        cancelled = true;
        cancelDelayedPair();
    }

    public void cancelDelayedPair() {
        if (delaySubscription != null && !delaySubscription.isUnsubscribed()) {
            delaySubscription.unsubscribe();
        }
    }

    public void restartPair(APNetCfg apNetCfg, boolean isV2, ApPairListener pairListener) {
        cancelled = false;
        startAPPair(apNetCfg, isV2, pairListener);
    }

    /**
     * Only the latest listener receives results, because the previous wrapper is detached before
     * the new one is registered with the SDK.
     */
    public void queryPairStatus(boolean isV2, QueryApPairStatusListener statusListener) {
        cancelStatusListener();
        this.statusListener = new APPairStatusResultListener();
        this.statusListener.setListener(statusListener);
        DeviceCmdService.getInstance(BaseApplication.mCtx).getAPHttpPairStatus(isV2, this.statusListener);
    }

    public void stopStatusQuery() {
        cancelStatusListener();
        if(statusSubscription != null && !statusSubscription.isUnsubscribed()) {
            statusSubscription.unsubscribe();
        }
    }

    /**
     * The three fields must be set before the first tick, because onNext uses them directly.
     */
    static class PairStatusPollObserver implements Observer<Long> {
        boolean isV2;
        ApHelper.QueryApPairStatusListener statusListener;
        ApHelper apHelper;

        @Override
        public void onNext(Long tick) {
            apHelper.queryPairStatus(isV2, statusListener);
        }

        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e) {}
    }
}
