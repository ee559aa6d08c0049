/*
 * Group timer calls take a task name and the group id as a string; onGroupInfoUpdate takes the
 * long id and refreshes the group.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.tuya.smart.sdk.bean.Timer;

public interface IGroupDetailPresenter extends IBasePresenter {
    void getTimer(String taskName, String groupId);

    void removeTimer(String taskName, String groupId, String timerId, int position);

    void updateTimerStatus(String taskName, String groupId, String timerId, boolean isOpen, int position, Timer timer);

    void onGroupInfoUpdate(long groupId);
}
