/*
 * Display callbacks for a member detail screen: show the member's shared-user details and report
 * how loading, renaming and removing that member turned out, with each failure given as a message
 * string.
 */
package com.dorbevo.home.tuya.family.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;

public interface IMemberView extends IBaseView {
    void showMemberInfo(ShareSentUserDetailBean userDetailBean);

    void showMemberLoadFailed(String errorMsg);

    void showMemberError(String errorMsg);

    void showMemberSaved(String name);

    void showMemberNameError(String errorMsg);

    void showMemberUpdateFailed(String errorMsg);

    void showMemberRemoved(String message);

    void showMemberRemoveFailed(String message);
}
