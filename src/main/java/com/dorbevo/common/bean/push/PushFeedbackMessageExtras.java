/*
 * Feedback push extras holding the feedback type name, product model, content, a numeric status
 * and a msg string.
 */
package com.dorbevo.common.bean.push;

public class PushFeedbackMessageExtras extends PushMessageBaseExtras {

    private String feed_type_name;
    private String pro_model;
    private String content;
    /**
     * Defaults to 0 when the key is absent, so a missing status cannot be told from status 0; a
     * non-numeric value makes Gson parsing fail.
     */
    private int feedback_status;
    /**
     * Distinct from the message text kept in PushCustomMessage.
     */
    private String msg;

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
}
