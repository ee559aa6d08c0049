/*
 * Rows are built from a BindDevice, with platform 1, or from a DeviceInfo. setBindDevice copies
 * the record's fields into the row. updateItemByEffect merges a newer item into an existing one:
 * record, name, online, open status and platform are always copied, while the five keyed flags are
 * copied only when the newer item's DataEffect holds their key. Only the keyed setters add a key;
 * the plain setters and setBindDevice's own openCamera write do not.
 */
package com.dorbevo.home.bean.camera;

import com.dorbevo.common.bean.DataEffect;
import com.dorbevo.network.base.bean.entity.BindDevice;

/**
 * One camera row of the home list: the cloud's bind record plus the state the list shows (online,
 * switched on, cloud plan, SD card). The cloud plan fields are learnt later than the bind record,
 * so each records in its DataEffect that it was set, and a merge copies only what was set.
 */
public class ListDeviceItem {

    /**
     * Keys recorded in DataEffect, one per keyed setter; updateItemByEffect checks the same keys.
     */
    public static final String KEY_OPEN_CLOUD = "open_cloud";
    public static final String KEY_SUBSCRIBE_CLOUD = "subscribe_cloud";
    public static final String KEY_CLOUD_TIME = "cloud_time";
    public static final String KEY_SD_CARD = "sd_card";
    public static final String KEY_OPEN_CAMERA = "open_camera";

    private String deviceId;
    private BindDevice bindDevice;
    private String name;
    private String model;
    private String version;
    private int bindType;
    private int online;
    private int openStatus;
    private boolean openCamera;
    private int devicePlatform;
    private boolean openCloud;
    private boolean subscribeCloud;
    private boolean mountedSDCard;
    private long cloudTime;
    /**
     * Starts empty, so an item built from a BindDevice has no keys set, and merging it leaves the
     * target's cloud, camera and SD card flags untouched.
     */
    private DataEffect dataEffect = new DataEffect();

    private ListDeviceItem() {
        // Gson builds items from the sort screen's JSON through this.
    }

    public ListDeviceItem(BindDevice bindDevice) {
        // Set before setBindDevice, which never touches the platform.
        this.devicePlatform = 1;
        setBindDevice(bindDevice);
    }

    public ListDeviceItem(DeviceInfo deviceInfo) {
        this.devicePlatform = deviceInfo.getDevicePlatform();
        // The record is applied first; the DeviceInfo's id, model and version then overwrite it,
        // even with null.
        setBindDevice(deviceInfo.getDorbevoDevice());
        this.deviceId = deviceInfo.getDeviceId();
        this.model = deviceInfo.getModel();
        this.version = deviceInfo.getVersionCode();
        updateOpenCameraDe(deviceInfo.isOpenCamera());
        // Recomputed from the DeviceInfo flag, so the record's open_status is replaced; for
        // example, a record with 2 and isOpenCamera true gives 1.
        this.openStatus = openCamera ? 1 : 0;
        // These three setters, and updateOpenCameraDe above, mark four keys; the SD card key stays
        // unset.
        setOpenCloud(deviceInfo.isOpenCloud());
        setSubscribeCloud(deviceInfo.isSubscribeCloud());
        setCloudTime(deviceInfo.getCloudTime());
    }

    /**
     * Takes the record's id, name, model, version, bind type, online and open status.
     */
    public void setBindDevice(BindDevice bindDevice) {
        this.bindDevice = bindDevice;
        // With a null record, the earlier id, name and other fields stay as they were.
        if (bindDevice == null) {
            return;
        }
        deviceId = bindDevice.getUuid();
        name = bindDevice.getName();
        model = bindDevice.getType();
        version = bindDevice.getVersion();
        bindType = bindDevice.getBind_type();
        online = bindDevice.getOnline();
        openStatus = bindDevice.getOpen_status();
        // Derived without marking KEY_OPEN_CAMERA; for example, open_status 0 gives false, and a
        // merge will not treat it as set.
        openCamera = openStatus == 1;
    }

    /**
     * Copies the record and list state of item, and of its cloud and camera fields only those that
     * were set on item.
     */
    public void updateItemByEffect(ListDeviceItem item) {
        if (item == null) {
            return;
        }
        // An item without a record keeps this row's record fields.
        if (item.getBindDevice() != null) {
            setBindDevice(item.getBindDevice());
        }
        // Copied unconditionally, so defaults on item, such as a null name or online 0, overwrite
        // this row.
        name = item.getName();
        online = item.getOnline();
        openStatus = item.getOpenStatus();
        devicePlatform = item.getDevicePlatform();
        // Runs after setBindDevice, so a marked flag on item overrides the openCamera taken from
        // its record; the setter also marks the key on this row.
        if (item.isDataEffectByKey(KEY_OPEN_CAMERA)) {
            updateOpenCameraDe(item.isopenCamera());
        }
        if (item.isDataEffectByKey(KEY_OPEN_CLOUD)) {
            setOpenCloud(item.isOpenCloud());
        }
        if (item.isDataEffectByKey(KEY_SUBSCRIBE_CLOUD)) {
            setSubscribeCloud(item.isSubscribeCloud());
        }
        if (item.isDataEffectByKey(KEY_CLOUD_TIME)) {
            setCloudTime(item.getCloudTime());
        }
        if (item.isDataEffectByKey(KEY_SD_CARD)) {
            setMountedSDCard(item.isMountedSDCard());
        }
    }

    public boolean isDataEffectByKey(String key) {
        return dataEffect.isEffectByKey(key);
    }

    public void updateOpenCameraDe(boolean openCamera) {
        this.openCamera = openCamera;
        dataEffect.addEffectKey(KEY_OPEN_CAMERA);
    }

    public void setOpenCamera(boolean openCamera) {
        // Same as updateOpenCameraDe: it also marks KEY_OPEN_CAMERA.
        updateOpenCameraDe(openCamera);
    }

    public boolean isopenCamera() {
        return openCamera;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public BindDevice getBindDevice() {
        return bindDevice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public String getVersion() {
        return version;
    }

    public int getBindType() {
        return bindType;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        // Does not mark a key and leaves openCamera alone.
        this.online = online;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        // Does not update openCamera or mark a key, so the two can disagree until the next
        // setBindDevice.
        this.openStatus = openStatus;
    }

    public int getDevicePlatform() {
        return devicePlatform;
    }

    public boolean isOpenCloud() {
        return openCloud;
    }

    public void setOpenCloud(boolean openCloud) {
        this.openCloud = openCloud;
        dataEffect.addEffectKey(KEY_OPEN_CLOUD);
    }

    public boolean isSubscribeCloud() {
        return subscribeCloud;
    }

    public void setSubscribeCloud(boolean subscribeCloud) {
        this.subscribeCloud = subscribeCloud;
        dataEffect.addEffectKey(KEY_SUBSCRIBE_CLOUD);
    }

    public boolean isMountedSDCard() {
        return mountedSDCard;
    }

    public void setMountedSDCard(boolean mountedSDCard) {
        this.mountedSDCard = mountedSDCard;
        dataEffect.addEffectKey(KEY_SD_CARD);
    }

    public long getCloudTime() {
        return cloudTime;
    }

    public void setCloudTime(long cloudTime) {
        this.cloudTime = cloudTime;
        dataEffect.addEffectKey(KEY_CLOUD_TIME);
    }
}
