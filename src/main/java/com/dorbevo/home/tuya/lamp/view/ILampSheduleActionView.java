/*
 * Two outcome callbacks: an error message, or a no-argument success notice.
 */
package com.dorbevo.home.tuya.lamp.view;

public interface ILampSheduleActionView {
    void onActionError(String errorMsg);
    void onActionSuccess();
}
