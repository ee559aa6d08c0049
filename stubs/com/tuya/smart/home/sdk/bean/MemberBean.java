// Stand-in for the Tuya SDK (not served here): a member of a home.
package com.tuya.smart.home.sdk.bean;

public class MemberBean {
    private long memberId;
    private long homeId;
    private String nickName;
    private String account;
    private String uid;
    private String countryCode;
    private String headPic;
    private boolean admin;
    private int role;
    private int memberStatus = 2;

    public MemberBean() {}

    public MemberBean(long memberId, long homeId, String nickName, String account, String countryCode, boolean admin) {
        this.memberId = memberId;
        this.homeId = homeId;
        this.nickName = nickName;
        this.account = account;
        this.uid = account;
        this.countryCode = countryCode;
        this.admin = admin;
        this.role = admin ? 1 : 0;
    }

    public long getMemberId() { return memberId; }
    public long getHomeId() { return homeId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getAccount() { return account; }
    public String getUid() { return uid; }
    public String getCountryCode() { return countryCode; }
    public String getHeadPic() { return headPic; }
    public boolean isAdmin() { return admin; }
    public int getRole() { return role; }
    public int getMemberStatus() { return memberStatus; }
}
