package com.dorbevo.home.camera.hub.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IGatewaySettingPresenter extends IBasePresenter {

    public void getRingtoneVolume(String deviceUuid);

    public void setTime(String deviceUuid, int tz, float dst, int valid);

    /**
     * GatewaySettingPresenterImpl sends deviceId and nonce to the hub unbind and uses userId for
     * the cache.
     */
    public void unbindGateway(String deviceId, final String userId, final String nonce, boolean deleteAfterUnbind);

    public void setRingtoneVolume(final String uuid, int volume);

    public void factoryReset(String gUid);

}
