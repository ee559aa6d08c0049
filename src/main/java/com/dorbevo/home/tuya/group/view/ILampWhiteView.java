/*
 * Display contract for a group's white-light screen: the group, success or error for a group id,
 * an info string and a timer task.
 */
package com.dorbevo.home.tuya.group.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.TimerTask;

public interface ILampWhiteView extends IBaseView
{
	void showGroupWhite(GroupBean group);
	void showWhiteSuccess(String groupId);
	void showWhiteError(String groupId);
	void showWhiteInfo(String groupId, String info);
	void showTimerTask(TimerTask timerTask);
}
