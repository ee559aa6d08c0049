/*
 * Drives a device list screen: each public method starts an RxJava chain that calls a remote
 * device, pack or message service off the main thread and reports to the attached ICameraListView
 * on the Android main thread, checking the view for null before each callback. Bound devices are
 * paged through fetchDevicePage, whose shared pageIndex field is reset by refreshDeviceList and
 * advanced by each accepted page, so loadMoreDevices continues where the last fetch stopped.
 * Removal runs through checkPackAndBind, which cancels the pack order first and then calls
 * deleteDevice or unbindDevice, both of which may reset the owner privacy flag through
 * markDeviceDeleted. Gateway devices are loaded through one tracked subscription, and a new load
 * cancels the previous one.
 */
package com.dorbevo.home.home.presenter;

import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.application.model.IMessageModel;
import com.dorbevo.home.application.model.MessageModelImpl;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.camera.ListDeviceItem;
import com.dorbevo.home.bean.message.AbstractMessage;
import com.dorbevo.home.common.cache.DeviceConnectionCache;
import com.dorbevo.home.common.cache.DeviceInfoCache;
import com.dorbevo.home.common.cache.DeviceListCache;
import com.dorbevo.home.common.cache.GatewayDeviceCache;
import com.dorbevo.home.common.db.DeviceCmdApi;
import com.dorbevo.home.common.db.dao.DeviceCacheService;
import com.dorbevo.home.common.db.dao.GatewayDeviceService;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.home.model.DeviceModelImpl;
import com.dorbevo.home.home.model.IDeviceModel;
import com.dorbevo.home.tuya.device.view.ICameraListView;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.BindDeviceResult;
import com.dorbevo.network.base.bean.entity.DeviceOnlineResult;
import com.dorbevo.network.base.bean.entity.DeviceStatusResult;
import com.dorbevo.network.base.bean.entity.GatewayDevice;
import com.dorbevo.network.base.utils.RxUtil;
import com.dorbevo.network.device.DeviceService;
import com.dorbevo.network.pack.PackService;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.listener.OnActionResultListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds no lock, so pageIndex and gatewaySubscription are read and written from whichever thread a
 * chain step runs on; callers are expected to drive it from the screen that owns the view.
 */
public class CameraListPresenterImpl implements ICameraListPresenter {

    /**
     * Screen callback target; every callback path checks it for null, so clearing it stops results
     * from reaching the screen but does not stop requests already in flight.
     */
    ICameraListView view;
    private IDeviceModel deviceModel;
    private IMessageModel messageModel;
    private DeviceCmdService deviceCmdService;
    /**
     * Next page number to request, starting at 1; fetchDevicePage increments it after each page it
     * accepts and resets it when the server reports page 1.
     */
    private int pageIndex = 1;
    /**
     * Current gateway-list chain; kept so loadGatewayDevices can cancel a pending load before
     * starting another, which keeps two responses from overwriting the gateway cache in an unknown
     * order.
     */
    private Subscription gatewaySubscription;

    /**
     * Builds its own model instances and takes the shared DeviceCmdService from the application
     * context, so only the view has to be supplied by the caller.
     */
    public CameraListPresenterImpl(ICameraListView cameraListView) {
        this.view = cameraListView;
        deviceModel = new DeviceModelImpl();
        messageModel = new MessageModelImpl();
        deviceCmdService = DeviceCmdService.getInstance(BaseApplication.mCtx);
    }

    /**
     * Resets the owner privacy flag for this user and device to false, but only when the caller
     * asks for it and the device is not already marked as not needing a privacy reminder; in every
     * other case it leaves BasisData untouched.
     */
    private void markDeviceDeleted(String currentUserId, String uuid, boolean deleteDevice) {
        if (!deleteDevice) {
            return;
        }
        if (BasisData.getInstance().isOwnerDeviceNotRemindPrivacy(currentUserId, uuid)) {
            return;
        }
        BasisData.getInstance().setOwnerDevicePrivacy(currentUserId, uuid, false);
    }

