/*
 * Decides at splash time whether the stored sign-in can be kept as is or its token must be
 * refreshed, and reports the outcome to the splash view as a status string. autoLogin starts the
 * chain: checkBrainTime fetches the server clock, stores the server-minus-device offset in
 * SharedData, and compares the stored token expiry against the adjusted current time; with more
 * than one day left it reports "SUCCESS", otherwise it hands off to refreshUserToken.
 * refreshUserToken reads the same SharedData offset to compute the new expiry, so the two steps
 * share it. checkLogin and logout stand apart: one records device codes and sets agreement
 * visibility, the other reports the logout state. Each request is subscribed on the io scheduler
 * and observed on the Android main thread.
 */
package com.dorbevo.home.account.presenter;

import android.text.TextUtils;

import com.dylanc.longan.ApplicationKt;
import com.dorbevo.common.utils.configure.PhoneUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.account.model.AccountModelImpl;
import com.dorbevo.home.account.model.BrainModelImpl;
import com.dorbevo.home.account.model.IAccountModel;
import com.dorbevo.home.account.model.IBrainModel;
import com.dorbevo.home.account.view.ISplashView;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.push.TrackAnalytics;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.RefreshTokenResult;
import com.dorbevo.network.base.bean.entity.brain.BrainTimeResult;
import com.dorbevo.network.base.core.SharedData;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SplashPresenterImpl implements ISplashPresenter {
    private ISplashView view;
    private IBrainModel brainModel;
    private IAccountModel accountModel;

    /**
     * Each presenter builds its own model instances, so nothing here is shared between presenters
     * except GlobalPrefs and SharedData.
     */
    public SplashPresenterImpl(ISplashView view) {
        this.view = view;
        brainModel = new BrainModelImpl();
        accountModel = new AccountModelImpl();
    }

    /**
     * 检查账号token过时
     */
    private void checkBrainTime(String uid, String refreshToken) {
        // The server clock is fetched so that expiry checks rely on server time rather than the
        // device clock; every outcome ends in either a "SUCCESS" report or a call to
        // refreshUserToken.
        brainModel.getBrainTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<BrainTimeResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure no new offset is stored, so the check below uses whatever gap
                        // SharedData already holds.
                        boolean isLoginValid = false;
                        GlobalPrefs globalPrefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
                        long expireAt = globalPrefs.getTokenExpireTime();
                        int gapTime = SharedData.getInstance().getGapTime();
                        // expireAt is in milliseconds and gapTime in seconds, so the difference is
                        // converted to seconds and compared to one day; with two days left and a
                        // gap of 0 this gives 172800 > 86400 and the login stays valid, while 20
                        // hours (72000) or exactly 24 hours falls through to a refresh.
                        if (((expireAt - (System.currentTimeMillis() + (gapTime * 1000L))) / 1000L) > 24 * 60 * 60L) {
                            isLoginValid = true;
                        }
                        DorbevoLog.debugCaller("-->> debug getBrainTime 02 onError " + e.getMessage() + " isLoginValid " + isLoginValid);
                        if (isLoginValid && view != null) {
                            if (view != null) {
                                view.notifySignInResult("SUCCESS");
                            }
                        } else {
                            DorbevoLog.debugCaller("-->> debug getBrainTime 03 onError refreshUserToken ");
                            refreshUserToken(uid, refreshToken);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<BrainTimeResult> response) {
                        GlobalPrefs globalPrefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
                        boolean isLoginValid = false;
                        // currentTime is device time in seconds, so the offset is in seconds: a
                        // server time of 1000 against a device time of 990 stores a gap of 10,
                        // which later adds 10000 ms to the device clock.
                        int currentTime = (int) (System.currentTimeMillis() / 1000);
                        // Only a successful response carrying data updates the offset; otherwise
                        // the previously stored gap is kept.
                        if (response != null && response.getCode() == StateCode.SUCCESS.code && response.getData() != null) {
                            int brainTime = response.getData().getTime();
                            int gapTime = brainTime - currentTime;
                            SharedData.getInstance().setGapTime(gapTime);
                        }
                        // Same one-day rule as in onError, now with the fresh offset when one was
                        // received.
                        long expireAt = globalPrefs.getTokenExpireTime();
                        int gapTime = SharedData.getInstance().getGapTime();
                        long diff = (expireAt - (System.currentTimeMillis() + (gapTime * 1000L))) / 1000;
                        if (diff > 24 * 60 * 60L) {
                            isLoginValid = true;
                        }

                        DorbevoLog.debugCaller("-->> debug getBrainTime 04 isLoginValid " + isLoginValid);
                        if (isLoginValid && view != null) {
                            if (view != null) {
                                DorbevoLog.debugCaller("-->> debug getBrainTime 05 notifyLoginResult ");
                                view.notifySignInResult("SUCCESS");
                            }
                        } else {
                            DorbevoLog.debugCaller("-->> debug getBrainTime 06 refreshUserToken ");
                            refreshUserToken(uid, refreshToken);
                        }
                    }
                });
    }

    /**
     * 刷新账号token
     */
    private void refreshUserToken(String uid, String refreshToken) {
        // Exchanges the refresh token for a new token pair; the view always receives exactly one
        // notifySignInResult per completed request path except when a null view skips it.
        accountModel.refreshToken(uid, refreshToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<RefreshTokenResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure still reports "SUCCESS", so the splash continues
                        // with the token it already has.
                        DorbevoLog.debugCaller("-->> debug refreshUserToken 01 onError " + e.getMessage());
                        if (view != null) {
                            view.notifySignInResult("SUCCESS");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<RefreshTokenResult> response) {
                        DorbevoLog.debugCaller("-->> debug onNext 02 ");
                        // Three outcomes: a success code with a non-empty api token stores the new
                        // tokens; a non-success code logs a "refresh_token" event carrying that
                        // code and reports "ERROR"; anything else, such as a null response or a
                        // success without a token, reports "SUCCESS".
                        if (response != null && response.getCode() == StateCode.SUCCESS.code
                                && response.getData() != null
                                && !TextUtils.isEmpty(response.getData().getApi_token())) {
                            GlobalPrefs globalPrefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
                            int gapTime = SharedData.getInstance().getGapTime();
                            // Expiry is device milliseconds plus the server offset plus the token
                            // lifetime in seconds; with a gap of 10 and an expire_time of 604800
                            // it is now + 10000 + 604800000 ms, the value checkBrainTime later
                            // reads back.
                            long expireAt = System.currentTimeMillis() + gapTime * 1000L + response.getData().getExpire_time() * 1000L;
                            globalPrefs.updateToken(response.getData().getApi_token(), response.getData().getRefresh_token(), expireAt);
                            view.notifySignInResult("SUCCESS");
                        } else if (response != null && response.getCode() != StateCode.SUCCESS.code) {
                            if (view != null) {
                                // The analytics event is only logged when a view is attached,
                                // since it sits inside the view check.
                                Map<String, String> map = new HashMap<>();
                                map.put("code", String.valueOf(response.getCode()));
                                TrackAnalytics.INSTANCE.logEvent(ApplicationKt.getApplication(), "refresh_token", map);
                                view.notifySignInResult("ERROR");
                            }
                        } else if (view != null) {
                            view.notifySignInResult("SUCCESS");
                        }
                    }
                });
    }

    /**
     * 登录方法
     */
    @Override
    public void autoLogin(String uid, String refreshToken) {
        // The result arrives later through notifySignInResult, after the server-time check and
        // possibly a token refresh.
        DorbevoLog.debugCaller("-->> debug getBrainTime 01 ");
        checkBrainTime(uid, refreshToken);
    }

    /**
     * 注销方法
     */
    @Override
    public void logout() {
        // Any response delivered to onNext reports "SUCCESS" regardless of its code; only a stream
        // error reports "ERROR".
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
                            view.notifyLogoutState("ERROR");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (view != null) {
                            view.notifyLogoutState("SUCCESS");
                        }
                    }
                });
    }

    @Override
    public void checkLogin() {
        DorbevoLog.debugCaller("--> debug initDataObservable ");
        // The data-initialized flag is cleared before initDataObservable is requested.
        GlobalPrefs.getInstance(BaseApplication.mCtx).setDataInitialized(false);
        GlobalPrefs.getInstance(BaseApplication.mCtx).initDataObservable().flatMap(new Func1<Boolean, Observable<Boolean>>() {
                            @Override
                            public Observable call(Boolean result) {
                                // The first fingerprint ever seen is kept once set, while the
                                // current fingerprint is overwritten on every call; the Boolean
                                // from initDataObservable passes through unchanged.
                                String phoneCode = PhoneUtil.getDeviceFingerprint(BaseApplication.mCtx);
                                if (TextUtils.isEmpty(GlobalPrefs.getInstance(BaseApplication.mCtx).getFirstPhoneCode())) {
                                    GlobalPrefs.getInstance(BaseApplication.mCtx).setFirstPhoneCode(phoneCode);
                                }
                                GlobalPrefs.getInstance(BaseApplication.mCtx).setPhoneCode(phoneCode);
                                DorbevoLog.debugCaller("-->> debug initDataObservable phoneCode " + phoneCode + " result " + result);
                                return Observable.just(result);
                            }
                        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        DorbevoLog.debugCaller("-->> debug initDataObservable error " + e.getMessage());
                        // When initialization fails the agreement is hidden.
                        if (view != null) {
                            view.setAgreementVisible(false);
                        }
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (view != null) {
                            // The Boolean from initDataObservable directly decides whether the
                            // agreement is shown.
                            view.setAgreementVisible(result);
                        }
                    }
                });
    }
}
