/*
 * Runs the account flows behind setting a password: registration, password reset by code, logout
 * and nickname update all go through the account model, and their results are turned into calls on
 * the view. Each request runs on an IO thread and delivers its result on the Android main thread,
 * where an observer hides the loading dialog and passes a result string to the view. After a
 * successful registration or login, the returned uid and tokens are saved with a computed expiry
 * in both the user info store and the global preferences. The Tuya user is then signed in with
 * that uid, and if that sign-in fails, a server logout clears the local user data.
 */
package com.dorbevo.home.account.presenter;

import android.text.TextUtils;

import com.dorbevo.common.kv.BasisData;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.account.model.AccountModelImpl;
import com.dorbevo.home.account.model.IAccountModel;
import com.dorbevo.home.account.view.ISetPasswordView;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.common.db.DeviceCmdCacheApi;
import com.dorbevo.home.common.db.dao.ServerNodeService;
import com.dorbevo.home.common.db.dao.UserInfoService;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.network.account.AccountService;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.LoginResult;
import com.dorbevo.network.base.bean.entity.RegisterResult;
import com.dorbevo.network.base.core.SharedData;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPasswordPresenterImpl implements ISetPasswordPresenter{

 
    /**
     * Package-private so that LoginResultObserver can reach it through its presenter reference. It
     * may be null, so every callback checks it before use.
     */
    ISetPasswordView view;
    private IAccountModel model;

    /**
     * Each presenter builds its own AccountModelImpl rather than receiving one.
     */
    public SetPasswordPresenterImpl(ISetPasswordView view) {
        this.view = view;
        this.model = new AccountModelImpl();
    }


    @Override
    public void setPassword(String account, String password, int registerType, String code, String nationCode) {
        // On success this dialog is not hidden here; the Tuya login callback hides it. Error and
        // failure branches hide it directly.
        if (view != null) {
            view.showLoadingDialog();
        }
        // Only the md5 of the password is sent to the server. The password as entered is kept for
        // local storage and for the Tuya login.
        model.register(account, CommonUtil.md5(password), registerType, code, nationCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<RegisterResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoadingDialog();
                            // A transport failure is reported as the literal "ERROR", not as a
                            // server code.
                            view.showRegisterError("ERROR");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Success needs both the SUCCESS code and non-null data. Any other
                        // response falls through to the account-exists branch or the generic
                        // branch, which report the numeric code as a string.
                        if (response != null && response.getCode() == StateCode.SUCCESS.code && response.getData() != null) {
                            GlobalPrefs globalPrefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
                            // The expiry is now plus the gap time plus the token lifetime, all in
                            // milliseconds. For example, with a gap of 5 s and an expire_time of
                            // 7200 s, it is now + 5000 + 7200000 ms.
                            long expire = System.currentTimeMillis() + SharedData.getInstance().getGapTime() * 1000L + ((RegisterResult) response.getData()).getExpire_time()*1000;
                            // Stores the password as entered, not its md5, next to the uid and
                            // both tokens.
                            UserInfoService.getInstance().saveUserInfo(account, password, ((RegisterResult) response.getData()).getUid(),
                                    ((RegisterResult) response.getData()).getApi_token(), 1, ((RegisterResult) response.getData()).getRefresh_token(),
                                    expire);
                            globalPrefs.saveAccount(account, password);
                            globalPrefs.saveToken(((RegisterResult) response.getData()).getUid(), ((RegisterResult) response.getData()).getApi_token(), ((RegisterResult) response.getData()).getRefresh_token(), expire);

                            // Hiding the dialog and reporting the login result happen in this
                            // call's callback, not in this branch.
                            loginTuyaUser(nationCode, ((RegisterResult) response.getData()).getUid(), password);

                            DeviceCmdCacheApi.getInstance().deleteAll(true);

                            // Empty strings fill the second and fifth arguments. setUserInfo runs
                            // before initBridge.
                            DorbevoRNManager.INSTANCE.setUserInfo(account, "", password, nationCode, "");
                            DorbevoRNManager.INSTANCE.initBridge();
                        } else if (response != null && response.getCode() == StateCode.ACCOUNT_EXIST.code) {
                            // Clears stored server node entries for this account before the view
                            // gets the account-exists code.
                            ServerNodeService.getInstance().deleteByAccount(account);
                            // Email or phone number already registered
                            if (view != null) {
                                view.hideLoadingDialog();
                                view.showRegisterError(String.valueOf(response.getCode()));
                            }
                        } else {
                            if (view != null) {
                                view.hideLoadingDialog();
                                view.showRegisterError(String.valueOf(response.getCode()));
                            }
                        }

                    }
                });
    }

    @Override
    public void setPasswordWithCode(String account, String password, String code, String nationCode) {
        if (view != null) {
            view.showLoadingDialog();
        }
        model.resetPasswordByCode(account, CommonUtil.md5(password), code, nationCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoadingDialog();
                            // A network failure on reset is reported as the fixed string "100"
                            // instead of a server code.
                            view.showResetPasswordResult("100");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The success branch also needs a non-null view. With a null view, the
                        // else branch runs, but it checks the view too, so nothing happens.
                        if (response != null && response.getCode() == StateCode.SUCCESS.code && view != null) {
                            view.hideLoadingDialog();
                            view.showResetPasswordResult("SUCCESS");
                        } else {
                            if (view != null) {
                                // A null response is reported as "ERROR"; otherwise the server's
                                // code is passed on as text.
                                String tip = (response != null) ? String.valueOf(response.getCode()) : "ERROR";
                                view.hideLoadingDialog();
                                view.showResetPasswordResult(tip);
                            }
                        }
                    }
                });
    }

    public void logout(){
        // Not part of the presenter interface. loginTuyaUser's error callback calls it to end the
        // server session.
        model.logout().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Force log out locally
                        GlobalPrefs.getInstance(BaseApplication.mCtx).clearUserData();
                        // Local data is cleared even when the server call fails, so the device
                        // never stays signed in because the network is down.
                        AccountService.getInstance().logout();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // A response that arrives but is not SUCCESS leaves the local user data
                        // untouched.
                        if (response != null && response.getCode() == StateCode.SUCCESS.code) {
                            GlobalPrefs.getInstance(BaseApplication.mCtx).clearUserData();
                            AccountService.getInstance().logout();
                        }
                    }
                });
    }


    @Override
    public void setNickName(String nickname) {
        // All three callbacks are empty, so the view is never told the outcome of a nickname
        // change.
        model.updateNickName(nickname).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }
                });
    }

    /**
     * Shared by the registration success path and LoginResultObserver. Its callbacks are the only
     * place where the loading dialog is hidden after a successful account response.
     */
    final void loginTuyaUser(String nationCode, String uid, String password) {
        TuyaHomeSdk.getUserInstance().loginWithUid(nationCode, uid, password, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                if (user != null) {
                    GlobalPrefs prefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
                    // With no head picture, an empty string is stored, so a picture from an
                    // earlier account does not remain.
                    if (user.getHeadPic() != null && user.getHeadPic().length() > 0) {
                        prefs.setHeadPic(user.getHeadPic());
                    } else {
                        prefs.setHeadPic("");
                    }
                }

                if (view != null) {
                    view.hideLoadingDialog();
                    view.showLoginResult("SUCCESS");
                }
            }

            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    view.hideLoadingDialog();
                    view.showLoginResult("ERROR");
                }
                // After a Tuya sign-in failure, the server session is ended as well. Its callbacks
                // clear local prefs and the account service.
                logout();
            }
        });
    }

    /**
     * Handles a login response by keeping the account, password and fallback country it was built
     * with. It reaches the view through its presenter reference.
     */
    static class LoginResultObserver implements Observer<BaseResponse<LoginResult>> {
        String account;
        SetPasswordPresenterImpl presenter;
        String country;
        String password;

        LoginResultObserver(String account, String password, SetPasswordPresenterImpl presenterRef, String country) {
            this.account = account;
            this.password = password;
            presenter = presenterRef;
            this.country = country;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            if (presenter.view != null) {
                presenter.view.hideLoadingDialog();
                presenter.view.showLoginResult("ERROR");
            }
        }

        @Override
        public void onNext(BaseResponse<LoginResult> response) {
            if (response == null || response.getCode() != StateCode.SUCCESS.code ||
                    response.getData() == null) {
                // Reached only on failure. A null response or any code other than ACCOUNT_EXIST
                // reports "ERROR" and returns. ACCOUNT_EXIST goes on to delete the account's
                // server node entries first.
                if (response == null || response.getCode() != StateCode.ACCOUNT_EXIST.code) {
                    if (presenter.view != null) {
                        presenter.view.hideLoadingDialog();
                        presenter.view.showLoginResult("ERROR");
                    }
                    return;
                }
                ServerNodeService.getInstance().deleteByAccount(this.account);
                // Email or phone number already registered
                if (presenter.view != null) {
                    presenter.view.hideLoadingDialog();
                    // Both failure paths show the same "ERROR" to the view; only the node deletion
                    // tells them apart.
                    presenter.view.showLoginResult("ERROR");
                }
                return;
            }
            GlobalPrefs globalPrefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
            // Uses the same expiry formula as registration: now plus gap seconds plus token
            // lifetime seconds, converted to milliseconds.
            long expire =
                    System.currentTimeMillis() + SharedData.getInstance().getGapTime() * 1000L + response.getData().getExpire_time() * 1000;
            UserInfoService.getInstance()
                    .saveUserInfo(this.account,
                            this.password,
                            response.getData().getUid(),
                            response.getData().getApi_token(),
                            1,
                            response.getData().getRefresh_token(),
                            expire);
            globalPrefs.saveAccount(this.account, this.password);
            globalPrefs.saveToken(response.getData().getUid(),
                    response
                    .getData()
                    .getApi_token(),
                    response
                    .getData()
                    .getRefresh_token(),
                    expire);
            // TextUtils.isEmpty treats null and "" alike, so the country passed to the constructor
            // is used whenever the response has no register country.
            BasisData.getInstance()
                    .setRegisterCountry(TextUtils.isEmpty(response
                            .getData().getRegister_country()) ?
                            this.country :
                            response.getData().getRegister_country());
            // The Tuya login uses the same fallback rule for the country code, so it matches what
            // was stored in BasisData.
            presenter.loginTuyaUser(TextUtils.isEmpty(response
                    .getData().getRegister_country()) ? this.country : response
                    .getData().getRegister_country(), response
                    .getData().getUid(), this.password);

            DeviceCmdCacheApi.getInstance().deleteAll(true);

            // Unlike the two calls above, this passes the response's register country as it is,
            // without the fallback country.
            DorbevoRNManager.INSTANCE.setUserInfo(this.account,
                    "",
                    this.password,
                    response
                            .getData().getRegister_country(),
                    "");
            DorbevoRNManager.INSTANCE.initBridge();
        }
    }
}
