package com.dorbevo.home.camera.scan.hub.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.DeviceBindStatusResult;
import com.dorbevo.sdk.device.bean.APPairStatus;

/**
 * Presenter-driven callbacks for scanning and pairing: chime info, AP pairing, bind and pair status
 * changes, failures, the end of the timer and progress.
 */
public interface IDoorbellScanView extends IBaseView {
    //Presenter通知View更新ui，
    void onChimeInfoLoaded(String result, BindDevice device);
    void onDeviceBound(BindDevice device);
    void onApPairSucceeded(int pairResult, int code, String uuid);
    void onScanStarted();
    void onScanDeviceFailed(String msg);

    void showScanMessage(String message);
    void onTimerFinished();
    void onPairStatusChanged(String result, APPairStatus status, String uuid);
    void onBindStatusChanged(DeviceBindStatusResult result);
    void showProgress(int percentage);
}
