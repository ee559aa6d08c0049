package com.dorbevo.home.home.presenter;

import com.tuya.smart.sdk.api.IResultCallback;

/**
 * Group control callback without logging. The view gets only the error code or "SUCCESS".
 */
class MyHomePresenterImpl$8 implements IResultCallback {
  MyHomePresenterImpl presenter;
  
  public void onError(String code, String error) {
    if (this.presenter.homeView != null)
      this.presenter.homeView.notifyControlGroupState(code); 
  }
  
  public void onSuccess() {
    if (this.presenter.homeView != null)
      this.presenter.homeView.notifyControlGroupState("SUCCESS"); 
  }
}
