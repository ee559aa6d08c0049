/*
 * Schedule-creation view that adds no methods to the base view contract.
 */
package com.dorbevo.home.tuya.device.view;

import com.dorbevo.home.base.mvp.IBaseView;

public interface ICreateScheduleView extends IBaseView {
}
