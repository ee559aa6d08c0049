/*
 * Callbacks a settings screen implements to show an info, a success or an error message.
 */
package com.dorbevo.home.application.view;

import com.dorbevo.home.base.mvp.IBaseView;

public interface IAppSettingView extends IBaseView {
    void showSettingInfo(String message);
    void showSettingSuccess(String message);
    void showSettingError(String message);
}
