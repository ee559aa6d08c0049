/*
 * Drives the verification-code screen. Each request method except logout shows the loading dialog,
 * runs one account-model request on the io scheduler and reports back on the main thread through
 * the view. The result is "SUCCESS", "ERROR" for a thrown error, or the server's code as a decimal
 * string. A successful code login saves the returned tokens and account locally, then signs in to
 * the Tuya user account, and only that second callback closes the dialog; a failed Tuya sign-in
 * triggers logout, which clears the stored login whatever the server answers. A separate resend
 * countdown runs on MyHandler, which ticks the shared countdown field once a second and shows it
 * through the view.
 */
package com.dorbevo.home.account.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dorbevo.common.kv.BasisData;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.account.model.AccountModelImpl;
import com.dorbevo.home.account.model.IAccountModel;
import com.dorbevo.home.account.view.IInputVerifyCodeView;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.common.db.DeviceCmdCacheApi;
import com.dorbevo.home.common.db.dao.UserInfoService;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.network.account.AccountService;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.LoginResult;
import com.dorbevo.network.base.core.SharedData;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.lang.ref.WeakReference;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InputVerifyCodePresenterImpl implements IInputVerifyCodePresenter {

    private IInputVerifyCodeView view;
    private IAccountModel model;

    /**
     * Sent to showCountdown when the countdown resets, marking that no count is running; it is
     * public, static and not final, so any code can change the value the view receives.
     */
    public static int unsetCode = -1;
    /**
     * Seconds left in the resend countdown, shared with MyHandler, which reads and decrements it;
     * 60 * 3 gives 180 ticks of one second.
     */
    private int countdown = 60 * 3; // 3min
    private MyHandler handler;

    /**
     * The handler is built with Android's no-argument Handler constructor, so it binds to the
     * Looper of the constructing thread; the presenter has to be created on a thread that has a
     * Looper, normally the main thread.
     */
    public InputVerifyCodePresenterImpl(IInputVerifyCodeView view) {
        this.view = view;
        this.model = new AccountModelImpl();
        handler = new MyHandler(this);
    }

    /**
     * Checks a code through model.checkForgetVerifyCode with the phone number and code, and
     * reports the outcome through showCheckCodeResult.
     */
    public void verifyCode(String phoneNumber, String verifyCode) {
        if (view != null) {
            view.showLoadingDialog();
        }
        model.checkForgetVerifyCode(phoneNumber, verifyCode)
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
                            view.showCheckCodeResult("ERROR");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A response counts as success only when it is non-null and its code
                        // equals StateCode.SUCCESS.code; any other code reaches the view as its
                        // decimal string, e.g. a code of 1002 becomes "1002".
                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                            if (view != null) {
                                view.hideLoadingDialog();
                                view.showCheckCodeResult("SUCCESS");
                            }
                        } else {
                            if (view != null) {
                                view.hideLoadingDialog();
                                view.showCheckCodeResult(String.valueOf(baseResponse.getCode()));
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as verifyCode, but the check goes through model.checkRegisterVerifyCode with the
     * account.
     */
    public void verifyResetCode(String account, String verifyCode) {
        if (view != null) {
            view.showLoadingDialog();
        }
        model.checkRegisterVerifyCode(account, verifyCode)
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
                            view.showCheckCodeResult("ERROR");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                            if (view != null) {
                                view.hideLoadingDialog();
                                view.showCheckCodeResult("SUCCESS");
                            }
                        } else {
                            if (view != null) {
                                view.hideLoadingDialog();
                                view.showCheckCodeResult(String.valueOf(baseResponse.getCode()));
                            }
                        }
                    }
                });
    }

    /**
     * Restarts from 180 seconds. Removing any pending what=1 message first keeps two tick chains
     * from running at once, and the first tick comes after 101 ms, so 180 shows almost at once and
     * later ticks follow every second.
     */
    public void startCountdown() {
        countdown = 60 * 3;
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 101);
    }

    /**
     * Does not cancel the pending tick. It sets the count to 0, so the next tick shows 0 and drops
     * it to -1, and the tick after that finds a negative count and resets through resetCountdown,
     * showing unsetCode.
     */
    public void stopCountdown() {
        countdown = 0;
    }

    /**
     * Calls model.sendRegisterVerifyCode with the account and code, and reports through
     * showSendCodeResult rather than showCheckCodeResult.
     */
    public void verifyPhoneCode(String account, String verifyCode) {
        if (view != null) {
            view.showLoadingDialog();
        }
        model.sendRegisterVerifyCode(account, verifyCode)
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
                            view.showSendCodeResult("ERROR");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                            if (view != null) {
                                view.hideLoadingDialog();
                                view.showSendCodeResult("SUCCESS");
                            }
                        } else {
                            if (view != null) {
                                view.hideLoadingDialog();
                                view.showSendCodeResult(String.valueOf(baseResponse.getCode()));
                            }
                        }
                    }
                });
    }

    /**
     * Sends the account and code through model.twoAuthEmail and reports through showSendCodeResult
     * with the same SUCCESS, ERROR or code-string values.
     */
    public void verifyEmailCode(String account, String verifyCode) {
        if (view != null) {
            view.showLoadingDialog();
        }
        model.twoAuthEmail(account, verifyCode)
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
                            view.showSendCodeResult("ERROR");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                            if (view != null) {
                                view.hideLoadingDialog();
                                view.showSendCodeResult("SUCCESS");
                            }
                        } else {
                            if (view != null) {
                                view.hideLoadingDialog();
                                view.showSendCodeResult(String.valueOf(baseResponse.getCode()));
                            }
                        }
                    }
                });
    }

    /**
     * Calls model.twoAuthLogin. On success it stores the returned tokens and signs in to the
     * Tuya user account. password is not part of the request; it is only stored locally and passed
     * to the Tuya login.
     */
    public void loginByVerifyCode(final String account, final String password, final String nickname, float age, String areaCode, String verifyCode, String email, String fcmid, String platform) {
        // The dialog opened here stays up after a successful server response. It is closed by
        // loginTuyaUser's callback, or directly on a server error, a thrown error or a
        // delete_status of 1.
        if (view != null) {
            view.showLoadingDialog();
        }
        model.twoAuthLogin(account, nickname, age, areaCode, verifyCode, email, fcmid, platform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<LoginResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoadingDialog();
                            view.showVerifyCodeError("ERROR");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<LoginResult> baseResponse) {
                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                            // A delete_status of 1 counts as a failure. Nothing is stored, and the
                            // view gets an error plus the dialog to cancel the deletion.
                            if (baseResponse.getData().getDelete_status() == 1) {
                                view.hideLoadingDialog();
                                view.showVerifyCodeError("ERROR");
                                view.showCancelDeleteAccountDialog();
                            } else {
                                GlobalPrefs globalPrefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
                                // Expiry is stored as an absolute wall-clock time in ms: now plus
                                // the gap time and the token lifetime, both multiplied by 1000 and
                                // so taken as seconds; e.g. gap 5 and expire_time 7200 give now +
                                // 7,205,000 ms.
                                long tokenTimeout = System.currentTimeMillis() + SharedData.getInstance().getGapTime() * 1000L + baseResponse.getData().getExpire_time() * 1000;
                                // The same account, password, uid, tokens and expiry are written
                                // both to the user-info database and, two lines below, to
                                // GlobalPrefs.
                                UserInfoService.getInstance().saveUserInfo(account, password, baseResponse.getData().getUid(), baseResponse.getData().getApi_token(), 1, baseResponse.getData().getRefresh_token(), tokenTimeout);
                                globalPrefs.saveAccount(account, password);
                                globalPrefs.saveToken(baseResponse.getData().getUid(), baseResponse.getData().getApi_token(), baseResponse.getData().getRefresh_token(),  tokenTimeout);
                                // When the response has no register_country, the nickname argument
                                // is used in its place, both here and as the country code for the
                                // Tuya sign-in on the next line.
                                BasisData.getInstance().setRegisterCountry(TextUtils.isEmpty(baseResponse.getData().getRegister_country()) ? nickname : baseResponse.getData().getRegister_country());
                                loginTuyaUser(TextUtils.isEmpty(baseResponse.getData().getRegister_country()) ? nickname : baseResponse.getData().getRegister_country(), baseResponse.getData().getUid(), password);

                                // Clears every cached device command once the new login has been
                                // stored.
                                DeviceCmdCacheApi.getInstance().deleteAll(true);

                                // This call gets the raw register_country, without the nickname
                                // fallback used above, and empty strings for its second and fifth
                                // arguments.
                                DorbevoRNManager.INSTANCE.setUserInfo(account, "", password, baseResponse.getData().getRegister_country(), "");
                                DorbevoRNManager.INSTANCE.initBridge();
                            }
                        } else {
                            if (view != null) {
                                view.hideLoadingDialog();
                                view.showVerifyCodeError(String.valueOf(baseResponse.getCode()));
                            }
                        }
                    }
                });
    }

    /**
     * Calls model.sendForgetVerifyCode with uid and account. Any non-success response is reported as
     * "100", not as the server's code.
     */
    public void requestVerifyCode(String uid, String account) {
        if (view != null) {
            view.showLoadingDialog();
        }
        model.sendForgetVerifyCode(uid, account)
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
                            view.showSendCodeResult("ERROR");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                            if (view != null) {
                                view.hideLoadingDialog();
                                view.showSendCodeResult("SUCCESS");
                            }
                        } else {
                            if (view != null) {
                                view.hideLoadingDialog();
                                view.showSendCodeResult("100");
                            }
                        }
                    }
                });
    }

    /**
     * Ends the server session through model.logout. The local login data in GlobalPrefs is cleared
     * and AccountService logs out whether the request succeeds, returns an error code or throws.
     * It touches no view, so it also serves as the clean-up after a failed Tuya sign-in.
     */
    public void logout() {
        model.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GlobalPrefs globalPrefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
                        globalPrefs.clearLoginInfo();
                        AccountService.getInstance().logout();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        GlobalPrefs globalPrefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
                        globalPrefs.clearLoginInfo();
                        AccountService.getInstance().logout();
                    }
                });
    }

    /**
     * Signs in to the Tuya account with the uid and password from the server login and finishes
     * the login flow for the view.
     */
    private void loginTuyaUser(String countryCode, String uid, String password) {
        TuyaHomeSdk.getUserInstance().loginWithUid(countryCode, uid, password, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                if (user != null){
                    GlobalPrefs globalPrefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
                    // An absent or empty avatar URL is stored as an empty string, so a head
                    // picture left by an earlier account is overwritten.
                    if(user.getHeadPic() != null && user.getHeadPic().length() > 0 ){
                        globalPrefs.setHeadPic(user.getHeadPic());
                    }else{
                        globalPrefs.setHeadPic("");
                    }
                }
                if (view != null) {
                    view.hideLoadingDialog();
                    view.showLoginSuccess("SUCCESS");
                }
            }

            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    view.hideLoadingDialog();
                    view.showVerifyCodeError("ERROR");
                }
                // A failed Tuya sign-in undoes the server login: the login info saved moments
                // earlier is cleared through logout.
                logout();
            }
        });
    }

    /**
     * Runs the countdown on the handler's thread; holding the presenter through a WeakReference
     * keeps queued delayed messages from keeping it alive.
     */
    private static class MyHandler extends Handler {
        private WeakReference presenterRef;

        public MyHandler(InputVerifyCodePresenterImpl model) {
            presenterRef = new WeakReference(model);
        }

        /**
         * Puts the count back to 180 and shows unsetCode. No new message is posted, so ticking
         * stops until startCountdown is called.
         */
        private void resetCountdown() {
            ((InputVerifyCodePresenterImpl)presenterRef.get()).countdown = 60 * 3;
            ((InputVerifyCodePresenterImpl)presenterRef.get()).view.showCountdown(unsetCode);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the presenter has been garbage collected, the tick is dropped and no further
            // message is posted.
            if (presenterRef.get() == null) {
                return;
            }
            // A negative count resets on any message; a count of 0 or more is acted on only for
            // what == 1.
            if (((InputVerifyCodePresenterImpl)presenterRef.get()).countdown >= 0) {
                if (msg.what == 1) {
                    ((InputVerifyCodePresenterImpl)presenterRef.get()).view.showCountdown(((InputVerifyCodePresenterImpl)presenterRef.get()).countdown);
                    ((InputVerifyCodePresenterImpl)presenterRef.get()).countdown--;
                    // Trace from 180: each tick shows the value, then decrements it. The tick that
                    // shows 1 brings it to 0, which resets and shows unsetCode instead of 0, so a
                    // normal run shows 180 down to 1.
                    if (((InputVerifyCodePresenterImpl)presenterRef.get()).countdown == 0) {
                        resetCountdown();
                    } else {
                        sendEmptyMessageDelayed(1, 1000);
                    }
                }
            } else {
                resetCountdown();
            }
            super.handleMessage(msg);
        }
    }
}
