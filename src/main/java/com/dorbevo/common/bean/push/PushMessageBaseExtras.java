/*
 * Common base for the push extras classes, holding a numeric code and the user account; Gson also
 * fills these inherited fields when parsing a subclass.
 */
package com.dorbevo.common.bean.push;

public class PushMessageBaseExtras {
    private int code;
    private String user_account;

    public int getCode() {
        return code;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }
}
