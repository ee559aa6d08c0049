/*
 * Feeds the Wi-Fi password screen: loadSsid reports the current Wi-Fi name to the view as SUCCESS,
 * and checkWifiConnected sets the password field's visibility from the network-connected check.
 * Both read the value once, wrap it in a single-item Observable and deliver it on the main thread.
 * The public view field is null-checked before each callback, so setting it to null stops later
 * results from reaching the screen.
 */
package com.dorbevo.home.camera.device.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.network.NetworkUtil;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.camera.device.view.IInputWiFiPsdView;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InputWiFiPsdPresenterImpl implements IInputWiFiPsdPresenter {

    public IInputWiFiPsdView view;

    public InputWiFiPsdPresenterImpl(IInputWiFiPsdView view) {
        this.view = view;
    }

    @Override
    public void loadSsid() {
        // Observable.just takes an already computed value, so getWifiName runs on the calling
        // thread when this line executes; the schedulers only affect delivery, which lands on the
        // main thread.
        Observable.just(NetworkUtil.getWifiName(BaseApplication.mCtx))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onCompleted() {
                        DorbevoLog.debugCaller("-->> debug InputWiFiPsdPresenterImpl getSSID onCompleted ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        DorbevoLog.debugCaller("-->> debug InputWiFiPsdPresenterImpl getSSID onError " + e.getLocalizedMessage());
                        if(view != null) {
                            // On error the view gets ERROR with an empty name in place of the
                            // SSID.
                            view.onWifiCredentials("ERROR", "");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        DorbevoLog.debugCaller("-->> debug InputWiFiPsdPresenterImpl getSSID onNext " + s);
                        if(view != null) {
                            view.onWifiCredentials("SUCCESS", s);
                        }
                    }

                });
    }

    @Override
    public void checkWifiConnected() {
        // Same pattern as loadSsid: the connectivity check runs immediately on the calling thread
        // and only its result is delivered later.
        Observable.just(Boolean.valueOf(NetworkUtil.isNetworkConnected(BaseApplication.mCtx)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(view != null) {
                            // An error is treated like no connection, passing false.
                            view.setPasswordVisible(false);
                        }
                    }

                    @Override
                    public void onNext(Boolean b) {
                        DorbevoLog.debugCaller("-->> debug InputWiFiPsdPresenterImpl isConnectWifi " + b);
                        if(view != null) {
                            view.setPasswordVisible(b);
                        }
                    }

                });
    }

}
