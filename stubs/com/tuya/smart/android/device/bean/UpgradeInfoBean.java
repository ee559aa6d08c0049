// Stand-in for the Tuya SDK (not served here): the firmware state of one module of a device.
package com.tuya.smart.android.device.bean;

public class UpgradeInfoBean {
    /** 0: no upgrade, 1: an upgrade is available, 2: upgrading. */
    private int upgradeStatus;
    private String version;
    private String currentVersion;
    private int upgradeType;
    /** 0 is the Wi-Fi module, 1 the MCU. */
    private int type;
    private String desc;
    private long firmwareDeployTime;

    public UpgradeInfoBean() {}

    public UpgradeInfoBean(int type, int upgradeStatus, String currentVersion, String version, long firmwareDeployTime) {
        this.type = type;
        this.upgradeStatus = upgradeStatus;
        this.currentVersion = currentVersion;
        this.version = version;
        this.firmwareDeployTime = firmwareDeployTime;
    }

    public int getUpgradeStatus() { return upgradeStatus; }
    public String getVersion() { return version; }
    public String getCurrentVersion() { return currentVersion; }
    public int getUpgradeType() { return upgradeType; }
    public int getType() { return type; }
    public String getDesc() { return desc; }
    public long getFirmwareDeployTime() { return firmwareDeployTime; }
}
