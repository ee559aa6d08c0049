/*
 * Mutable record of one device bound to the account, filled field by field when a response is
 * parsed, with a getter for every field and setters for most. Its field names match the response's
 * keys, so renaming a field changes which key fills it. GatewayDevice.setBindDevice reads
 * seventeen of these fields to fill a gateway's own record. Until something sets them, reference
 * fields stay null and numeric fields stay 0.
 */
package com.dorbevo.network.base.bean.entity;

/**
 * A device bound to the account, as the device API returns it. puuid is the gateway (hub) a child
 * device hangs on; hb_domain, or hb_server as an IPv4 number, with hb_port and secret is where the
 * device is reached; local_ip and wanip are IPv4 numbers too. app_timing_config holds the JSON of a
 * DeviceConfig.
 */
public class BindDevice {
    /**
     * setBindDevice copies uuid, so a gateway record built from this device carries the same uuid.
     */
    private String uuid;
    /**
     * setBindDevice does not copy puuid, and it does not copy model, nickname, account, uid, id or
     * the other fields that GatewayDevice lacks.
     */
    private String puuid;
    private String type;
    private String model;
    private String name;
    private String nickname;
    private String account;
    private String uid;
    private int id;
    private int bind_type;
    private int sort;
    private int is_google;
    /**
     * Flags such as is_google, is_alexa, is_theft and is_notice are ints, not booleans, so
     * whatever number the server sends is kept as it is rather than reduced to true or false.
     */
    private int is_alexa;
    private int wifi_level;
    private int battery_level;
    private String sn;
    private String mac;
    private String version;
    /**
     * Kept as a long because an IPv4 address read as an unsigned 32-bit number runs up to
     * 4294967295; any value from 2147483648 up would overflow an int and turn negative.
     */
    private long local_ip;
    private long wanip;
    private int online;
    private long time;
    private String hb_domain;
    /**
     * Same long range as local_ip, and copied as a long into GatewayDevice.hb_server, so no value
     * is cut on the way.
     */
    private long hb_server;
    private int hb_port;
    private int open_status;
    /**
     * A float, so a fractional zone value is kept rather than rounded to a whole number.
     */
    private float zone;
    private String region;
    private String p_model;
    private String p_version;
    private int model_type;
    private String secret;
    private int is_theft;
    private int is_notice;
    private int delay_relay;
    /**
     * Raw JSON text, not a parsed object. There is no setter, so only parsing fills it; a reader
     * must parse it into DeviceConfig itself and handle null when the key was absent.
     */
    private String app_timing_config;
    /**
     * product_model and product_name have getters but no setters, so, like app_timing_config, they
     * come only from parsing.
     */
    private String product_model;
    private String product_name;

    public String getAccount() {
        return account;
    }

    public String getApp_timing_config() {
        return app_timing_config;
    }

    public int getBattery_level() {
        return battery_level;
    }

    public int getBind_type() {
        return bind_type;
    }

    public int getDelay_relay() {
        return delay_relay;
    }

    public String getHb_domain() {
        return hb_domain;
    }

    public int getHb_port() {
        return hb_port;
    }

    public long getHb_server() {
        return hb_server;
    }

    public int getId() {
        return id;
    }

    public int getIs_alexa() {
        return is_alexa;
    }

    public int getIs_google() {
        return is_google;
    }

    public int getIs_notice() {
        return is_notice;
    }

    public int getIs_theft() {
        return is_theft;
    }

    public long getLocal_ip() {
        return local_ip;
    }

    public String getMac() {
        return mac;
    }

    public int getModel_type() {
        return model_type;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOnline() {
        return online;
    }

    public int getOpen_status() {
        return open_status;
    }

    public String getP_model() {
        return p_model;
    }

    public String getP_version() {
        return p_version;
    }

    public String getProduct_model() {
        return product_model;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getPuuid() {
        return puuid;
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

    public int getSort() {
        return sort;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVersion() {
        return version;
    }

    public long getWanip() {
        return wanip;
    }

    public int getWifi_level() {
        return wifi_level;
    }

    public float getZone() {
        return zone;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBattery_level(int battery_level) {
        this.battery_level = battery_level;
    }

    public void setBind_type(int bind_type) {
        this.bind_type = bind_type;
    }

    public void setDelay_relay(int delay_relay) {
        this.delay_relay = delay_relay;
    }

    public void setHb_domain(String hb_domain) {
        this.hb_domain = hb_domain;
    }

    public void setHb_port(int hb_port) {
        this.hb_port = hb_port;
    }

    public void setHb_server(long hb_server) {
        this.hb_server = hb_server;
    }

    public void setIs_alexa(int is_alexa) {
        this.is_alexa = is_alexa;
    }

    public void setIs_google(int is_google) {
        this.is_google = is_google;
    }

    public void setIs_notice(int is_notice) {
        this.is_notice = is_notice;
    }

    public void setIs_theft(int is_theft) {
        this.is_theft = is_theft;
    }

    public void setLocal_ip(long local_ip) {
        this.local_ip = local_ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModel_type(int model_type) {
        this.model_type = model_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setOpen_status(int open_status) {
        this.open_status = open_status;
    }

    public void setP_model(String p_model) {
        this.p_model = p_model;
    }

    public void setP_version(String p_version) {
        this.p_version = p_version;
    }

    public void setPuuid(String puuid) {
        this.puuid = puuid;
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

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWanip(long wanip) {
        this.wanip = wanip;
    }

    public void setWifi_level(int wifi_level) {
        this.wifi_level = wifi_level;
    }

    public void setZone(float zone) {
        this.zone = zone;
    }
}
