package com.dorbevo.home.tuya.powerStrip.view;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * Unlike the plug, rename and schedule views, this does not extend IBaseView. showSharedUsers also
 * takes a raw, untyped List.
 */
public interface IPowerStripSettingView {
  void showSettingInfo(String key, String value);

  void showDeviceId(String deviceId);

  void showSharedUsers(List sharedUsers);

  void showLoadError(String message);

  void showDeviceDetail(DeviceBean deviceBean);

  void onDeviceUpdated(DeviceBean deviceBean);

  void showOnlineStatus(String id, int onlineState);

  void showDeviceName(String name);

  void showMessage(String message);

  void showNotice(String message);

  void showUpgradeInfo(UpgradeInfoBean upgradeInfoBean);
}
