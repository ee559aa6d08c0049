/*
 * Holds one device record as a plain mutable object: the values describe the device, its owning
 * user and binding, its network addresses and relay endpoint, and several on/off settings. An
 * instance is built either with the all-arguments constructor or with the empty constructor
 * followed by setters. Nothing validates, converts or derives values, so each getter returns
 * exactly what was last stored. Several fields have two accessor spellings that read or write the
 * same field, and toString renders every field in the constructor's parameter order.
 */
package com.dorbevo.home.common.db.entity;

public class DeviceEntity {
    /** 主键id */
    private Long id;
    /** 所属用户的guid */
    private String user;
    /** 设备id */
    private String deviceId;
    /** 平台id */
    private int platform;
    /** 固件版本号 */
    private String version;
    /** 设备型号 */
    private String model;
    /** 是否开通云服务 */
    private boolean openCloud;
    /** 是否开启云服务 */
    private boolean isSubscribeCloud;
    /** 设备MicroSD卡是否插入 */
    private boolean hasSdCard;
    /** 到期时间 */
    private long cloudTime;
    /** 设备名称 */
    private String name;
    /** 绑定的类型 */
    private int bindType;
    private String account;
    private int upgradeState;
    /**
     * Stored as int rather than boolean, like is_alexa below, so callers must compare numbers; the
     * snake_case name carries into the accessors getIs_google and setIs_google, so code that looks
     * for getIsGoogle will not find them.
     */
    private int is_google;
    private int is_alexa;
    private String puuid;
    /**
     * wifi_level and battery_level are plain ints with no range check: any value, negatives
     * included, is stored and returned unchanged.
     */
    private int wifi_level;
    private int battery_level;
    /** 分享id */
    private int bindId;
    /** 普通用户设置的别名 */
    private String nickname;
    /**
     * uid, sn and mac are free-form strings; none is checked for format or uniqueness here, and
     * each stays null after the empty constructor until a setter fills it.
     */
    private String uid;
    private String sn;
    private String mac;

    /** 局域网ip */
    private long localIp;
    /** 外网ip */
    private long wanIp;
    /** 设备在线状态 */
    private int online;
    private long time;
    /** 中继域名 */
    private String hbDomain;
    /**
     * hbServer is a long and hbPort an int, kept separately from hbDomain; nothing ties the three
     * together, so changing one through its setter leaves the others as they were.
     */
    private long hbServer;
    private int hbPort;
    /** 开关状态 */
    private int openStatus;
    /**
     * A float, so fractional values such as 5.5 are kept; toString prints it with Java's float
     * formatting, so a whole value like 8 appears as 8.0.
     */
    private float zone;
    private String region;
    /**
     * pModel and pVersion each have two accessor pairs (getPModel/getpModel,
     * getPVersion/getpVersion) over the same field. Under JavaBeans decapitalization getPModel
     * names a property PModel while getpModel names pModel, so tools using either convention find
     * a property.
     */
    private String pModel;
    private String pVersion;
    private int modelType;
    /** 设备安全密钥 */
    private String secret;
    /** 是否开启失窃模式 */
    private int isTheft;
    /** 是否开启通知模式 */
    private int isNotice;
    /** 是否开启延迟继电器 */
    private int delayRelay;
    /** 设备分享后排序位置 */
    private int sort;

