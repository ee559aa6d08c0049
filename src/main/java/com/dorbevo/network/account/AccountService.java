/*
 * Wraps the account endpoints in a process-wide singleton that turns plain arguments into request
 * bodies and hands back the Retrofit Observable unchanged. Each method fetches the interface
 * implementation afresh from DorbevoServiceManager, builds the matching request object and passes
 * only its body field to the endpoint. No state is kept besides the singleton itself. When the
 * manager yields null, most methods return a one-item Observable carrying an empty BaseResponse
 * instead of making a network call. Return types are raw Observable, so subscribers receive Object
 * and must cast it to the BaseResponse type the endpoint declares.
 */
package com.dorbevo.network.account;

import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.request.LoginRequest;
import com.dorbevo.network.base.bean.request.RegisterRequest;
import com.dorbevo.network.base.bean.request.RegisterSendRequest;
import com.dorbevo.network.base.bean.request.RegisterVerifyRequest;
import com.dorbevo.network.base.bean.request.ReportUserRequest;
import com.dorbevo.network.base.bean.request.ResetPasswordRequest;
import com.dorbevo.network.base.bean.request.TwoAuthDelRequest;
import com.dorbevo.network.base.bean.request.TwoAuthEmailRequest;
import com.dorbevo.network.base.bean.request.TwoAuthLoginRequest;
import com.dorbevo.network.base.bean.request.TwoAuthOpenRequest;
import com.dorbevo.network.base.bean.request.UpdateMsgStatuesRequest;
import com.dorbevo.network.base.bean.request.UpdateNicknameRequest;
import com.dorbevo.network.base.bean.request.UpdatePasswordRequest;
import com.dorbevo.network.base.core.DorbevoServiceManager;

import rx.Observable;

public class AccountService {

    /**
     * Volatile, so the double-checked lock below publishes a fully constructed instance to threads
     * that read it without taking the lock.
     */
    private volatile static AccountService instance;

    /**
     * The unsynchronized null test skips the lock once the instance exists. The second test inside
     * the lock stops two threads that both saw null from each creating one.
     */
    public static AccountService getInstance() {
        if (instance == null) {
            synchronized (AccountService.class) {
                if (instance == null) {
                    instance = new AccountService();
                }
            }
        }
        return instance;
    }



    /**
     * Calls the module directly, so it requires getAccountModule to return a non-null
     * implementation.
     */
    public Observable getAccountByUid2(String uid) {
        return getAccountModule().getAccountByUid(uid);
    }

    public Observable getUserInfo() {
        AccountModule module = getAccountModule();
        if (module != null) {
            return module.getUserInfo();
        } else {
            // Observable.just emits this one default response and then completes. Subscribers
            // therefore get onNext with an empty BaseResponse, not onError, when no implementation
            // is available.
            return Observable.just(new BaseResponse());
        }
    }

    public Observable register(String account, String pwd, int loginType, String veriCode, String region) {
        AccountModule module = getAccountModule();
        if (module != null) {
            // The request constructor receives all five arguments in the order given, and only its
            // body field is sent.
            RegisterRequest request = new RegisterRequest(account, pwd, loginType, veriCode, region);
            RegisterRequest.Body body = request.body;
            return module.register(body);
        } else {
            return Observable.just(new BaseResponse());
        }
    }

    public Observable sendRegisterVerifyCode(String account, String region) {
        AccountModule module = getAccountModule();
        if (module != null) {
            RegisterSendRequest request = new RegisterSendRequest(account, region);
            RegisterSendRequest.Body body = request.body;
            return module.sendRegisterVerifyCode(body);
        } else {
            return Observable.just(new BaseResponse());
        }
    }

    public Observable checkRegisterVerifyCode(String account, String code) {
        AccountModule module = getAccountModule();
        if (module != null) {
            RegisterVerifyRequest request = new RegisterVerifyRequest(account, code);
            return module.checkRegisterVerifyCode(request.body);
        } else {
            return Observable.just(new BaseResponse());
        }
    }

    /**
     * The four device details reach TwoAuthOpenRequest in the order received; nothing is validated
     * here.
     */
    public Observable twoAuthOpen(String phoneCode, String phoneModel, String phoneBrand, String phoneName) {
        AccountModule module = getAccountModule();
        if (module != null) {
            TwoAuthOpenRequest request = new TwoAuthOpenRequest(phoneCode, phoneModel, phoneBrand, phoneName);
            return module.twoAuthOpen(request.body);
        } else {
            return Observable.just(new BaseResponse());
        }
    }

    public Observable twoAuthClose() {
        AccountModule module = getAccountModule();
        if (module != null) {
            return module.twoAuthClose();
        } else {
            return Observable.just(new BaseResponse());
        }
    }

    public Observable twoAuthEmail(String account, String tag) {
        AccountModule module = getAccountModule();
        if (module != null) {
            TwoAuthEmailRequest request = new TwoAuthEmailRequest(account, tag);
            return module.twoAuthEmial(request.body);
        } else {
            return Observable.just(new BaseResponse());
        }
    }

    /**
     * All eight arguments go to TwoAuthLoginRequest in the order received, with timeZone as a
     * float so that a fractional offset such as 5.5 is kept.
     */
    public Observable twoAuthLogin(String account, String pwd, float timeZone, String deviceId, String phoneModel, String phoneSystemVersion, String verifyCode, String tokenId) {
        AccountModule module = getAccountModule();
        if (module != null) {
            TwoAuthLoginRequest request = new TwoAuthLoginRequest(account, pwd, timeZone, deviceId, phoneModel, phoneSystemVersion, verifyCode, tokenId);
            return module.twoAuthLogin(request.body);
        } else {
            return Observable.just(new BaseResponse());
        }
    }

