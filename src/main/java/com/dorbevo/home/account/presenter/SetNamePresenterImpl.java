/*
 * Renames either the signed-in user or a device-share entry and reports each outcome through the
 * view's showNameError, which receives "SUCCESS" as well as error codes. The user rename updates
 * the server, then the cached user, then the Tuya nickname, in that order. The share rename is a
 * single Tuya device-share call by id.
 */
package com.dorbevo.home.account.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.account.model.AccountModelImpl;
import com.dorbevo.home.account.model.IAccountModel;
import com.dorbevo.home.account.view.ISetNameView;
import com.dorbevo.home.bean.User;
import com.dorbevo.home.common.cache.UserCache;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetNamePresenterImpl implements ISetNamePresenter {

    private ISetNameView view;
    private IAccountModel model;

    public SetNamePresenterImpl(ISetNameView view) {
        this.view = view;
        this.model = new AccountModelImpl();
    }

    @Override
    public void setName(String name) {
        // The request goes through model.updateNickName with the new name. The Tuya nickname is
        // changed only after that returns SUCCESS.
        model.updateNickName(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown request error is reported as the fixed code "100", not as a
                        // server code.
                        if (view != null) {
                            view.showNameError("100");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                            if (view != null) {
                                // The cached user is changed and saved with setUser(..., true)
                                // before the Tuya call, so the cache holds the new name even if
                                // the Tuya rename fails.
                                User user = UserCache.getInstance().getUser();
                                user.setNickname(name);
                                UserCache.getInstance().setUser(user, true);
                                TuyaHomeSdk.getUserInstance().reRickName(name, new IReNickNameCallback() {
                                    @Override
                                    public void onSuccess() {
                                        if (view != null) {
                                            view.showNameError("SUCCESS");
                                        }
                                    }

                                    @Override
                                    public void onError(String code, String error) {
                                        // A Tuya rename failure is only logged. The view still
                                        // gets SUCCESS, as the server and the cache already hold
                                        // the new name.
                                        DorbevoLog.errorCaller("-->> reRickName  code " + code + " error ");
                                        if (view != null) {
                                            view.showNameError("SUCCESS");
                                        }
                                    }
                                });
                            }
                        } else {
                            // A null response reports nothing to the view; a non-success code is
                            // passed on as its decimal string.
                            if (baseResponse != null && view != null) {
                                String code = String.valueOf(baseResponse.getCode());
                                view.showNameError(code);
                            }
                        }
                    }
                });
    }

    @Override
    public void setNameById(long id, String name) {
        // Renames the share entry with the given id through the Tuya SDK only, with no
        // account-model request. Tuya's own error code string is passed to the view unchanged.
        TuyaHomeSdk.getDeviceShareInstance().renameShareNickname(id, name, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    view.showNameError(code);
                }
            }

            @Override
            public void onSuccess() {
                if (view != null) {
                    view.showNameError("SUCCESS");
                }
            }
        });
    }
}
