/*
 * Holds one record made of a Long id, a uuid, an account and an Integer used value, all boxed so
 * each can be null; the four-argument constructor sets every field and the empty one leaves all of
 * them null.
 */
package com.dorbevo.home.common.db.entity;

public class DeviceGuideEntity {
    private Long id;
    private String uuid;
    private String account;
    private Integer used;

    public DeviceGuideEntity(Long id, String uuid, String account, Integer used) {
        this.id = id;
        this.uuid = uuid;
        this.account = account;
        this.used = used;
    }

    public DeviceGuideEntity() {
    }

    public String getAccount() {
        return account;
    }

    public Long getId() {
        return id;
    }

    public Integer getUsed() {
        return used;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUsed(Integer used) {
        this.used = used;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
