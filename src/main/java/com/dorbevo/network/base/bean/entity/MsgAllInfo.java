/*
 * Holds one flat record with every field any message kind may carry, and converts it into narrower
 * per-kind objects. Callers fill it through the setters, then call the one obtainXxx method that
 * matches the message kind. Each obtain method creates a fresh target object and copies only the
 * subset of fields that target uses. Nothing is validated or shared between calls beyond the
 * fields themselves, so calling several obtain methods on the same instance is allowed. Each call
 * reads whatever values are current at that moment.
 */
package com.dorbevo.network.base.bean.entity;

public class MsgAllInfo {

    /**
     * account, device, nickname, share_id and share_status are the full set that obtainMsgInfo
     * copies; account is also read by obtainMsgDeviceBoundInfo and obtainMsgOtherLogin, and device
     * by obtainMsgOrderInfo and obtainMsgSubscribeInfo.
     */
    private String account;
    private String device;
    /**
     * uid is an int here and is copied as an int into the feedback, free-trial and order objects;
     * an unset value arrives there as 0.
     */
    private int uid;
    private String nickname;
    private int share_id;
    private String share_status;

    /**
     * puuid and region are read only by obtainMsgDeviceBoundInfo, together with uuid, account and
     * nickname.
     */
    private String puuid;
    private String region;
    private String phone_code;
    private String pack_name;
    private String order_id;
    private String device_name;
    private String name;
    /**
     * uuid feeds three converters: battery, device-bound and free-trial storage.
     */
    private String uuid;
    private int status;
    /**
     * content is read by three converters: obtainMsgActiveInfo passes it on as msg,
     * obtainMsgFeedbackInfo copies it as content, and obtainMsgSysInfo copies it as content.
     */
    private String content;
    private String title;
    private String button;
    private String url;
    private String phone_brand;
    private String login_ip;
    private int battery_level;
    private String pro_model;
    private String feed_type_name;
    /**
     * msg is copied only by obtainMsgFeedbackInfo; obtainMsgActiveInfo does not use this field and
     * takes its msg from content instead.
     */
    private String msg;
    /**
     * expire_date is a long, so values past the int range survive the copy into
     * MsgFreeTrialStorageInfo unchanged.
     */
    private long expire_date;
    private int duration;
    private int file_time;
    private String time_unit;
    private int id;
    private int feedback_status;

    /**
     * Fills a new MsgActiveInfo from id, status, url, title, button and content, with content
     * going to its msg. For example, content "Sale" with msg "x" yields msg "Sale", and "x" is
     * dropped.
     */
    public MsgActiveInfo obtainMsgActiveInfo() {
        MsgActiveInfo msgActiveInfo = new MsgActiveInfo();
        msgActiveInfo.setId(getId());
        msgActiveInfo.setStatus(getStatus());
        msgActiveInfo.setUrl(getUrl());
        msgActiveInfo.setMsg(getContent());
        msgActiveInfo.setTitle(getTitle());
        msgActiveInfo.setButton(getButton());
        return msgActiveInfo;
    }

    /**
     * Copies uuid, name and battery_level into a new MsgBatteryInfo; an unset battery_level
     * arrives as 0, so 0 cannot be told apart from "not provided".
     */
    public MsgBatteryInfo obtainMsgBatteryInfo() {
        MsgBatteryInfo msgBatteryInfo = new MsgBatteryInfo();
        msgBatteryInfo.setUuid(getUuid());
        msgBatteryInfo.setName(getName());
        msgBatteryInfo.setBattery_level(getBattery_level());
        return msgBatteryInfo;
    }

    /**
     * Builds a new MsgDeviceBoundInfo from the five identity fields. All are Strings, so unset
     * values arrive as null.
     */
    public MsgDeviceBoundInfo obtainMsgDeviceBoundInfo() {
        MsgDeviceBoundInfo msgDeviceBoundInfo = new MsgDeviceBoundInfo();
        msgDeviceBoundInfo.setUuid(getUuid());
        msgDeviceBoundInfo.setAccount(getAccount());
        msgDeviceBoundInfo.setNickname(getNickname());
        msgDeviceBoundInfo.setPuuid(getPuuid());
        msgDeviceBoundInfo.setRegion(getRegion());
        return msgDeviceBoundInfo;
    }

    /**
     * Builds a new MsgFeedbackInfo. This is the only converter that copies both content and msg
     * into separate fields, plus uid, feedback_status, pro_model and feed_type_name.
     */
    public MsgFeedbackInfo obtainMsgFeedbackInfo() {
        MsgFeedbackInfo msgFeedbackInfo = new MsgFeedbackInfo();
        msgFeedbackInfo.setUid(getUid());
        msgFeedbackInfo.setContent(getContent());
        msgFeedbackInfo.setFeedback_status(getFeedback_status());
        msgFeedbackInfo.setPro_model(getPro_model());
        msgFeedbackInfo.setFeed_type_name(getFeed_type_name());
        msgFeedbackInfo.setMsg(getMsg());
        return msgFeedbackInfo;
    }

