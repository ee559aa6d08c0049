/*
 * Holds the feedback fields that MsgAllInfo.obtainMsgFeedbackInfo copies: uid, content,
 * feedback_status, pro_model, feed_type_name and msg. Content and msg are kept as two separate
 * values.
 */
package com.dorbevo.network.base.bean.entity;

public class MsgFeedbackInfo {

    private int uid;
    private String content;
    private int feedback_status;
    private String pro_model;
    private String feed_type_name;
    private String msg;

    /**
     * uid and feedback_status start at 0 and the four Strings at null, so a 0 status cannot be
     * told from an unset one.
     */
    public MsgFeedbackInfo() {

    }

    public String getContent() {
        return content;
    }

    public String getFeed_type_name() {
        return feed_type_name;
    }

    public int getFeedback_status() {
        return feedback_status;
    }

    public String getMsg() {
        return msg;
    }

    public String getPro_model() {
        return pro_model;
    }

    public int getUid() {
        return uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeed_type_name(String feed_type_name) {
        this.feed_type_name = feed_type_name;
    }

    public void setFeedback_status(int feedback_status) {
        this.feedback_status = feedback_status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPro_model(String pro_model) {
        this.pro_model = pro_model;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
