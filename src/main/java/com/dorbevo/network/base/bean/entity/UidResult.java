/*
 * Read-only holder for one uid string taken from a response's data.
 */
package com.dorbevo.network.base.bean.entity;

public class UidResult {
    private String uid;

    public String getUid() {
        return uid;
    }
}
