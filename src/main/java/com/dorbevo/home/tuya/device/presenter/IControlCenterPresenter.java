/*
 * Asks for one home's details by id; the result goes to the view.
 */
package com.dorbevo.home.tuya.device.presenter;

public interface IControlCenterPresenter {
    void loadHomeDetail(long homeId);
}
