/*
 * Presenter for naming groups. It creates a group from a name, a plist string and device ids in
 * the current home, or renames an existing group. Each SDK outcome reaches the bound view as one
 * result string. Success always arrives as "SUCCESS", failures carry the SDK's error message, and
 * all four callbacks do nothing while the view is null.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.tuya.group.view.INameGroupView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

public class NameGroupPresenterImpl implements INameGroupPresenter
{
	private INameGroupView view;
	
	public NameGroupPresenterImpl(INameGroupView view)
	{
		this.view = view;
	}
	
	@Override
	public void createGroup(String groupName, String plist, List deviceIds)
	{
		// The home id is read from FamilyManager at call time, so the group is created in
		// whichever home is current then.
		TuyaHomeSdk.newHomeInstance(FamilyManager.getInstance().getCurrentHomeId()).createGroup(groupName, plist, deviceIds, new ITuyaResultCallback<Long>() { 
            @Override 
            public void onSuccess(Long groupId) { 
            	if(view == null)
        		{
        			return;
        		}
            	view.showResult("SUCCESS");
            } 
  
            @Override 
            public void onError(String errorCode, String errorMsg) 
            { 
            	if(view == null)
        		{
        			return;
        		}
            	view.showResult(errorMsg); 
            } 
        }); 
	}
	
	@Override
	public void renameGroup(long groupId, String groupName)
	{
		TuyaHomeSdk.newGroupInstance(groupId).renameGroup(groupName, new IResultCallback() { 
            @Override 
            public void onError(String code, String error) 
            {
            	if(view == null)
        		{
        			return;
        		}
            	view.showResult(error); 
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
}
