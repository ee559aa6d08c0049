/*
 * Display contract for a group colour screen: a colour string for a group id, the whole group and
 * a timer task.
 */
package com.dorbevo.home.tuya.group.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.TimerTask;

public interface ILampColorView extends IBaseView
{
	void showColorInfo(String groupId, String color);
	
	void showGroupColor(GroupBean group);
	
	void showTimerTask(TimerTask timerTask);
}
