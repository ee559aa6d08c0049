/*
 * Pairs a home SDK shared-user record with an email string in a plain mutable holder. With the
 * no-argument constructor, both fields stay null until their setters run.
 */
package com.dorbevo.home.tuya.setting.bean;

import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;

public class SharedUserBean {
    private SharedUserInfoBean sharedUserInfoBean;
    private String email;

    public SharedUserBean() {
    }

    public SharedUserBean(SharedUserInfoBean sharedUserInfoBean, String email) {
        this.sharedUserInfoBean = sharedUserInfoBean;
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public SharedUserInfoBean getSharedUserInfoBean() {
        return sharedUserInfoBean;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSharedUserInfoBean(SharedUserInfoBean sharedUserInfoBean) {
        this.sharedUserInfoBean = sharedUserInfoBean;
    }
}
