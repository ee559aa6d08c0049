package com.dorbevo.home.camera.hub.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Loads and upgrades a gateway, polls its update status, and loads the list of devices attached to
 * it.
 */
public interface IGatewayInfoPresenter extends IBasePresenter {
    public void stopUpdatePolling();
    public void pollUpdateStatus(String account, String deviceId);
    public void loadSubDevices(final String account, final String userId, final String deviceId);
    public void upgradeHub(final String account, final String deviceId, final String modelType, final String version, final String urlLink, final String md5);
    public void loadGatewayInfo(String account, String deviceId);
}
