/*
 * Callbacks the sharing presenter sends results to. onShareResult and onDisableShareResult receive
 * either the literal "SUCCESS" or an error message. onAccountError and showUidError receive either
 * a server code as a string or "100" for a transport failure.
 */
package com.dorbevo.home.tuya.setting.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;

import java.util.List;

public interface ITuyaCommonShareView extends IBaseView {
    void showShareUsers(List<SharedUserInfoBean> result);
    void showHomeError(String error);
    void onShareResult(String result);
    void onQueryShareUsersError(String code);
    void onAccountNotExist();
    void onAccountError(String code);
    void onAccountShareSuccess(String uid, SharedUserInfoBean sharedUserInfoBean);
    void showUidError(String code);
    void onUidResult(String uid);
    void onHomeLoaded(HomeBean homeBean);
    void onDisableShareResult(String response);
}
