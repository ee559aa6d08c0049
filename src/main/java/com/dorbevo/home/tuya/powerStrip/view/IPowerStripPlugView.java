package com.dorbevo.home.tuya.powerStrip.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.List;

/**
 * View-side callbacks for a single plug. showTaskList takes a raw List, so callers must agree on
 * its element type.
 */
public interface IPowerStripPlugView extends IBaseView {
  void onDeviceLoaded(DeviceBean deviceBean);

  void showSettingValue(String key, String value);

  void showTaskList(List timerList);

  void showErrorMessage(String message);

  void onCommandResult(String command, String value);

  void onTimerAdded(TimerTask timerTask);

  void onTimerUpdated(TimerTask timerTask);

  void showToast(String message);
}
