/*
 * Receives the save results for a device name and a gateway name.
 */
package com.dorbevo.home.camera.hub.view;

public interface IGatewayNameView {

    public void onDeviceNameSaved(String result);

    public void onGatewayNameSaved(String result);
}
