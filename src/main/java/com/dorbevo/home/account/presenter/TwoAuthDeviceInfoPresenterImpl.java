/*
 * Removes a device from two-factor sign-in by passing its phone code to the account model's
 * twoAuthDel request on the io scheduler, then reports back on the main thread.
 */
package com.dorbevo.home.account.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.account.model.AccountModelImpl;
import com.dorbevo.home.account.model.IAccountModel;
import com.dorbevo.home.account.view.ITwoAuthDeviceInfoView;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter that sends a device phone code through twoAuthDel. It reports the result to the view
 * as a status string plus a code string.
 */
public class TwoAuthDeviceInfoPresenterImpl implements ITwoAuthDeviceInfoPresenter {
    private ITwoAuthDeviceInfoView view;
    private IAccountModel accountModel;

    public TwoAuthDeviceInfoPresenterImpl(ITwoAuthDeviceInfoView view) {
        this.view = view;
        accountModel = new AccountModelImpl();
    }

    @Override
    public void deleteAuthDevice(String phoneCode) {
        DorbevoLog.debugCaller("---->> twoAuthDel phone_code " + phoneCode);
        accountModel.twoAuthDel(phoneCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    // On a transport failure the code argument is the literal "ERROR" rather than
                    // a server code.
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showDeleteAuthDeviceResult("ERROR", "ERROR");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Success sends an empty code and any other server code is sent as its
                        // decimal string; a null response reports nothing to the view.
                        if (response != null && response.getCode() == StateCode.SUCCESS.code) {
                            if (view != null) {
                                view.showDeleteAuthDeviceResult("SUCCESS", "");
                            }
                        } else if (response != null) {
                            if (view != null) {
                                view.showDeleteAuthDeviceResult("ERROR", String.valueOf(response.getCode()));
                            }
                        }
                    }
                });
    }
}