    public Observable twoAuthDeviceList() {
        AccountModule module = getAccountModule();
        if (module != null) {
            return module.twoAuthDeviceList();
        } else {
            return Observable.just(new BaseResponse());
        }
    }

    /**
     * deviceId names one entry of the kind twoAuthDeviceList returns.
     */
    public Observable twoAuthDel(String deviceId) {
        AccountModule module = getAccountModule();
        if (module != null) {
            TwoAuthDelRequest request = new TwoAuthDelRequest(deviceId);
            return module.twoAuthDel(request.body);
        } else {
            return Observable.just(new BaseResponse());
        }
    }

    /**
     * Same request type as sendRegisterVerifyCode; only the endpoint differs.
     */
    public Observable sendForgetVerifyCode(String account, String region) {
        AccountModule module = getAccountModule();
        if (module != null) {
            RegisterSendRequest request = new RegisterSendRequest(account, region);
            return module.sendForgetVerifyCode(request.body);
        } else {
            return Observable.just(new BaseResponse());
        }
    }

    public Observable checkForgetVerifyCode(String account, String verifyCode) {
        AccountModule module = getAccountModule();
        if (module != null) {
            RegisterVerifyRequest request = new RegisterVerifyRequest(account, verifyCode);
            return module.checkForgetVerifyCode(request.body);
        } else {
            return Observable.just(new BaseResponse());
        }
    }

    /**
     * The ResetPasswordRequest.Body type selects the tuya/reset overload of resetPasswordByCode.
     * There is no null fallback, so a non-null module is required.
     */
    public Observable resetPasswordByCode2(String account, String verifyCode, String region, String newPassword) {
        ResetPasswordRequest request = new ResetPasswordRequest(account, verifyCode, region, newPassword);
        return getAccountModule().resetPasswordByCode(request.body);
    }

    public Observable logout() {
        AccountModule module = getAccountModule();
        if (module != null) {
            return module.logout();
        } else {
            return Observable.just(new BaseResponse());
        }
    }

    /**
     * uid and token become the uid and refresh_token query parameters of the user/refresh GET, not
     * the parameterless login/refresh overload.
     */
    public Observable refreshToken(String uid, String token) {
        AccountModule module = getAccountModule();
        if (module != null) {
            return module.refreshToken(uid, token);
        } else {
            return Observable.just(new BaseResponse());
        }
    }

    /**
     * The module is looked up twice, once for the null test and once for the call, and the reply
     * is typed as BaseResponse<LoginResult> by the endpoint.
     */
    public Observable login2(String account, String pwd, String localName, String localModel, float localNum, String localString) {
        if (getAccountModule() == null) {
            return Observable.just(new BaseResponse());
        } else {
            LoginRequest request = new LoginRequest(account, pwd, localName, localModel, localNum, localString);
            return getAccountModule().login(request.body);
        }
    }

    public Observable updatePassword(String oldPwd, String newPwd) {
        AccountModule module = getAccountModule();
        if (module != null) {
            // UpdatePasswordRequest takes the new password first and the old one second, the
            // reverse of this method's parameter order.
            UpdatePasswordRequest request = new UpdatePasswordRequest(newPwd, oldPwd);
            return module.updatePassword(request.body);
        } else {
            return Observable.just(new BaseResponse());
        }
    }

    public Observable updateNickName(String nickName) {
        AccountModule module = getAccountModule();
        if (module != null) {
            UpdateNicknameRequest request = new UpdateNicknameRequest(nickName);
            return module.updateNickName(request.body);
        } else {
            return Observable.just(new BaseResponse());
        }
    }

    /**
     * tag and status are passed through unchanged; no range is checked on status here.
     */
    public Observable updateMessageStatus(String tag, int status) {
        AccountModule module = getAccountModule();
        if (module != null) {
            UpdateMsgStatuesRequest request = new UpdateMsgStatuesRequest(tag, status);
            return module.updateMessageStatus(request.body);
        } else {
            return Observable.just(new BaseResponse());
        }
    }

    /**
     * The sixteen arguments pass to ReportUserRequest in the same order. Like the other methods
     * ending in 2, it calls the module without a null fallback.
     */
    public Observable reportUserInfo2(int type, int is_visitor, String tuya_uid, String nickname, String headpic,
                                      float timezone, String time_zone_id, String lang, String mail,
                                      String iso3, String region, String sex, String birthday, String height,
                                      String weight, String tag) {
        ReportUserRequest request = new ReportUserRequest(type, is_visitor, tuya_uid, nickname, headpic, timezone,
                time_zone_id, lang, mail, iso3, region, sex, birthday, height, weight, tag);
        return getAccountModule().reportUserInfo(request.body);
    }

    public Observable getLastActiveMessage() {
        AccountModule module = getAccountModule();
        if (module != null) {
            return module.getLastActiveMessage();
        } else {
            return Observable.just(new BaseResponse());
        }
    }

    /**
     * Looked up on every call rather than cached, so whatever the manager currently returns, null
     * included, is used at once; most callers above test for null.
     */
    private AccountModule getAccountModule() {
        return DorbevoServiceManager.getInstance().getWebService(AccountModule.class);
    }
}
