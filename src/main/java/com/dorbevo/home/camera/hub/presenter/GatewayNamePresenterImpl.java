/*
 * Saves a new name for a gateway or one of its devices, then refreshes the local caches from the
 * server. Each method chains the rename request with a device-info request, plus a child-list
 * request for a gateway, on the io scheduler. It then reports "SUCCESS" or an empty string to
 * IGatewayNameView on the main thread. The caches touched are DeviceListCache and
 * GatewayDeviceCache, plus DorbevoDeviceHelper's name update for devices. The class keeps no state
 * besides the view.
 */
package com.dorbevo.home.camera.hub.presenter;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.camera.hub.view.IGatewayNameView;
import com.dorbevo.home.common.cache.DeviceListCache;
import com.dorbevo.home.common.cache.GatewayDeviceCache;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.GatewayDevice;
import com.dorbevo.network.device.DeviceService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GatewayNamePresenterImpl implements IGatewayNamePresenter {

    /**
     * Receives onDeviceNameSaved and onGatewayNameSaved.
     */
    private IGatewayNameView view;

    public GatewayNamePresenterImpl(IGatewayNameView view) {
        this.view = view;
    }

    /**
     * Device info is fetched even when the rename fails, so the list cache is refreshed either
     * way. The view gets "SUCCESS" only when both the rename and the device-info fetch succeed.
     */
    public void renameDevice(String account, String userId, final String deviceId, final String deviceName) {
        // A one-element array lets the anonymous stages record the rename outcome. It is written
        // in the first stage and read in onNext, which runs only after that stage.
        final boolean[] renamed = new boolean[1];
        DeviceService.getInstance().updateDeviceName(deviceId, deviceName)
                .flatMap(new Func1<BaseResponse, Observable<BaseResponse<BindDevice>>>() {
                    @Override
                    public Observable<BaseResponse<BindDevice>> call(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                            renamed[0] = true;
                            // The local name is updated as soon as the server accepts it, before
                            // the device-info reload.
                            DorbevoDeviceHelper.updateDeviceName(1, deviceId, deviceName);
                        }
                        return DeviceService.getInstance().getDeviceInfo(deviceId);
                    }
                })
                .flatMap(new Func1<BaseResponse<BindDevice>, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(BaseResponse<BindDevice> bindDeviceBaseResponse) {
                        if (bindDeviceBaseResponse != null && bindDeviceBaseResponse.getCode() == StateCode.SUCCESS.code && bindDeviceBaseResponse.getData() != null) {
                            List<BindDevice> devices = new ArrayList<>();
                            devices.add(bindDeviceBaseResponse.getData());
                            // The single fetched device is wrapped in a list because
                            // toListItemsFromBind and updateItems take lists.
                            DeviceListCache.getInstance().updateItems(DorbevoDeviceHelper.toListItemsFromBind(devices));
                        }
                        return Observable.just(bindDeviceBaseResponse);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // An error in any of the chained requests ends here with "", and no
                            // later stage runs.
                            view.onDeviceNameSaved("");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Example: the rename succeeds but the info fetch returns a non-success
                        // code. renamed[0] is true, yet the view gets "", even though the local
                        // name was already changed in the first stage.
                        if (renamed[0] && baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && view != null) {
                            view.onDeviceNameSaved("SUCCESS");
                        } else {
                            view.onDeviceNameSaved("");
                        }
                    }
                });
    }

    /**
     * Renames, reloads the gateway record, then fetches its child list. The rename result is
     * ignored at this step. The outcome goes to onGatewayNameSaved, with "SUCCESS" on success and ""
     * otherwise.
     */
    public void renameGateway(String account, String userId, String deviceId, String deviceName) {
        DeviceService.getInstance().updateDeviceName(deviceId, deviceName)
                .flatMap(new Func1<BaseResponse, Observable<BaseResponse<BindDevice>>>() {
                    @Override
                    public Observable<BaseResponse<BindDevice>> call(BaseResponse baseResponse) {
                        DorbevoLog.debugCaller("--->>");
                        return DeviceService.getInstance().getDeviceInfo(deviceId);
                    }
                })
                .flatMap(new Func1<BaseResponse<BindDevice>, Observable<GatewayDevice>>() {
                    @Override
                    public Observable<GatewayDevice> call(BaseResponse<BindDevice> bindDeviceBaseResponse) {
                        // A fresh GatewayDevice is built from the server record. addKey registers
                        // its uuid before updateDevice stores the record.
                        GatewayDevice gatewayDevice = new GatewayDevice();
                        if (bindDeviceBaseResponse != null && bindDeviceBaseResponse.getCode() == StateCode.SUCCESS.code && bindDeviceBaseResponse.getData() != null) {
                            gatewayDevice.setBindDevice(bindDeviceBaseResponse.getData());
                            GatewayDeviceCache.getInstance().addKey(gatewayDevice.getUuid());
                            GatewayDeviceCache.getInstance().updateDevice(gatewayDevice);
                        } else {
                            // On a failed fetch the placeholder carries only deviceId, so the
                            // child-list request below still targets the same gateway.
                            gatewayDevice.setUuid(deviceId);
                        }
                        return Observable.just(gatewayDevice);
                    }
                })
                .flatMap(new Func1<GatewayDevice, Observable<BaseResponse<List<BindDevice>>>>() {
                    @Override
                    public Observable<BaseResponse<List<BindDevice>>> call(GatewayDevice gatewayDevice) {
                        DorbevoLog.debugCaller("--->>> ");
                        // On success this is the uuid from the fetched record, not deviceId.
                        return DeviceService.getInstance().getGatewayChildList(gatewayDevice.getUuid());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<BindDevice>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onGatewayNameSaved("");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<List<BindDevice>> listBaseResponse) {
                        // Example: the rename succeeds but the child list returns a failure code,
                        // so the view gets "".
                        if (listBaseResponse != null && listBaseResponse.getCode() == StateCode.SUCCESS.code && view != null) {
                            if (listBaseResponse.getData() != null && CollectionUtil.isNotEmpty(listBaseResponse.getData())) {
                                // Each child is marked as bound under the gateway, with bind_type 1.
                                // Null entries are skipped.
                                for (int i = 0; i < listBaseResponse.getData().size(); i++) {
                                    if (listBaseResponse.getData().get(i) != null) {
                                        listBaseResponse.getData().get(i).setPuuid(deviceId);
                                        listBaseResponse.getData().get(i).setBind_type(1);
                                    }
                                }
                            }
                            // Looks up by deviceId the gateway stored in the earlier stage. If
                            // none is cached, the children are not kept and
                            // tryConnectGatewayDevices receives an empty list.
                            GatewayDevice device = GatewayDeviceCache.getInstance().get(deviceId);
                            if (device != null) {
                                device.setChild(listBaseResponse.getData());
                            }
                            GatewayDeviceCache.getInstance().mergeDevice(device);
                            List<GatewayDevice> gateways = new ArrayList<>();
                            if (device != null) {
                                gateways.add(device);
                            }
                            DorbevoDeviceHelper.tryConnectGatewayDevices(userId, gateways, true);
                            view.onGatewayNameSaved("SUCCESS");
                        } else {
                            view.onGatewayNameSaved("");
                        }
                    }
                });
    }
}
