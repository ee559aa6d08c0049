/*
 * Reads the current Wi-Fi name and the network connection state through NetworkUtil and hands each
 * result to the view on the main thread. Both methods read the value first, wrap it in a one-item
 * Observable, and deliver it through onNext. The error path gives "ERROR" with an empty name, or
 * false. The view field is shared by both callbacks, and results are dropped when it is null.
 */
package com.dorbevo.home.camera.scan.hub.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.network.NetworkUtil;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.camera.scan.hub.view.IDoorbellApView;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DoorbellApPresenterImpl implements IDoorbellApPresenter {

    /**
     * May be null. Every callback checks it before use, so a presenter with no view still runs its
     * chains but reports nothing.
     */
    private IDoorbellApView view;

    public DoorbellApPresenterImpl(IDoorbellApView view) {
        this.view = view;
    }

    @Override
    public void loadWifiName() {
        // Whatever NetworkUtil returns, including null, is passed unchanged to onNext as the ssid.
        final String wifiName = NetworkUtil.getWifiName(BaseApplication.mCtx);
        Observable.just(wifiName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DorbevoLog.debugCaller("------->> DoorbellApPresenterImpl getSSID onError ");
                if (view != null) {
                    // The error path hands the view an empty string, not null, so the view gets a
                    // non-null name whenever this branch runs.
                    view.onWifiNameLoaded("ERROR", "");
                }
            }

            @Override
            public void onNext(String ssid) {
                DorbevoLog.debugCaller("------->> DoorbellApPresenterImpl getSSID ssid " + ssid);
                if (view != null) {
                    view.onWifiNameLoaded("SUCCESS", ssid);
                }
            }
        });
    }

    @Override
    public void checkNetworkConnected() {
        // Same as in loadWifiName: the connectivity check runs on the calling thread before the
        // chain starts. Only the delivery is moved to the main thread.
        Observable.just(NetworkUtil.isNetworkConnected(BaseApplication.mCtx)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DorbevoLog.debugCaller("------->> DoorbellApPresenterImpl isConnectWifi onError ");
                if (view != null) {
                    view.onNetworkChecked(false);
                }
            }

            @Override
            public void onNext(Boolean isConnect) {
                DorbevoLog.debugCaller("------->> DoorbellApPresenterImpl isConnectWifi " + isConnect);
                if (view != null) {
                    view.onNetworkChecked(isConnect);
                }
            }
        });
    }
}
