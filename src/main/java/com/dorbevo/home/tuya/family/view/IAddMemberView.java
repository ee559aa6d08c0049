/*
 * Display callbacks, on top of the base MVP view, for adding a home member: search results, a
 * missing user, search errors, an added member, invite state and toasts.
 */
package com.dorbevo.home.tuya.family.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.home.sdk.bean.MemberBean;

import java.util.List;

public interface IAddMemberView extends IBaseView {
    void showMemberList(List bareMemberBeans);

    void showUserNotExist();

    void showSearchError(String errorMsg);

    void showMemberAdded(MemberBean memberBean);

    void updateInviteState(String id, boolean invited);

    void showToast(String msg);
}
