/*
 * Declares the account operations a presenter can ask for: registration, verification codes,
 * login, password changes, profile reporting, token refresh and the two-auth device calls. Each
 * returns a raw Observable, so the item type is not fixed by the signature and callers must know
 * what the service emits.
 */
package com.dorbevo.home.account.model;

import com.dorbevo.home.base.mvp.IBaseModel;

import rx.Observable;

public interface IAccountModel extends IBaseModel {
    Observable twoAuthDel(String phoneCode);

    Observable twoAuthOpen(String phoneCode, String phoneModel, String phoneBrand, String phoneName);

    Observable register(String account, String md5pwd, int type, String regionCode, String verifyCode);

    /**
     * Takes both the last and the new password together with a verify code.
     */
    Observable resetPasswordByCode(String account, String md5LastPwd, String md5NewPwd, String verifyCode);

    Observable sendForgetVerifyCode(String account, String regionCode);

    Observable checkRegisterVerifyCode(String account, String verifyCode);

    Observable sendRegisterVerifyCode(String account, String regionCode);

    Observable twoAuthEmail(String email, String regionCode);

    /**
     * Parameter order differs from twoAuthLogin, where timeZone and languageAbb come before code.
     */
    Observable login(String account, String onceGeneratedMd5Pwd, String code, String regionCode, float timeZone, String languageAbb);

    Observable getUserInfo();

    Observable updatePassword(String md5OldPwd, String md5NewPwd);

    Observable twoAuthLogin(String account, String onceGeneratedMd5Pwd, float timeZone, String languageAbb, String code, String phoneId,
                              String nickName, String appId);

    /**
     * timeZone is a String here but a float in login and twoAuthLogin.
     */
    Observable reportUserInfo(int sex, int age, String nickname, String phone, String email, float height, String location,
                                 String language, String timeZone, String zone, String photoB64, String country,
                                 String region, String city, String company, String description);

    Observable updateNickName(String nickname);

    Observable logout();

    Observable checkForgetVerifyCode(String phone, String verifyCode);

    Observable refreshToken(String uid, String refreshToken);

    Observable twoAuthClose();

    Observable twoAuthDeviceList();
}
