/*
 * Holds one doorbell-related request: an integer kind taken from the constants below, plus
 * whichever of email, image path or feedback data that kind needs. Each constructor fills only its
 * own fields, so any string it does not set stays null and any int stays 0. A receiver should read
 * only the fields that match getEventType.
 */
package com.dorbevo.home.bean.eventBus;

public class DoorbellIEvent {
    /**
     * The kinds run from 0 to 7. Because EMAIL_EVENT is 0, an instance built with the no-argument
     * constructor reads as EMAIL_EVENT until setEventType is called.
     */
    public static final int EMAIL_EVENT = 0x00;
    public static final int SELECT_PICTURE_EVENT = 0x01;
    public static final int REMOVE_PICTURE_EVENT = 0x02;
    public static final int DEEDBACK_EVENT = 0x03;
    public static final int CHECK_CHILD_EVENT = 0x04;
    public static final int FLASHING_BLUE = 0x05;
    public static final int FLASHING_ORANGE = 0x06;
    public static final int START_OVER = 0x07;

    private int eventType;
    private String email;
    private String imgPath;
    private int feedbackTypeId;
    private String feedbackMsg;

    public DoorbellIEvent() {
    }

    public DoorbellIEvent(int eventType) {
        this.eventType = eventType;
    }

    public DoorbellIEvent(String email, int eventType) {
        this.eventType = eventType;
        this.email = email;
    }
    /**
     * Argument order picks the field: (int, String) stores an image path, while (String, int)
     * stores an email. Swapping the arguments silently selects the other constructor.
     */
    public DoorbellIEvent(int eventType,String path) {
        this.eventType = eventType;
        this.imgPath = path;
    }

    /**
     * The three-argument-or-fewer constructors never set feedbackTypeId, so it stays 0 on
     * instances built with them.
     */
    public DoorbellIEvent(int eventType, String email, int feedbackTypeId, String feedbackMsg) {
        this.eventType = eventType;
        this.email = email;
        this.feedbackTypeId = feedbackTypeId;
        this.feedbackMsg = feedbackMsg;
    }

    public String getEmail() {
        return email;
    }

    public int getEventType() {
        return eventType;
    }

    public String getFeedbackMsg() {
        return feedbackMsg;
    }

    public int getFeedbackTypeId() {
        return feedbackTypeId;
    }

    public String getImgPath(){
        return imgPath;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setFeedbackMsg(String feedbackMsg) {
        this.feedbackMsg = feedbackMsg;
    }

    public void setFeedbackTypeId(int feedbackTypeId) {
        this.feedbackTypeId = feedbackTypeId;
    }

    public void setImgPath(String path){
        imgPath = path;
    }
}
