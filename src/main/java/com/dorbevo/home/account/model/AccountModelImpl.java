/*
 * Implements the account model by handing each request straight to AccountService. No method
 * subscribes, maps, caches or catches anything, so threading, errors and result types are whatever
 * the service's Observable carries. Several methods map onto service methods with a different
 * name, such as a trailing 2, which matters when either side is renamed.
 */
package com.dorbevo.home.account.model;

import com.dorbevo.network.account.AccountService;

import rx.Observable;

/**
 * Each method passes its arguments, in the same order, to the AccountService singleton and returns
 * that Observable unchanged.
 */
public class AccountModelImpl implements IAccountModel {
    @Override
    public Observable twoAuthDel(String phoneCode) {
        return AccountService.getInstance().twoAuthDel(phoneCode);
    }

    @Override
    public Observable twoAuthOpen(String phoneCode, String phoneModel, String phoneBrand, String phoneName) {
        // The four strings are forwarded positionally, so swapping two of them at a call site
        // would not be caught by the compiler.
        return AccountService.getInstance().twoAuthOpen(phoneCode, phoneModel, phoneBrand, phoneName);
    }

    @Override
    public Observable register(String account, String md5pwd, int type, String regionCode, String verifyCode) {
        // md5pwd is passed on as given; no hashing or checking happens in this layer.
        return AccountService.getInstance().register(account, md5pwd, type, regionCode, verifyCode);
    }

    @Override
    public Observable resetPasswordByCode(String account, String md5LastPwd, String md5NewPwd, String verifyCode) {
        // Routes to resetPasswordByCode2, not a same-named service method, so a rename on either
        // side must keep this mapping.
        return AccountService.getInstance().resetPasswordByCode2(account, md5LastPwd, md5NewPwd, verifyCode);
    }

    @Override
    public Observable sendForgetVerifyCode(String account, String regionCode) {
        return AccountService.getInstance().sendForgetVerifyCode(account, regionCode);
    }

    @Override
    public Observable checkRegisterVerifyCode(String account, String verifyCode) {
        return AccountService.getInstance().checkRegisterVerifyCode(account, verifyCode);
    }

    @Override
    public Observable sendRegisterVerifyCode(String account, String regionCode) {
        return AccountService.getInstance().sendRegisterVerifyCode(account, regionCode);
    }

    @Override
    public Observable twoAuthEmail(String email, String regionCode) {
        return AccountService.getInstance().twoAuthEmail(email, regionCode);
    }

    @Override
    public Observable login(String account, String onceGeneratedMd5Pwd, String code, String regionCode, float timeZone, String languageAbb) {
        // Delegates to login2; timeZone stays a float and goes through unconverted.
        return AccountService.getInstance().login2(account, onceGeneratedMd5Pwd, code, regionCode, timeZone, languageAbb);
    }

    @Override
    public Observable getUserInfo() {
        return AccountService.getInstance().getUserInfo();
    }

    @Override
    public Observable updatePassword(String md5OldPwd, String md5NewPwd) {
        // Both passwords are forwarded unchanged; this layer does not compare them or check that
        // they differ.
        return AccountService.getInstance().updatePassword(md5OldPwd, md5NewPwd);
    }

    @Override
    public Observable twoAuthLogin(String account, String onceGeneratedMd5Pwd, float timeZone, String languageAbb, String code, String phoneId,
                                     String nickName, String appId) {
        // Argument order here differs from login: timeZone and languageAbb come before code, and
        // the service call keeps exactly this order.
        return AccountService.getInstance().twoAuthLogin(account, onceGeneratedMd5Pwd, timeZone, languageAbb, code, phoneId, nickName, appId);
    }

    @Override
    public Observable reportUserInfo(int sex, int age, String nickname, String phone, String email, float height, String location,
                                        String language, String timeZone, String zone, String photoB64, String country,
                                        String region, String city, String company, String description) {
        // Sixteen positional arguments, mostly Strings, map one to one onto reportUserInfo2; here
        // timeZone is a String, unlike the float in login, and photoB64 and the rest go through
        // unvalidated.
        return AccountService.getInstance().reportUserInfo2(sex, age, nickname, phone, email, height, location, language, timeZone, zone, photoB64, country, region, city, company, description);
    }

    @Override
    public Observable updateNickName(String nickname) {
        return AccountService.getInstance().updateNickName(nickname);
    }

    @Override
    public Observable logout() {
        return AccountService.getInstance().logout();
    }

    @Override
    public Observable checkForgetVerifyCode(String phone, String verifyCode) {
        return AccountService.getInstance().checkForgetVerifyCode(phone, verifyCode);
    }

    @Override
    public Observable refreshToken(String uid, String refreshToken) {
        // Nothing here stores a new token from the result; any such handling is left to whoever
        // subscribes.
        return AccountService.getInstance().refreshToken(uid, refreshToken);
    }

    @Override
    public Observable twoAuthClose() {
        return AccountService.getInstance().twoAuthClose();
    }

    @Override
    public Observable twoAuthDeviceList() {
        return AccountService.getInstance().twoAuthDeviceList();
    }
}