    /**
     * Arguments are positional and their order differs from the field list: sort is the 15th
     * parameter, between upgradeState and is_google, not the last. Because sort, is_google and
     * is_alexa are all ints, passing values in field order still compiles but silently shifts
     * them, e.g. a sort of 3 would land in is_google.
     */
    public DeviceEntity(Long id, String user, String deviceId, int platform,
            String version, String model, boolean openCloud,
            boolean isSubscribeCloud, boolean hasSdCard, long cloudTime,
            String name, int bindType, String account, int upgradeState,
            int sort, int is_google, int is_alexa, String puuid, int wifi_level,
            int battery_level, int bindId, String nickname, String uid,
            String sn, String mac, long localIp, long wanIp, int online,
            long time, String hbDomain, long hbServer, int hbPort,
            int openStatus, float zone, String region, String pModel,
            String pVersion, int modelType, String secret, int isTheft,
            int isNotice, int delayRelay) {
        this.id = id;
        this.user = user;
        this.deviceId = deviceId;
        this.platform = platform;
        this.version = version;
        this.model = model;
        this.openCloud = openCloud;
        this.isSubscribeCloud = isSubscribeCloud;
        this.hasSdCard = hasSdCard;
        this.cloudTime = cloudTime;
        this.name = name;
        this.bindType = bindType;
        this.account = account;
        this.upgradeState = upgradeState;
        // sort is assigned here, right after upgradeState, to match its parameter position rather
        // than its place at the end of the field list.
        this.sort = sort;
        this.is_google = is_google;
        this.is_alexa = is_alexa;
        this.puuid = puuid;
        this.wifi_level = wifi_level;
        this.battery_level = battery_level;
        this.bindId = bindId;
        this.nickname = nickname;
        this.uid = uid;
        this.sn = sn;
        this.mac = mac;
        this.localIp = localIp;
        this.wanIp = wanIp;
        this.online = online;
        this.time = time;
        this.hbDomain = hbDomain;
        this.hbServer = hbServer;
        this.hbPort = hbPort;
        this.openStatus = openStatus;
        this.zone = zone;
        this.region = region;
        this.pModel = pModel;
        this.pVersion = pVersion;
        this.modelType = modelType;
        this.secret = secret;
        this.isTheft = isTheft;
        this.isNotice = isNotice;
        this.delayRelay = delayRelay;
    }

    /**
     * Leaves id and every String field null, every numeric field 0 and every boolean false, so the
     * object is only meaningful once the needed setters have run.
     */
    public DeviceEntity() {
    }

    /**
     * Returns the boxed Long, which is null after the empty constructor; unboxing it into a long
     * at that point throws NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * getOpenCloud and isOpenCloud further down return the same field, so either spelling sees the
     * value stored by setOpenCloud.
     */
    public boolean getOpenCloud() {
        return openCloud;
    }

    public void setOpenCloud(boolean openCloud) {
        this.openCloud = openCloud;
    }

    /**
     * Same field as isSubscribeCloud(); both read what was last written by either
     * setIsSubscribeCloud or setSubscribeCloud.
     */
    public boolean getIsSubscribeCloud() {
        return isSubscribeCloud;
    }

    /**
     * setSubscribeCloud further down writes the same field, so the last call of either setter
     * wins.
     */
    public void setIsSubscribeCloud(boolean isSubscribeCloud) {
        this.isSubscribeCloud = isSubscribeCloud;
    }

    /**
     * hasSdCard also has isHasSdCard, but only this one setter, setHasSdCard, writes it.
     */
    public boolean getHasSdCard() {
        return hasSdCard;
    }

    public void setHasSdCard(boolean hasSdCard) {
        this.hasSdCard = hasSdCard;
    }

    public long getCloudTime() {
        return cloudTime;
    }

