package com.dorbevo.home.tuya.family.presenter;

public interface IMemberPresenter {
    void queryAccountByUid(String account);

    void loadShareInfo(long memberId);

    /**
     * Stops sharing every device with this share user.
     */
    void removeShareUser(long memberId);

    void cancelDeviceShare(long memberId, String deviceId);
}
