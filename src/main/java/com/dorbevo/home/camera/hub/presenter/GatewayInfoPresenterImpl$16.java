package com.dorbevo.home.camera.hub.presenter;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.common.cache.GatewayDeviceCache;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.GatewayDevice;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Observer for a gateway's child-list response. It marks each child as bound under the gateway, stores
 * the list on the cached gateway, and reports to the presenter's view.
 */
class GatewayInfoPresenterImpl$16 implements Observer<BaseResponse<List<BindDevice>>> {
    String deviceId;
    String puuid;

    GatewayInfoPresenterImpl presenter;

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.hideLoadingDialog();
        }
    }

    @Override
    public void onNext(BaseResponse<List<BindDevice>> listBaseResponse) {
        // Success handling also requires a view. A successful response with no view falls to the
        // else branch, which then does nothing.
        if (listBaseResponse != null && listBaseResponse.getCode() == StateCode.SUCCESS.code && presenter.view != null) {
            presenter.view.hideLoadingDialog();
            if (listBaseResponse.getData() != null && CollectionUtil.isNotEmpty(listBaseResponse.getData())) {
                for (int i = 0; i < listBaseResponse.getData().size(); i++) {
                    // Null entries in the child list are skipped.
                    if (listBaseResponse.getData().get(i) != null) {
                        listBaseResponse.getData().get(i).setPuuid(deviceId);
                        listBaseResponse.getData().get(i).setBind_type(1);
                    }
                }
            }
            GatewayDevice device = GatewayDeviceCache.getInstance().get(deviceId);
            if (device != null) {
                device.setChild(listBaseResponse.getData());
            }
            GatewayDeviceCache.getInstance().mergeDevice(device);
            List<GatewayDevice> gateways = new ArrayList<>();
            if (device != null) {
                gateways.add(device);
            }
            DorbevoDeviceHelper.tryConnectGatewayDevices(puuid, gateways, true);
            presenter.view.onSubDeviceListResult("SUCCESS", listBaseResponse.getData());
        } else {
            if (presenter.view != null) {
                presenter.view.hideLoadingDialog();
                // A failed response is reported with its code as the status string.
                if (listBaseResponse != null) {
                    presenter.view.onSubDeviceListResult(String.valueOf(listBaseResponse.getCode()), listBaseResponse.getData());
                }
            }
        }
    }
}