    /**
     * Copies device_name, uuid, uid and expire_date into a new MsgFreeTrialStorageInfo. The
     * target's duration, file_time and time_unit are not set here and keep their defaults of 0, 0
     * and null.
     */
    public MsgFreeTrialStorageInfo obtainMsgFreeTrialStorageInfo() {
        MsgFreeTrialStorageInfo msgFreeTrialStorageInfo = new MsgFreeTrialStorageInfo();
        msgFreeTrialStorageInfo.setDevice_name(getDevice_name());
        msgFreeTrialStorageInfo.setUuid(getUuid());
        msgFreeTrialStorageInfo.setUid(getUid());
        msgFreeTrialStorageInfo.setExpire_date(getExpire_date());
        return msgFreeTrialStorageInfo;
    }

    /**
     * Builds a new MsgInfo from account, device, nickname, share_id and share_status. This covers
     * every field MsgInfo has.
     */
    public MsgInfo obtainMsgInfo() {
        MsgInfo msgInfo = new MsgInfo();
        msgInfo.setAccount(this.getAccount());
        msgInfo.setDevice(this.getDevice());
        msgInfo.setNickname(this.getNickname());
        msgInfo.setShare_id(this.getShare_id());
        msgInfo.setShare_status(this.getShare_status());
        return msgInfo;
    }

    /**
     * Builds a new MsgOrderInfo from device, order_id, uid and pack_name. This covers all four of
     * the target's fields.
     */
    public MsgOrderInfo obtainMsgOrderInfo() {
        MsgOrderInfo msgOrderInfo = new MsgOrderInfo();
        msgOrderInfo.setDevice(this.getDevice());
        msgOrderInfo.setOrder_id(this.getOrder_id());
        msgOrderInfo.setUid(this.getUid());
        msgOrderInfo.setPack_name(this.getPack_name());
        return msgOrderInfo;
    }

    /**
     * Builds a new MsgOtherLogin from account, phone_code, phone_brand and login_ip. This matches
     * every field of MsgOtherLogin.
     */
    public MsgOtherLogin obtainMsgOtherLogin() {
        MsgOtherLogin msgOtherLogin = new MsgOtherLogin();
        msgOtherLogin.setAccount(this.getAccount());
        msgOtherLogin.setPhone_code(this.getPhone_code());
        msgOtherLogin.setPhone_brand(this.getPhone_brand());
        msgOtherLogin.setLogin_ip(this.getLogin_ip());
        return msgOtherLogin;
    }

    /**
     * Only device is carried over into the new MsgSubscribeInfo.
     */
    public MsgSubscribeInfo obtainMsgSubscribeInfo() {
        MsgSubscribeInfo msgSubscribeInfo = new MsgSubscribeInfo();
        msgSubscribeInfo.setDevice(this.getDevice());
        return msgSubscribeInfo;
    }

    /**
     * Only content is carried over into the new MsgSysInfo.
     */
    public MsgSysInfo obtainMsgSysInfo() {
        MsgSysInfo msgSysInfo = new MsgSysInfo();
        msgSysInfo.setContent(this.getContent());
        return msgSysInfo;
    }

    /**
     * The accessors from here down read and write fields directly with no checks. A null, empty or
     * 0 value passes straight through to whatever obtain method later copies it.
     */
    public String getAccount() {
        return account;
    }

    public int getBattery_level() {
        return battery_level;
    }

    public String getButton() {
        return button;
    }

    public String getContent() {
        return content;
    }

    public String getDevice() {
        return device;
    }

    public String getDevice_name() {
        return device_name;
    }

    public int getDuration() {
        return duration;
    }

    public long getExpire_date() {
        return expire_date;
    }

    public String getFeed_type_name() {
        return feed_type_name;
    }

    public int getFeedback_status() {
        return feedback_status;
    }

    public int getFile_time() {
        return file_time;
    }

    public int getId() {
        return id;
    }

    public String getLogin_ip() {
        return login_ip;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPack_name() {
        return pack_name;
    }

    public String getPhone_brand() {
        return phone_brand;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public String getPro_model() {
        return pro_model;
    }

    public String getPuuid() {
        return puuid;
    }

    public String getRegion() {
        return region;
    }

    public int getShare_id() {
        return share_id;
    }

    public String getShare_status() {
        return share_status;
    }

    public int getStatus() {
        return status;
    }

    public String getTime_unit() {
        return time_unit;
    }

    public String getTitle() {
        return title;
    }

    public int getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBattery_level(int battery_level) {
        this.battery_level = battery_level;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExpire_date(long expire_date) {
        this.expire_date = expire_date;
    }

    public void setFeed_type_name(String feed_type_name) {
        this.feed_type_name = feed_type_name;
    }

    public void setFeedback_status(int feedback_status) {
        this.feedback_status = feedback_status;
    }

    public void setFile_time(int file_time) {
        this.file_time = file_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogin_ip(String login_ip) {
        this.login_ip = login_ip;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }

    public void setPhone_brand(String phone_brand) {
        this.phone_brand = phone_brand;
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }

    public void setPro_model(String pro_model) {
        this.pro_model = pro_model;
    }

    public void setPuuid(String puuid) {
        this.puuid = puuid;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setShare_id(int share_id) {
        this.share_id = share_id;
    }

    public void setShare_status(String share_status) {
        this.share_status = share_status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime_unit(String time_unit) {
        this.time_unit = time_unit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
