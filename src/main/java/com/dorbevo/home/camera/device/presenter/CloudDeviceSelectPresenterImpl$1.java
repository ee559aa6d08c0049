package com.dorbevo.home.camera.device.presenter;

import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.entity.PackInfoResult;

import rx.functions.Func1;

/**
 * Turns any error into a null response. CloudDeviceSelectPresenterImpl$2 then replaces such nulls
 * with an empty BaseResponse.
 */
class CloudDeviceSelectPresenterImpl$1 implements Func1<Throwable, BaseResponse<PackInfoResult>> {
  CloudDeviceSelectPresenterImpl$1() {
  }

  public BaseResponse<PackInfoResult> call(Throwable throwable) {
    return null;
  }
}
