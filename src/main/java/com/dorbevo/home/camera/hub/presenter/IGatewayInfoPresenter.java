package com.dorbevo.home.camera.hub.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Loads, renames and updates a gateway, and loads the list of devices attached to it.
 */
public interface IGatewayInfoPresenter extends IBasePresenter {
    public void loadGatewayInfo();
    public void updateDeviceName(String displayName, String deviceUid);
    public void renameGateway(final String loginUid, final String deviceUid, final String deviceName);
    /**
     * Takes the version and MAC values as strings, passed as given.
     */
    public void updateGatewayInfo(final String loginUid, final String deviceUid, final String hardVer, final String softVer, final String productId, final String macAddr);
    public void loadSubDevices(String deviceUid, String deviceNonce);
}
