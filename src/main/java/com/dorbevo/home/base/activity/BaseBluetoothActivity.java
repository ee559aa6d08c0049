/*
 * Adds Bluetooth and GPS state callbacks on top of BaseActivity. Subclasses call
 * registerBluetoothObservers to start listening. Each callback only logs, so subclasses override
 * the ones they need.
 */
package com.dorbevo.home.base.activity;

import android.os.Bundle;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.common.helper.tuya.bluetooth.BluetoothStateActionObserver;
import com.dorbevo.home.common.helper.tuya.bluetooth.GPSOnOffObserver;

public class BaseBluetoothActivity extends BaseActivity
        implements BluetoothStateActionObserver.BluetoothStateEvent, GPSOnOffObserver.GpsStateEvent  {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * This screen is passed as context and as both event targets, and neither observer is kept in
     * a field here.
     */
    public void registerBluetoothObservers() {
        new BluetoothStateActionObserver(this, this, this);
        new GPSOnOffObserver(this, this, this);
    }

    @Override
    public void onBluetoothConnected() {
        DorbevoLog.debugCaller("-->> debug bluetoothConnected");
    }

    @Override
    public void onBluetoothDisconnected() {
        DorbevoLog.debugCaller("-->> debug bluetoothDisConnected");
    }

    @Override
    public void onBluetoothStateOnChange() {
        DorbevoLog.debugCaller("-->> debug bluetoothStateOnChange");
    }

    @Override
    public void onBluetoothStateOffChange() {
        DorbevoLog.debugCaller("-->> debug bluetoothStateOffChange");
    }

    @Override
    public void onGpsStateOnChange() {
        DorbevoLog.debugCaller("-->> debug gspStateOnChange");
    }

    @Override
    public void onGpsStateOffChange() {
        DorbevoLog.debugCaller("-->> debug gspStateOffChange");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
