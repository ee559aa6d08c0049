package com.dorbevo.home.home.presenter;

import com.tuya.smart.sdk.api.IResultCallback;

/**
 * Both outcomes are ignored, so the caller gets no signal either way.
 */
class MyHomePresenterImpl$15 implements IResultCallback {
  public void onError(String errorCode, String errorMessage) {}
  
  public void onSuccess() {}
}
