package com.dorbevo.home.home.presenter;

import com.tuya.smart.sdk.api.IResultCallback;

/**
 * Sends a device control result to the view. presenter must be set before either callback runs, or
 * it throws NullPointerException.
 */
class MyHomePresenterImpl$10 implements IResultCallback {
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
