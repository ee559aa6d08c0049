/*
 * Display contract for a group detail screen. It covers the group itself, member device names,
 * renames, timer tasks, timer additions or updates, brightness in percent and the outcome of
 * deleting.
 */
package com.dorbevo.home.tuya.group.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

public interface IGroupDetailView extends IBaseView
{
	void showGroup(GroupBean group);
	void showDeviceInfo(String deviceId, String name);
	void showGroupName(String groupId, String newName);
	void showTimerTask(TimerTask timerTask);
	void showTimerAdded(String groupId, String timerId, int index, Timer timer);
	void showTimerUpdated(int index, Timer timer, boolean disable);
	void showBrightness(int percent);
	void showDeleteResult(String result);
}
