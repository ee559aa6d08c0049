package com.dorbevo.home.tuya.powerStrip.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.List;

/**
 * View-side callbacks for a single plug. showPlugList takes a raw List, so callers must agree on
 * its element type.
 */
public interface IPowerStripPlugView extends IBaseView {
  void onDeviceLoaded(DeviceBean deviceBean);

  void onPlugListLoadFailed(String errorCode, String errorMsg);

  void showPlugList(List plugList);

  void onSwitchResult(String result);

  void onTimerTaskLoadFailed(String errorCode, String errorMsg);

  void onTimerAdded(TimerTask timerTask);

  void onTimerUpdated(TimerTask timerTask);

  void onDpPublishResult(String result);
}
