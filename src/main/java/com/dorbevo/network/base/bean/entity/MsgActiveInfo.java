/*
 * Mutable holder for one activity message, with a getter and setter for every field. ActiveMessage
 * extends it without adding fields, so both are filled from the same keys.
 */
package com.dorbevo.network.base.bean.entity;

/**
 * An activity message: status 0 means it has not been shown yet. url, if set, opens when the
 * button is tapped.
 */
public class MsgActiveInfo {
    private int id;
    /**
     * An unset status defaults to 0, which under the class comment reads as not yet shown.
     */
    private int status;
    /**
     * Stays null when the message has no link, which is the case where tapping the button opens
     * nothing.
     */
    private String url;
    private String msg;
    private String title;
    private String button;

    public String getButton() {
        return button;
    }

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
