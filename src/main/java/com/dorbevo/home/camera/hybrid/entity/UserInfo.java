/*
 * Holds one user's session token, account id, name, email and phone. Each value is set separately
 * through its own setter, and the class itself neither reads nor validates them.
 */
package com.dorbevo.home.camera.hybrid.entity;

public class UserInfo {
    /**
     * This stays null until setSessionToken is called, and the setter accepts null or empty values
     * as they are.
     */
    private String sessionToken;
    private String userName;
    private String email;
    private String phone;
    private String accountId;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
