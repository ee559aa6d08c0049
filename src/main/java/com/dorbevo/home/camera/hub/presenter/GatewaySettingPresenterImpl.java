/*
 * Sends a hub's setting commands (ringtone volume read and write, time, factory reset, unbind)
 * through the shared DeviceCmdService and turns each numeric result into a "SUCCESS" or "ERROR"
 * string for the IGatewaySettingView. Command callbacks treat result 0 as success and any other
 * code as failure. Unbinding is a two-step chain: the hub unbind command goes first, and its
 * callback, whatever its code, starts the cloud deletion through DeviceService, which then clears
 * the gateway and connection caches before reporting. Each callback checks that view is non-null
 * before reporting, so with a null view the commands are still sent but nothing is reported.
 */
package com.dorbevo.home.camera.hub.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.camera.hub.view.IGatewaySettingView;
import com.dorbevo.home.common.cache.DeviceConnectionCache;
import com.dorbevo.home.common.cache.GatewayDeviceCache;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.device.DeviceService;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.listener.OnGetStateListener;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GatewaySettingPresenterImpl implements IGatewaySettingPresenter {

    /**
     * Taken from DeviceCmdService.getInstance with the application context and used by every
     * command here except unbindGateway, which fetches the instance again itself.
     */
    private DeviceCmdService cmdService;

    /**
     * Receiver of every result; when it is null, results are dropped after any logging.
     */
    private IGatewaySettingView view;

    public GatewaySettingPresenterImpl(IGatewaySettingView iView) {
        this.view = iView;
        this.cmdService = DeviceCmdService.getInstance(BaseApplication.mCtx);
    }

    @Override
    public void getRingtoneVolume(String gUid) {
        // The state value is forwarded on both branches, so an "ERROR" report still carries
        // whatever state came back with the failing code.
        cmdService.hubGetRingtoneVolume(gUid, new OnGetStateListener() {
            @Override
            public void onGetStateResult(int result, int state) {
                DorbevoLog.debugCaller("--->>> debug GatewaySettingPresenterImpl hubGetRingtoneVolume result " + result + "  state  " + state + " deviceId " + gUid);
                if(result == 0 && view != null) {
                    view.onGetRingtoneVolumeResult("SUCCESS", state);
                } else {
                    if(view != null) {
                        view.onGetRingtoneVolumeResult("ERROR", state);
                    }
                }
            }
        });
    }


    @Override
    public void setTime(String gUid, int tz, float dst, int valid) {
        cmdService.hubSetTime(gUid, tz, dst, valid, new OnActionResultListener() {

            @Override
            public void onResult(int result) {
                // Only a zero result with a non-null view is logged and reported as "SUCCESS"; a
                // zero result with a null view falls to the else branch, which then does nothing.
                if(result == 0 && view != null) {
                    DorbevoLog.debugCaller("--->>> debug GatewaySettingPresenterImpl hubSetTime onResult code " + result);
                    view.onSetTimeResult("SUCCESS");
                } else {
                    if(view != null) {
                        view.onSetTimeResult("ERROR");
                    }
                }
            }
        });
    }

    @Override
    public void unbindGateway(final String deviceUUId, final String userId, final String deviceNonce, boolean deleteAfterUnbind) {
        // The hub unbind code is only logged; deleteGatewayDevice runs for every code, so a
        // non-zero unbind result still leads to the cloud deletion.
        DeviceCmdService.getInstance(BaseApplication.mCtx).hubUnbind(deviceUUId, deviceNonce, new OnActionResultListener() {

            @Override
            public void onResult(int result) {
                DorbevoLog.debugCaller("--->>> debug GatewaySettingPresenterImpl hubUnbind onResult code " + result);
                deleteGatewayDevice(deviceUUId, deviceNonce, userId);
            }
        });
    }

    private void deleteGatewayDevice(String deviceId, String deviceNonce,  String userId) {
        // Deletes the gateway record in the cloud, then clears local state in two places:
        // GatewayDeviceCache inside flatMap, before observeOn moves work to the main thread, and
        // DeviceConnectionCache in onNext on the main thread. SUCCESS, UUID_NOT_EXISTED and
        // DEVICE_IS_UNBIND all count as deleted, so a hub the cloud no longer knows or already
        // lists as unbound is still removed locally; any other code, a null response or an error
        // is reported as "ERROR".
        DeviceService.getInstance().deleteBellHub(deviceId).flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> call(BaseResponse baseResponse) {
                if (null != baseResponse && (baseResponse.getCode() == StateCode.SUCCESS.code
                        || baseResponse.getCode() == StateCode.UUID_NOT_EXISTED.code
                        || baseResponse.getCode() == StateCode.DEVICE_IS_UNBIND.code)) {
                    // Clean up cache
                    GatewayDeviceCache.getInstance().deleteDevice(userId, deviceId);
                }
                // The response is passed on unchanged so onNext can repeat the same code check to
                // choose what to report.
                return Observable.just(baseResponse);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request arrives here instead of onNext, so neither cache is touched.
                DorbevoLog.debugCaller("--->>> debug GatewaySettingPresenterImpl deleteGatewayDevice onError " + e.getMessage());
                if(view != null) {
                    view.onDeleteGatewayResult("ERROR");
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (null != baseResponse && (baseResponse.getCode() == StateCode.SUCCESS.code
                        || baseResponse.getCode() == StateCode.UUID_NOT_EXISTED.code
                        || baseResponse.getCode() == StateCode.DEVICE_IS_UNBIND.code)) {
                    // delete from cloud complete delete from cache
                    DeviceConnectionCache.getInstance().removeDevice(deviceId);
                    if(view != null) {
                        view.onDeleteGatewayResult("SUCCESS");
                    }
                } else {
                    if(view != null) {
                        view.onDeleteGatewayResult("ERROR");
                    }
                }
            }
        });
    }

    @Override
    public void setRingtoneVolume(final String uuid, final int volume) {
        // The volume is sent exactly as given; no range check is made here.
        cmdService.hubSetRingtoneVolume(uuid, volume, new OnActionResultListener() {

            @Override
            public void onResult(int resultCode) {
                DorbevoLog.debugCaller("--->>>  debug GatewaySettingPresenterImpl hubSetRingtoneVolume code " + resultCode + " deviceId " + uuid + " volume " + volume);
                if(resultCode == 0 && view != null) {
                    view.onSetRingtoneVolumeResult("SUCCESS");
                } else {
                    if(view != null) {
                        view.onSetRingtoneVolumeResult("ERROR");
                    }
                }
            }
        });
    }

    @Override
    public void factoryReset(String gUid) {
        // The view is checked once around both outcomes: result 0 maps to "SUCCESS", any other
        // code to "ERROR".
        cmdService.hubReset(gUid, new OnActionResultListener() {

            @Override
            public void onResult(int result) {
                DorbevoLog.debugCaller("-->> debug  setHubFactoryReset  onResult code " + result);
                if(view != null) {
                    if(result == 0) {
                        view.onFactoryResetResult("SUCCESS");
                    } else {
                        view.onFactoryResetResult("ERROR");
                    }
                }
            }
        });
    }

}
