package com.dorbevo.home.home.presenter;

import com.tuya.smart.sdk.api.IResultCallback;

/**
 * Device control callback: the view gets code and message on failure, or "SUCCESS".
 */
class MyHomePresenterImpl$9 implements IResultCallback {
  MyHomePresenterImpl presenter;
  
  public void onError(String code, String error) {
    if (this.presenter.homeView != null)
      this.presenter.homeView.notifyControlDeviceState(code, error); 
  }
  
  public void onSuccess() {
    if (this.presenter.homeView != null)
      this.presenter.homeView.notifyControlDeviceSuccess("SUCCESS"); 
  }
}
