/*
 * Declares presenter calls for device sharing: picking a share mode, changing a guest's
 * permission, and sharing a device with a receiver.
 */
package com.dorbevo.home.camera.device.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

import java.util.List;

public interface IDorbevoShareDevicePresenter extends IBasePresenter {

    void setShareMode(int mode);

    void updateSharePermission(String deviceId, int guestId, int permission);

    void shareDevice(String deviceId, String receiver, String sender, List permissions);

}
