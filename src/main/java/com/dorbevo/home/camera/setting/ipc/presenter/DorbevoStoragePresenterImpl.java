/*
 * Drives the storage settings screen for one device: it reads SD card capacity and format state,
 * formats the card, reads the loop recording switch and loads cloud package details, reporting
 * results to the view. Non-sub devices are addressed through deviceCmdService by deviceId, and sub
 * devices through the hub calls by puuid. Loading SD info first shows cached values, then sends a
 * live query, then starts a 3-second poll held in pollSubscription. Each poll start cancels the
 * previous poll, so only one runs at a time, and the owner calls stopPolling to end it. Cloud data
 * comes from chained RxJava requests to AccountService and PackService.
 */
package com.dorbevo.home.camera.setting.ipc.presenter;

import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.eventBus.UserCloudUpdateEvent;
import com.dorbevo.home.camera.setting.ipc.view.IDorbevoStorageView;
import com.dorbevo.home.common.cache.DeviceConfigureCache;
import com.dorbevo.home.common.db.entity.DeviceConfigureEntity;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.network.account.AccountService;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.CloudPackageResult;
import com.dorbevo.network.base.bean.entity.UserInfoResult;
import com.dorbevo.network.pack.PackService;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.FormatInfo;
import com.dorbevo.sdk.device.listener.OnDeviceFormatInfoListener;
import com.dorbevo.sdk.device.listener.OnSwitchStateListener;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.listener.OnGetFormatInfoListener;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DorbevoStoragePresenterImpl implements IDorbevoStoragePresenter {
    /**
     * Receives every result; the callbacks test it for null before they use it.
     */
    IDorbevoStorageView view;
    /**
     * Obtained once in the constructor from the application context; methods that test it for null
     * skip their device request entirely when it is missing.
     */
    DeviceCmdService deviceCmdService;
    /**
     * Holds the single running SD card poll, shared by both poll methods. It is replaced on each
     * poll start and unsubscribed by stopPolling, including when a poll sees a finished format
     * status.
     */
    private Subscription pollSubscription;

    public DorbevoStoragePresenterImpl(IDorbevoStorageView view) {
        this.view = view;
        deviceCmdService = DeviceCmdService.getInstance(BaseApplication.mCtx);
    }

    /**
     * Picks the hub path by puuid or the device path by deviceId. Either path shows cached values,
     * sends a live query and then starts polling, so stopPolling must be called later to end the
     * poll.
     */
    @Override
    public void loadSdCardInfo(String uid, String deviceId, String puuid, boolean isSubDevice, boolean initializeStorage) {
        DorbevoLog.debugCaller("-->> DorbevoStoragePresenterImpl  loadSDCardInfo deviceId " + deviceId + " puuid " + puuid + " isSubDevice " + isSubDevice);
        if (isSubDevice) {
            querySubDeviceFormatState(uid, deviceId, puuid , initializeStorage);
        } else {
            queryIpcFormatState(uid, deviceId, puuid, initializeStorage);
        }
    }

    /**
     * The sub device poll uses only puuid and the other poll uses only deviceId, so the unused id
     * is ignored. Starting either poll cancels any poll already running.
     */
    @Override
    public void pollSdCardFormatState(String uid, String deviceId, String puuid, boolean isSubDevice) {
        DorbevoLog.debugCaller("-->> DorbevoStoragePresenterImpl  startQuerySDCardFormatState deviceId " + deviceId + " puuid " + puuid + " isSubDevice " + isSubDevice);
        if (isSubDevice) {
            pollDoorbellFormatState(uid, puuid);
        } else {
            pollIpcFormatState(uid, deviceId);
        }
    }

    /**
     * Sub devices are formatted through the hub by puuid, others by deviceId. The result arrives
     * through showFormatResult after the loading dialog is hidden.
     */
    @Override
    public void formatSdCard(String deviceId, String puuid, boolean isSubDevice) {
        DorbevoLog.debugCaller("-->> DorbevoStoragePresenterImpl formatSDCard deviceId " + deviceId + " puuid " + puuid + " isSubDevice " + isSubDevice);
        if (isSubDevice) {
            formatHubSdCard(puuid);
        } else {
            formatDeviceSdCard(deviceId);
        }
    }

    @Override
    public void loadLoopRecord(String deviceId, String puuid, boolean isSubDevice) {
        // Reads the loop recording switch and shows it through showLoopRecord.
        if (isSubDevice) {
            queryHubLoopRecord(puuid);
        } else {
            queryLoopRecord(deviceId);
        }
    }

    /**
     * Fetches user info first, then the cloud package for orderId, and shows the package through
     * showCloudPackage. The package request runs whether or not the user info call succeeded.
     */
    @Override
    public void queryStorage(String accountId, String orderId) {
        AccountService.getInstance().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<BaseResponse<UserInfoResult>, Observable<BaseResponse<UserInfoResult>>>() {
                    @Override
                    public Observable call(BaseResponse baseResponse) {
                        // Only a success response with data updates the stored free cloud status.
                        // Any other response is still passed on unchanged, so the package request
                        // below still runs.
                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                            UserInfoResult userInfoResult = (UserInfoResult) baseResponse.getData();
                            if (userInfoResult != null) {
                                // The status is stored per accountId and then posted on the
                                // default EventBus for any subscriber.
                                BasisData.getInstance().setFreeCloudStatus(accountId, userInfoResult.getFree_cloud_status());
                                EventBus.getDefault().post(new UserCloudUpdateEvent(userInfoResult.getFree_cloud_status()));
                            }
                        }
                        return Observable.just(baseResponse);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<BaseResponse<UserInfoResult>, Observable<BaseResponse<CloudPackageResult>>>() {
                    @Override
                    public Observable call(BaseResponse baseResponse) {
                        // The user info response is ignored here; this request depends only on
                        // orderId.
                        return PackService.getInstance().getCloudPackInfo(orderId);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<CloudPackageResult>>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   if (view == null) return;
                                   view.showCloudPackage(false, null);
                               }

                               @Override
                               public void onNext(BaseResponse baseResponse) {
                                   if (view == null) return;
                                   if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                                       view.showCloudPackage(true, (CloudPackageResult) baseResponse.getData());
                                   } else {
                                       view.showCloudPackage(false, null);
                                   }
                               }
                           }
                );
    }

    /**
     * Sends cancelPackOrder for orderNo and reports through showLoading2. It passes true only for
     * a response with the success code, and false for any other response or an error.
     */
    @Override
    public void loadStorageInfo(String orderNo) {
        PackService.getInstance().cancelPackOrder(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   if (view != null) {
                                       view.showLoading2(false);
                                   }
                               }

                               @Override
                               public void onNext(final BaseResponse PackOrderResultBaseResponse) {
                                   if (PackOrderResultBaseResponse != null && PackOrderResultBaseResponse.getCode() == StateCode.SUCCESS.code) {
                                       if (view != null) {
                                           view.showLoading2(true);
                                       }
                                   } else {
                                       if (view != null) {
                                           view.showLoading2(false);
                                       }
                                   }
                               }
                           }
                );
    }

    @Override
    public void stopPolling() {
        // Does nothing when no poll exists or the poll has already ended, so it can be called
        // repeatedly, including from inside a poll callback.
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
    }

    /**
     * Shows nothing, not even the dialog, when deviceCmdService is missing. Code 0 means the card
     * was formatted and any other code is reported as a failure; the dialog is hidden in both
     * cases.
     */
    private void formatDeviceSdCard(String deviceId) {
        if (deviceCmdService != null) {
            view.showLoadingDialog();
            deviceCmdService.formatSdCard(deviceId, new OnActionResultListener() {
                @Override
                public void onResult(int code) {
                    DorbevoLog.debugCaller("-->> DorbevoStoragePresenterImpl formatSdCard code " + code);
                    if (view != null && code == 0) {
                        view.hideLoadingDialog();
                        view.showFormatResult(true);
                    } else {
                        if (view != null) {
                            view.hideLoadingDialog();
                            view.showFormatResult(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * Same flow as formatDeviceSdCard, but sent through the hub command keyed by puuid.
     */
    private void formatHubSdCard(String puuid) {
        if (deviceCmdService != null) {
            view.showLoadingDialog();
            deviceCmdService.hubSDcardFmt(puuid, new OnActionResultListener() {
                @Override
                public void onResult(int code) {
                    DorbevoLog.debugCaller("-->> DorbevoStoragePresenterImpl hubSDcardFmt code " + code);
                    if (view != null && code == 0) {
                        view.hideLoadingDialog();
                        view.showFormatResult(true);
                    } else {
                        if (view != null) {
                            view.hideLoadingDialog();
                            view.showFormatResult(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * Opens the loading dialog before the request and hides it on the reply. Code 0 reports
     * success with the returned on value; any other code reports failure but still passes that on
     * value along.
     */
    private void queryLoopRecord(String deviceId) {
        if (view != null)
            view.showLoadingDialog();
        deviceCmdService.getLoopRecord(deviceId, new OnSwitchStateListener() {
            @Override
            public void onStateInfo(int code, boolean on) {
                DorbevoLog.debugCaller("-->> DorbevoStoragePresenterImpl  getLoopRecord deviceId " + deviceId + " code " + code + " on " + on);
                if (view != null && code == 0) {
                    view.hideLoadingDialog();
                    view.showLoopRecord(true, on);
                } else {
                    if (view != null) {
                        view.hideLoadingDialog();
                        view.showLoopRecord(false, on);
                    }
                }
            }
        });
    }

    /**
     * Hub counterpart of queryLoopRecord, keyed by puuid.
     */
    private void queryHubLoopRecord(String puuid) {
        if (view != null) {
            view.showLoadingDialog();
        }
        deviceCmdService.hubGetLoopRec(puuid, new OnSwitchStateListener() {
            @Override
            public void onStateInfo(int code, boolean on) {
                DorbevoLog.debugCaller("-->> DorbevoStoragePresenterImpl  hubGetLoopRec deviceId " + puuid +" code " + code + " on " + on);
                if (view != null && code == 0) {
                    view.hideLoadingDialog();
                    view.showLoopRecord(true, on);
                } else {
                    if (view != null) {
                        view.hideLoadingDialog();
                        view.showLoopRecord(false, on);
                    }
                }
            }
        });
    }

    /**
     * Runs three steps in order: it shows cached values keyed by puuid at once, sends a live
     * hubSDcardStatus query, and starts the poll right away without waiting for that reply. The
     * poll's first tick comes 3 seconds later.
     */
    private void querySubDeviceFormatState(final String uid, final String deviceId, final String puuid, boolean initializeStorage) {
        loadSdInfoFromCache(puuid);
        if (deviceCmdService != null) {
            deviceCmdService.hubSDcardStatus(puuid, new OnGetFormatInfoListener() {
                @Override
                public void onGetFormatInfo(int code, FormatInfo formatInfo) {
                    DorbevoLog.debugCaller("-->> DorbevoStoragePresenterImpl startQuerySDCardFormatState hubSDcardStatus code=" + code + " info null=" + (formatInfo == null));
                    // Code 0 with data updates both the cache and the view. A nonzero code shows
                    // an empty failure state, and code 0 without data changes nothing.
                    if (code == 0 && view != null && formatInfo != null) {
                        DorbevoLog.debugCaller("-->> DorbevoStoragePresenterImpl startQuerySDCardFormatState hubSDcardStatus free=" + formatInfo.getFree() + " total=" + formatInfo.getTotal()
                                + " status=" + formatInfo.getFormatStatus() + " progress=" + formatInfo.getProgress());
                        // The raw value is divided by 1024 and rounded to two decimals: 30000
                        // gives 29.296875, times 100 is 2929.6875, which rounds to 2930, giving
                        // 29.3. Total is floored at 0 and free is clamped into 0..total, so a free
                        // value of 31.0 with a total of 29.3 is shown as 29.3.
                        double free = (double) Math.round(formatInfo.getFree() / 1024.0 * 100) / 100;
                        double total = Math.max(0, (double) Math.round(formatInfo.getTotal() / 1024.0 * 100) / 100);
                        free = Math.min(total, Math.max(0, free));

                        int status = formatInfo.getFormatStatus();
                        // Writing the raw answer to the cache lets the next loadSdInfoFromCache
                        // call show it before the device replies.
                        DeviceConfigureCache.getInstance().updateSdCardInfo(uid, puuid, formatInfo, null);
                        view.showSdCardInfo(true, status, String.valueOf(free),
                                String.valueOf(total), formatInfo.getProgress(), initializeStorage);
                    } else if (view != null && code != 0) {
                        view.showSdCardInfo(false, -1, "",
                                "", -1, false);
                    }
                }
            });
            // Passing true routes the call to pollDoorbellFormatState with puuid.
            pollSdCardFormatState(uid, deviceId, puuid, true);
        }
    }

    /**
     * Same three steps as querySubDeviceFormatState, but keyed by deviceId and sent through
     * getFormatInfo.
     */
    private void queryIpcFormatState(final String uid, final String deviceId, final String puuid, boolean initializeStorage) {
        loadSdInfoFromCache(deviceId);
        if (deviceCmdService != null) {
            deviceCmdService.getFormatInfo(deviceId, new OnDeviceFormatInfoListener() {
                @Override
                public void onDeviceFormatInfo(int code, FormatInfo info) {
                    DorbevoLog.debugCaller("-->> DorbevoStoragePresenterImpl startQuerySDCardFormatState code=" + code + " info null=" + (info == null));
                    if (code == 0 && view != null && info != null) {
                        DorbevoLog.debugCaller("-->> DorbevoStoragePresenterImpl startQuerySDCardFormatState free=" + info.getFree() + " total=" + info.getTotal()
                                + " status=" + info.getFormatStatus() + " progress=" + info.getProgress());

                        double free = (double) Math.round(info.getFree() / 1024.0 * 100) / 100;
                        double total = Math.max(0, (double) Math.round(info.getTotal() / 1024.0 * 100) / 100);
                        free = Math.min(total, Math.max(0, free));

                        int status = info.getFormatStatus();
                        DeviceConfigureCache.getInstance().updateSdCardInfo(uid, deviceId, info, null);
                        view.showSdCardInfo(true, status, String.valueOf(free),
                                String.valueOf(total), info.getProgress(), initializeStorage);
                    } else if (view != null && code != 0) {
                        view.showSdCardInfo(false, -1, "",
                                "", -1, false);
                    }
                }
            });
            // Passing false routes the call to pollIpcFormatState with deviceId, which replaces
            // any poll already running.
            pollSdCardFormatState(uid, deviceId, puuid, false);
        }
    }

    // Polls the SD card state every 3 seconds until the status is no longer 1.
    private void pollIpcFormatState(final String uid, final String deviceId) {
        // Cancelling first keeps to one poll at a time; an old poll left running would make two
        // timers write to the view.
        stopPolling();
        if (deviceCmdService == null) {
            return;
        }
        // interval emits its first tick after 3000 ms, not at once, and observeOn delivers each
        // tick on the main thread. Each tick sends a new getFormatInfo request without waiting for
        // earlier replies.
        pollSubscription = Observable.interval(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long time) {
                        deviceCmdService.getFormatInfo(deviceId, new OnDeviceFormatInfoListener() {
                            @Override
                            public void onDeviceFormatInfo(int code, FormatInfo info) {
                                DorbevoLog.debugCaller("-->> DorbevoStoragePresenterImpl  startQueryIpcSDCardFormatState onDeviceFormatInfo deviceId " + deviceId + " code " + code);
                                if (code == 0 && view != null && info != null) {
                                    double free = (double) Math.round(info.getFree() / 1024.0 * 100) / 100;
                                    double total = Math.max(0, (double) Math.round(info.getTotal() / 1024.0 * 100) / 100);
                                    free = Math.min(total, Math.max(0, free));

                                    int status = info.getFormatStatus();
                                    DeviceConfigureCache.getInstance().updateSdCardInfo(uid, deviceId, info, null);
                                    // Polled updates always pass true for the last flag, while the
                                    // first query passes the caller's initializeStorage.
                                    view.showSdCardInfo(true, status, String.valueOf(free),
                                            String.valueOf(total), info.getProgress(), true);

                                    // The poll ends only when a successful answer converts to a
                                    // status other than 1. Failed or empty answers keep it running
                                    // until stopPolling is called. onError is empty, so an
                                    // error only stops the interval silently.
                                    if (status != 1) {
                                        stopPolling();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    // Polls the sub device SD card state every 3 seconds until the status is no longer 1.
    public void pollDoorbellFormatState(final String uid, final String puuid) {
        // Cancels whatever poll exists, including a non-sub device poll, because both kinds share
        // pollSubscription.
        stopPolling();
        if (deviceCmdService == null) {
            return;
        }
        pollSubscription = Observable.interval(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long time) {
                        // Each tick queries the hub by puuid; the reply is handled the same way as
                        // in pollIpcFormatState.
                        deviceCmdService.hubSDcardStatus(puuid, new OnGetFormatInfoListener() {
                            @Override
                            public void onGetFormatInfo(int code, FormatInfo formatInfo) {
                                DorbevoLog.debugCaller("-->> DorbevoStoragePresenterImpl  startQueryDoorbellSDCardFormatState onGetFormatInfo puuid " + puuid + " code " + code);
                                if (code == 0 && view != null && formatInfo != null) {
                                    DorbevoLog.debugCaller("-->> DorbevoStoragePresenterImpl startQuerySDCardFormatState hubSDcardStatus free=" + formatInfo.getFree() + " total=" + formatInfo.getTotal()
                                            + " status=" + formatInfo.getFormatStatus() + " progress=" + formatInfo.getProgress());

                                    double free = (double) Math.round(formatInfo.getFree() / 1024.0 * 100) / 100;
                                    double total = Math.max(0, (double) Math.round(formatInfo.getTotal() / 1024.0 * 100) / 100);
                                    free = Math.min(total, Math.max(0, free));

                                    int status = formatInfo.getFormatStatus();
                                    DeviceConfigureCache.getInstance().updateSdCardInfo(uid, puuid, formatInfo, null);
                                    view.showSdCardInfo(true, status, String.valueOf(free),
                                            String.valueOf(total), formatInfo.getProgress(), true);

                                    // Format status 1 keeps the poll alive; any other status in a
                                    // successful reply ends it.
                                    if (status != 1) {
                                        stopPolling();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Takes either a deviceId or a puuid as the cache key and shows nothing when no entry is
     * cached. Progress is reported as 0 and the last flag as false.
     */
    private void loadSdInfoFromCache(String deviceId) {
        DeviceConfigureEntity entity = (DeviceConfigureEntity) DeviceConfigureCache.getInstance().getDeviceConfigure(deviceId);
        if (entity != null && view != null) {

            // Unlike the live path, this rounds to one decimal by adding 0.5 and flooring: 30000
            // gives 292.96875, plus 0.5 is 293.46875, which floors to 293, giving 29.3. The same
            // clamps keep total at 0 or above and free within 0..total.
            double free = Math.floor(entity.getFree() / 1024.0 * 10 + 0.5) / 10;
            double total = Math.max(0, Math.floor(entity.getTotal() / 1024.0 * 10 + 0.5) / 10);
            free = Math.min(total, Math.max(0, free));

            // The format status is derived from the cached entity by DorbevoDeviceHelper.
            int status = DorbevoDeviceHelper.getSdCardFormatStatus(entity);
            DorbevoLog.debugCaller("-->> DorbevoStoragePresenterImpl getSdInfoFromConfigure status  " + status);
            view.showSdCardInfo(true, status, String.valueOf(free),
                    String.valueOf(total), 0, false);
        }
    }
}
