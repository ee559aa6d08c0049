/*
 * Mutable holder whose fields default to null, false or 0 until set. ListDeviceItem(DeviceInfo)
 * copies it into a home list row, taking platform, record, id, model, version and the camera and
 * cloud flags. Loop recording status and the plan result are not copied there.
 */
package com.dorbevo.home.bean.camera;

import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.PackInfoResult;

/**
 * What the app keeps about one listed device: its cloud record (dorbevoDevice, on the camera
 * platform 1), model and firmware, whether the camera is switched on, and its cloud plan state
 * (and, where a screen fetched it, the plan itself).
 */
public class DeviceInfo {

    /**
     * Kept apart from dorbevoDevice's uuid; the row constructor applies it after the record, so
     * this value replaces the record's uuid, even when null.
     */
    private String deviceId;
    private BindDevice dorbevoDevice;
    /**
     * Becomes the row's version, likewise overriding the record's version.
     */
    private String versionCode;
    private String model;
    private boolean openCamera;
    private boolean openCloud;
    private boolean subscribeCloud;
    /**
     * Stays 0 unless set; the row copies it as is, unlike the BindDevice constructor, which fixes
     * the platform at 1.
     */
    private int devicePlatform;
    /**
     * Copied unchanged into the row, where it is also marked as set for merging.
     */
    private long cloudTime;
    private boolean loopRecordStatus;
    private PackInfoResult packInfoResult;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public BindDevice getDorbevoDevice() {
        return dorbevoDevice;
    }

    public void setDorbevoDevice(BindDevice dorbevoDevice) {
        this.dorbevoDevice = dorbevoDevice;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public boolean isOpenCamera() {
        return openCamera;
    }

    public void setOpenCamera(boolean openCamera) {
        this.openCamera = openCamera;
    }

    public boolean isOpenCloud() {
        return openCloud;
    }

    public void setOpenCloud(boolean openCloud) {
        this.openCloud = openCloud;
    }

    public boolean isSubscribeCloud() {
        return subscribeCloud;
    }

    public void setSubscribeCloud(boolean subscribeCloud) {
        this.subscribeCloud = subscribeCloud;
    }

    public int getDevicePlatform() {
        return devicePlatform;
    }

    public void setDevicePlatform(int devicePlatform) {
        this.devicePlatform = devicePlatform;
    }

    public long getCloudTime() {
        return cloudTime;
    }

    public void setCloudTime(long cloudTime) {
        this.cloudTime = cloudTime;
    }

    public boolean isLoopRecordStatus() {
        return loopRecordStatus;
    }

    public void setLoopRecordStatus(boolean loopRecordStatus) {
        this.loopRecordStatus = loopRecordStatus;
    }

    public PackInfoResult getPackInfoResult() {
        return packInfoResult;
    }

    public void setPackInfoResult(PackInfoResult packInfoResult) {
        this.packInfoResult = packInfoResult;
    }

    @Override
    public String toString() {
        // Leaves out the record, the plan and the cloud time, so log lines do not show them.
        return "DeviceInfo{deviceId=" + deviceId + ", model=" + model + ", platform=" + devicePlatform
                + ", openCamera=" + openCamera + ", openCloud=" + openCloud + "}";
    }
}
