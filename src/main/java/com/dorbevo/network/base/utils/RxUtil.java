/*
 * Moves RxJava 1 work onto the io scheduler and delivers its results on the Android main thread.
 * applyIoMainSchedulers returns the rescheduled Observable for the caller to subscribe to. The
 * other two helpers subscribe at once and return the Subscription, which the caller unsubscribes
 * to stop delivery. Observables are taken without a generic type, so observers receive values as
 * Object.
 */
package com.dorbevo.network.base.utils;

import com.dorbevo.common.utils.log.DorbevoLog;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxUtil {
    /**
     * All three callbacks are empty, so values, errors and completion are discarded.
     */
    public static Subscription subscribeIgnoringResult(String tag, Observable observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onNext(Object object) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    public static Observable applyIoMainSchedulers(Observable observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Subscription subscribeWithLogging(String tag, Observable observable, Observer observer) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer == null ? new Observer() {

                    @Override
                    public void onNext(Object object) {
                        DorbevoLog.debugCaller("-->> RxUtil onNext tag=" + tag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DorbevoLog.debugCaller("-->> RxUtil onError tag=" + tag);
                    }

                    @Override
                    public void onCompleted() {
                    }
                } : observer);
    }
}
