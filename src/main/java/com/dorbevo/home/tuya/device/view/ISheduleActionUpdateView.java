/*
 * Receives the success or the coded error of a timer update, without extending the base view.
 */
package com.dorbevo.home.tuya.device.view;

public interface ISheduleActionUpdateView {
    void onUpdateSuccess();
    void onUpdateError(String code, String error);
}
