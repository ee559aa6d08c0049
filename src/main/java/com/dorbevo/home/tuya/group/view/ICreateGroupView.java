/*
 * Display contract for a screen that is given a device list or, on failure, an error code.
 */
package com.dorbevo.home.tuya.group.view;

import com.dorbevo.home.base.mvp.IBaseView;

import java.util.List;

public interface ICreateGroupView extends IBaseView
{
	void showDeviceList(List deviceList);
	void showError(String errorCode);
}
