/*
 * Holds one gateway's connection and status fields together with the device records of its
 * children. The gateway's own fields can be filled from its BindDevice record through
 * setBindDevice, while child is set separately through setChild. The two calls can run in either
 * order, since neither touches the other's fields. Every field is mutable, and there is no
 * synchronization, so a record shared between threads needs outside locking.
 */
package com.dorbevo.network.base.bean.entity;

import java.util.List;

/**
 * A gateway (hub) with the child devices bound to it.
 */
public class GatewayDevice {
    /**
     * These fields have the same names and types as the matching BindDevice fields, which
     * setBindDevice copies one to one.
     */
    private String uuid;
    private String name;
    private String type;
    private String sn;
    private String mac;
    private String version;
    private long local_ip;
    private long wanip;
    private int online;
    private long time;
    private String hb_domain;
    private long hb_server;
    private int hb_port;
    private int open_status;
    private float zone;
    private String region;
    private String secret;
    /**
     * null until setChild runs or parsing fills it. setChild stores the list it is given, not a
     * copy, so later changes to that list show up here.
     */
    private List<BindDevice> child;

    public List<BindDevice> getChild() {
        return child;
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

    public long getLocal_ip() {
        return local_ip;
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

    public int getOpen_status() {
        return open_status;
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

    public String getUuid() {
        return uuid;
    }

    public String getVersion() {
        return version;
    }

    public long getWanip() {
        return wanip;
    }

    public float getZone() {
        return zone;
    }

    public void setChild(List<BindDevice> child) {
        this.child = child;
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

    public void setLocal_ip(long local_ip) {
        this.local_ip = local_ip;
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

    public void setOpen_status(int open_status) {
        this.open_status = open_status;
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

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWanip(long wanip) {
        this.wanip = wanip;
    }

    public void setZone(float zone) {
        this.zone = zone;
    }

    /**
     * Takes over the gateway's own fields from its device record; child is left as it is.
     */
    public void setBindDevice(BindDevice device) {
        // uuid is overwritten too, so calling this on an existing record turns it into the record
        // of the device that was passed in.
        uuid = device.getUuid();
        name = device.getName();
        type = device.getType();
        sn = device.getSn();
        mac = device.getMac();
        version = device.getVersion();
        // local_ip, wanip and hb_server are longs on both sides, so values above Integer.MAX_VALUE
        // are copied intact.
        local_ip = device.getLocal_ip();
        wanip = device.getWanip();
        online = device.getOnline();
        time = device.getTime();
        hb_domain = device.getHb_domain();
        hb_server = device.getHb_server();
        hb_port = device.getHb_port();
        open_status = device.getOpen_status();
        zone = device.getZone();
        region = device.getRegion();
        // BindDevice fields with no counterpart here, such as puuid, nickname, account and model,
        // are not carried over.
        secret = device.getSecret();
    }
}
