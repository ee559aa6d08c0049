/*
 * Presenter for the sign-up and sign-in screens. Each network or database step runs on the RxJava
 * io scheduler, and its result is delivered on the Android main thread. Sign-in runs
 * syncTimeAndLogin, then loadServerNodeAndLogin, then loginAccount, then loginTuya, which falls
 * back to logout if it fails. Sign-up runs syncTimeAndLoadBrainUrl, then
 * loadBrainUrlAndSendRegisterVerifyCode, then sendRegisterVerifyCode. Both flows first store the
 * server-to-local clock offset in SharedData, and loginAccount later reads it to compute the token
 * expiry. Server URL sets are cached per account in ServerNodeService and copied into GlobalPrefs
 * before account requests are sent.
 */
package com.dorbevo.home.account.presenter;

import android.text.TextUtils;

import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.configure.CountryUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.account.model.AccountModelImpl;
import com.dorbevo.home.account.model.BrainModelImpl;
import com.dorbevo.home.account.model.IAccountModel;
import com.dorbevo.home.account.model.IBrainModel;
import com.dorbevo.home.account.view.ISignView;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.common.db.DeviceCmdCacheApi;
import com.dorbevo.home.common.db.dao.ServerNodeService;
import com.dorbevo.home.common.db.dao.UserInfoService;
import com.dorbevo.home.common.db.dao.UserRegionService;
import com.dorbevo.home.common.db.entity.CountryCodeEntity;
import com.dorbevo.home.common.db.entity.ServerNodeEntity;
import com.dorbevo.home.common.db.entity.UserInfoEntity;
import com.dorbevo.home.common.helper.tuya.TuyaHelper;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.EventTrack;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.network.account.AccountService;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.LoginResult;
import com.dorbevo.network.base.bean.entity.brain.BrainTimeResult;
import com.dorbevo.network.base.bean.entity.brain.BrainUrlResult;
import com.dorbevo.network.base.core.SharedData;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The view is held for the presenter's whole lifetime, and most callbacks check it for null before
 * use because they arrive asynchronously on the main thread. Results reach the view as "SUCCESS",
 * "ERROR" or a response code turned into a string.
 */
public class SignPresenterImpl implements ISignPresenter {

    private ISignView view;
    /**
     * Supplies the server time and the server URL sets, looked up by country or by account and
     * country.
     */
    private IBrainModel brainModel;
    /**
     * Sends registration verification codes and performs the login and logout requests.
     */
    private IAccountModel accountModel;

    public SignPresenterImpl(ISignView view) {
        this.view = view;
        brainModel = new BrainModelImpl();
        this.accountModel = new AccountModelImpl();
    }

