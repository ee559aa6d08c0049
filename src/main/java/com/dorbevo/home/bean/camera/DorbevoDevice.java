/*
 * Passive holder with no logic: each field is set on its own as a cloud answer arrives, so any of
 * them may still be null when read, and setting one never clears or checks another. The camera
 * record and the hub record are separate fields, so the reader decides which one applies.
 */
package com.dorbevo.home.bean.camera;

import com.dorbevo.network.base.bean.entity.AppVersionResult;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.DeviceUpdateStatusResult;
import com.dorbevo.network.base.bean.entity.DoorbellAppVersionResult;
import com.dorbevo.network.base.bean.entity.GatewayDevice;

/**
 * A device's info page gathered from several cloud answers: the camera's or the hub's record, the
 * firmware versions on offer, and the upgrade status of the device and of its parent hub (p).
 */
public class DorbevoDevice {

    /**
     * Camera record; it can sit next to gatewayDevice without either replacing the other.
     */
    private BindDevice device;
    private GatewayDevice gatewayDevice;
    /**
     * The two version answers have different types and are stored separately, each null until
     * fetched.
     */
    private AppVersionResult appVersionResult;
    private DoorbellAppVersionResult doorbellAppVersionResult;
    private DeviceUpdateStatusResult deviceUpdateStatusResult;
    /**
     * Kept apart from deviceUpdateStatusResult so that the device's upgrade state and the parent
     * hub's do not overwrite each other.
     */
    private DeviceUpdateStatusResult pDeviceUpdateStatusResult;

    public BindDevice getDevice() {
        return device;
    }

    public void setDevice(BindDevice device) {
        this.device = device;
    }

    public GatewayDevice getGatewayDevice() {
        return gatewayDevice;
    }

    public void setGatewayDevice(GatewayDevice gatewayDevice) {
        this.gatewayDevice = gatewayDevice;
    }

    public AppVersionResult getAppVersionResult() {
        return appVersionResult;
    }

    public void setAppVersionResult(AppVersionResult appVersionResult) {
        this.appVersionResult = appVersionResult;
    }

    public DoorbellAppVersionResult getDoorbellAppVersionResult() {
        return doorbellAppVersionResult;
    }

    public void setDoorbellAppVersionResult(DoorbellAppVersionResult doorbellAppVersionResult) {
        this.doorbellAppVersionResult = doorbellAppVersionResult;
    }

    public DeviceUpdateStatusResult getDeviceUpdateStatusResult() {
        return deviceUpdateStatusResult;
    }

    public void setDeviceUpdateStatusResult(DeviceUpdateStatusResult deviceUpdateStatusResult) {
        this.deviceUpdateStatusResult = deviceUpdateStatusResult;
    }

    public DeviceUpdateStatusResult getPDeviceUpdateStatusResult() {
        return pDeviceUpdateStatusResult;
    }

    public void setPDeviceUpdateStatusResult(DeviceUpdateStatusResult pDeviceUpdateStatusResult) {
        this.pDeviceUpdateStatusResult = pDeviceUpdateStatusResult;
    }
}
