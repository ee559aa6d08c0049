/*
 * Runs two RxJava timers and reports their ticks to the view on the main thread. The main
 * countdown shows 60 down to 0, one step per second, then calls onCountDownFinished; the refresh
 * countdown shows 1 and 0, then calls onDeviceConnected. Both timers stop by raising an error
 * whose message is "end", and the subscriber treats that message as normal completion. Each start
 * cancels its own previous subscription first, so at most one of each runs, and the two timers are
 * independent.
 */
package com.dorbevo.home.tuya.scan.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.scan.view.ITuyaBluetoothDeviceView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TuyaBluetoothDeviceImpl implements ITuyaBluetoothDevicePresenter {
    private ITuyaBluetoothDeviceView view;
    /**
     * Current subscriptions for the two timers, kept so a restart or stop can cancel them; null
     * until the first start.
     */
    private Subscription countDownSubscription, refreshSubscription;

    public TuyaBluetoothDeviceImpl(ITuyaBluetoothDeviceView view) {
        this.view = view;
    }

    /**
     * Not part of the presenter interface, so callers need this class type to reach it; does
     * nothing if the refresh timer is not live.
     */
    public void unsubscribeRefresh() {
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
    }
    @Override
    public void startCountDown() {
        // Cancelling first keeps a restart from leaving two timers feeding the view.
        stopCountDown();
        // interval emits 0 after the first second, then 1, 2 and so on; the flatMap turns tick 61
        // into the "end" error, so ticks 0 to 60 reach onNext and the finish comes about 62
        // seconds after the start.
        countDownSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<Long, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Long t) {

                        if (t > 60) {
                            return Observable.error(new Throwable("end"));
                        }

                        return Observable.just(t);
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
                        DorbevoLog.debugCaller("-->> TuyaBluetoothDeviceImpl startCountDown onError msg=" + e.getMessage());
                        // Only the "end" error reports the finished countdown. Any other error is just
                        // logged.
                        if ("end".equalsIgnoreCase(e.getMessage()) && view != null) {
                            view.onCountDownFinished();
                        }
                    }

                    @Override
                    public void onNext(Long aLong) {
                        DorbevoLog.debugCaller("-->> TuyaBluetoothDeviceImpl startCountDown onNext time=" + aLong);
                        if (view != null) {
                            // Shows 60 minus the tick, clamped at 0: tick 0 shows 60 and tick 60
                            // shows 0.
                            view.showProgress(60 - aLong.intValue() < 0 ?
                                    0 : 60 - aLong.intValue());
                        }
                    }
                });
    }

    @Override
    public void stopCountDown() {
        // Does nothing when no timer was started or the last one has already ended.
        if (countDownSubscription != null && !countDownSubscription.isUnsubscribed()) {
            countDownSubscription.unsubscribe();
        }
    }

    @Override
    public void startRefreshCountDown() {
        unsubscribeRefresh();
        // Same pattern with a limit of 1: ticks 0 and 1 pass, and tick 2 becomes the "end" error
        // about three seconds after starting.
        refreshSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<Long, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Long t) {

                        if (t > 1) {
                            return Observable.error(new Throwable("end"));
                        }

                        return Observable.just(t);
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
                        DorbevoLog.debugCaller("-->> TuyaBluetoothDeviceImpl startRefreshCountDown onError msg=" + e.getMessage());
                        // A matching "end" message leads to onDeviceConnected; nothing else
                        // reaches the view.
                        if ("end".equalsIgnoreCase(e.getMessage()) && view != null) {
                            view.onDeviceConnected();
                        }
                    }

                    @Override
                    public void onNext(Long aLong) {
                        DorbevoLog.debugCaller("-->> TuyaBluetoothDeviceImpl startRefreshCountDown onNext time=" + aLong);
                        if (view != null) {
                            // Shows 1 on tick 0 and 0 on tick 1.
                            view.showConnectStatus(1 - aLong.intValue() < 0 ? 0 :(1 - aLong.intValue()));
                        }
                    }
                });
    }
}
