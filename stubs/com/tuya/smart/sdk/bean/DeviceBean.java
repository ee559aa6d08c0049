// Stand-in for the Tuya SDK (not served here): a device as the in-memory cloud keeps it, with its data points.
package com.tuya.smart.sdk.bean;

import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.interior.device.bean.CommunicationEnum;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeviceBean {
    public String devId;
    public String name;
    public String productId;
    public String uuid;
    public String mac;
    public String iconUrl;
    public String verSw = "1.0.0";
    public String localKey;
    public String category;
    public String ip;
    public String timezoneId = java.util.TimeZone.getDefault().getID();
    public Boolean isOnline = Boolean.TRUE;
    public Boolean isShare = Boolean.FALSE;
    public long homeId;
    public String ownerId;
    public long time;
    public long i18nTime;
    public String schema;
    /** How each data point's value is entered, as JSON. */
    public String schemaExt;
    public Map<String, Object> dps = new LinkedHashMap<>();
    public Map<String, Object> meta = new LinkedHashMap<>();

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getUuid() { return uuid; }
    public String getMac() { return mac; }
    public String getIconUrl() { return iconUrl; }
    public String getVerSw() { return verSw; }
    public String getLocalKey() { return localKey; }
    public String getCategory() { return category; }
    public String getIp() { return ip; }
    public String getTimezoneId() { return timezoneId; }
    public void setTimezoneId(String timezoneId) { this.timezoneId = timezoneId; }
    public Boolean getIsOnline() { return isOnline; }
    public void setIsOnline(Boolean online) { this.isOnline = online; }
    public boolean getOnline() { return Boolean.TRUE.equals(isOnline); }
    public Boolean getIsShare() { return isShare; }
    public long getHomeId() { return homeId; }
    public String getOwnerId() { return ownerId; }
    public long getTime() { return time; }
    public long getI18nTime() { return i18nTime; }
    public String getSchema() { return schema; }
    public String getSchemaExt() { return schemaExt; }
    public Map<String, Object> getDps() { return dps; }
    public void setDps(Map<String, Object> dps) { this.dps = dps; }
    public Map<String, Object> getMeta() { return meta; }

    /** Wi-Fi devices here are reached through the cloud: every channel follows the online flag. */
    public boolean getCommunicationOnline(CommunicationEnum type) { return getOnline(); }

    public ProductBean getProductBean() { return com.tuya.smart.home.sdk.TuyaCloud.get().productOrNull(productId); }

    // Simulated devices are plain Wi-Fi devices: no mesh, no gateway, no virtual ones.
    public boolean isVirtual() { return false; }
    public boolean isSigMesh() { return false; }
    public boolean isSigMeshWifi() { return false; }
    public boolean isZigBeeSubDev() { return false; }
    public String getMeshId() { return null; }
    public String getGwType() { return "s"; }
    public String getRuntimeEnv() { return "prod"; }
    /** 0 for a device paired over Bluetooth whose Wi-Fi is not yet enabled (meta "wifiEnable" false), else 1. */
    public int getWifiEnableState() { return Boolean.FALSE.equals(meta.get("wifiEnable")) ? 0 : 1; }
    public HgwBean getHgwBean() { return null; }
    public List<DevUpgradeStatus> getDevUpgradeStatus() { return new ArrayList<>(); }

    @Override
    public String toString() {
        return "DeviceBean{devId=" + devId + ", name=" + name + ", productId=" + productId + ", dps=" + dps + "}";
    }

    /** Firmware upgrade state of one module of the device ("wifi", "mcu", ...); the simulated devices have none pending. */
    public static class DevUpgradeStatus {
        public String module;
        public int upgradeStatus;
        public String getModule() { return module; }
        public int getUpgradeStatus() { return upgradeStatus; }
    }
}
