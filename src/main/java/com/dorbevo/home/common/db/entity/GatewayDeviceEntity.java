/*
 * Holds one gateway record as plain fields with a full constructor, getters and setters, and no
 * logic of its own. Its rows belong to the table of GatewayDeviceEntityDao, which DaoMaster
 * registers. Primitive fields can never be null, so they start at 0 until set, while the object
 * fields start at null.
 */
package com.dorbevo.home.common.db.entity;

/**
 * A gateway (hub) of the user, cached from the device list. Columns shared with DeviceEntity
 * have the same names there.
 */
public class GatewayDeviceEntity {
    /**
     * A Long rather than a long, so null can stand for a record without a key.
     */
    private Long id;
    private String user;
    private String deviceId;
    private String name;
    private String hbDomain;
    /**
     * A long, not text like hbDomain beside it, so it can't hold a host name.
     */
    private long hbServer;
    /**
     * An int, starting at 0 when the entity is built empty.
     */
    private int hbPort;
    private String sn;
    private String mac;
    private String version;
    /**
     * localIp and wanIp are both held as long numbers, not as text.
     */
    private long localIp;
    private long wanIp;
    private String type;
    /**
     * openStatus and online are plain ints, so a missing value can't be told apart from 0.
     */
    private int openStatus;
    private int online;
    /**
     * A long number, 0 until set.
     */
    private long time;
    /**
     * A float, so a value with a fraction such as 0.5 is kept rather than cut off.
     */
    private float zone;
    private String region;
    /**
     * Plain text field, copied in and out as given.
     */
    private String secret;

    /**
     * Arguments come in field order. Several neighbours share a type, such as localIp and wanIp
     * (long) or openStatus and online (int), so a swapped pair still compiles; callers must keep
     * the order.
     */
    public GatewayDeviceEntity(Long id, String user, String deviceId, String name, String hbDomain, long hbServer, int hbPort, String sn, String mac, String version, long localIp, long wanIp, String type, int openStatus, int online, long time, float zone, String region, String secret) {
        this.id = id;
        this.user = user;
        this.deviceId = deviceId;
        this.name = name;
        this.hbDomain = hbDomain;
        this.hbServer = hbServer;
        this.hbPort = hbPort;
        this.sn = sn;
        this.mac = mac;
        this.version = version;
        this.localIp = localIp;
        this.wanIp = wanIp;
        this.type = type;
        this.openStatus = openStatus;
        this.online = online;
        this.time = time;
        this.zone = zone;
        this.region = region;
        this.secret = secret;
    }

    /**
     * No-argument form for filling the entity by setters: numbers start at 0 and texts at null.
     */
    public GatewayDeviceEntity() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getHbDomain() {
        return hbDomain;
    }

    public int getHbPort() {
        return hbPort;
    }

    public long getHbServer() {
        return hbServer;
    }

    public Long getId() {
        return id;
    }

    public long getLocalIp() {
        return localIp;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public int getOnline() {
        return online;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public String getRegion() {
        return region;
    }

    public String getSecret() {
        return secret;
    }

    public String getSn() {
        return sn;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getUser() {
        return user;
    }

    public String getVersion() {
        return version;
    }

    public long getWanIp() {
        return wanIp;
    }

    public float getZone() {
        return zone;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHbDomain(String hbDomain) {
        this.hbDomain = hbDomain;
    }

    public void setHbPort(int hbPort) {
        this.hbPort = hbPort;
    }

    public void setHbServer(long hbServer) {
        this.hbServer = hbServer;
    }

    /**
     * A Long, so null can be set back to clear the key.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setLocalIp(long localIp) {
        this.localIp = localIp;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWanIp(long wanIp) {
        this.wanIp = wanIp;
    }

    /**
     * Takes any float, fractions included, with no range check.
     */
    public void setZone(float zone) {
        this.zone = zone;
    }
}
