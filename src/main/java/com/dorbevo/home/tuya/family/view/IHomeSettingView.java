/*
 * Display callbacks that report a home name error, a failed save or a failed home delete.
 */
package com.dorbevo.home.tuya.family.view;

import com.dorbevo.home.base.mvp.IBaseView;

public interface IHomeSettingView extends IBaseView {
    void showHomeNameError(String errorMsg);

    void showSaveFailed(String errorMsg);

    void showHomeDeleteFailed(String errorMsg);
}
