package com.dorbevo.home.home.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * Group control callback that logs first. The view gets only the error code, without the message,
 * or "SUCCESS".
 */
class MyHomePresenterImpl$7 implements IResultCallback {
  MyHomePresenterImpl presenter;
  
  public void onError(String code, String error) {
    DorbevoLog.debug("-->> debug controlGroup onError code " + code + " msg " + error);
    if (this.presenter.homeView != null)
      this.presenter.homeView.notifyControlGroupState(code); 
  }
  
  public void onSuccess() {
    DorbevoLog.debug("-->> debug controlGroup onSuccess ");
    if (this.presenter.homeView != null)
      this.presenter.homeView.notifyControlGroupState("SUCCESS"); 
  }
}
