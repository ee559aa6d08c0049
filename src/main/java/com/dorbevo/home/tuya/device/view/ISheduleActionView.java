/*
 * Reports a loaded action string, action success or a coded error, and a dismiss request.
 */
package com.dorbevo.home.tuya.device.view;

public interface ISheduleActionView {
    void dismiss();
    void onActionLoaded(String result);
    void onActionSuccess();
    void onActionError(String code, String error);
}