    public void setCloudTime(long cloudTime) {
        this.cloudTime = cloudTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getUpgradeState() {
        return upgradeState;
    }

    public void setUpgradeState(int upgradeState) {
        this.upgradeState = upgradeState;
    }

    /**
     * Returns the raw int; any meaning of particular values is left to callers.
     */
    public int getIs_google() {
        return is_google;
    }

    public void setIs_google(int is_google) {
        this.is_google = is_google;
    }

    public int getIs_alexa() {
        return is_alexa;
    }

    public void setIs_alexa(int is_alexa) {
        this.is_alexa = is_alexa;
    }

    public String getPuuid() {
        return puuid;
    }

    public void setPuuid(String puuid) {
        this.puuid = puuid;
    }

    public int getWifi_level() {
        return wifi_level;
    }

    public void setWifi_level(int wifi_level) {
        this.wifi_level = wifi_level;
    }

    public int getBattery_level() {
        return battery_level;
    }

    public void setBattery_level(int battery_level) {
        this.battery_level = battery_level;
    }

    public int getBindId() {
        return bindId;
    }

    public void setBindId(int bindId) {
        this.bindId = bindId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getLocalIp() {
        return localIp;
    }

    public void setLocalIp(long localIp) {
        this.localIp = localIp;
    }

    public long getWanIp() {
        return wanIp;
    }

    public void setWanIp(long wanIp) {
        this.wanIp = wanIp;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getHbDomain() {
        return hbDomain;
    }

    public void setHbDomain(String hbDomain) {
        this.hbDomain = hbDomain;
    }

    public long getHbServer() {
        return hbServer;
    }

    public void setHbServer(long hbServer) {
        this.hbServer = hbServer;
    }

    public int getHbPort() {
        return hbPort;
    }

    public void setHbPort(int hbPort) {
        this.hbPort = hbPort;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public float getZone() {
        return zone;
    }

    public void setZone(float zone) {
        this.zone = zone;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Reads the same field as getpModel; a change to how pModel is stored must keep both getters
     * and both setters in step.
     */
    public String getPModel() {
        return pModel;
    }

    public void setPModel(String pModel) {
        this.pModel = pModel;
    }

    public String getPVersion() {
        return pVersion;
    }

    public void setPVersion(String pVersion) {
        this.pVersion = pVersion;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public boolean isOpenCloud() {
        return openCloud;
    }

    /**
     * A method may share the field's name in Java, so isSubscribeCloud() and the field
     * isSubscribeCloud coexist; this accessor returns that field.
     */
    public boolean isSubscribeCloud() {
        return isSubscribeCloud;
    }

    /**
     * Writes the same field as setIsSubscribeCloud, giving the is-style getter a matching
     * set-style setter.
     */
    public void setSubscribeCloud(boolean isSubscribeCloud) {
        this.isSubscribeCloud = isSubscribeCloud;
    }

    /**
     * Has no matching setHasSdCard-style counterpart beyond the one already above; both getters
     * read the field that setHasSdCard writes.
     */
    public boolean isHasSdCard() {
        return hasSdCard;
    }

    /**
     * Returns the stored string as it stands, with no masking or copying of its contents.
     */
    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public int getIsTheft() {
        return isTheft;
    }

    public void setIsTheft(int isTheft) {
        this.isTheft = isTheft;
    }

    public int getIsNotice() {
        return isNotice;
    }

    public void setIsNotice(int isNotice) {
        this.isNotice = isNotice;
    }

    public int getDelayRelay() {
        return delayRelay;
    }

    public void setDelayRelay(int delayRelay) {
        this.delayRelay = delayRelay;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Lower-case-p spelling of getPModel; both return the same field and setpModel and setPModel
     * both overwrite it.
     */
    public String getpModel() {
        return pModel;
    }

    public void setpModel(String pModel) {
        this.pModel = pModel;
    }

    /**
     * Lower-case-p spelling of getPVersion, reading the same pVersion field.
     */
    public String getpVersion() {
        return pVersion;
    }

    public void setpVersion(String pVersion) {
        this.pVersion = pVersion;
    }

    @Override
    public String toString() {
        // Lists fields in constructor parameter order, so sort follows upgradeState. String fields
        // are wrapped in single quotes even when null, so a null name prints as name='null', the
        // same as the literal text "null"; a null id prints as id=null without quotes.
        return "DeviceEntity{" +
                "id=" + id +
                ", user='" + user + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", platform=" + platform +
                ", version='" + version + '\'' +
                ", model='" + model + '\'' +
                ", openCloud=" + openCloud +
                ", isSubscribeCloud=" + isSubscribeCloud +
                ", hasSdCard=" + hasSdCard +
                ", cloudTime=" + cloudTime +
                ", name='" + name + '\'' +
                ", bindType=" + bindType +
                ", account='" + account + '\'' +
                ", upgradeState=" + upgradeState +
                ", sort=" + sort +
                ", is_google=" + is_google +
                ", is_alexa=" + is_alexa +
                ", puuid='" + puuid + '\'' +
                ", wifi_level=" + wifi_level +
                ", battery_level=" + battery_level +
                ", bindId=" + bindId +
                ", nickname='" + nickname + '\'' +
                ", uid='" + uid + '\'' +
                ", sn='" + sn + '\'' +
                ", mac='" + mac + '\'' +
                ", localIp=" + localIp +
                ", wanIp=" + wanIp +
                ", online=" + online +
                ", time=" + time +
                ", hbDomain='" + hbDomain + '\'' +
                ", hbServer=" + hbServer +
                ", hbPort=" + hbPort +
                ", openStatus=" + openStatus +
                ", zone=" + zone +
                ", region='" + region + '\'' +
                ", pModel='" + pModel + '\'' +
                ", pVersion='" + pVersion + '\'' +
                ", modelType=" + modelType +
                ", secret='" + secret + '\'' +
                ", isTheft=" + isTheft +
                ", isNotice=" + isNotice +
                ", delayRelay=" + delayRelay +
                '}';
    }
}
