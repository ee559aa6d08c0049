package com.dorbevo.home.camera.device.presenter;

/**
 * Presenter type for cloud device selection. It declares no methods.
 */
public interface ICloudDeviceSelectPresenter {
}
