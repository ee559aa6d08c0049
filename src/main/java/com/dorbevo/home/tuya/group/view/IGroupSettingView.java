/*
 * Display contract for group settings: the save outcome keyed by group name, plus the group and
 * its home.
 */
package com.dorbevo.home.tuya.group.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.GroupBean;

public interface IGroupSettingView extends IBaseView {
    void showSaveSuccess(String groupName);

    void showSaveError(String groupName);

    void showGroup(GroupBean group);

    void showHome(HomeBean home);
}
