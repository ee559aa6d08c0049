// Stand-in for the Tuya SDK (not served here): the signed-in Tuya user.
package com.tuya.smart.android.user.bean;

public class User {
    private String uid;
    private String username;
    private String nickName;
    private String phoneCode;
    private String headPic;
    private String sid;

    public User() {}

    /**
     * Names copy the uid; the sid is built from it, not issued by Tuya's cloud.
     */
    public User(String uid, String phoneCode) {
        this.uid = uid;
        this.username = uid;
        this.nickName = uid;
        this.phoneCode = phoneCode;
        this.sid = "sid-" + uid;
    }

    public String getUid() { return uid; }
    public String getUsername() { return username; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getPhoneCode() { return phoneCode; }
    public String getHeadPic() { return headPic; }
    public void setHeadPic(String headPic) { this.headPic = headPic; }
    public String getSid() { return sid; }
}