    /**
     * Unsubscribes the tracked gateway chain and clears the field; a null or already finished
     * subscription is left as it is, so calling this twice is harmless.
     */
    private void cancelGatewaySubscription() {
        if (gatewaySubscription == null || gatewaySubscription.isUnsubscribed()) {
            return;
        }
        gatewaySubscription.unsubscribe();
        gatewaySubscription = null;
    }

    /**
     * Asks the message model for unread counts of the given devices and forwards each result to
     * the view; on failure it reports to the view through onDeviceDeleted with an empty message
     * instead of an unread result.
     */
    @Override
    public void loadUnreadInfo(List devices) {
        messageModel.getUnreadInfo(devices).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AbstractMessage.MsgUnreadInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (null != view) {
                    view.onDeviceDeleted("");
                }
            }

            @Override
            public void onNext(AbstractMessage.MsgUnreadInfo unreadInfo) {
                if (null != view) {
                    view.onUnreadInfo(unreadInfo);
                }
            }
        });
    }

    /**
     * First step of removing a device: shows the loading dialog, cancels the device's pack order,
     * and only when that returns SUCCESS goes on to deleteDevice (isMact true) or unbindDevice
     * (isMact false), which then close the dialog themselves. Any failure or non-success code
     * closes the dialog here and reports onDeviceRemoved with an empty message.
     */
    @Override
    public void checkPackAndBind(final String puuid, final String uuid, final String deviceId, final String userId, final boolean isMact, final boolean isShared, final boolean share) {
        if (view != null) {
            view.showLoadingDialog();
        }
        PackService.getInstance().cancelPackOrder(uuid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.hideLoadingDialog();
                    view.onDeviceRemoved("");
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (null != baseResponse && baseResponse.getCode() == StateCode.SUCCESS.code) {
                    // With no view attached the removal step is skipped entirely, so the device
                    // stays bound even though its pack order was cancelled.
                    if (view != null) {
                        if (isMact) {
                            deleteDevice(puuid, uuid, deviceId, userId, isShared, share);
                        } else {
                            unbindDevice(userId, uuid, isShared);
                        }
                    }
                } else {
                    if (null != view) {
                        view.hideLoadingDialog();
                        view.onDeviceRemoved("");
                    }
                }
            }
        });
    }

    /**
     * Fetches the device status and hands the data to onDeviceStatus; a network error or a
     * non-success code is reported through onShareResult with the error or server message, and a
     * null response reports nothing.
     */
    @Override
    public void getDeviceStatus(String uuid) {
        RxUtil.applyIoMainSchedulers(DeviceService.getInstance().getDeviceStatus(uuid)).subscribe(new Observer<BaseResponse<DeviceStatusResult>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.onShareResult(uuid, e.getMessage());
                }
            }

            @Override
            public void onNext(BaseResponse<DeviceStatusResult> res) {
                if (null != res && res.getCode() == StateCode.SUCCESS.code) {
                    if (null != view) {
                        view.onDeviceStatus(uuid, res.getData());
                    }
                } else {
                    if (null != res && null != view) {
                        view.onShareResult(uuid, res.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Fetches the online state; SUCCESS passes the data to onOnlineStatus, while an error or a
     * non-success code is reported as offline with its message. A null response produces no
     * callback.
     */
    @Override
    public void getDeviceOnline(String uuid) {
        RxUtil.applyIoMainSchedulers(DeviceService.getInstance().getDeviceOnline(uuid)).subscribe(new Observer<BaseResponse<DeviceOnlineResult>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.onDeviceOffline(e.getMessage());
                }
            }

            @Override
            public void onNext(BaseResponse<DeviceOnlineResult> res) {
                if (null != res && res.getCode() == StateCode.SUCCESS.code) {
                    if (null != view) {
                        view.onOnlineStatus(uuid, res.getData());
                    }
                } else {
                    if (null != res && null != view) {
                        view.onDeviceOffline(res.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Starts the device list again from page 1: clears cached device info, seeds DeviceListCache
     * from the local database, fetches the first page, then refreshes gateways and runs the
     * promotion check, whose result decides the refreshing flag.
     */
    @Override
    public void refreshDeviceList(final String userId, final String puuid) {
        pageIndex = 1;
        DeviceInfoCache.getInstance().clearDeviceInfos();
        // The first subscribeOn(io) is the one RxJava applies to the source, so the database query
        // in the first step runs on an I/O thread; later subscribeOn calls have no effect and only
        // the observeOn calls move the work between threads.
        Observable.just(userId)
                .flatMap(new Func1<String, Observable<List<ListDeviceItem>>>() {
                    @Override
                    public Observable<List<ListDeviceItem>> call(String userId) {
                        // Local rows are loaded into the list cache before the network page
                        // arrives, so the cache has content even if the request fails.
                        List cacheCameras = DeviceCacheService.getInstance().queryDevicesByUser(userId);
                        List<ListDeviceItem> cacheDevices = DorbevoDeviceHelper.toListDeviceItems(cacheCameras);
                        DeviceListCache.getInstance().updateItems(cacheDevices);
                        return fetchDevicePage(userId, puuid, pageIndex, 100);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<ListDeviceItem>, Observable<List<ListDeviceItem>>>() {
                    @Override
                    public Observable<List<ListDeviceItem>> call(List<ListDeviceItem> devices) {
                        // Runs on the main thread after the first page and its cloud status have
                        // arrived; the gateway load is started from here, so it only begins once
                        // the device page has finished.
                        if (view != null) {
                            view.onLoadFinished();
                        }
                        DeviceListCache.getInstance().persistAll(userId);
                        loadGatewayDevices(userId,"");
                        return Observable.just(devices);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<List<ListDeviceItem>, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(List<ListDeviceItem> listDeviceItems) {
                        return DeviceService.getInstance().promotionCheck();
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
                        if (view == null) {
                            return;
                        }
                        view.setRefreshing(false);
                    }

                    // A SUCCESS from the promotion check sets refreshing to true; any other code
                    // or a null response sets it to false, as does an error anywhere in the chain.
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (view == null) {
                            return;
                        }
                        if (null != baseResponse && baseResponse.getCode() == StateCode.SUCCESS.code) {
                            view.setRefreshing(true);
                        } else {
                            view.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Deletes the device on the server without touching the local caches; on SUCCESS it may reset
     * the privacy flag, closes the dialog and reports onDeviceError(uuid), otherwise it reports
     * onDeviceRemoved with the error or server message.
     */
    @Override
    public void unbindDevice(final String currentUserId, final String uuid, final boolean deleteDevice) {
        RxUtil.applyIoMainSchedulers(DeviceService.getInstance().deleteDevice(uuid)).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.hideLoadingDialog();
                    view.onDeviceRemoved(e.getMessage());
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                if (null != response && response.getCode() == StateCode.SUCCESS.code) {
                    if (view != null) {
                        // The privacy reset only happens while a view is attached, because it sits
                        // inside the view null check.
                        markDeviceDeleted(currentUserId, uuid, deleteDevice);
                        view.hideLoadingDialog();
                        view.onDeviceError(uuid);
                    }
                } else {
                    if (null != response && null != view) {
                        view.hideLoadingDialog();
                        view.onDeviceRemoved(response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Reads the current server status first and sends the sleep command only when the reported
     * open_status differs from openStatus. Example: server 0, requested 1, so setSleep is sent
     * with false (wake); server 1, requested 1, so the change is reported at once without a
     * command.
     */
    @Override
    public void switchDeviceStatus(final String deviceId, final String uuid, final int openStatus) {
        DeviceService.getInstance().getDeviceStatus(uuid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<DeviceStatusResult>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.onRenameResult(uuid, e.getMessage());
                }
            }

            @Override
            public void onNext(BaseResponse<DeviceStatusResult> baseResponse) {
                // The command is only sent when the server state differs from the requested one
                boolean isNeedChange = null != baseResponse
                        && baseResponse.getCode() == StateCode.SUCCESS.code
                        && null != baseResponse.getData()
                        && baseResponse.getData().getOpen_status() != openStatus;
                if (isNeedChange) {
                    // openStatus 1 maps to sleep false and any other value to sleep true; a
                    // listener result of 0 counts as success and any other value is reported
                    // through onRenameResult with an empty message.
                    DeviceCmdApi.getInstance().setSleep(deviceId, uuid, openStatus == 1 ? false : true, new OnActionResultListener() {
                        @Override
                        public void onResult(int result) {
                            if (result == 0 && view != null) {
                                view.onDeviceStatusChanged(uuid, openStatus);
                            } else if (view != null) {
                                view.onRenameResult(uuid, "");
                            }
                        }
                    });
                } else if (null != baseResponse && baseResponse.getCode() == StateCode.SUCCESS.code && null != baseResponse.getData()) {
                    if (view != null) {
                        view.onDeviceStatusChanged(uuid, openStatus);
                    }
                } else if (view != null) {
                    view.onRenameResult(uuid, "");
                }
            }
        });
    }

    /**
     * Requests the page held in pageIndex; on success it signals the view and persists the list
     * cache, while errors are dropped without any callback.
     */
    @Override
    public void loadMoreDevices(String userId, String puuid) {
        fetchDevicePage(userId, puuid, pageIndex, 100).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<ListDeviceItem>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<ListDeviceItem> listDeviceItemBeans) {
                if (view != null) {
                    view.onLoadFinished();
                }
                DeviceListCache.getInstance().persistAll(userId);
            }
        });
    }

    /**
     * Loads one device's details and passes them to onDeviceBound only on SUCCESS; errors and
     * other codes produce no callback.
     */
    @Override
    public void getDeviceInfo(String uuid) {
        DeviceService.getInstance().getDeviceInfo(uuid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<BindDevice>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<BindDevice> baseResponse) {
                if (null != baseResponse && baseResponse.getCode() == StateCode.SUCCESS.code) {
                    if (null != view) {
                        view.onDeviceBound(baseResponse.getData());
                    }
                }
            }
        });
    }

    /**
     * Seeds GatewayDeviceCache from the local database, then fetches the gateway list from the
     * server, tags each child with its parent, rebuilds and persists the cache, and reports the
     * list through onSubDevices("SUCCESS", list) or onSubDevices("ERROR", null).
     */
    public void loadGatewayDevices(String userId,String puuid) {
        // Dropping the previous chain first means only the latest call can write to the gateway
        // cache and reach the view.
        cancelGatewaySubscription();
        gatewaySubscription = Observable.just(userId)
                .flatMap(new Func1<String, Observable<BaseResponse<List<GatewayDevice>>>>() {
                    @Override
                    public Observable<BaseResponse<List<GatewayDevice>>> call(String userId) {
                        DorbevoLog.debugCaller("-->> debug GatewaySettingsPresenter getGatewayDevices time1");
                        List<GatewayDevice> cachedDevices = GatewayDeviceService.getInstance().listDevicesWithChildren(userId);
                        GatewayDeviceCache.getInstance().updateDevices(cachedDevices);
                        DorbevoLog.debugCaller("-->> debug GatewaySettingsPresenter getGatewayDevices time2");
                        return DeviceService.getInstance().getGatewayDevices();
                    }
                })
                .flatMap(new Func1<BaseResponse<List<GatewayDevice>>, Observable<List<GatewayDevice>>>() {
                    @Override
                    public Observable<List<GatewayDevice>> call(BaseResponse<List<GatewayDevice>> baseResponse) {
                        DorbevoLog.debugCaller("-->> debug GatewaySettingsPresenter getGatewayDevices time3");
                        List<GatewayDevice> mList = new ArrayList<>();
                        // A non-success code becomes an error so the observer reports "ERROR"; a
                        // SUCCESS with null data skips the cache rebuild and returns an empty
                        // list, which the view receives as "SUCCESS".
                        if (null == baseResponse || baseResponse.getCode() != StateCode.SUCCESS.code) {
                            return Observable.<List<GatewayDevice>>error(new IllegalStateException("gateway devices request failed"));
                        }
                        if (null != baseResponse && baseResponse.getCode() == StateCode.SUCCESS.code && null != baseResponse.getData()) {
                            if (CollectionUtil.isNotEmpty(baseResponse.getData())) {
                                // Each non-null child takes its gateway's uuid as puuid and
                                // bind_type 1; for example children of a gateway with uuid "G" end
                                // up with puuid "G". Null gateways and null children are skipped.
                                for (int i = 0; i < baseResponse.getData().size(); i++) {
                                    if (null != baseResponse.getData().get(i) && CollectionUtil.isNotEmpty(baseResponse.getData().get(i).getChild())) {
                                        for (int j = 0; j < baseResponse.getData().get(i).getChild().size(); j++) {
                                            if (null != baseResponse.getData().get(i).getChild().get(j)) {
                                                baseResponse.getData().get(i).getChild().get(j).setPuuid(baseResponse.getData().get(i).getUuid());
                                                baseResponse.getData().get(i).getChild().get(j).setBind_type(1);
                                            }
                                        }
                                    }
                                }
                                mList.addAll(baseResponse.getData());
                            }
                            // Keep ids are reset to exactly the gateways in this response before
                            // removeStaleDevices, so the keep set reflects this response only, and
                            // the result is persisted for the user.
                            GatewayDeviceCache.getInstance().clearKeepIds();
                            GatewayDeviceCache.getInstance().addKeepIds(DorbevoDeviceHelper.getGatewayUuids(mList));
                            GatewayDeviceCache.getInstance().updateDevices(mList);
                            GatewayDeviceCache.getInstance().removeStaleDevices(userId);
                            GatewayDeviceCache.getInstance().persistAll(userId);
                            DorbevoLog.debugCaller("-->> debug GatewaySettingsPresenter getGatewayDevices time4");
                        }
                        return Observable.just(mList);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GatewayDevice>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onSubDevices("ERROR", null);
                        }
                    }

                    @Override
                    public void onNext(List<GatewayDevice> mList) {
                        DorbevoLog.debugCaller("-->> debug GatewaySettingsPresenter getGatewayDevices time5");
                        if (view != null) {
                            view.onSubDevices("SUCCESS", mList);
                        }
                    }
                });
    }

    /**
     * Requests one page of bound devices and returns the page as a list after cloud status has
     * been merged in; every error is turned into a null item by onErrorReturn, so subscribers
     * receive null instead of onError.
     */
    public Observable fetchDevicePage(String userId, String puuid, int page, int size) {
        return DeviceService.getInstance().getBindDevices(page, size).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<BaseResponse<BindDeviceResult>, Observable<List<ListDeviceItem>>>() {
            @Override
            public Observable<List<ListDeviceItem>> call(BaseResponse<BindDeviceResult> bindDeviceResultBaseResponse) {
                List<ListDeviceItem> mList = new ArrayList<>();
                if (null != bindDeviceResultBaseResponse && bindDeviceResultBaseResponse.getCode() == StateCode.SUCCESS.code && null != bindDeviceResultBaseResponse.getData()) {
                    if (null != bindDeviceResultBaseResponse.getData().getPage_info()) {
                        // Uses the server's page_info rather than the requested page; when the
                        // server reports page 1, the counter and keep ids are reset so a refresh
                        // rebuilds the keep set from scratch.
                        int currentPage = bindDeviceResultBaseResponse.getData().getPage_info().getCurrent_page() == 0 ? 0 : bindDeviceResultBaseResponse.getData().getPage_info().getCurrent_page();
                        int totalPage = bindDeviceResultBaseResponse.getData().getPage_info().getTotal_page() == 0 ? 0 : bindDeviceResultBaseResponse.getData().getPage_info().getTotal_page();
                        if (currentPage == 1) {
                            pageIndex = 1;
                            DeviceListCache.getInstance().clearKeepIds();
                        }

                        // No more pages to load
                        if (currentPage == 0 || totalPage == 0 || pageIndex > totalPage) {
                            // Only an empty first page clears the whole list cache; an empty later
                            // page leaves the earlier pages in place.
                            if (pageIndex == 1) {
                                DeviceListCache.getInstance().clear();
                            }
                            return Observable.just(mList);
                        }

                        // Advanced before the items are cached, so the next loadMoreDevices call
                        // asks for the following page.
                        pageIndex++;
                        DeviceListCache.getInstance().addKeepIds(DorbevoDeviceHelper.getBindDeviceUuids(bindDeviceResultBaseResponse.getData().getData()));
                        mList.addAll(DorbevoDeviceHelper.toListItemsFromBind(bindDeviceResultBaseResponse.getData().getData()));
                        DeviceListCache.getInstance().updateItems(mList);
                        if (view != null) {
                            // Runs on the main thread because of the earlier observeOn, so the
                            // view gets this page before cloud status is added.
                            view.showDeviceList(mList);
                        }
                    }
                }
                return Observable.just(mList);
            }
        }).observeOn(Schedulers.io()).flatMap(new Func1<List<ListDeviceItem>, Observable<List<ListDeviceItem>>>() {
            @Override
            public Observable<List<ListDeviceItem>> call(List<ListDeviceItem> deviceList) {
                DeviceListCache.getInstance().removeStaleDevices(userId);
                DorbevoDeviceHelper.removeStaleCmdResults(puuid, deviceList);
                // An empty page skips the cloud status request and passes the empty list on
                // unchanged.
                return deviceList.size() > 0 ? deviceModel.loadDeviceCloudStatus(deviceList) : Observable.just(deviceList);
            }
        }).flatMap(new Func1<List<ListDeviceItem>, Observable<List<ListDeviceItem>>>() {
            @Override
            public Observable<List<ListDeviceItem>> call(List<ListDeviceItem> deviceList) {
                // Writes the items again after the cloud status merge so the cache holds the
                // updated entries.
                DeviceListCache.getInstance().updateItems(deviceList);
                return Observable.just(deviceList);
            }
        }).onErrorReturn(new Func1<Throwable, List<ListDeviceItem>>() {
            @Override
            public List<ListDeviceItem> call(Throwable e) {
                return null;
            }
        });
    }

    /**
     * Deletes the device on the server and, for SUCCESS, UUID_NOT_EXISTED or DEVICE_IS_UNBIND,
     * purges it from the info cache, the list cache and the local database before the observer
     * runs, so a device already gone on the server is still cleared locally.
     */
    @Override
    public void deleteDevice(String puuid, final String uuid, String deviceId, final String currentUserId, final boolean isShared, final boolean needRemoveLocalCamera) {
        DeviceService.getInstance().deleteDevice(uuid).flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> call(BaseResponse baseResponse) {
                // Runs on the I/O thread together with the request, so the local purge is done
                // before the main-thread observer updates the view.
                if (null != baseResponse && (baseResponse.getCode() == StateCode.SUCCESS.code || baseResponse.getCode() == StateCode.UUID_NOT_EXISTED.code || baseResponse.getCode() == StateCode.DEVICE_IS_UNBIND.code)) {
                    DeviceInfoCache.getInstance().removeDeviceInfo(uuid);
                    DeviceListCache.getInstance().remove(uuid);
                    DeviceCacheService.getInstance().removeDevice(currentUserId, uuid);
                }
                return Observable.just(baseResponse);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.hideLoadingDialog();
                    view.onDeviceRemoved(e.getMessage());
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The same three codes count as removed; because the view check is part of this
                // condition, the privacy reset, the dialog close and the connection cache removal
                // all happen only while a view is attached, and without a view this falls through
                // to the else branch.
                if (null != baseResponse && (baseResponse.getCode() == StateCode.SUCCESS.code || baseResponse.getCode() == StateCode.UUID_NOT_EXISTED.code || baseResponse.getCode() == StateCode.DEVICE_IS_UNBIND.code) && view != null) {
                    if (view != null) {
                        markDeviceDeleted(currentUserId, uuid, isShared);
                        view.hideLoadingDialog();
                        view.onDeviceError(uuid);
                    }
                    DeviceConnectionCache.getInstance().removeDevice(uuid);
                } else {
                    if (null != view) {
                        view.hideLoadingDialog();
                        view.onDeviceRemoved(baseResponse.getMsg());
                    }
                }
            }
        });
    }
}
