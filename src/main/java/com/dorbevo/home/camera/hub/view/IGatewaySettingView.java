/*
 * Receives "SUCCESS" or "ERROR" from GatewaySettingPresenterImpl for each gateway setting command;
 * volume reads also carry the returned state.
 */
package com.dorbevo.home.camera.hub.view;

public interface IGatewaySettingView {

    public void onSetTimeResult(String result);

    public void onSetRingtoneVolumeResult(String result);

    public void onGetRingtoneVolumeResult(String result, int volStatus);

    public void onDeleteGatewayResult(String result);

    public void onFactoryResetResult(String result);

}
