package com.dorbevo.home.home.presenter;

import com.tuya.smart.sdk.api.IResultCallback;

/**
 * Device control callback: the view gets the error code and message on failure, or "SUCCESS".
 */
class MyHomePresenterImpl$14 implements IResultCallback {
  MyHomePresenterImpl presenter;
  
  public void onError(String errorCode, String errorMsg) {
    if (this.presenter.homeView != null)
      this.presenter.homeView.notifyControlDeviceState(errorCode, errorMsg); 
  }
  
  public void onSuccess() {
    if (this.presenter.homeView != null)
      this.presenter.homeView.notifyControlDeviceSuccess("SUCCESS"); 
  }
}
