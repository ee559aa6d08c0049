/*
 * Receives "SUCCESS" or an error message from NameGroupPresenterImpl's create and rename calls.
 */
package com.dorbevo.home.tuya.group.view;

import com.dorbevo.home.base.mvp.IBaseView;

public interface INameGroupView extends IBaseView
{
	void showResult(String result);
}
