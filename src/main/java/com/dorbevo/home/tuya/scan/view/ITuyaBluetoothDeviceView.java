/*
 * Callback contract through which a presenter reports a Bluetooth device's connection, progress,
 * status and countdown end to its view.
 */
package com.dorbevo.home.tuya.scan.view;

import com.dorbevo.home.base.mvp.IBaseView;

public interface ITuyaBluetoothDeviceView extends IBaseView {

    public void onDeviceConnected();

    public void showProgress(int progress);

    public void showConnectStatus(int status);

    public void onCountDownFinished();

}
