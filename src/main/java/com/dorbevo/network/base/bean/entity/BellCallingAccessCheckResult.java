package com.dorbevo.network.base.bean.entity;

/**
 * Who took a doorbell call, and how: status 2 cancelled it, 3 answered it.
 */
public class BellCallingAccessCheckResult {
    private String account;
    private String nickname;
    private int status;

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public int getStatus() {
        return status;
    }
}
