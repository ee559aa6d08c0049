package com.dorbevo.home.camera.hub.view;

/**
 * Does not extend IBaseView, unlike the rename view.
 */
public interface IGatewayNameView {

    public void onNameSaved(String gatewayName);

    public void onNameError(String errorMsg);
}
