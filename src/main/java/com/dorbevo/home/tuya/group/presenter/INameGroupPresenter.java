package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

import java.util.List;

/**
 * Presenter for naming a new group or renaming an existing one.
 */
public interface INameGroupPresenter extends IBasePresenter {
    void createGroup(String groupName, String plist, List deviceIds);

    void renameGroup(long groupId, String groupName);
}
