/*
 * Holds one message record as a mutable bean. The outer object carries ids, status, type, time and
 * owner values, and a nested Msg object carries the text parts. The getters and setters only store
 * and return fields, with no checks, so unset ints read as 0 and unset strings and msg read as
 * null.
 */
package com.dorbevo.network.base.bean.entity;

public class SystemMessage {
    private int id;
    /**
     * Null until setMsg is called, so a caller reading getMsg().getContent() must check for null
     * first.
     */
    private Msg msg;
    private int share_id;
    private int status;
    private int time;
    private int type;
    private int uid;
    private String uuid;

    public int getId() {
        return id;
    }

    public Msg getMsg() {
        return msg;
    }

    public int getShare_id() {
        return share_id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stored as a 32-bit int, and nothing here applies a unit or a conversion.
     */
    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }

    public void setShare_id(int share_id) {
        this.share_id = share_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Msg is a non-static inner class, so each instance holds a reference to an enclosing
     * SystemMessage and must be built as outer.new Msg(). A plain new Msg() compiles only inside
     * SystemMessage's instance code.
     */
    public class Msg {
        private String content;
        private String feed_type_name;
        private int feedback_status;
        /**
         * Inside Msg this String field shadows the outer msg field, which is reached as
         * SystemMessage.this.msg.
         */
        private String msg;
        private String pro_model;
        private String url;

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

        public String getUrl() {
            return url;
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

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
