// Stand-in for the Tuya SDK (not served here): a user that devices of a home are shared with.
package com.tuya.smart.home.sdk.bean;

public class SharedUserInfoBean {
    private long memberId;
    private String uid;
    private String userName;
    private String remarkName;
    private String headPic;
    private String countryCode;

    public SharedUserInfoBean() {}

    public SharedUserInfoBean(long memberId, String uid, String remarkName, String headPic) {
        this.memberId = memberId;
        this.uid = uid;
        this.userName = uid;
        this.remarkName = remarkName;
        this.headPic = headPic;
    }

    public long getMemberId() { return memberId; }
    public long getMemeberId() { return memberId; }
    public void setMemeberId(long memberId) { this.memberId = memberId; }
    public String getUid() { return uid; }
    public String getUserName() { return userName; }
    public String getRemarkName() { return remarkName; }
    public String getHeadPic() { return headPic; }
    public String getIconUrl() { return headPic; }
    public String getCountryCode() { return countryCode; }
}
