/*
 * Drives the two-factor sign-in settings screen: opening it for this phone, closing it, and
 * listing the devices registered for it. Each of the three methods issues one account-model
 * request on the io scheduler, observes it on the main thread and maps the outcome to a view call
 * with a status and a code string. They share one pattern: a stream error reports "ERROR" with
 * code "ERROR", a non-null response is split on the success code, and a null response reports
 * nothing.
 */
package com.dorbevo.home.account.presenter;

import com.dorbevo.home.account.model.AccountModelImpl;
import com.dorbevo.home.account.model.IAccountModel;
import com.dorbevo.home.account.view.ITwoAuthView;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.TwoAuthDevice;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TwoAuthPresenterImpl implements ITwoAuthPresenter {
    /**
     * In this file every callback checks view for null before calling it.
     */
    private ITwoAuthView view;
    private IAccountModel accountModel;

    public TwoAuthPresenterImpl(ITwoAuthView view) {
        this.view = view;
        accountModel = new AccountModelImpl();
    }

    @Override
    public void twoAuthOpen(String phoneCode, String phoneModel, String phoneBrand, String phoneName) {
        // Turns two-factor sign-in on for this phone. The second argument is "" on
        // success, the server code on rejection, and "ERROR" on a transport failure. A null
        // response reports nothing.
        accountModel.twoAuthOpen(phoneCode, phoneModel, phoneBrand, phoneName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showTwoAuthOpenResult("ERROR", "ERROR");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getCode() == StateCode.SUCCESS.code) {
                            if (view != null) {
                                view.showTwoAuthOpenResult("SUCCESS", "");
                            }
                        } else if (response != null) {
                            if (view != null) {
                                view.showTwoAuthOpenResult("ERROR", String.valueOf(response.getCode()));
                            }
                        }
                    }
                });
    }

    @Override
    public void twoAuthClose() {
        // Turns two-factor sign-in off; unlike twoAuthOpen, the code argument on success is null
        // rather than "", so the view must accept a null code.
        accountModel.twoAuthClose()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport failure both status and code are the literal "ERROR".
                        if (view != null) {
                            view.showTwoAuthCloseResult("ERROR", "ERROR");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getCode() == StateCode.SUCCESS.code) {
                            if (view != null) {
                                view.showTwoAuthCloseResult("SUCCESS", null);
                            }
                        } else if (response != null) {
                            if (view != null) {
                                // A rejected close passes the server code as its decimal string.
                                view.showTwoAuthCloseResult("ERROR", String.valueOf(response.getCode()));
                            }
                        }
                    }
                });
    }

    @Override
    public void twoAuthDeviceList() {
        // Fetches the registered devices; unlike the other two methods, success also passes the
        // success code as a string alongside the device list.
        accountModel.twoAuthDeviceList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<TwoAuthDevice>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // On a transport failure the list argument is null, so the view cannot
                            // tell an error from an absent list by the list alone.
                            view.showAuthDevices("ERROR", "ERROR", null);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<List<TwoAuthDevice>> response) {
                        if (response != null && response.getCode() == StateCode.SUCCESS.code) {
                            if (view != null) {
                                // The data list is passed on as received and may itself be null if
                                // the response carries no data.
                                view.showAuthDevices("SUCCESS", String.valueOf(response.getCode()), response.getData());
                            }
                        } else if (response != null) {
                            if (view != null) {
                                // A rejected request passes the server code and a null list.
                                view.showAuthDevices("ERROR", String.valueOf(response.getCode()), null);
                            }
                        }
                    }
                });
    }
}
