/*
 * Power-strip screen callbacks for device details and changes, coded errors, and an untyped plug
 * list.
 */
package com.dorbevo.home.tuya.powerStrip.view;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface IPowerStripView {
  void showDeviceInfo(DeviceBean deviceBean);

  void showError(String errorCode, String errorMsg);

  void showPlugList(List plugList);

  void onDeviceChanged(DeviceBean deviceBean);
}
