package com.dorbevo.home.tuya.powerStrip.view;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * Unlike the plug, rename and schedule views, this does not extend IBaseView. showPlugList also
 * takes a raw, untyped List.
 */
public interface IPowerStripSettingView {
  void onOtaInfoLoadFailed(String code, String errorMsg);

  void showDeviceId(String deviceId);

  void showPlugList(List plugList);

  void onResetFactoryResult(String result);

  void showDeviceDetail(DeviceBean deviceBean);

  void onDeviceUpdated(DeviceBean deviceBean);

  void onPowerResetStateResult(String result, int state);

  void onPlugListLoadFailed(String errorMsg);

  void onRemoveDeviceResult(String result);

  void onChildLockResult(String result);

  void showUpgradeInfo(UpgradeInfoBean upgradeInfoBean);
}
