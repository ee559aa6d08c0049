package com.dorbevo.home.camera.device.presenter;

import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.entity.PackInfoResult;

import java.util.ArrayList;
import java.util.List;

import rx.functions.FuncN;

class CloudDeviceSelectPresenterImpl$2 implements FuncN<List<BaseResponse<PackInfoResult>>> {
  CloudDeviceSelectPresenterImpl$2() {
  }

  /**
   * Keeps one entry per argument, in argument order. Each null becomes an empty BaseResponse, so
   * later code can read getCode without a null check.
   */
  public List<BaseResponse<PackInfoResult>> call(Object... responses) {
    List result = new ArrayList();
    for(Object item : responses) {
      if(item == null) {
        result.add(new BaseResponse());
      } else {
        result.add((BaseResponse)item);
      }
    }

    return result;
  }
}
