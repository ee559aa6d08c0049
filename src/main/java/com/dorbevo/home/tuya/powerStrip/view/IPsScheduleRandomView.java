/*
 * Callbacks for a random-schedule screen: days text with summary, the device shown, and save
 * completion.
 */
package com.dorbevo.home.tuya.powerStrip.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.sdk.bean.DeviceBean;

public interface IPsScheduleRandomView extends IBaseView {
  void onSaveComplete();

  void showRandomSummary(String daysText, String summary);

  void showRandomDevice(DeviceBean deviceBean);
}
