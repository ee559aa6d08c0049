/*
 * View contract through which the forgotten-password screen receives its reset outcome as a tip
 * string.
 */
package com.dorbevo.home.account.view;

import com.dorbevo.home.base.mvp.IBaseView;

public interface IForgetPsdView extends IBaseView {
    void showResetResult(String tip);
}
