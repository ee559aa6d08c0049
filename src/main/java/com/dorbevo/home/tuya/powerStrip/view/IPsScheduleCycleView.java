/*
 * Callbacks for a cycle-schedule screen: days text with summary, the device shown, and save
 * completion.
 */
package com.dorbevo.home.tuya.powerStrip.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.sdk.bean.DeviceBean;

public interface IPsScheduleCycleView extends IBaseView {
  void showCycleSummary(String daysText, String summary);

  void onSaveComplete();

  void showCycleDevice(DeviceBean deviceBean);
}
