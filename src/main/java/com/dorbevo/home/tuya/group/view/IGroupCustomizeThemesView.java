/*
 * Contract for a theme screen that shows either a message or a failure reason.
 */
package com.dorbevo.home.tuya.group.view;

public interface IGroupCustomizeThemesView
{
	void showMessage(String message);
	
	void showFailure(String reason);
}
