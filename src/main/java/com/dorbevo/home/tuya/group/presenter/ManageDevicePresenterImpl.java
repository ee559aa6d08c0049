/*
 * Presenter for a group's device membership screen. It sends a new device list for a group to the
 * Tuya SDK. It also queries the devices in the current home that can be added to a group. Each
 * asynchronous outcome goes to the bound view, and every callback drops the outcome when the view
 * field is null.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.tuya.group.view.IManageDeviceView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.List;

public class ManageDevicePresenterImpl  implements IManageDevicePresenter
{
	private IManageDeviceView view;
	
	public ManageDevicePresenterImpl(IManageDeviceView view)
	{
		this.view = view;
	}
	
	@Override
	public void updateDeviceList(long groupId, List deviceList)
	{
		// Logs every entry at error level with the list size, one line per entry. An empty list
		// logs nothing and is still sent to the SDK.
		for(int i = 0; i < deviceList.size(); i++)
		{
			DorbevoLog.errorCaller("-->> debug updateDeviceList size " + deviceList.size() + "  " + deviceList.get(i));
		}
		TuyaHomeSdk.newGroupInstance(groupId).updateDeviceList(deviceList, new IResultCallback() { 
            @Override 
            public void onError(String code, String error) 
            { 
            	if(view == null)
        		{
        			return;
        		}
            	// A failed update reports only the SDK error code, not its message.
            	view.showResult(code);
            } 
  
            @Override 
            public void onSuccess() 
            {
            	if(view == null)
        		{
        			return;
        		}
            	view.showResult("SUCCESS"); 
            } 
        }); 
	}

	@Override
	public void removeDevice(long groupId, String filter)
	{
		// This performs a query. It asks the home that FamilyManager reports as current for the
		// devices that can be added to the group under filter, then shows that list or the error
		// code.
		TuyaHomeSdk.newHomeInstance(FamilyManager.getInstance().getCurrentHomeId()).queryDeviceListToAddGroup(groupId, filter, new ITuyaResultCallback<List<GroupDeviceBean>>() {
            @Override
            public void onSuccess(List<GroupDeviceBean> result) {
            	if(view == null)
        		{
        			return;
        		}
            	view.showDeviceList(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            	if(view == null)
        		{
        			return;
        		}
            	view.showError(errorCode);
            }
        });
	}
}
