package com.dorbevo.home.home.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * Device control callback that logs both outcomes first. A null presenter throws before the view
 * check is reached.
 */
class MyHomePresenterImpl$11 implements IResultCallback {
  MyHomePresenterImpl presenter;
  
  public void onError(String errorCode, String errorMsg) {
    DorbevoLog.debug("-->> debug code " + errorCode + "  msg " + errorMsg);
    if (this.presenter.homeView != null)
      this.presenter.homeView.notifyControlDeviceState(errorCode, errorMsg); 
  }
  
  public void onSuccess() {
    DorbevoLog.debug("-->> debug onSuccess");
    if (this.presenter.homeView != null)
      this.presenter.homeView.notifyControlDeviceSuccess("SUCCESS"); 
  }
}
