package com.dorbevo.home.camera.hub.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Names a paired hub (refreshGateway) or a device paired under it (renameDevice).
 */
public interface IGatewayNamePresenter extends IBasePresenter {
    void renameDevice(String account, String puuid, String deviceId, String deviceName);

    void refreshGateway(String account, String puuid, String deviceId, String deviceName);
}
