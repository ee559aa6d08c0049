/*
 * Removes one sub-device; GatewaySubDevicePresenterImpl uses deleteAfterUnbind to choose
 * unbind-first or direct cloud deletion.
 */
package com.dorbevo.home.camera.hub.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IGatewaySubDevicePresenter extends IBasePresenter {

    public void removeDevice(final String loginuid, final String hubUid, final String deviceUid, final String deviceNonce, boolean deleteAfterUnbind, final int position);
}
