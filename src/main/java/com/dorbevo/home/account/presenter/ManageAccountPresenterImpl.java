/*
 * Backs the account-management screen with three independent actions: loading the user profile,
 * logging out and uploading an avatar. Each action answers through the view. Profile load and
 * logout go through the account model on the io scheduler and report back on the main thread as
 * "SUCCESS", "ERROR" for a thrown error, or the server code as a string. The avatar upload goes
 * straight to the Tuya user SDK.
 */
package com.dorbevo.home.account.presenter;

import com.dorbevo.home.account.model.AccountModelImpl;
import com.dorbevo.home.account.model.IAccountModel;
import com.dorbevo.home.account.view.IManageAccountView;
import com.dorbevo.home.common.helper.tuya.TuyaHelper;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.UserInfoResult;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.io.File;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ManageAccountPresenterImpl implements IManageAccountPresenter {

    private IManageAccountView view;
    private IAccountModel model;

    public ManageAccountPresenterImpl(IManageAccountView view) {
        this.view = view;
        this.model = new AccountModelImpl();
    }

    @Override
    public void getUserInfo() {
        model.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<UserInfoResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.notifyLoadUserInfoState("ERROR", null);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<UserInfoResult> baseResponse) {
                        // Success also needs a non-null data payload; a success code with null
                        // data falls to the else branch and is reported as the success code's
                        // string with null user info.
                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && baseResponse.getData() != null) {
                            if (view != null) {
                                view.notifyLoadUserInfoState("SUCCESS", baseResponse.getData());
                            }
                        } else {
                            if (view != null) {
                                view.notifyLoadUserInfoState(String.valueOf(baseResponse.getCode()), null);
                            }
                        }
                    }
                });
    }

    @Override
    public void logout() {
        // logout goes through model.logout. The Tuya side is touched only after the server
        // reports SUCCESS.
        model.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoadingDialog();
                            view.showLogoutResult("ERROR");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // After a successful server logout, Tuya push is stopped before the Tuya
                        // logout2 call, and the view is told only after both.
                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                            if (view != null) {
                                TuyaHelper.getInstance().stopPush();
                                TuyaHelper.getInstance().logout2();
                                view.showLogoutResult("SUCCESS");
                            }
                        } else {
                            // Failure codes reach the view as strings. Neither this path nor the
                            // success path hides the loading dialog; only onError does.
                            if (view != null) {
                                view.showLogoutResult(String.valueOf(baseResponse.getCode()));
                            }
                        }
                    }
                });
    }

    @Override
    public void uploadAvatar(File file) {
        if(view != null){
            view.showLoadingDialog();
        }
        // Uploads the file directly with the Tuya user SDK, with no server request. The SDK's
        // error code and message are reduced to "ERROR".
        TuyaHomeSdk.getUserInstance().uploadUserAvatar(file, new IBooleanCallback() {
            @Override
            public void onSuccess() {
                if(view != null){
                    view.hideLoadingDialog();
                    view.showUploadAvatarResult("SUCCESS");
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if(view != null){
                    view.hideLoadingDialog();
                    view.showUploadAvatarResult("ERROR");
                }
            }
        });
    }
}
