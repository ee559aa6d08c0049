/*
 * Reports one sub-device removal, echoing back its id, nonce and list position.
 */
package com.dorbevo.home.camera.hub.view;

public interface IGatewaySubDeviceView {

    public void onSubDeviceRemoved(String result, final String deviceId, final String deviceNonce, final int position);
}
