/*
 * A group's settings: load its home, dismiss the group, refresh its details.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IGroupSettingPresenter extends IBasePresenter {
    void loadHomeDetail(long homeId);

    void removeGroup(long groupId);

    void onGroupInfoUpdate(long groupId);
}
