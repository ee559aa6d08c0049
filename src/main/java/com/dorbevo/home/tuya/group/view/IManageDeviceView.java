/*
 * Receives from ManageDevicePresenterImpl the device list or error code of its query. It also
 * receives "SUCCESS" or an error code after a list update.
 */
package com.dorbevo.home.tuya.group.view;

import com.dorbevo.home.base.mvp.IBaseView;

import java.util.List;

public interface IManageDeviceView extends IBaseView
{
	void showDeviceList(List deviceList);
	void showError(String errorCode);
	void showResult(String result);
}
