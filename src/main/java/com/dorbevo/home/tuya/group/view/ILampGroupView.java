/*
 * Display contract that shows a group's id together with its name.
 */
package com.dorbevo.home.tuya.group.view;

import com.dorbevo.home.base.mvp.IBaseView;

public interface ILampGroupView extends IBaseView
{
	void showGroupInfo(String groupId, String groupName);
}
