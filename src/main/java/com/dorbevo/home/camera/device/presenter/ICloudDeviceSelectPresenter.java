package com.dorbevo.home.camera.device.presenter;

/**
 * Presenter of the cloud device selection: loads the cloud packs of the user's devices.
 */
public interface ICloudDeviceSelectPresenter {
    void fetchPackInfo();
}
