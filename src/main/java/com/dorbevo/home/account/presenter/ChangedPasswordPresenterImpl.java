/*
 * Drives the change-password screen. It sends the old and new passwords to the account model,
 * after passing each one through CommonUtil.md5. The request runs on an IO thread, and the reply
 * is handled on the Android main thread. A success code signs the user out of the Tuya SDK and
 * then out of the account, and the view is then told "SUCCESS". Any other code is shown to the
 * view as its number, and a failed request is shown as "ERROR".
 */
package com.dorbevo.home.account.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.account.model.AccountModelImpl;
import com.dorbevo.home.account.model.IAccountModel;
import com.dorbevo.home.account.view.IChangePasswordView;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangedPasswordPresenterImpl implements IChangedPasswordPresenter {

    private IAccountModel accountModel;
    private IChangePasswordView view;

    /**
     * Creates its own AccountModelImpl. The view is stored as given and may be null, so every
     * callback checks it before using it.
     */
    public ChangedPasswordPresenterImpl(IChangePasswordView view) {
        this.view = view;
        accountModel = new AccountModelImpl();
    }


    /**
     * Signs out of the Tuya SDK without waiting for the result, and only when the SDK reports a
     * logged-in user. Both callbacks only log, so a failed Tuya logout never reaches the view.
     */
    private void logoutTuya() {
        if (TuyaHomeSdk.getUserInstance().isLogin()) {
            TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
                @Override
                public void onSuccess() {
                    DorbevoLog.infoCaller("--->>tuyaLogout onSuccess ");
                }

                @Override
                public void onError(String code, String error) {
                    DorbevoLog.infoCaller("--->>tuyaLogout onError s " + code + "  s1  " + error);
                }
            });
        }
    }

    @Override
    public void changePassword(String oldPsd, String newPsd) {
        accountModel.updatePassword(CommonUtil.md5(oldPsd), CommonUtil.md5(newPsd))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showChangePasswordResult("ERROR");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse resp) {
                        // Logout runs only when the code matches SUCCESS and a view is attached.
                        // logoutTuya does not wait for its callback before logout() starts.
                        if (resp != null && resp.getCode() == StateCode.SUCCESS.code && view != null) {
                            logoutTuya();
                            logout();
                        } else if (resp != null && view != null) {
                            view.showChangePasswordResult(String.valueOf(resp.getCode()));
                        }
                    }
                });
    }

    /**
     * Runs only after the password change has succeeded. The view gets "SUCCESS" whether the
     * account logout request succeeds or fails.
     */
    public void logout() {
        accountModel.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showChangePasswordResult("SUCCESS");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse resp) {
                        if (view != null) {
                            view.showChangePasswordResult("SUCCESS");
                        }
                    }
                });
    }
}
