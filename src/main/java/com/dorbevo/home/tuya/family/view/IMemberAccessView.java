/*
 * Display callbacks for a member's access screen: show the member's shared-user details, report
 * denial or errors, and refresh the access state.
 */
package com.dorbevo.home.tuya.family.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;

public interface IMemberAccessView extends IBaseView {
    void showMemberDetail(ShareSentUserDetailBean userDetailBean);

    void showAccessDenied(String message);

    void refreshAccess();

    void showAccessError(String message);
}
