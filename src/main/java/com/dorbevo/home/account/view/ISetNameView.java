/*
 * View contract that shows a tip when the entered name is rejected.
 */
package com.dorbevo.home.account.view;

import com.dorbevo.home.base.mvp.IBaseView;

public interface ISetNameView extends IBaseView {
    void showNameError(String tip);
}
