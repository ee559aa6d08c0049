package com.dorbevo.home.camera.device.presenter;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.PackInfoResult;

import java.util.Iterator;
import java.util.List;

import rx.functions.Func2;

class CloudDeviceSelectPresenterImpl$4 implements Func2<List<DeviceInfo>, List<BaseResponse<PackInfoResult>>, List<DeviceInfo>> {
  CloudDeviceSelectPresenterImpl$4() {
  }

  /**
   * Attaches to each device the pack whose uuid equals its device id, ignoring case. Responses
   * without a SUCCESS code or data are skipped. If several match, the last one wins. The same list
   * is changed in place and returned.
   */
  public List<DeviceInfo> call(List<DeviceInfo> deviceInfos, List<BaseResponse<PackInfoResult>> baseResponses) {
    for(Iterator iterator = CollectionUtil.safeFor(deviceInfos).iterator(); iterator.hasNext();) {
      DeviceInfo device = (DeviceInfo)iterator.next();

      for(BaseResponse response : baseResponses) {
        if(response.getCode() == StateCode.SUCCESS.code && response.getData() != null && ((PackInfoResult)response.getData()).getUuid().equalsIgnoreCase(device.getDeviceId())) {
          device.setPackInfoResult((PackInfoResult)response.getData());
        }
      }
    }
    return deviceInfos;
  }
}
