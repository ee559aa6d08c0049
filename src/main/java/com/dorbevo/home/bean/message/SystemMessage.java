/*
 * Carries one system inbox entry as plain mutable state. Every field starts at its Java default
 * (null, 0 or false) and is filled through setters, with no check that the fields agree with one
 * another. The raw network Message and the button text are stored next to the parsed fields.
 */
package com.dorbevo.home.bean.message;

import com.dorbevo.network.base.bean.entity.Message;

/**
 * A message of the system inbox, from the cloud (devicePlatform 1) or from Tuya (2). A share
 * invitation still open shows agree and reject buttons; a settled one shows its state.
 */
public class SystemMessage extends AbstractMessage {

    /**
     * Holds the source number that the class comment describes; no value is checked here, so any
     * int is accepted.
     */
    private int devicePlatform;
    private String deviceId;
    private String title;
    private String content;
    private String state;
    /**
     * Chooses between the agree/reject buttons and the state text. It is not derived from state,
     * so whoever fills the message has to keep the two consistent.
     */
    private boolean showAgreeReject;
    /**
     * Numeric id of the share, kept apart from the string device id; it stays 0 until setShareId
     * is called.
     */
    private int shareId;
    /**
     * Stays null for messages built without a share type.
     */
    private SystemMessageType messageType;
    private String tuyaIcon;
    private String button;
    private Message message;

    public int getDevicePlatform() {
        return devicePlatform;
    }

    public void setDevicePlatform(int devicePlatform) {
        this.devicePlatform = devicePlatform;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isShowAgreeReject() {
        return showAgreeReject;
    }

    public void setShowAgreeReject(boolean showAgreeReject) {
        this.showAgreeReject = showAgreeReject;
    }

    public int getShareId() {
        return shareId;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public SystemMessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(SystemMessageType messageType) {
        this.messageType = messageType;
    }

    public String getTuyaIcon() {
        return tuyaIcon;
    }

    public void setTuyaIcon(String tuyaIcon) {
        this.tuyaIcon = tuyaIcon;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
