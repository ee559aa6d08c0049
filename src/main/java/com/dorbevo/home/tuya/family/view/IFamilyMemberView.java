/*
 * Display callbacks for one home member: show their shared-user details, and report removal, load
 * failure, a new name or an update failure as text.
 */
package com.dorbevo.home.tuya.family.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;

public interface IFamilyMemberView extends IBaseView {
    void showUserDetail(ShareSentUserDetailBean userDetailBean);

    void showRemoveSuccess(String message);

    void showLoadFailed(String errorMsg);

    void showNameUpdated(String name);

    void showUpdateFailed(String message);
}
