package com.dorbevo.home.camera.device.presenter;

import com.dorbevo.home.bean.camera.DeviceInfo;

import java.util.List;

import rx.Subscriber;

/**
 * Passes the filtered devices to the presenter's view. Errors are ignored, so on failure the view
 * receives nothing.
 */
class CloudDeviceSelectPresenterImpl$3 extends Subscriber<List<DeviceInfo>> {
  CloudDeviceSelectPresenterImpl presenter;

  CloudDeviceSelectPresenterImpl$3(CloudDeviceSelectPresenterImpl presenter) {
    this.presenter = presenter;
  }

  public void onCompleted() {
  }

  public void onError(Throwable e) {
  }

  public void onNext(List<DeviceInfo> filterDevices) {
    if(presenter.view != null) {
      presenter.view.showSelectableDevices(filterDevices);
    }

  }
}
