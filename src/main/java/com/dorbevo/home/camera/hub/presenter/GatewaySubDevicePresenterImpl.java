/*
 * Removes a device paired under a hub and reports the outcome to IGatewaySubDeviceView, together
 * with the device id, nonce and list position it was given. removeDevice picks the route: with
 * deleteAfterUnbind it first sends the camera unbind command to the hub and, on code 0, only
 * clears local state; on any other code, with a view present, it falls back to the cloud deletion,
 * which is also the direct route when deleteAfterUnbind is false. Local cleanup on either route
 * clears the device info, list, database and connection caches and then updates the owner privacy
 * flag through saveDeviceBasis.
 */
package com.dorbevo.home.camera.hub.presenter;

import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.camera.hub.view.IGatewaySubDeviceView;
import com.dorbevo.home.common.cache.DeviceConnectionCache;
import com.dorbevo.home.common.cache.DeviceInfoCache;
import com.dorbevo.home.common.cache.DeviceListCache;
import com.dorbevo.home.common.db.dao.DeviceCacheService;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.device.DeviceService;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.listener.OnActionResultListener;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GatewaySubDevicePresenterImpl implements IGatewaySubDevicePresenter {

    private DeviceCmdService cmdService;

    private IGatewaySubDeviceView view;

    public GatewaySubDevicePresenterImpl(IGatewaySubDeviceView iView) {
        this.view = iView;
        this.cmdService = DeviceCmdService.getInstance(BaseApplication.mCtx);
    }

    @Override
    public void removeDevice(final String loginUid, final String hubUid, final String deviceUid, final String deviceNonce, boolean deleteAfterUnbind, final int position) {
        if(deleteAfterUnbind) {
            unbindSubDevice(loginUid, hubUid, deviceUid, deviceNonce, position);
        } else {
            deleteSubDevice(loginUid, deviceUid, deviceNonce, position);
        }
    }

    private void unbindSubDevice(final String loginUid, final String hubUid, final String deviceUid, final String deviceNonce, final int position) {
        cmdService.camUnbind(deviceUid, hubUid, new OnActionResultListener() {

            @Override
            public void onResult(int rspCode) {
                DorbevoLog.debugCaller("-->> DeviceCmdApiPresenter removeDevice unbindSubDevice onResult code=" + rspCode);
                // On code 0 no cloud request is made, and success is reported right after the
                // local caches are cleared. Both branches require a view: with a null view nothing
                // runs, neither the cache cleanup nor the cloud fallback.
                if(rspCode == 0 && view != null) {
                    removeDeviceCaches(loginUid, deviceUid, deviceNonce);
                    view.onSubDeviceRemoved("SUCCESS", deviceUid, deviceNonce, position);
                } else {
                    if(view != null) {
                        deleteSubDevice(loginUid, deviceUid, deviceNonce, position);
                    }
                }
            }
        });
    }

    /**
     * Order is memory caches, then the database through DeviceCacheService, then the connection
     * cache, then the privacy flag; deleteSubDevice performs the same steps inline.
     */
    private void removeDeviceCaches(String loginUid, String deviceId, String deviceNonce) {
        DeviceInfoCache.getInstance().removeDeviceInfo(deviceId);
        DeviceListCache.getInstance().remove(deviceId);
        DeviceCacheService.getInstance().removeDevice(loginUid, deviceId);
        DeviceConnectionCache.getInstance().removeDevice(deviceId);
        saveDeviceBasis(loginUid, deviceId);
    }

    public void deleteSubDevice(final String loginUid, final String deviceId, final String deviceNonce, final int position) {
        // Only SUCCESS and UUID_NOT_EXISTED trigger cleanup here; a DEVICE_IS_UNBIND code, which
        // the gateway deletion accepts, leaves the caches in place and is reported as "ERROR" by
        // onNext.
        DeviceService.getInstance().deleteDevice(deviceId).flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> call(BaseResponse baseResponse) {
                if (null != baseResponse && (baseResponse.getCode() == StateCode.SUCCESS.code || baseResponse.getCode() == StateCode.UUID_NOT_EXISTED.code))  {
                    //清除缓存 删除数据库
                    DeviceInfoCache.getInstance().removeDeviceInfo(deviceId);
                    DeviceListCache.getInstance().remove(deviceId);
                    DeviceCacheService.getInstance().removeDevice(loginUid, deviceId);
                    DeviceConnectionCache.getInstance().removeDevice(deviceId);
                    saveDeviceBasis(loginUid, deviceId);
                }
                return Observable.just(baseResponse);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request reports "ERROR" and leaves every cache untouched, since the
                // cleanup inside flatMap never ran.
                if(view != null) {
                    view.onSubDeviceRemoved("ERROR", deviceId, deviceNonce, position);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if(view != null) {
                    // SUCCESS and UUID_NOT_EXISTED both cleared the caches above, so both are
                    // reported as success.
                    if(baseResponse != null && (baseResponse.getCode() == StateCode.SUCCESS.code || baseResponse.getCode() == StateCode.UUID_NOT_EXISTED.code)) {
                        view.onSubDeviceRemoved("SUCCESS", deviceId, deviceNonce, position);
                    } else {
                        view.onSubDeviceRemoved("ERROR", deviceId, deviceNonce, position);
                    }
                }
            }
        });
    }

    /**
     * Writes false through setOwnerDevicePrivacy only when isOwnerDeviceNotRemindPrivacy returns
     * false for this login and device; when it returns true the stored data is left as is.
     */
    private void saveDeviceBasis(String loginUid, String deviceId) {
        boolean notRemindPrivacy = BasisData.getInstance().isOwnerDeviceNotRemindPrivacy(loginUid, deviceId);
        if(!notRemindPrivacy) {
            BasisData.getInstance().setOwnerDevicePrivacy(loginUid, deviceId, false);
        }
    }

}
