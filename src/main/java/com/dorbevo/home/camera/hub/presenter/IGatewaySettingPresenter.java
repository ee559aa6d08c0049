package com.dorbevo.home.camera.hub.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IGatewaySettingPresenter extends IBasePresenter {

    public void getRingtoneVolume(String deviceUuid);

    public void setTime(String deviceUuid, int zoneName, float zone, int day);

    /**
     * GatewaySettingPresenterImpl sends gUid to the hub unbind and uses gateWayUid for the cache.
     */
    public void unbindGateway(String gUid, final String gateWayUid, final String gatewayNonce, boolean deleteAfterUnbind);

    public void setRingtoneVolume(final String uuid, int volStatus);

    public void factoryReset(String gUid);

}
