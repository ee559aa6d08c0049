/*
 * Wraps either a single DeviceBean or a GroupBean, never both at once. Each of the two setters
 * clears the other field, so the most recent call decides which one is held. The platform device
 * model and the upgrade info are kept separately and are not touched by either setter.
 */
package com.dorbevo.home.bean.tuya;

import com.dorbevo.home.platformbridge.iot.bean.PlatformDeviceModel;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

public class MixDeviceBean {

    private GroupBean groupBean;
    private DeviceBean deviceBean;
    private PlatformDeviceModel platformDeviceModel = null;
    private UpgradeInfoBean upgradeInfoBean;

    /**
     * Clears groupBean, so isGroupBean returns false afterwards.
     */
    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
        groupBean = null;
    }

    /**
     * Clears deviceBean. Passing null leaves both fields null.
     */
    public void setGroupBean(GroupBean groupBean) {
        this.groupBean = groupBean;
        deviceBean = null;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public GroupBean getGroupBean() {
        return groupBean;
    }

    public PlatformDeviceModel getPlatformDeviceModel() {
        return platformDeviceModel;
    }

    public UpgradeInfoBean getUpgradeInfoBean() {
        return upgradeInfoBean;
    }

    /**
     * True only when the last setter call was setGroupBean with a non-null value.
     */
    public boolean isGroupBean() {
        return groupBean != null;
    }

    /**
     * Depends only on platformDeviceModel, which starts as null.
     */
    public boolean isPlatformDeviceModel() {
        return platformDeviceModel != null;
    }

    public void setPlatformDeviceModel(PlatformDeviceModel platformDeviceModel) {
        this.platformDeviceModel = platformDeviceModel;
    }

    public void setUpgradeInfoBean(UpgradeInfoBean upgradeInfoBean) {
        this.upgradeInfoBean = upgradeInfoBean;
    }
}