    /**
     * Second sign-up step: it fetches the URL set for the chosen country and then asks for a
     * verification code. The loading dialog shown by syncTimeAndLoadBrainUrl stays visible until
     * this chain reports a result.
     */
    private void loadBrainUrlAndSendRegisterVerifyCode(final String account, final String countryCode, String region) {
        brainModel.getBrainUrlByCountry(countryCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<BrainUrlResult>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(view != null) {
                    view.hideLoadingDialog();
                    view.showSignUpResult("ERROR");
                }
            }

            @Override
            public void onNext(BaseResponse<BrainUrlResult> baseResponse) {
                // The existing SDK session and this account's cached server node are cleared
                // before the response is checked, so both are gone even when the lookup fails.
                TuyaHelper.getInstance().logout2();
                ServerNodeService.getInstance().deleteByAccount(account);
                if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && baseResponse.getData() != null) {
                    // The new URL set is stored against the account and also made the current set
                    // in GlobalPrefs, before sendRegisterVerifyCode runs.
                    ServerNodeService.getInstance().addServerNode(account, baseResponse.getData().getWeb(), baseResponse.getData().getP2p(), baseResponse
                            .getData().getS3(), baseResponse.getData().getRegion(), baseResponse.getData().getSs(), baseResponse
                            .getData().getMq2());
                    GlobalPrefs globalPrefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
                    globalPrefs.saveServerUrls(baseResponse.getData().getWeb(), baseResponse.getData().getP2p(), baseResponse.getData().getS3(), baseResponse
                            .getData().getRegion(), baseResponse.getData().getSs(), baseResponse
                            .getData().getMq2());

                    // No result is shown here, because sendRegisterVerifyCode hides the dialog and
                    // reports the outcome.
                    sendRegisterVerifyCode(account, countryCode);
                } else {
                    if(view != null) {
                        view.hideLoadingDialog();
                        view.showSignUpResult("ERROR");
                    }
                }
            }
        });
    }

    /**
     * Reads the stored users, newest login first, on the io thread and passes the list to the
     * view. If the read fails, onError is empty and the view is left unchanged.
     */
    @Override
    public void loadUserList() {
        Observable.create(new Observable.OnSubscribe<List<UserInfoEntity>>() {
            @Override
            public void call(Subscriber<? super List<UserInfoEntity>> subscriber) {
                subscriber.onNext(UserInfoService.getInstance().getUsersByLoginTimeDesc());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<UserInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<UserInfoEntity> list) {
                if(view != null) {
                    view.showAccounts(list);
                }
            }
        });
    }

    /**
     * A null or empty account returns at once without any database work. Otherwise the row is
     * deleted on the io thread, and nothing is reported to the view afterwards.
     */
    @Override
    public void deleteUser(String account) {
        if(TextUtils.isEmpty(account)) {
            return;
        }
        Observable.just(account).flatMap(new Func1<String, Observable<Boolean>>() {
            @Override
            public Observable call(String account) {
                // The delete runs inside flatMap so that it executes on the io scheduler set
                // below, not on the caller's thread.
                UserInfoService.getInstance().deleteByAccount(account);
                return Observable.just(true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean b) {

            }
        });
    }

    /**
     * Last sign-up step. A response whose code equals StateCode.SUCCESS shows "SUCCESS". Any other
     * code is shown as its number in text, so a code of 1002 shows "1002". A transport failure in
     * onError shows "ERROR".
     */
    public void sendRegisterVerifyCode(final String account, String countryCode) {
        accountModel.sendRegisterVerifyCode(account, countryCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(view != null) {
                    view.hideLoadingDialog();
                    view.showSignUpResult("ERROR");
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if(baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                    if(view != null) {
                        view.hideLoadingDialog();
                        view.showSignUpResult("SUCCESS");
                    }
                } else {
                    if(view != null) {
                        view.hideLoadingDialog();
                        view.showSignUpResult(String.valueOf(baseResponse.getCode()));
                    }
                }
            }
        });
    }

    /**
     * Entry point for sign-in. It shows the loading dialog and syncs the clock offset before any
     * login request, because loginAccount uses that offset to work out when the token expires.
     */
    @Override
    public void syncTimeAndLogin(final String account, final String password) {
        if(view != null) {
            view.showLoadingDialog();
        }
        brainModel.getBrainTime().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<BrainTimeResult>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(view != null) {
                    view.hideLoadingDialog();
                    view.showSignInResult("ERROR");
                }
            }

            @Override
            public void onNext(BaseResponse<BrainTimeResult> baseResponse) {
                DorbevoLog.debugCaller("-->> debug SignInPresenterImpl getBrainTime");
                // Local time in whole seconds since the epoch, in the same unit as the server time
                // it is compared with.
                int currentTime = (int) (System.currentTimeMillis() / 1000);
                if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && baseResponse.getData() != null) {
                    int netWorkTime = baseResponse.getData().getTime();
                    // offset between server clock and local clock, in seconds
                    int gap = netWorkTime - currentTime;
                    // For example, a server time of 5000 and a local time of 4900 give a gap of
                    // 100. That means the local clock is 100 s behind the server.
                    SharedData.getInstance().setGapTime(gap);
                    // This is called only after the offset is stored, because loginAccount reads
                    // it.
                    loadServerNodeAndLogin(account, password);
                    DorbevoLog.debugCaller("-->> debug SignInPresenterImpl getBrainTime netWorkTime=" + netWorkTime + " currentTime=" + currentTime + " gap=" + gap);
                } else {
                    if(view != null) {
                        view.hideLoadingDialog();
                        view.showSignInResult(String.valueOf(baseResponse.getCode()));
                    }
                }
            }
        });
    }

    /**
     * Entry point for sign-up, mirroring syncTimeAndLogin. Failures here are reported through
     * showSignUpResult as "ERROR", not as the response code.
     */
    @Override
    public void syncTimeAndLoadBrainUrl(final String account, final String countryCode, String region) {
        view.showLoadingDialog();
        brainModel.getBrainTime().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<BrainTimeResult>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(view != null) {
                    view.hideLoadingDialog();
                    view.showSignUpResult("ERROR");
                }
            }

            @Override
            public void onNext(BaseResponse<BrainTimeResult> baseResponse) {
                DorbevoLog.debugCaller("-->> debug SignInPresenterImpl getBrainTime");
                int currentTime = (int) (System.currentTimeMillis() / 1000);
                if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && baseResponse.getData() != null) {
                    int netWorkTime = baseResponse.getData().getTime();
                    int gap = netWorkTime - currentTime;
                    SharedData.getInstance().setGapTime(gap);
                    loadBrainUrlAndSendRegisterVerifyCode(account, countryCode, region);
                    DorbevoLog.debugCaller("-->> debug SignInPresenterImpl getBrainTime netWorkTime=" + netWorkTime + " currentTime=" + currentTime + " gap=" + gap);
                } else {
                    if(view != null) {
                        view.hideLoadingDialog();
                        view.showSignUpResult("ERROR");
                    }
                }
            }
        });
    }

    /**
     * Uses this account's cached server node when ServerNodeService.isValid accepts it, and
     * otherwise asks for a URL set by account and country before logging in. Either way
     * GlobalPrefs holds the URLs before loginAccount runs.
     */
    private void loadServerNodeAndLogin(final String account, final String password) {
        ServerNodeEntity entity = ServerNodeService.getInstance().getByAccount(account);
        if(ServerNodeService.getInstance().isValid(entity)) {
            GlobalPrefs.getInstance(BaseApplication.mCtx).saveServerUrls(entity.getWeb(), entity.getP2p(), entity.getS3(), entity.getRegion(), entity.getSs(), entity.getMq2());
            loginAccount(account, password);
        } else {
            CountryCodeEntity countryCodeEntity = UserRegionService.getInstance().getByAccount(account);
            String defaultCountryCode = CommonUtil.getCountryCode();
            // Prefers the country code stored for this account, when there is one and it is
            // non-empty. Otherwise it uses CommonUtil.getCountryCode().
            final String realCountryCode = countryCodeEntity != null && !TextUtils.isEmpty(countryCodeEntity.getCountryCode()) ? countryCodeEntity.getCountryCode() : defaultCountryCode;
            brainModel.getBrainUrlByAccountOrCountry(account, realCountryCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<BrainUrlResult>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    if(view != null) {
                        view.hideLoadingDialog();
                        view.showSignInResult("ERROR");
                    }
                }

                @Override
                public void onNext(BaseResponse<BrainUrlResult> baseResponse) {
                    if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && baseResponse.getData() != null) {
                        ServerNodeService.getInstance().addServerNode(account, baseResponse.getData().getWeb(), baseResponse.getData().getP2p(), baseResponse.getData().getS3(), baseResponse
                                .getData().getRegion(), baseResponse.getData().getSs(), baseResponse
                                .getData().getMq2());
                        GlobalPrefs globalPrefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
                        // Only this fresh-lookup path sets the tracking base URL, taken from the
                        // response's datacollection field; the cached path skips it.
                        EventTrack.INSTANCE.setTrackBaseUrl(baseResponse.getData().getDatacollection());
                        globalPrefs.saveServerUrls(baseResponse.getData().getWeb(), baseResponse.getData().getP2p(), baseResponse.getData().getS3(), baseResponse
                                .getData().getRegion(), baseResponse.getData().getSs(), baseResponse
                                .getData().getMq2());
                        loginAccount(account, password);
                    } else {
                        if(view != null) {
                            view.hideLoadingDialog();
                            view.showSignInResult(String.valueOf(baseResponse.getCode()));
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends the login with the password MD5-hashed by CommonUtil. The phone code from GlobalPrefs
     * goes in as appVersion, together with the device country code, the current zone and the
     * brand. It then branches on the response code.
     */
    private void loginAccount(final String account, final String password) {
        String appVersion = GlobalPrefs.getInstance(BaseApplication.mCtx).getPhoneCode();
        String countryCode = CommonUtil.getCountryCode();
        DorbevoLog.debugCaller("-->> debug login phoneCode " + appVersion + " countryCode " + countryCode);
        accountModel.login(account, CommonUtil.md5(password), countryCode, appVersion, CountryUtil.getCurrentZone(), CommonUtil.getBrand()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<LoginResult>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(view != null) {
                    view.hideLoadingDialog();
                    view.showSignInResult("ERROR");
                }
            }

            @Override
            public void onNext(BaseResponse<LoginResult> baseResponse) {

                if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && baseResponse.getData() != null) {
                    GlobalPrefs globalPrefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
                    // Expiry in milliseconds equals now plus gap*1000 plus expire_time*1000. For a
                    // gap of 100 and an expire_time of 7200, that is now + 100000 + 7200000 ms.
                    long expireTime = System.currentTimeMillis() + SharedData.getInstance().getGapTime() * 1000L + baseResponse.getData().getExpire_time() * 1000;
                    // The token is saved before the deletion check, so it is stored in both
                    // branches below.
                    globalPrefs.saveToken(baseResponse.getData().getUid(), baseResponse.getData().getApi_token(), baseResponse.getData().getRefresh_token(), expireTime);
                    // account is marked as deleted
                    if(baseResponse.getData().getDelete_status() == 1) {
                        // For an account marked deleted, no user info or account is saved and no
                        // SDK login happens. The view offers to cancel the deletion instead.
                        view.hideLoadingDialog();
                        view.showCancelDeleteAccountDialog();
                    } else {
                        UserInfoService.getInstance().saveUserInfo(account, password, baseResponse.getData().getUid(), baseResponse.getData().getApi_token(), 1, baseResponse.getData().getRefresh_token(), expireTime);
                        globalPrefs.saveAccount(account, password);
                        // When the response has an empty register country, the device country code
                        // is used instead. The same value is used for the SDK login below.
                        BasisData.getInstance().setRegisterCountry(TextUtils.isEmpty(baseResponse.getData().getRegister_country()) ? countryCode : baseResponse.getData().getRegister_country());
                        loginTuya(TextUtils.isEmpty(baseResponse
                                .getData().getRegister_country()) ? countryCode : baseResponse
                                .getData().getRegister_country(), baseResponse.getData().getUid(), password);
                        // The device command cache is cleared here, and loginTuya clears it again
                        // before its own login.
                        DeviceCmdCacheApi.getInstance().deleteAll(true);
                    }
                    // This runs for both deleted and active accounts. It passes the raw
                    // register_country from the response, not the fallback value used above.
                    DorbevoRNManager.INSTANCE.setUserInfo(account, "", password, baseResponse.getData().getRegister_country(), "");
                    DorbevoRNManager.INSTANCE.initBridge();
                } else if(baseResponse != null && baseResponse.getCode() == StateCode.TWO_AUTH.code) {
                    if(view != null) {
                        view.hideLoadingDialog();
                        view.showTwoAuthVerify();
                    }
                } else if(baseResponse != null && baseResponse.getCode() == StateCode.ACCOUNT_EXIST.code) {
                    // For this code, the account's cached server node is removed before the code
                    // is shown.
                    ServerNodeService.getInstance().deleteByAccount(account);
                    if(view != null) {
                        view.hideLoadingDialog();
                        view.showSignInResult(String.valueOf(baseResponse.getCode()));
                    }
                }
                else {
                    if(view != null) {
                        view.hideLoadingDialog();
                        view.showSignInResult(String.valueOf(baseResponse.getCode()));
                    }
                }
            }
        });
    }
    
    /**
     * Logs in to TuyaHomeSdk with the register country, the uid and the plain password, not the
     * MD5 hash. Only the success callback reports "SUCCESS" for the whole sign-in chain. The error
     * callback hands over to logout, which reports the failure.
     */
    private void loginTuya(final String countryCode, final String userId, String password) {
        DeviceCmdCacheApi.getInstance().deleteAll(true);
        TuyaHomeSdk.getUserInstance().loginWithUid(countryCode, userId, password, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                if (user != null) {
                    GlobalPrefs globalPrefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
                    // A missing or empty head picture is stored as "", so no earlier user's
                    // picture is left behind.
                    if(user.getHeadPic() != null && user.getHeadPic().length() > 0) {
                        globalPrefs.setHeadPic(user.getHeadPic());
                    } else {
                        globalPrefs.setHeadPic("");
                    }
                }
                if(view != null) {
                    view.hideLoadingDialog();
                    view.showSignInResult("SUCCESS");
                }
            }
            @Override
            public void onError(String code, String error) {
                DorbevoLog.debugCaller("-->> debug tuya login  onError s " + code + " s1 " + error);
                logout();
            }
        });
    }

    /**
     * Sends the server logout request. Whether it succeeds or fails, the saved login info and the
     * AccountService session are cleared. The sign-in result is then reported as "ERROR" in both
     * cases, matching its use after a failed SDK login in loginTuya.
     */
    public void logout() {
        accountModel.logout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error path does the same local cleanup as onNext, so a failed logout request
                // still leaves the app signed out.
                GlobalPrefs.getInstance(BaseApplication.mCtx).clearLoginInfo();
                AccountService.getInstance().logout();
                if(view != null) {
                    view.hideLoadingDialog();
                    view.showSignInResult("ERROR");
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                GlobalPrefs.getInstance(BaseApplication.mCtx).clearLoginInfo();
                AccountService.getInstance().logout();
                if(view != null) {
                    view.hideLoadingDialog();
                    view.showSignInResult("ERROR");
                }
            }
        });
    }
}
