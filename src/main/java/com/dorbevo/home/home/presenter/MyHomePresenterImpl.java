/*
 * Drives the home screen. It loads the account's homes through FamilyManager and the home SDK,
 * choosing an existing current home or creating a default one, and loads user info into caches, an
 * event bus and the view. It also reports phone and push details to the server and fetches the
 * last doorbell call and the last active message. Network work runs as RxJava observables
 * subscribed on the io scheduler and observed on the Android main thread, so view callbacks arrive
 * on the UI thread. Two one-minute connection countdowns are kept as subscriptions, which the stop
 * methods and release() cancel.
 */
package com.dorbevo.home.home.presenter;

import android.text.TextUtils;

import com.obtafen.yrbridge.PanelInfoHelper;
import com.dorbevo.common.bean.push.PushBellCallingMessageExtras;
import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.configure.CountryUtil;
import com.dorbevo.common.utils.configure.LanguageUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.account.model.AccountModelImpl;
import com.dorbevo.home.account.model.IAccountModel;
import com.dorbevo.home.account.model.PlatformUpgradeModelImpl;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.DorbevoApplication;
import com.dorbevo.home.bean.eventBus.UserCloudUpdateEvent;
import com.dorbevo.home.common.cache.UserCache;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.home.model.HomeModelImpl;
import com.dorbevo.home.home.model.IHomeModel;
import com.dorbevo.home.home.view.IHomeView;
import com.dorbevo.home.push.PushManager;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.device.view.IDoorbellCallingView;
import com.dorbevo.home.tuya.group.model.IGroupModel;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.home.widget.titlebar.DisplayHelper;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.ActiveMessage;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.UserInfoResult;
import com.dorbevo.network.device.DeviceService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MyHomePresenterImpl implements IMyHomePresenter {
    /**
     * Source of the last-active-message and home-setting requests.
     */
    private IHomeModel homeModel;
    /**
     * The screen being driven; every callback checks it for null before use, so results that
     * arrive after the view is gone are dropped.
     */
    IHomeView homeView;

    /**
     * Raw maps whose values release() casts to IGroupModel and IDeviceModel, releases and then
     * clears.
     */
    private Map groupModels = new HashMap<>();
    private Map deviceModels = new HashMap<>();

    /**
     * Receives doorbell call results; getBellCallingLast and loadBellCallingDevice do nothing
     * visible when it is null.
     */
    private IDoorbellCallingView doorbellCallingView;
    /**
     * Handle of the running IoT countdown, kept so a restart or release() can cancel it.
     */
    private Subscription iotCountDownSubscription;
    /**
     * Handle of the running IPC countdown, cancelled the same way as the IoT one.
     */
    private Subscription ipcCountDownSubscription;

    private IAccountModel accountModel;
    private PlatformUpgradeModelImpl platformUpgradeModel;

    /**
     * Starts true and is cleared after the first successful user-info response reaches the debug
     * check in loadUserInfo.
     */
    private boolean needDebugCheck = true;

    /**
     * Both views may be null; all models are created here and live as long as the presenter.
     */
    public MyHomePresenterImpl(IHomeView homeView, IDoorbellCallingView doorbellCallingView) {
        this.homeView = homeView;
        this.doorbellCallingView = doorbellCallingView;

        this.homeModel = new HomeModelImpl();
        this.accountModel = new AccountModelImpl();
        platformUpgradeModel = new PlatformUpgradeModelImpl();
    }

    /**
     * Called by PushManager with the push token. A non-empty token is both uploaded and registered
     * with the home SDK's push service. An empty or null token still uploads the phone info, with
     * an empty token, so the server always gets the device details.
     */
    private void onPushInfoReceived(String registerToken, int pushProvider, String pushProviderName) {
        if (!TextUtils.isEmpty(registerToken)) {
            uploadPhoneInfo(pushProvider, registerToken);
            registerPushDevice(registerToken, pushProviderName);
        } else {
            uploadPhoneInfo(pushProvider, "");
        }
    }

    /**
     * Gathers device, locale and app details and sends them through uploadUserInfo. The push alias
     * and photo are sent as empty strings.
     */
    private void uploadPhoneInfo(int pushProvider, String registerToken) {
        int phoneType = 1;
        String phoneCode = GlobalPrefs.getInstance(BaseApplication.mCtx).getPhoneCode();
        // The registered country takes priority and the device's country code is the fallback,
        // used only when the stored value is empty or null.
        String countryCode = TextUtils.isEmpty(BasisData.getInstance().getRegisterCountry()) ? CommonUtil.getCountryCode() : BasisData.getInstance().getRegisterCountry();
        float timeZone = CountryUtil.getCurrentZone();
        String appVersion = CommonUtil.getAppVersionName();
        String model = CommonUtil.getModel();
        String brand = CommonUtil.getBrand();
        String appVersionCode = String.valueOf(CommonUtil.getAppVersionCode());
        String osVersion = CommonUtil.getOsVersion();
        // Built as width then height joined by "x", so a 1080 by 2340 screen is sent as
        // "1080x2340".
        String screenSize = DisplayHelper.getScreenWidth(BaseApplication.mCtx) + "x" + DisplayHelper.getScreenHeight(BaseApplication.mCtx);
        String language = LanguageUtil.getLocale(DorbevoApplication.getInstance()).getLanguage();
        String packageName = DorbevoApplication.getInstance().getPackageName();

        DorbevoLog.debug("--> debug phoneCode " + phoneCode
                + " countryCode " + countryCode);

        uploadUserInfo(pushProvider, phoneType, registerToken, phoneCode, countryCode, timeZone, "", "",appVersion, model, brand, appVersionCode, osVersion, screenSize, language, packageName);
    }

    /**
     * Switches the current home through FamilyManager. The view gets the literal "SUCCESS" on
     * success or the SDK's error message on failure, and tells the two apart by that string.
     */
    @Override
    public void changeCurrentHome(long homeId) {
        DorbevoLog.debug("-->> debug changeCurrentHome  homeId " + homeId);
        FamilyManager.getInstance().updateCurrentHomeById(homeId, new ITuyaHomeResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                DorbevoLog.info("-->> debug changeCurrentHome onError code " + errorCode  + " msg " + errorMsg + "  homeId " + homeId);
                if (homeView != null) {
                    homeView.notifyChangeHomeState(errorMsg);
                }
            }

            @Override
            public void onSuccess(HomeBean result) {
                DorbevoLog.debug("-->> debug changeCurrentHome onSuccess homeId " + result.getHomeId());
                if (homeView != null) {
                    homeView.notifyChangeHomeState("SUCCESS");
                }
            }
        });
    }

    /**
     * Fetches user info and then, at most once per presenter, may start a platform upgrade. The
     * first stage runs on the main thread because it touches the view. The chain then moves back
     * to io and waits 5000 ms before the debug check. Only the final Boolean is logged, and errors
     * are swallowed.
     */
    @Override
    public void loadUserInfo(String accountId, String userToken) {
        accountModel.getUserInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<BaseResponse<UserInfoResult>, Observable<BaseResponse<UserInfoResult>>>() {
                    @Override
                    public Observable<BaseResponse<UserInfoResult>> call(BaseResponse<UserInfoResult> response) {
                        // Only a non-null response with the success code and data updates the
                        // stored cloud status and register time, the user cache, EventBus
                        // subscribers and the view. Any other response passes through unchanged to
                        // the next stage.
                        if (response != null && response.getCode() == StateCode.SUCCESS.code && response.getData() != null) {
                            UserInfoResult responseData = response.getData();
                            BasisData.getInstance().setFreeCloudStatus(accountId, responseData.getFree_cloud_status());
                            BasisData.getInstance().setRegisterTime(accountId, responseData.getRegister_time());
                            UserCache.getInstance().updateUser(responseData.getAccount(), responseData.getNickname(), responseData.getPhoto(), responseData.getCountry(), responseData.getLevel(), true);
                            EventBus.getDefault().post(new UserCloudUpdateEvent(responseData.getFree_cloud_status()));
                            if (homeView != null) {
                                homeView.notifyLoadUserInfoState("SUCCESS", responseData);
                            }
                        }

                        // The response is re-emitted as-is so the delayed debug stage sees the
                        // same result.
                        return Observable.just(response);
                    }
                }).observeOn(Schedulers.io())
                .delay(5000, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<BaseResponse<UserInfoResult>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(BaseResponse<UserInfoResult> response) {
                        // The debug-account check runs only once per presenter
                        if (!needDebugCheck) {
                            return Observable.just(Boolean.FALSE);
                        }

                        // A failed response returns before the flag is cleared, so a later
                        // loadUserInfo call gets another chance at the check.
                        if (response == null || response.getCode() != StateCode.SUCCESS.code || response.getData() == null) {
                            return Observable.just(Boolean.FALSE);
                        }

                        // Any non-zero isdebug value counts as on.
                        boolean isOpenOTA = needDebugCheck && response.getData().getIsdebug() != 0;

                        needDebugCheck = false;

                        if (isOpenOTA) {
                            // The upgrade observable's Boolean replaces the FALSE default and is
                            // what onNext logs.
                            return platformUpgradeModel.upgradePlatform(accountId, userToken);
                        }

                        return Observable.just(Boolean.FALSE);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        DorbevoLog.debug("-->> loadUserInfo result " + result);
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
     * Any previous IoT countdown is cancelled first, so a restart begins again from 0. The
     * interval emits 0, 1, 2 and so on, once a second. Value 60 arrives about 61 seconds after the
     * start and is the one that notifies the view. The next value, 61, turns into an error and
     * ends the stream, and the empty onError swallows it.
     */
    @Override
    public void startIotConnectCountDown() {
        stopIotConnectCountDown();
        iotCountDownSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<Long, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Long time) {
                        if (time > 60) {
                            return Observable.error(new Throwable("end"));
                        }

                        return Observable.just(time);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long time) {
                        DorbevoLog.debug("-->> startIotConnectCountDown onNext time=" + time);
                        // Only the single tick equal to 60 fires the finish callback; earlier
                        // ticks are only logged.
                        if (time == 60 && homeView != null) {
                            homeView.notifyIotConnectCountDownFinish();
                        }
                    }
                });
    }

    /**
     * Same timing as the IoT countdown: the view hears notifyIpcConnectCountDownFinish at tick 60,
     * about 61 seconds in, and tick 61 ends the stream.
     */
    @Override
    public void startIpcConnectCountDown() {
        stopIpcConnectCountDown();
        ipcCountDownSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<Long, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Long time) {
                        if (time > 60) {
                            return Observable.error(new Throwable("end"));
                        }

                        return Observable.just(time);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long time) {
                        DorbevoLog.debug("-->> startIpcConnectCountDown onNext time=" + time);
                        if (time == 60 && homeView != null) {
                            homeView.notifyIpcConnectCountDownFinish();
                        }
                    }
                });
    }

    /**
     * Can be called before any start, because a null handle is skipped; an already cancelled
     * handle is left alone.
     */
    @Override
    public void stopIotConnectCountDown() {
        if (iotCountDownSubscription != null && !iotCountDownSubscription.isUnsubscribed()) {
            iotCountDownSubscription.unsubscribe();
        }
    }

    /**
     * Same guard as the IoT stop: a null or already cancelled handle is skipped.
     */
    @Override
    public void stopIpcConnectCountDown() {
        if (ipcCountDownSubscription != null && !ipcCountDownSubscription.isUnsubscribed()) {
            ipcCountDownSubscription.unsubscribe();
        }
    }

    /**
     * Loads one home's details and makes that home current. An id of 0 is treated as no home and
     * returns at once with no view callback. Unlike loadHomeDetailForHome, a failure here is only
     * logged and the view is not told.
     */
    @Override
    public void loadHomeDetail(long homeId) {
        DorbevoLog.debug("-->> debug loadHomeDetail  homeId " + homeId);
        if (homeId == 0) {
            return;
        }
        com.tuya.smart.home.sdk.TuyaHomeSdk.newHomeInstance(homeId)
                .getHomeDetail(new ITuyaHomeResultCallback() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        if (homeView != null) {
                            DorbevoLog.debug("-->> debug getHomeDetail code " + errorCode  + " msg " + errorMsg + "  homeId " + homeId);
                        }
                    }

                    @Override
                    public void onSuccess(HomeBean homeBean) {
                        DorbevoLog.debug("-->> debug loadHomeDetail onSuccess homeId " + homeBean.getHomeId());
                        // The home is set as current before the view is notified, so the view can
                        // read it back from FamilyManager.
                        FamilyManager.getInstance().setCurrentHome(homeBean);
                        if (homeView != null) {
                            homeView.loadHomeDetailSuccess(homeBean, false);
                        }
                    }
                });
    }

    /**
     * Loads a home's details with no guard on the id, makes that home current and tells the view
     * whether it was the current home. Failures reach the view through loadHomeDetailFailed.
     */
    @Override
    public void loadHomeDetailForHome(long homeId, boolean isCurrentHome) {
        DorbevoLog.debug("-->> debug loadHomeDetail  homeId " + homeId);

        com.tuya.smart.home.sdk.TuyaHomeSdk.newHomeInstance(homeId)
                .getHomeDetail(new ITuyaHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean homeBean) {
                        DorbevoLog.debug("-->> debug loadHomeDetail getHomeDetail onSuccess homeId " + homeBean.getHomeId());
                        FamilyManager.getInstance().setCurrentHome(homeBean);
                        if (homeView != null) {
                            homeView.loadHomeDetailSuccess(homeBean, isCurrentHome);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        if (homeView != null) {
                            DorbevoLog.debug("-->> debug loadHomeDetail  getHomeDetail code " + errorCode  + " msg " + errorMsg + "  homeId " + homeId);
                            homeView.loadHomeDetailFailed(errorMsg);
                        }
                    }
                });
    }

    /**
     * Queries the home list and passes the SDK's list straight to the view, or the error message
     * on failure.
     */
    public void loadHomeList() {
        FamilyManager.getInstance().queryHomeList2(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> list) {
                if (homeView != null) {
                    DorbevoLog.debug("-->> debug getHomeList onSuccess");
                    homeView.notifyLoadHomesSuccess(list);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                DorbevoLog.debug("-->> debug getHomeList  onError  error " + errorCode + " msg " + error);
                if (homeView != null) {
                    homeView.notifyLoadHomesFailed(error);
                }
            }
        });
    }

    /**
     * Sends the collected phone and push info to the server. The response and any stream error are
     * ignored. The catch only covers exceptions thrown while building or subscribing the
     * observable, and it logs them.
     */
    public void uploadUserInfo(int pushProvider, int phoneType, String registerToken, String phoneCode, String countryCode, float timeZone, String pushAlias, String photo, String appVersion, String model, String brand, String appVersionCode, String osVersion, String screenSize, String language, String packageName) {
        try {
            accountModel.reportUserInfo(pushProvider, phoneType, registerToken, phoneCode, countryCode, timeZone, pushAlias, photo, appVersion, model, brand, appVersionCode, osVersion, screenSize, language, packageName).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onNext(BaseResponse response) {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        } catch (Exception e) {
            DorbevoLog.debug("-->> debug putUserInfo  Exception " + e.getMessage());
        }
    }

    @Override
    public void registerPushListener() {
        // The method reference means PushManager calls onPushInfoReceived with the token, the
        // provider number and the provider name.
        PushManager.INSTANCE.getPushToken(this::onPushInfoReceived);
    }

    /**
     * Registers the token with the home SDK's push service under the provider name; both outcomes
     * are only logged.
     */
    private void registerPushDevice(String registerToken, String pushProvider) {
        TuyaHomeSdk.getPushInstance().registerDevice(registerToken, pushProvider, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                DorbevoLog.debug("-->> debug registerDevice onError code " + errorCode + " error " + errorMsg);
            }

            @Override
            public void onSuccess() {
                DorbevoLog.info("-->> debug registerDevice onSuccess pushProvider " + pushProvider);
            }
        });
    }

    /**
     * Makes sure a current home exists and then loads it. An empty list creates a home named by
     * R.string.my_home with one room called "room". That home becomes current and its detail is
     * loaded with isCurrentHome false. A non-empty list keeps the current home if its id is in the
     * list; otherwise the first home in the list becomes current.
     */
    @Override
    public void loadHomeListOrCreateDefault(int retryCount) {
        FamilyManager.getInstance().queryHomeList2(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(final List<HomeBean> list) {
                if (CollectionUtil.isEmpty(list)) {
                    List<String> rooms = new ArrayList<>();
                    rooms.add("room");

                    FamilyManager.getInstance().createHome2(DorbevoApplication.getInstance().getResources().getString(R.string.my_home), rooms, new ITuyaHomeResultCallback() {
                        @Override
                        public void onSuccess(HomeBean bean) {
                            FamilyManager.getInstance().setCurrentHome(bean);

                            // After creation the list is reloaded so the view shows the new home.
                            loadHomeList();
                            loadHomeDetailForHome(bean.getHomeId(), false);
                        }

                        @Override
                        public void onError(String errorCode, String errorMsg) {
                            DorbevoLog.debug("-->> debug createDefaultHome createHome onError  code " + errorCode  + " msg " + errorMsg);
                            if (homeView != null) {
                                homeView.notifyLoadHomesFailed(errorMsg);
                            }
                        }
                    });
                } else {
                    DorbevoLog.debug("-->> debug createDefaultHome FamilyManager.getInstance().getCurrentHomeId() " + FamilyManager.getInstance().getCurrentHomeId());

                    // A current id of 0 means none is set, which skips the search and falls back
                    // to the first home.
                    if (FamilyManager.getInstance().getCurrentHomeId() != 0) {
                        for (HomeBean bean : list) {
                            if (bean.getHomeId() == FamilyManager.getInstance().getCurrentHomeId()) {
                                DorbevoLog.debug("-->> debug createDefaultHome for FamilyManager.getInstance().getCurrentHomeId() " + FamilyManager.getInstance().getCurrentHomeId());
                                // On a match, the detail is loaded before the list and the method
                                // returns, so the fallback below runs only when the stored id is
                                // not in the list.
                                loadHomeDetailForHome(FamilyManager.getInstance().getCurrentHomeId(), true);
                                loadHomeList();
                                return;
                            }
                        }

                        DorbevoLog.debug("-->> debug createDefaultHome list.get(0) " + list.get(0).getHomeId());
                        // For example, a stored id of 42 missing from a list whose first home has
                        // id 7 makes home 7 current.
                        FamilyManager.getInstance().setCurrentHome(list.get(0));
                        loadHomeDetailForHome(list.get(0).getHomeId(), true);
                        loadHomeList();
                    } else {
                        DorbevoLog.debug("-->> debug createDefaultHome  === list.get(0) " + list.get(0).getHomeId());
                        FamilyManager.getInstance().setCurrentHome(list.get(0));
                        loadHomeDetailForHome(list.get(0).getHomeId(), true);
                        loadHomeList();
                    }
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                DorbevoLog.debug("-->> debug errorCode " + errorCode + " errorMsg " + error);

                // Retry once before reporting the failure
                if (retryCount == 0) {
                    // Passing 1 marks the retry, so a second failure takes the else branch and
                    // reaches the view.
                    loadHomeListOrCreateDefault(1);
                } else {
                    if (homeView != null) {
                        homeView.notifyLoadHomesFailed(error);
                    }
                }
            }
        });
    }

    /**
     * Fetches the latest doorbell call. A success response is passed on only while a calling view
     * exists. Null data is allowed here because loadBellCallingDevice returns early on null
     * extras.
     */
    @Override
    public void getBellCallingLast() {
        DeviceService.getInstance().getBellCallingLast().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<PushBellCallingMessageExtras>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<PushBellCallingMessageExtras> response) {
                        if (response != null && response.getCode() == StateCode.SUCCESS.code && doorbellCallingView != null) {
                            loadBellCallingDevice(response.getData());
                        }
                    }
                });
    }

    @Override
    public void refreshPanelInfo() {
        // Starts a panel info fetch for the current channel name; nothing is done with the result
        // here.
        PanelInfoHelper.INSTANCE.fetchPanelInfo(DorbevoDeviceHelper.getChannelName(), null);
    }

    /**
     * Releases every non-null model in both maps, empties the maps and cancels both countdowns.
     * Both casts assume the maps hold only IGroupModel and IDeviceModel values.
     */
    @Override
    public void release() {
        if (groupModels != null) {
            for (Object entry : groupModels.entrySet()) {
                if (entry != null && ((Map.Entry) entry).getValue() != null) {
                    ((IGroupModel)((Map.Entry) entry).getValue()).release();
                }
            }
            groupModels.clear();
        }

        if (deviceModels != null) {
            for (Object entry : deviceModels.entrySet()) {
                if (entry != null && ((Map.Entry) entry).getValue() != null) {
                    ((IDeviceModel)((Map.Entry) entry).getValue()).release();
                }
            }
            deviceModels.clear();
        }

        stopIotConnectCountDown();
        stopIpcConnectCountDown();
    }

    /**
     * Looks up the calling device and then hands the call to the calling view. The passed extras
     * object is modified in place, so the view receives the same instance carrying the online
     * flag.
     */
    public void loadBellCallingDevice(PushBellCallingMessageExtras extras) {
        if (extras == null) {
            return;
        }
        DeviceService.getInstance().getDeviceInfo(extras.getUuid()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<BindDevice>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<BindDevice> response) {
                        if (response != null && response.getCode() == StateCode.SUCCESS.code && doorbellCallingView != null) {
                            // A success response with no device data is treated as offline, with
                            // online set to 0.
                            int onLine = response.getData() == null ? 0 : response.getData().getOnline();
                            extras.setOnline(onLine);
                            doorbellCallingView.onBellCalling(extras);
                        }
                    }
                });
    }

    /**
     * Reports the last active message to the view. Success sends "SUCCESS" with the data. A
     * non-success response sends its code as a string with null data, so a code of 2 becomes "2".
     * A null response or a stream error sends "100" with null data.
     */
    @Override
    public void getLastActiveMessage() {
        homeModel.getLastActiveMessage().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ActiveMessage>>() {
                    @Override
                    public void onNext(BaseResponse<ActiveMessage> response) {
                        if (response != null && response.getCode() == StateCode.SUCCESS.code && response.getData() != null) {
                            if (homeView != null) {
                                homeView.notifyLoadGetLastActiveMessage("SUCCESS", response.getData());
                            }
                        } else {
                            if (homeView != null) {
                                String code = "100";
                                if (response != null) {
                                    code = String.valueOf(response.getCode());
                                }
                                homeView.notifyLoadGetLastActiveMessage(code, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (homeView != null) {
                            homeView.notifyLoadGetLastActiveMessage("100", null);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Sends a home setting update; the result and any error are ignored.
     */
    @Override
    public void updateHomeSetting(String homeIdStr, int unit) {
        homeModel.updateHomeSetting(homeIdStr, unit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {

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
     * Forwards a group-control result to the presenter's view after logging it: the error code on
     * failure, "SUCCESS" on success.
     */
    static class GroupControlLoggingCallback implements IResultCallback {
        /**
         * Read at each callback to reach the presenter's homeView.
         */
        MyHomePresenterImpl presenter;

        public void onError(String code, String error) {
            DorbevoLog.debug("-->> debug controlGroup onError code " + code + " msg " + error);
            if (this.presenter.homeView != null)
                this.presenter.homeView.notifyControlGroupState(code); 
        }

        public void onSuccess() {
            DorbevoLog.debug("-->> debug controlGroup onSuccess ");
            if (this.presenter.homeView != null)
                this.presenter.homeView.notifyControlGroupState("SUCCESS"); 
        }
    }

    /**
     * Forwards group-control results to the view the same way as the logging variant, without
     * logging.
     */
    static class GroupControlCallback implements IResultCallback {
        MyHomePresenterImpl presenter;

        public void onError(String code, String error) {
            if (this.presenter.homeView != null)
                this.presenter.homeView.notifyControlGroupState(code); 
        }

        public void onSuccess() {
            if (this.presenter.homeView != null)
                this.presenter.homeView.notifyControlGroupState("SUCCESS"); 
        }
    }

    /**
     * Forwards device-control results to the view. A failure passes both code and message to
     * notifyControlDeviceState, and a success sends "SUCCESS" to notifyControlDeviceSuccess.
     */
    static class DeviceControlCallback implements IResultCallback {
        MyHomePresenterImpl presenter;

        public void onError(String code, String error) {
            if (this.presenter.homeView != null)
                this.presenter.homeView.notifyControlDeviceState(code, error); 
        }

        public void onSuccess() {
            if (this.presenter.homeView != null)
                this.presenter.homeView.notifyControlDeviceSuccess("SUCCESS"); 
        }
    }

    /**
     * Forwards device-control results to the view: the code and message on failure, "SUCCESS" on
     * success.
     */
    static class DeviceControlResultCallback implements IResultCallback {
        MyHomePresenterImpl presenter;

        public void onError(String errorCode, String errorMsg) {
            if (this.presenter.homeView != null)
                this.presenter.homeView.notifyControlDeviceState(errorCode, errorMsg); 
        }

        public void onSuccess() {
            if (this.presenter.homeView != null)
                this.presenter.homeView.notifyControlDeviceSuccess("SUCCESS"); 
        }
    }

    /**
     * Logs each device-control result and then forwards it to the view in the same way as the
     * non-logging variants.
     */
    static class DeviceControlLoggingCallback implements IResultCallback {
        MyHomePresenterImpl presenter;

        public void onError(String errorCode, String errorMsg) {
            DorbevoLog.debug("-->> debug code " + errorCode + "  msg " + errorMsg);
            if (this.presenter.homeView != null)
                this.presenter.homeView.notifyControlDeviceState(errorCode, errorMsg); 
        }

        public void onSuccess() {
            DorbevoLog.debug("-->> debug onSuccess");
            if (this.presenter.homeView != null)
                this.presenter.homeView.notifyControlDeviceSuccess("SUCCESS"); 
        }
    }

    /**
     * Forwards device-control results to the view the same way as the other device callbacks,
     * without logging.
     */
    static class DeviceControlOutcomeCallback implements IResultCallback {
        MyHomePresenterImpl presenter;

        public void onError(String errorCode, String errorMsg) {
            if (this.presenter.homeView != null)
                this.presenter.homeView.notifyControlDeviceState(errorCode, errorMsg); 
        }

        public void onSuccess() {
            if (this.presenter.homeView != null)
                this.presenter.homeView.notifyControlDeviceSuccess("SUCCESS"); 
        }
    }

    /**
     * Discards both outcomes; suited to calls whose result the screen does not show.
     */
    static class IgnoredResultCallback implements IResultCallback {
        public void onError(String errorCode, String errorMessage) {}

        public void onSuccess() {}
    }
}
