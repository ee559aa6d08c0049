/*
 * Extras for a bell-calling push, which Gson can fill from the JSON extras string when this class
 * is passed to PushCustomMessage.convertExtras. Gson matches JSON keys to these field names
 * exactly, so the snake_case names must stay as they are; keys absent from the JSON leave strings
 * null and ints 0.
 */
package com.dorbevo.common.bean.push;

public class PushBellCallingMessageExtras extends PushMessageBaseExtras {

    private String name;
    private String device_name;
    private String uuid;
    /**
     * hb_server and hb_port are ints while hb_domain is a String; a non-numeric JSON value for
     * either int makes Gson throw, which convertExtras catches and turns into a null extras
     * object.
     */
    private int hb_server;
    private int hb_port;
    private String mode;
    private String puuid;
    private String secret;
    private String msg_id;
    private String hb_domain;
    /**
     * An int, so an absent online key and an explicit 0 read the same.
     */
    private int online;

    public String getDevice_name() {
        return device_name;
    }

    public String getHb_domain() {
        return hb_domain;
    }

    public int getHb_port() {
        return hb_port;
    }

    public int getHb_server() {
        return hb_server;
    }

    public String getMode() {
        return mode;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getName() {
        return name;
    }

    public int getOnline() {
        return online;
    }

    public String getPuuid() {
        return puuid;
    }

    public String getSecret() {
        return secret;
    }

    public String getUuid() {
        return uuid;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setHb_domain(String hb_domain) {
        this.hb_domain = hb_domain;
    }

    public void setHb_port(int hb_port) {
        this.hb_port = hb_port;
    }

    public void setHb_server(int hb_server) {
        this.hb_server = hb_server;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setPuuid(String puuid) {
        this.puuid = puuid;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Lists all eleven declared fields in declaration order, quoting strings and leaving ints
        // bare; the inherited code and user_account are not included.
        return "PushBellCallingMessageExtras{" +
                "name='" + name + '\'' +
                ", device_name='" + device_name + '\'' +
                ", uuid='" + uuid + '\'' +
                ", hb_server=" + hb_server +
                ", hb_port=" + hb_port +
                ", mode='" + mode + '\'' +
                ", puuid='" + puuid + '\'' +
                ", secret='" + secret + '\'' +
                ", msg_id='" + msg_id + '\'' +
                ", hb_domain='" + hb_domain + '\'' +
                ", online=" + online +
                '}';
    }
}
