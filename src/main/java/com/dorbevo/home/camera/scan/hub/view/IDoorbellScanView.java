package com.dorbevo.home.camera.scan.hub.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.DeviceBindStatusResult;
import com.dorbevo.sdk.device.bean.APPairStatus;

/**
 * Presenter-driven callbacks for scanning and pairing: discovery, bind and pair status changes,
 * errors and progress.
 */
public interface IDoorbellScanView extends IBaseView {
    //Presenter通知View更新ui，
    void onDeviceFound(String deviceId, BindDevice device);
    void onDeviceBound(BindDevice device);
    void onScanError(int failType, int errorCode, String errorMsg);
    void onScanStarted();
    void onDeviceIdFound(String deviceId);

    void showScanMessage(String message);
    void hideLoading2();
    void onPairStatusChanged(String deviceId, APPairStatus status, String message);
    void onBindStatusChanged(DeviceBindStatusResult result);
    void showProgress(int percentage);
}
