/*
 * Presents a hub gateway's details screen. It loads the gateway record with its firmware version
 * and update status, loads and caches the gateway's child devices, starts a hub firmware upgrade,
 * and polls the upgrade status. Network work runs on the io scheduler, and results reach the
 * IGatewayInfoView on the Android main thread. The only state kept between calls is the polling
 * Subscription: pollUpdateStatus replaces it and stopUpdatePolling cancels it, and the poll
 * repeats until that cancel. loadSubDevices also writes to the shared DeviceListCache and
 * GatewayDeviceCache singletons.
 */
package com.dorbevo.home.camera.hub.presenter;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.camera.ListDeviceItem;
import com.dorbevo.home.bean.camera.DorbevoDevice;
import com.dorbevo.home.camera.hub.view.IGatewayInfoView;
import com.dorbevo.home.common.cache.DeviceListCache;
import com.dorbevo.home.common.cache.GatewayDeviceCache;
import com.dorbevo.home.common.db.dao.GatewayDeviceService;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.home.model.DeviceModelImpl;
import com.dorbevo.home.home.model.IDeviceModel;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.AppVersionResult;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.DeviceUpdateStatusResult;
import com.dorbevo.network.base.bean.entity.GatewayDevice;
import com.dorbevo.network.device.DeviceService;
import com.dorbevo.network.setting.SettingService;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.listener.OnActionResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class GatewayInfoPresenterImpl implements IGatewayInfoPresenter {

    /**
     * Used only by loadSubDevices, to add cloud status to the child list items.
     */
    private IDeviceModel deviceModel;

    /**
     * Package-private so the nested SubDeviceListObserver can reach it through its presenter
     * field.
     */
    IGatewayInfoView view;

    /**
     * The running update-status poll started by pollUpdateStatus. It is null until the first poll
     * and is not cleared after unsubscribing, which is why stopUpdatePolling also checks
     * isUnsubscribed.
     */
    private Subscription subscription;

    public GatewayInfoPresenterImpl(IGatewayInfoView view) {
        this.view = view;
        deviceModel = new DeviceModelImpl();
    }

    /**
     * Zips the hardware-version lookup for the model type with the device-info lookup, so the
     * combiner gets one response from each request. When both succeed with data, the device's
     * reported version is copied into the version result's currentVersionCode. Otherwise the
     * version response is returned unchanged, possibly null or carrying a failure code. An error
     * in either request fails the zipped stream.
     */
    private Observable zipVersionInfo(String deviceId, String modelType) {
        return Observable.zip(SettingService.getInstance().getHardVersion(modelType),
                DeviceService.getInstance().getDeviceInfo(deviceId),
                new Func2<BaseResponse<AppVersionResult>, BaseResponse<BindDevice>, BaseResponse<AppVersionResult>>() {
                    @Override
                    public BaseResponse<AppVersionResult> call(BaseResponse<AppVersionResult> appVersionResultBaseResponse, BaseResponse<BindDevice> bindDeviceBaseResponse) {
                        if (bindDeviceBaseResponse != null && bindDeviceBaseResponse.getCode() == StateCode.SUCCESS.code && bindDeviceBaseResponse.getData() != null) {
                            if (appVersionResultBaseResponse != null && appVersionResultBaseResponse.getCode() == StateCode.SUCCESS.code && appVersionResultBaseResponse.getData() != null) {
                                appVersionResultBaseResponse.getData().setCurrentVersionCode(bindDeviceBaseResponse.getData().getVersion());
                            }
                        }
                        return appVersionResultBaseResponse;
                    }
                });
    }

    /**
     * Fills one DorbevoDevice step by step: gateway record, then version info, then update status.
     * Every stage mutates and re-emits this same captured instance. A failed step leaves its field
     * unset instead of raising an error, so the chain still emits a partly filled device.
     */
    private Observable loadDeviceInfo(String account, String deviceId) {
        DorbevoDevice dorbevoDevice = new DorbevoDevice();
        // Observable.just("") is only a trigger. It defers the cache and database lookup until
        // subscription, so the lookup runs on the subscriber's scheduler (io in loadGatewayInfo)
        // and not on the calling thread.
        return Observable.just("")
                .flatMap(new Func1<String, Observable<GatewayDevice>>() {
                    @Override
                    public Observable<GatewayDevice> call(String s) {
                        // Cache first, then the database keyed by account and deviceId. The database
                        // result may still be null.
                        GatewayDevice gatewayDevice = GatewayDeviceCache.getInstance().get(deviceId) ;
                        if (gatewayDevice == null) {
                            return Observable.just(GatewayDeviceService.getInstance().getGatewayDevice(account, deviceId));
                        } else {
                            return Observable.just(gatewayDevice);
                        }
                    }
                })
                .flatMap(new Func1<GatewayDevice, Observable<BaseResponse<AppVersionResult>>>() {
                    @Override
                    public Observable<BaseResponse<AppVersionResult>> call(GatewayDevice gatewayDevice) {
                        // With no gateway record, the version lookup is skipped and null is passed
                        // on. The next stage treats that like a failed response, and the
                        // update-status request below still runs.
                        if (gatewayDevice != null) {
                            dorbevoDevice.setGatewayDevice(gatewayDevice);
                            return zipVersionInfo(deviceId, gatewayDevice.getType());
                        }
                        return Observable.just(null);
                    }
                })
                .flatMap(new Func1<BaseResponse<AppVersionResult>, Observable<DorbevoDevice>>() {
                    @Override
                    public Observable<DorbevoDevice> call(BaseResponse<AppVersionResult> appVersionResultBaseResponse) {
                        if (appVersionResultBaseResponse == null || appVersionResultBaseResponse.getCode() != StateCode.SUCCESS.code || appVersionResultBaseResponse.getData() == null) {
                            return Observable.just(dorbevoDevice);
                        }
                        dorbevoDevice.setAppVersionResult(appVersionResultBaseResponse.getData());
                        // currentVersionCode was filled in zipVersionInfo from the device-info
                        // version when that request succeeded, so the gateway record takes the
                        // version the server reports for the device.
                        if (dorbevoDevice.getGatewayDevice() != null && appVersionResultBaseResponse.getData().getCurrentVersionCode() != null) {
                            dorbevoDevice.getGatewayDevice().setVersion(appVersionResultBaseResponse.getData().getCurrentVersionCode());
                        }
                        return Observable.just(dorbevoDevice);
                    }
                })
                .flatMap(new Func1<DorbevoDevice, Observable<BaseResponse<DeviceUpdateStatusResult>>>() {
                    @Override
                    public Observable<BaseResponse<DeviceUpdateStatusResult>> call(DorbevoDevice dorbevoDevice) {
                        // The incoming device is ignored here. It is the same instance as the
                        // outer dorbevoDevice, which the next stage emits.
                        return DeviceService.getInstance().getDanaDeviceUpdateStatus(deviceId);
                    }
                })
                .flatMap(new Func1<BaseResponse<DeviceUpdateStatusResult>, Observable<DorbevoDevice>>() {
                    @Override
                    public Observable<DorbevoDevice> call(BaseResponse<DeviceUpdateStatusResult> deviceUpdateStatusResultBaseResponse) {
                        // Only a response with a non-success code or no data leaves the field
                        // unset. An error emitted by the request itself propagates to the
                        // subscriber's onError.
                        if (deviceUpdateStatusResultBaseResponse != null && deviceUpdateStatusResultBaseResponse.getCode() == StateCode.SUCCESS.code && deviceUpdateStatusResultBaseResponse.getData() != null) {
                            dorbevoDevice.setDeviceUpdateStatusResult(deviceUpdateStatusResultBaseResponse.getData());
                        }
                        return Observable.just(dorbevoDevice);
                    }
                });
    }

    /**
     * Sends the upgrade command through the device SDK with the model, target version, package
     * link and md5. The listener's integer result is mapped so that 0 becomes "SUCCESS" and any
     * other value, such as -1, becomes "ERROR". No scheduler is applied, so the view is called on
     * whatever thread DeviceCmdService uses for the listener.
     */
    @Override
    public void upgradeHub(String account, String deviceId, String modelType, String version, String urlLink, String md5) {
        DorbevoLog.debugCaller("-->> debug GatewayInfoPresenterImpl startUpdateDevice: account=" + account
                + " deviceId=" + deviceId + " model=" + modelType + " version=" + version + " pkt=" + urlLink + " md5=" + md5);
        DeviceCmdService.getInstance(BaseApplication.mCtx).hubUpgrade(deviceId, modelType, version, urlLink, md5, new OnActionResultListener() {
            @Override
            public void onResult(int i) {
                DorbevoLog.debugCaller("-->> debug GatewayInfoPresenterImpl startUpdatehub deviceId=" + deviceId + " code=" + i);
                if (i == 0) {
                    view.onUpgradeResult("SUCCESS");
                } else {
                    if (view != null) {
                        view.onUpgradeResult("ERROR");
                    }
                }
            }
        });
    }

    /**
     * Loads the gateway's children, refreshes the caches and the gateway connection, adds cloud
     * status, and delivers the list to the view. The first flatMap runs on the main thread because
     * of the observeOn before it. The cloud-status and second cache steps run on io, and the
     * observer runs on the main thread again. The loading dialog shown here is hidden in both
     * onNext and onError.
     */
    @Override
    public void loadSubDevices(String account, String userId, String deviceId) {
        if (view != null) {
            view.showLoadingDialog();
        }
        DeviceService.getInstance().getGatewayChildList(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<BaseResponse<List<BindDevice>>, Observable<List<ListDeviceItem>>>() {
                    @Override
                    public Observable<List<ListDeviceItem>> call(BaseResponse<List<BindDevice>> listBaseResponse) {
                        // Stays empty when the response fails. The view still gets onNext with an
                        // empty list, and the cloud-status step is skipped.
                        List<ListDeviceItem> listDevices = new ArrayList<>();
                        if (listBaseResponse != null && listBaseResponse.getCode() == StateCode.SUCCESS.code && listBaseResponse.getData() != null) {
                            // Child uuids are registered as keep ids before the converted items
                            // are written into DeviceListCache.
                            DeviceListCache.getInstance().addKeepIds(DorbevoDeviceHelper.getBindDeviceUuids(listBaseResponse.getData()));
                            listDevices.addAll(DorbevoDeviceHelper.toListItemsFromBind(listBaseResponse.getData()));
                            DeviceListCache.getInstance().updateItems(listDevices);
                            if (listBaseResponse.getData() != null && CollectionUtil.isNotEmpty(listBaseResponse.getData())) {
                                // Each child is marked as bound under the gateway: its puuid is set
                                // to the gateway's uuid and bind_type to 1. Null entries are skipped.
                                for (int i = 0; i < listBaseResponse.getData().size(); i++) {
                                    if (listBaseResponse.getData().get(i) != null) {
                                        listBaseResponse.getData().get(i).setPuuid(deviceId);
                                        listBaseResponse.getData().get(i).setBind_type(1);
                                    }
                                }
                            }
                            // The children are attached to the gateway cached under deviceId. That
                            // gateway is then merged back and passed to tryConnectGatewayDevices
                            // as a one-element list, together with userId and true.
                            GatewayDevice device = GatewayDeviceCache.getInstance().get(deviceId);
                            if (device != null) {
                                device.setChild(listBaseResponse.getData());
                            }
                            GatewayDeviceCache.getInstance().mergeDevice(device);
                            List<GatewayDevice> gateways = new ArrayList<>();
                            gateways.add(device);
                            DorbevoDeviceHelper.tryConnectGatewayDevices(userId, gateways, true);
                        }
                        return Observable.just(listDevices);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<List<ListDeviceItem>, Observable<List<ListDeviceItem>>>() {
                    @Override
                    public Observable<List<ListDeviceItem>> call(List<ListDeviceItem> listDeviceItems) {
                        // Cloud status is requested only for a non-empty list. For example, a
                        // failed child-list response yields zero items, which pass straight
                        // through.
                        if (listDeviceItems.size() > 0) {
                            return deviceModel.loadDeviceCloudStatus(listDeviceItems);
                        } else {
                            return Observable.just(listDeviceItems);
                        }
                    }
                })
                .flatMap(new Func1<List<ListDeviceItem>, Observable<List<ListDeviceItem>>>() {
                    @Override
                    public Observable<List<ListDeviceItem>> call(List<ListDeviceItem> listDeviceItems) {
                        // Written a second time so that the cache holds the items with cloud
                        // status added.
                        DeviceListCache.getInstance().updateItems(listDeviceItems);
                        return Observable.just(listDeviceItems);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ListDeviceItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onNext(List<ListDeviceItem> listDeviceItems) {
                        if (view != null) {
                            view.hideLoadingDialog();
                            view.onSubDevicesLoaded(listDeviceItems);
                        }
                    }
                });
    }

    /**
     * Cancels the poll started by pollUpdateStatus. It does nothing when no poll was started or
     * the poll is already cancelled.
     */
    @Override
    public void stopUpdatePolling() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Runs loadDeviceInfo on io and reports on the main thread. Failed responses leave fields
     * unset, so the view normally gets "SUCCESS" with a partly filled DorbevoDevice. "ERROR" with
     * null comes only when the chain emits an error, such as an exception from a request.
     */
    @Override
    public void loadGatewayInfo(String account, String deviceId) {
        loadDeviceInfo(account, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DorbevoDevice>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onGatewayInfoLoaded("ERROR", null);
                        }
                    }

                    @Override
                    public void onNext(DorbevoDevice dorbevoDevice) {
                        if (view != null) {
                            view.onGatewayInfoLoaded("SUCCESS", dorbevoDevice);
                        }
                    }
                });
    }

    /**
     * Any previous poll is cancelled first, so the field holds the single running poll.
     */
    @Override
    public void pollUpdateStatus(String account, String deviceId) {
        stopUpdatePolling();
        // polls the update status every 5 seconds
        subscription = Observable.just(Long.valueOf(0L))
                .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Void> observable) {
                        return observable.delay(5000L, TimeUnit.MILLISECONDS);
                    }
                })
                .flatMap(new Func1<Long, Observable<BaseResponse<DeviceUpdateStatusResult>>>() {
                    @Override
                    public Observable<BaseResponse<DeviceUpdateStatusResult>> call(Long aLong) {
                        return DeviceService.getInstance().getDanaDeviceUpdateStatus(deviceId)
                                .onErrorReturn(new Func1<Throwable, BaseResponse<DeviceUpdateStatusResult>>() {
                                    @Override
                                    public BaseResponse<DeviceUpdateStatusResult> call(Throwable throwable) {
                                        DorbevoLog.errorCaller("-->> BellScanPresenter onError throwable " + throwable.getMessage());
                                        return null;
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<DeviceUpdateStatusResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onUpdateStatusResult("ERROR", null);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<DeviceUpdateStatusResult> deviceUpdateStatusResultBaseResponse) {
                        // Only a success code reaches the view, and getData may still be null.
                        // Null items and other codes produce no callback.
                        if (deviceUpdateStatusResultBaseResponse != null && deviceUpdateStatusResultBaseResponse.getCode() == StateCode.SUCCESS.code) {
                            if (view != null) {
                                view.onUpdateStatusResult("SUCCESS", deviceUpdateStatusResultBaseResponse.getData());
                            }
                        } else {
                            if (view != null) {

                            }
                        }
                    }
                });
    }

    /**
     * Observer for a gateway's child-list response. It marks each child as bound under the gateway, stores
     * the list on the cached gateway, and reports to the presenter's view.
     */
    static class SubDeviceListObserver implements Observer<BaseResponse<List<BindDevice>>> {
        /**
         * Gateway uuid: it is set as each child's puuid and is the key for the GatewayDeviceCache
         * lookup.
         */
        String deviceId;
        /**
         * Passed as the first argument to tryConnectGatewayDevices.
         */
        String puuid;

        /**
         * Must be set before any callback, because onNext and onError read presenter.view without
         * checking presenter.
         */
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
            // Cache and connection updates happen only when the response succeeds and a view is
            // attached. With no view, even a successful response falls to the else branch, which
            // then does nothing.
            if (listBaseResponse != null && listBaseResponse.getCode() == StateCode.SUCCESS.code && presenter.view != null) {
                presenter.view.hideLoadingDialog();
                if (listBaseResponse.getData() != null && CollectionUtil.isNotEmpty(listBaseResponse.getData())) {
                    for (int i = 0; i < listBaseResponse.getData().size(); i++) {
                        if (listBaseResponse.getData().get(i) != null) {
                            listBaseResponse.getData().get(i).setPuuid(deviceId);
                            listBaseResponse.getData().get(i).setBind_type(1);
                        }
                    }
                }
                // When no gateway is cached under deviceId, the children are not stored and
                // tryConnectGatewayDevices gets an empty list.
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
                    // Failure codes reach the view as text; for example, code 500 becomes "500". A
                    // null response only hides the dialog.
                    if (listBaseResponse != null) {
                        presenter.view.onSubDeviceListResult(String.valueOf(listBaseResponse.getCode()), listBaseResponse.getData());
                    }
                }
            }
        }
    }
}
