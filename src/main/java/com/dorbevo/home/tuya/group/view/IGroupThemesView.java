/*
 * Contract for a group theme screen that shows the group's theme, plain messages or failure
 * reasons.
 */
package com.dorbevo.home.tuya.group.view;

import com.tuya.smart.sdk.bean.GroupBean;

public interface IGroupThemesView
{
	void showMessage(String message);
	
	void showGroupTheme(GroupBean group);
	
	void showFailure(String reason);
}
