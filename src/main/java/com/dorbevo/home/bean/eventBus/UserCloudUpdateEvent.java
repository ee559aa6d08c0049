/*
 * Carries either a refresh flag or a free cloud status int, depending on which constructor is
 * used.
 */
package com.dorbevo.home.bean.eventBus;

public class UserCloudUpdateEvent {

    private boolean needRefreshUserInfo;
    /**
     * Public and also exposed through accessors. It stays 0 when the instance is built with the
     * boolean constructor.
     */
    public int free_cloud_status;

    public UserCloudUpdateEvent(boolean needRefreshUserInfo) {
        this.needRefreshUserInfo = needRefreshUserInfo;
    }

    /**
     * Leaves needRefreshUserInfo false, so a status-only instance never requests a user info
     * refresh.
     */
    public UserCloudUpdateEvent(int free_cloud_status) {
        this.free_cloud_status = free_cloud_status;
    }

    public int getFree_cloud_status() {
        return free_cloud_status;
    }

    public boolean isNeedRefreshUserInfo() {
        return needRefreshUserInfo;
    }

    public void setFree_cloud_status(int free_cloud_status) {
        this.free_cloud_status = free_cloud_status;
    }

    public void setNeedRefreshUserInfo(boolean needRefreshUserInfo) {
        this.needRefreshUserInfo = needRefreshUserInfo;
    }

    @Override
    public String toString() {
        // Prints both fields, including the one the chosen constructor left at its default value.
        return "UserCloudUpdateEvent{" +
                "needRefreshUserInfo=" + needRefreshUserInfo +
                ", free_cloud_status=" + free_cloud_status +
                '}';
    }
}
