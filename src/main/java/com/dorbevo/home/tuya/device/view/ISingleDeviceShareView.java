/*
 * Reports the outcomes of sharing a single device: a loaded share code string, an unshare code, a
 * missing user, or an error message.
 */
package com.dorbevo.home.tuya.device.view;

import com.dorbevo.home.base.mvp.IBaseView;

public interface ISingleDeviceShareView extends IBaseView {
    void onShareCodeLoaded(String result);
    void onUnshare(String code);
    void onUserNotExist();
    void onShareError(String errorMsg);
}
