package com.dorbevo.home.camera.hub.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Names a paired hub (renameGateway) or a device paired under it (renameDevice).
 */
public interface IGatewayNamePresenter extends IBasePresenter {
    void renameDevice(String account, String userId, String deviceId, String deviceName);

    void renameGateway(String account, String userId, String deviceId, String deviceName);
}
