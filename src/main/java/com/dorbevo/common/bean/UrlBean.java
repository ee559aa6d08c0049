/*
 * Plain holder of a server address: setters fill it and getters read it back, with no parsing or
 * checks of its own.
 */
package com.dorbevo.common.bean;

/**
 * A server url split into host and port; encryption is true for https.
 */
public class UrlBean {

    private String url;
    private String ip;
    /**
     * Zero until setPort is called; nothing limits it to the port range.
     */
    private int port;
    private boolean encryption;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public boolean isEncryption() {
        return encryption;
    }

    public void setEncryption(boolean encryption) {
        this.encryption = encryption;
    }
}
