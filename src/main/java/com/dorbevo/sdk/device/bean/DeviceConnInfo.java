/*
 * Mutable holder of everything the device service is given to reach a device: its uuid, user name,
 * server and port, mode, connection type, up to four sub-device ids, a secret, a command config
 * string and two relay-timing values. Each field has a getter and setter that store the value as
 * given, with no checks or defaults. Unset strings therefore stay null and unset ints stay 0.
 */
package com.dorbevo.sdk.device.bean;

/**
 * How to reach one camera, or one hub with up to four sub devices.
 */
public class DeviceConnInfo {
    private String uuid;
    private String userName;
    private String hbServer;
    private int hbPort;
    private int modeType;
    /**
     * Held as the enum, not its number; getIntValue gives 0 or 1 when the numeric form is needed.
     */
    private ConnType connType;
    /**
     * The four sub-device slots serve the hub case. Slots that are never set stay null, so a hub
     * with two sub devices leaves sub3UUID and sub4UUID null.
     */
    private String sub1UUID;
    private String sub2UUID;
    private String sub3UUID;
    private String sub4UUID;
    private String secret;
    private String cmdConfig;
    /**
     * Kept as an int flag rather than a boolean, so its value is 0 unless set.
     */
    private int isTryP2pRelaySimultaneously;
    /**
     * A delay in milliseconds, 0 when never set.
     */
    private int relayDelayMs;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHbServer() {
        return hbServer;
    }

    public void setHbServer(String hbServer) {
        this.hbServer = hbServer;
    }

    public int getHbPort() {
        return hbPort;
    }

    public void setHbPort(int hbPort) {
        this.hbPort = hbPort;
    }

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public ConnType getConnType() {
        return connType;
    }

    public void setConnType(ConnType connType) {
        this.connType = connType;
    }

    public String getSub1UUID() {
        return sub1UUID;
    }

    public void setSub1UUID(String sub1UUID) {
        this.sub1UUID = sub1UUID;
    }

    public String getSub2UUID() {
        return sub2UUID;
    }

    public void setSub2UUID(String sub2UUID) {
        this.sub2UUID = sub2UUID;
    }

    public String getSub3UUID() {
        return sub3UUID;
    }

    public void setSub3UUID(String sub3UUID) {
        this.sub3UUID = sub3UUID;
    }

    public String getSub4UUID() {
        return sub4UUID;
    }

    public void setSub4UUID(String sub4UUID) {
        this.sub4UUID = sub4UUID;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getCmdConfig() {
        return cmdConfig;
    }

    public void setCmdConfig(String cmdConfig) {
        this.cmdConfig = cmdConfig;
    }

    public int getIsTryP2pRelaySimultaneously() {
        return isTryP2pRelaySimultaneously;
    }

    public void setIsTryP2pRelaySimultaneously(int isTryP2pRelaySimultaneously) {
        this.isTryP2pRelaySimultaneously = isTryP2pRelaySimultaneously;
    }

    public int getRelayDelayMs() {
        return relayDelayMs;
    }

    public void setRelayDelayMs(int relayDelayMs) {
        this.relayDelayMs = relayDelayMs;
    }
}
