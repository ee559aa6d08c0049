/*
 * Switches a lamp group's work mode by one data point.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface ILampGroupPresenter extends IBasePresenter {
    void changeWorkMode(String dpId, String mode);
}
