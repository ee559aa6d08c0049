// Stand-in for the Tuya SDK (not served here): the SDK's entry point. Every instance it hands out
// works on the one in-memory TuyaCloud; results are posted to the main looper.
package com.tuya.smart.home.sdk;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.ble.ITuyaBleManager;
import com.tuya.smart.android.ble.api.BleIotDataListener;
import com.tuya.smart.android.ble.api.DevIotDataBean;
import com.tuya.smart.android.ble.api.LeScanSetting;
import com.tuya.smart.android.ble.api.ScanDeviceBean;
import com.tuya.smart.android.ble.api.TyBleScanResponse;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaCloud.TuyaError;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeDeviceShare;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeMember;
import com.tuya.smart.home.sdk.api.ITuyaHomeStatusListener;
import com.tuya.smart.home.sdk.api.ITuyaRoom;
import com.tuya.smart.home.sdk.bean.ConfigProductInfoBean;
import com.tuya.smart.home.sdk.bean.DeviceShareBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaMemberResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.IMultiModeActivatorListener;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.IRequestCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaDeviceActivator;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.api.ITuyaMessage;
import com.tuya.smart.sdk.api.ITuyaMultiModeActivator;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.api.ITuyaPush;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.api.ITuyaSmartRequest;
import com.tuya.smart.sdk.api.ITuyaTimer;
import com.tuya.smart.sdk.api.ITuyaUser;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.api.bluemesh.ISigMeshManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;
import com.tuya.smart.sdk.bean.MultiModeActivatorBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.message.MessageBean;
import com.tuya.smart.sdk.bean.message.MessageListBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TuyaHomeSdk {

    /** How long a simulated device takes to answer a pairing. */
    public static final long PAIRING_DELAY_MILLIS = 3000;

    private static Application application;

    private TuyaHomeSdk() {}

    /**
     * In this stub, init only stores the application for getApplication. The real SDK's init also
     * starts the SDK itself, so nothing else is set up here.
     */
    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static void onDestroy() {
        TuyaCloud.get().logout();
    }

    // region result plumbing

    interface Work<T> {
        T run();
    }

    interface Done<T> {
        void done(T result);
    }

    interface Fail {
        void fail(String code, String message);
    }

    /** Runs work on the cloud now and posts its result, or its error, to the main looper. */
    static <T> void call(Work<T> work, Done<T> done, Fail fail) {
        TuyaCloud cloud = TuyaCloud.get();
        try {
            T result = work.run();
            if (done != null) cloud.post(() -> done.done(result));
        } catch (TuyaError e) {
            if (fail != null) cloud.post(() -> fail.fail(e.code, e.getMessage()));
        }
    }

    static void call(Runnable work, IResultCallback callback) {
        call(() -> {
            work.run();
            return Boolean.TRUE;
        }, callback == null ? null : r -> callback.onSuccess(), callback == null ? null : callback::onError);
    }

    static void call(Runnable work, IResultStatusCallback callback) {
        call(() -> {
            work.run();
            return Boolean.TRUE;
        }, callback == null ? null : r -> callback.onSuccess(), callback == null ? null : callback::onError);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> parseDps(String dps) {
        try {
            Object parsed = JSON.parse(dps);
            if (parsed instanceof Map) return (Map<String, Object>) parsed;
        } catch (RuntimeException ignored) {
            // reported below
        }
        throw new TuyaError("DPS_INVALID", "The data points are not a JSON object: " + dps);
    }

    // endregion

    // region user

    private static final ITuyaUser USER = new ITuyaUser() {
        @Override
        public boolean isLogin() {
            return TuyaCloud.get().currentUser() != null;
        }

        @Override
        public User getUser() {
            return TuyaCloud.get().currentUser();
        }

        @Override
        public void loginWithUid(String countryCode, String uid, String password, ILoginCallback callback) {
            call(() -> TuyaCloud.get().login(countryCode, uid, password), callback::onSuccess, callback::onError);
        }

        @Override
        public void logout(ILogoutCallback callback) {
            call(() -> {
                TuyaCloud.get().uid();
                TuyaCloud.get().logout();
                return Boolean.TRUE;
            }, r -> callback.onSuccess(), callback::onError);
        }

        @Override
        public void reRickName(String nickName, IReNickNameCallback callback) {
            call(() -> {
                if (nickName == null || nickName.trim().isEmpty()) throw new TuyaError("NAME_EMPTY", "The nickname is empty");
                TuyaCloud.get().uid();
                TuyaCloud.get().currentUser().setNickName(nickName);
                return Boolean.TRUE;
            }, r -> callback.onSuccess(), callback::onError);
        }

        @Override
        public void uploadUserAvatar(File file, IBooleanCallback callback) {
            call(() -> {
                if (file == null || !file.isFile()) throw new TuyaError("FILE_NOT_EXIST", "The picture file does not exist");
                TuyaCloud.get().uid();
                TuyaCloud.get().currentUser().setHeadPic(file.toURI().toString());
                return Boolean.TRUE;
            }, r -> callback.onSuccess(), callback::onError);
        }

        @Override
        public void getCommonServices(ICommonConfigCallback callback) {
            call(() -> {
                TuyaCloud.get().uid();
                return new CommonConfigBean();
            }, callback::onSuccess, callback::onError);
        }
    };

    public static ITuyaUser getUserInstance() {
        return USER;
    }

    // endregion

    // region homes

    private static final ITuyaHomeManager HOME_MANAGER = new ITuyaHomeManager() {
        @Override
        public void createHome(String name, double lon, double lat, String geoName, List<String> rooms, ITuyaHomeResultCallback callback) {
            call(() -> TuyaCloud.get().createHome(name, lon, lat, geoName, rooms), home -> {
                callback.onSuccess(home);
                for (ITuyaHomeChangeListener listener : TuyaCloud.get().homeChangeListeners) listener.onHomeAdded(home.homeId);
            }, callback::onError);
        }

        @Override
        public void queryHomeList(ITuyaGetHomeListCallback callback) {
            call(() -> TuyaCloud.get().homeList(), callback::onSuccess, callback::onError);
        }

        @Override
        public void registerTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
            TuyaCloud.get().homeChangeListeners.add(listener);
        }

        @Override
        public void unRegisterTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
            TuyaCloud.get().homeChangeListeners.remove(listener);
        }
    };

    public static ITuyaHomeManager getHomeManagerInstance() {
        return HOME_MANAGER;
    }

    public static ITuyaHome newHomeInstance(long homeId) {
        return new ITuyaHome() {
            @Override
            public void getHomeDetail(ITuyaHomeResultCallback callback) {
                call(() -> TuyaCloud.get().detail(homeId), callback::onSuccess, callback::onError);
            }

            // In this stub this reads the in-memory cloud exactly as getHomeDetail does. The real
            // SDK answers it from its local cache, without a request.
            @Override
            public void getHomeLocalCache(ITuyaHomeResultCallback callback) {
                getHomeDetail(callback);
            }

            @Override
            public void updateHome(String name, double lon, double lat, String geoName, IResultCallback callback) {
                call(() -> {
                    TuyaCloud.get().updateHome(homeId, name, lon, lat, geoName);
                    return Boolean.TRUE;
                }, r -> {
                    if (callback != null) callback.onSuccess();
                    for (ITuyaHomeChangeListener listener : TuyaCloud.get().homeChangeListeners) listener.onHomeInfoChanged(homeId);
                }, callback == null ? null : callback::onError);
            }

            @Override
            public void dismissHome(IResultCallback callback) {
                call(() -> {
                    TuyaCloud.get().dismissHome(homeId);
                    return Boolean.TRUE;
                }, r -> {
                    if (callback != null) callback.onSuccess();
                    for (ITuyaHomeChangeListener listener : TuyaCloud.get().homeChangeListeners) listener.onHomeRemoved(homeId);
                }, callback == null ? null : callback::onError);
            }

            @Override
            public void createGroup(String name, String productId, List<String> devIds, ITuyaResultCallback<Long> callback) {
                call(() -> TuyaCloud.get().createGroup(homeId, name, productId, devIds).id, callback::onSuccess, callback::onError);
            }

            @Override
            public void queryDeviceListToAddGroup(long groupId, String productId, ITuyaResultCallback<List<GroupDeviceBean>> callback) {
                call(() -> {
                    TuyaCloud cloud = TuyaCloud.get();
                    GroupBean group = groupId == 0 ? null : cloud.ownGroup(groupId);
                    List<GroupDeviceBean> list = new ArrayList<>();
                    for (DeviceBean device : cloud.detail(homeId).getDeviceList()) {
                        if (productId == null || productId.equals(device.productId)) {
                            list.add(new GroupDeviceBean(device, group != null && group.devIds.contains(device.devId)));
                        }
                    }
                    return list;
                }, callback::onSuccess, callback::onError);
            }

            @Override
            public HomeBean getHomeBean() {
                return DATA.getHomeBean(homeId);
            }

            @Override
            public List<RoomBean> queryRoomInfoByDevice(List<DeviceBean> devices) {
                List<RoomBean> list = new ArrayList<>();
                HomeBean home = TuyaCloud.get().homes.get(homeId);
                if (home == null) return list;
                for (RoomBean room : home.rooms) {
                    for (DeviceBean device : devices) {
                        if (room.devIds.contains(device.devId) && !list.contains(room)) list.add(room);
                    }
                }
                return list;
            }

            @Override
            public void registerHomeStatusListener(ITuyaHomeStatusListener listener) {
                TuyaCloud.get().listenHome(homeId, listener, true);
            }

            @Override
            public void unRegisterHomeStatusListener(ITuyaHomeStatusListener listener) {
                TuyaCloud.get().listenHome(homeId, listener, false);
            }
        };
    }

    public static ITuyaRoom newRoomInstance(long roomId) {
        // In this stub the room id is ignored and the returned room has no behaviour. The real
        // SDK's room instance acts on the room with this id.
        return new ITuyaRoom() {};
    }

    private static final ITuyaHomeDataManager DATA = new ITuyaHomeDataManager() {
        @Override
        public DeviceBean getDeviceBean(String devId) {
            return TuyaCloud.get().device(devId);
        }

        @Override
        public GroupBean getGroupBean(long groupId) {
            return TuyaCloud.get().group(groupId);
        }

        @Override
        public ProductBean getProductBean(String productId) {
            return TuyaCloud.get().productOrNull(productId);
        }

        @Override
        public HomeBean getHomeBean(long homeId) {
            try {
                return TuyaCloud.get().detail(homeId);
            } catch (TuyaError e) {
                return null;
            }
        }

        @Override
        public List<DeviceBean> getHomeDeviceList(long homeId) {
            HomeBean home = getHomeBean(homeId);
            return home == null ? new ArrayList<>() : home.getDeviceList();
        }

        @Override
        public List<GroupBean> getMeshGroupList(String meshId) {
            // Simulated devices are plain Wi-Fi devices: there are no mesh groups.
            return new ArrayList<>();
        }
    };

    public static ITuyaHomeDataManager getDataInstance() {
        return DATA;
    }

    // endregion

    // region devices and groups

    public static ITuyaDevice newDeviceInstance(String devId) {
        return new ITuyaDevice() {
            private final List<IDevListener> mine = new ArrayList<>();

            @Override
            public void registerDevListener(IDevListener listener) {
                mine.add(listener);
                TuyaCloud.get().listen(devId, listener, true);
            }

            @Override
            public void unRegisterDevListener() {
                for (IDevListener listener : mine) TuyaCloud.get().listen(devId, listener, false);
                mine.clear();
            }

            @Override
            public void publishDps(String dps, IResultCallback callback) {
                call(() -> TuyaCloud.get().publishDps(devId, parseDps(dps)), callback);
            }

            @Override
            public void getInitiativeQueryDpsInfoWithDpsArray(List<Integer> dpIds, IResultCallback callback) {
                call(() -> {
                    DeviceBean device = TuyaCloud.get().ownDevice(devId);
                    if (!device.getOnline()) throw new TuyaError("DEVICE_OFFLINE", "The device is offline");
                    Map<String, Object> dps = new java.util.LinkedHashMap<>();
                    for (Integer dpId : dpIds) {
                        String key = String.valueOf(dpId);
                        if (device.dps.containsKey(key)) dps.put(key, device.dps.get(key));
                    }
                    if (!dps.isEmpty()) TuyaCloud.get().dpUpdate(devId, dps);
                }, callback);
            }

            @Override
            public void renameDevice(String name, IResultCallback callback) {
                call(() -> TuyaCloud.get().renameDevice(devId, name), callback);
            }

            @Override
            public void removeDevice(IResultCallback callback) {
                call(() -> TuyaCloud.get().removeDevice(devId), callback);
            }

            @Override
            public void resetFactory(IResultCallback callback) {
                // In this stub a factory reset only removes the device from the cloud, the same as
                // removeDevice. The real SDK also returns the device itself to its factory
                // settings.
                call(() -> TuyaCloud.get().removeDevice(devId), callback);
            }

            @Override
            public void onDestroy() {
                unRegisterDevListener();
            }
        };
    }

    public static ITuyaGroup newGroupInstance(long groupId) {
        return new ITuyaGroup() {
            private final List<IGroupListener> mine = new ArrayList<>();

            @Override
            public void registerGroupListener(IGroupListener listener) {
                mine.add(listener);
                TuyaCloud.get().listenGroup(groupId, listener, true);
            }

            @Override
            public void unRegisterGroupListener() {
                for (IGroupListener listener : mine) TuyaCloud.get().listenGroup(groupId, listener, false);
                mine.clear();
            }

            @Override
            public void publishDps(String dps, IResultCallback callback) {
                call(() -> TuyaCloud.get().publishGroupDps(groupId, parseDps(dps)), callback);
            }

            @Override
            public void renameGroup(String name, IResultCallback callback) {
                call(() -> TuyaCloud.get().renameGroup(groupId, name), callback);
            }

            @Override
            public void updateDeviceList(List<String> devIds, IResultCallback callback) {
                call(() -> TuyaCloud.get().updateGroupDevices(groupId, devIds), callback);
            }

            @Override
            public void dismissGroup(IResultCallback callback) {
                call(() -> TuyaCloud.get().dismissGroup(groupId), callback);
            }

            @Override
            public void onDestroy() {
                unRegisterGroupListener();
            }
        };
    }

    private static final ITuyaTimer TIMER = new ITuyaTimer() {
        @Override
        public void addTimerWithTask(String taskName, String devId, String loops, Map<String, Object> dps, String time, IResultStatusCallback callback) {
            addTimerWithTask(taskName, devId, loops, dps, time, false, null, callback);
        }

        @Override
        public void addTimerWithTask(String taskName, String devId, String loops, Map<String, Object> dps, String time, boolean isAppPush, String aliasName, IResultStatusCallback callback) {
            call(() -> {
                TuyaCloud.get().addTimer(taskName, devId, loops, dps, time, isAppPush, aliasName);
            }, callback);
        }

        @Override
        public void getTimerWithTask(String taskName, String devId, IGetTimerWithTaskCallback callback) {
            call(() -> TuyaCloud.get().timerTask(taskName, devId), callback::onSuccess, callback::onError);
        }

        @Override
        public void updateTimerWithTask(String taskName, String devId, String timerId, String loops, Map<String, Object> dps, String time, IResultStatusCallback callback) {
            updateTimerWithTask(taskName, devId, timerId, loops, dps, time, false, null, callback);
        }

        @Override
        public void updateTimerWithTask(String taskName, String devId, String timerId, String loops, Map<String, Object> dps, String time, boolean isAppPush, String aliasName, IResultStatusCallback callback) {
            call(() -> TuyaCloud.get().updateTimer(taskName, devId, timerId, loops, dps, time, isAppPush, aliasName), callback);
        }

        @Override
        public void updateTimerStatusWithTask(String taskName, String devId, String timerId, boolean isOpen, IResultStatusCallback callback) {
            call(() -> TuyaCloud.get().timerStatus(taskName, devId, timerId, isOpen), callback);
        }

        @Override
        public void removeTimerWithTask(String taskName, String devId, String timerId, IResultStatusCallback callback) {
            call(() -> TuyaCloud.get().removeTimer(taskName, devId, timerId), callback);
        }
    };

    public static ITuyaTimer getTimerManagerInstance() {
        return TIMER;
    }

    /** How long a simulated firmware upgrade takes. */
    static final long OTA_MILLIS = 2000;

    public static ITuyaOta newOTAInstance(String devId) {
        return new ITuyaOta() {
            private IOtaListener listener;

            @Override
            public void getOtaInfo(IGetOtaInfoCallback callback) {
                call(() -> {
                    DeviceBean device = TuyaCloud.get().ownDevice(devId);
                    // The simulated firmware is the newest unless a newer one was released for the Wi-Fi module.
                    String released = TuyaCloud.get().releasedFirmware.get(devId);
                    int status = released == null ? 0 : TuyaCloud.get().upgrading.contains(devId) ? 2 : 1;
                    List<UpgradeInfoBean> list = new ArrayList<>();
                    list.add(new UpgradeInfoBean(0, status, device.verSw, released == null ? device.verSw : released, device.time));
                    list.add(new UpgradeInfoBean(1, 0, device.verSw, device.verSw, device.time));
                    return list;
                }, callback::onSuccess, callback::onFailure);
            }

            @Override
            public void setOtaListener(IOtaListener listener) {
                this.listener = listener;
            }

            @Override
            public void startOta() {
                IOtaListener l = listener;
                TuyaCloud cloud = TuyaCloud.get();
                if (!cloud.startUpgrade(devId)) {
                    if (l != null) cloud.post(() -> l.onFailure(0, "NO_UPGRADE", "The firmware is up to date"));
                    return;
                }
                // The Wi-Fi module takes the released firmware: it reports progress, then runs the new version.
                if (l != null) cloud.post(() -> l.onProgress(0, 50));
                cloud.postDelayed(() -> {
                    cloud.finishUpgrade(devId);
                    if (l != null) l.onSuccess(0);
                }, OTA_MILLIS);
            }

            @Override
            public void onDestroy() {
                listener = null;
            }
        };
    }

    // endregion

    // region pairing

    private static final ITuyaMultiModeActivator MULTI_MODE = new ITuyaMultiModeActivator() {
        private final Map<String, Runnable> pending = new java.util.HashMap<>();

        @Override
        public void startActivator(MultiModeActivatorBean bean, IMultiModeActivatorListener listener) {
            TuyaCloud cloud = TuyaCloud.get();
            Runnable pairing = () -> {
                pending.remove(bean.uuid);
                try {
                    DeviceBean device = cloud.pairBle(bean.token, bean.uuid, bean.ssid != null && !bean.ssid.isEmpty());
                    listener.onSuccess(device);
                } catch (TuyaError e) {
                    listener.onFailure(-1, e.getMessage(), e.code);
                }
            };
            pending.put(bean.uuid, pairing);
            cloud.postDelayed(pairing, PAIRING_DELAY_MILLIS);
        }

        @Override
        public void stopActivator(String uuid) {
            Runnable pairing = pending.remove(uuid);
            if (pairing != null) TuyaCloud.get().cancel(pairing);
        }

        @Override
        public void startWifiEnable(MultiModeActivatorBean bean, IMultiModeActivatorListener listener) {
            TuyaCloud cloud = TuyaCloud.get();
            cloud.postDelayed(() -> {
                DeviceBean device = cloud.device(bean.devId);
                if (device == null) {
                    listener.onFailure(-1, "The device does not exist", "DEVICE_NOT_EXIST");
                } else if (bean.ssid == null || bean.ssid.isEmpty()) {
                    listener.onFailure(-1, "No Wi-Fi to join", "SSID_EMPTY");
                } else {
                    device.meta.put("wifiEnable", true);
                    listener.onSuccess(device);
                }
            }, PAIRING_DELAY_MILLIS);
        }
    };

    /** An EZ or AP pairing: the Wi-Fi device waiting to be paired joins the home of the token. */
    private static ITuyaActivator wifiActivator(ActivatorBuilder builder) {
        return new ITuyaActivator() {
            private Runnable pairing;

            @Override
            public void start() {
                stop();
                TuyaCloud cloud = TuyaCloud.get();
                ITuyaSmartActivatorListener listener = builder.getListener();
                pairing = () -> {
                    pairing = null;
                    try {
                        if (builder.getSsid() == null || builder.getSsid().isEmpty()) throw new TuyaError("SSID_EMPTY", "No Wi-Fi to join");
                        long homeId = cloud.homeOfToken(builder.getToken());
                        // A device waiting in the other mode does not hear this pairing: nothing is found.
                        if (builder.getActivatorModel() != cloud.pairingMode) return;
                        DeviceBean device = cloud.addDevice(homeId, cloud.pairingProductId, null, null);
                        if (listener != null) {
                            listener.onStep("device_find", device.devId);
                            listener.onStep("device_bind_success", device);
                            listener.onActiveSuccess(device);
                        }
                    } catch (TuyaError e) {
                        if (listener != null) listener.onError(e.code, e.getMessage());
                    }
                };
                cloud.postDelayed(pairing, PAIRING_DELAY_MILLIS);
            }

            @Override
            public void stop() {
                if (pairing != null) TuyaCloud.get().cancel(pairing);
                pairing = null;
            }

            @Override
            public void onDestroy() {
                stop();
            }
        };
    }

    private static final ITuyaDeviceActivator ACTIVATOR = new ITuyaDeviceActivator() {
        @Override
        public void getActivatorToken(long homeId, ITuyaActivatorGetToken callback) {
            call(() -> TuyaCloud.get().token(homeId), callback::onSuccess, callback::onFailure);
        }

        @Override
        public ITuyaActivator newActivator(ActivatorBuilder builder) {
            return wifiActivator(builder);
        }

        @Override
        public ITuyaActivator newMultiActivator(ActivatorBuilder builder) {
            return wifiActivator(builder);
        }

        @Override
        public ITuyaMultiModeActivator newMultiModeActivator() {
            return MULTI_MODE;
        }

        @Override
        public void getActivatorDeviceInfo(String productId, String uuid, String mac, ITuyaDataCallback<ConfigProductInfoBean> callback) {
            call(() -> {
                ProductBean product = TuyaCloud.get().product(productId);
                return new ConfigProductInfoBean(productId, product.getName(), null);
            }, callback::onSuccess, callback::onError);
        }
    };

    public static ITuyaDeviceActivator getActivatorInstance() {
        return ACTIVATOR;
    }

    public static ITuyaDeviceActivator getActivator() {
        return ACTIVATOR;
    }

    private static final ITuyaBleManager BLE = new ITuyaBleManager() {
        private final List<Runnable> pending = new ArrayList<>();

        @Override
        public void startLeScan(LeScanSetting setting, TyBleScanResponse response) {
            stopLeScan();
            TuyaCloud cloud = TuyaCloud.get();
            long delay = 500;
            // Each device in reach answers once, a moment after the previous one.
            for (ScanDeviceBean bean : cloud.nearbyDevices()) {
                Runnable found = () -> response.onResult(bean);
                pending.add(found);
                cloud.postDelayed(found, delay);
                delay += 500;
            }
        }

        @Override
        public void stopLeScan() {
            for (Runnable found : pending) TuyaCloud.get().cancel(found);
            pending.clear();
        }

        @Override
        public void publishIoTTransparentData(String devId, DevIotDataBean data, IResultCallback callback) {
            // The simulated devices are Wi-Fi devices: none takes data over BLE.
            call(() -> {
                throw new TuyaError("BLE_NOT_CONNECTED", "The device is not connected over BLE");
            }, callback);
        }

        // In this stub the listener is dropped, so no BLE data ever reaches it. The real SDK
        // delivers a device's transparent data to the listeners registered here.
        @Override
        public void registerBleIotListener(BleIotDataListener listener) {
        }

        @Override
        public void unregisterBleIotListener(BleIotDataListener listener) {
        }
    };

    public static ITuyaBleManager getBleOperator() {
        return BLE;
    }

    public static ITuyaBleManager getBleManager() {
        return BLE;
    }

    // endregion

    // region members, shares, messages, requests, push

    private static final ITuyaHomeMember MEMBER = new ITuyaHomeMember() {
        @Override
        public void addMember(long homeId, String name, String account, String countryCode, boolean admin, ITuyaMemberResultCallback callback) {
            call(() -> TuyaCloud.get().addMember(homeId, name, account, countryCode, admin), callback::onSuccess, callback::onError);
        }

        @Override
        public void queryMemberList(long homeId, ITuyaGetMemberListCallback callback) {
            call(() -> TuyaCloud.get().memberList(homeId), callback::onSuccess, callback::onError);
        }

        @Override
        public void removeMember(long memberId, IResultCallback callback) {
            call(() -> TuyaCloud.get().removeMember(memberId), callback);
        }
    };

    public static ITuyaHomeMember getMemberInstance() {
        return MEMBER;
    }

    private static SharedUserInfoBean userInfo(TuyaCloud.Share share) {
        TuyaCloud.Account account = TuyaCloud.get().accounts.get(share.uid);
        return new SharedUserInfoBean(share.memberId, share.uid, share.remarkName, account == null ? null : account.user.getHeadPic());
    }

    private static final ITuyaHomeDeviceShare SHARE = new ITuyaHomeDeviceShare() {
        @Override
        public void addShareWithHomeId(long homeId, String countryCode, String uid, List<String> devIds, ITuyaResultCallback<SharedUserInfoBean> callback) {
            call(() -> userInfo(TuyaCloud.get().share(homeId, uid, devIds)), callback::onSuccess, callback::onError);
        }

        @Override
        public void queryUserShareList(long homeId, ITuyaResultCallback<List<SharedUserInfoBean>> callback) {
            call(() -> {
                List<SharedUserInfoBean> list = new ArrayList<>();
                for (TuyaCloud.Share share : TuyaCloud.get().sharesOfHome(homeId)) list.add(userInfo(share));
                return list;
            }, callback::onSuccess, callback::onError);
        }

        @Override
        public void queryDevShareUserList(String devId, ITuyaResultCallback<List<SharedUserInfoBean>> callback) {
            call(() -> {
                List<SharedUserInfoBean> list = new ArrayList<>();
                for (TuyaCloud.Share share : TuyaCloud.get().sharesOfDevice(devId)) list.add(userInfo(share));
                return list;
            }, callback::onSuccess, callback::onError);
        }

        @Override
        public void getUserShareInfo(long memberId, ITuyaResultCallback<ShareSentUserDetailBean> callback) {
            call(() -> {
                TuyaCloud cloud = TuyaCloud.get();
                TuyaCloud.Share share = cloud.shareById(memberId);
                List<DeviceShareBean> devices = new ArrayList<>();
                for (String devId : share.devIds) {
                    DeviceBean device = cloud.device(devId);
                    if (device != null) devices.add(new DeviceShareBean(devId, device.name, device.iconUrl));
                }
                return new ShareSentUserDetailBean(share.remarkName, share.uid, devices);
            }, callback::onSuccess, callback::onError);
        }

        @Override
        public void renameShareNickname(long memberId, String name, IResultCallback callback) {
            call(() -> {
                TuyaCloud.get().shareById(memberId).remarkName = name;
            }, callback);
        }

        @Override
        public void disableDevShare(String devId, long memberId, IResultCallback callback) {
            call(() -> TuyaCloud.get().disableShare(devId, memberId), callback);
        }

        @Override
        public void removeReceivedDevShare(String devId, IResultCallback callback) {
            call(() -> TuyaCloud.get().removeReceivedShare(devId), callback);
        }
    };

    public static ITuyaHomeDeviceShare getDeviceShareInstance() {
        return SHARE;
    }

    private static final ITuyaMessage MESSAGE = new ITuyaMessage() {
        @Override
        public void getMessageList(ITuyaDataCallback<List<MessageBean>> callback) {
            call(() -> TuyaCloud.get().messages(), callback::onSuccess, callback::onError);
        }

        @Override
        public void getMessageList(int offset, int limit, ITuyaDataCallback<MessageListBean> callback) {
            call(() -> {
                List<MessageBean> all = TuyaCloud.get().messages();
                int from = Math.min(Math.max(offset, 0), all.size());
                int to = limit <= 0 ? all.size() : Math.min(from + limit, all.size());
                return new MessageListBean(new ArrayList<>(all.subList(from, to)), all.size());
            }, callback::onSuccess, callback::onError);
        }

        @Override
        public void deleteMessages(List<?> msgIds, IBooleanCallback callback) {
            call(() -> {
                TuyaCloud.get().deleteMessages(msgIds);
                return Boolean.TRUE;
            }, r -> callback.onSuccess(), callback::onError);
        }
    };

    public static ITuyaMessage getMessageInstance() {
        return MESSAGE;
    }

    private static final ITuyaSmartRequest REQUEST = (apiName, version, params, callback) -> call(() -> {
        TuyaCloud cloud = TuyaCloud.get();
        String devId = params == null ? null : (String) params.get("devId");
        switch (String.valueOf(apiName)) {
            case "tuya.m.device.get":
                return cloud.deviceInfo(devId);
            case "s.m.dev.dp.get":
                return cloud.dpList(devId);
            case "s.m.dev.dp.name.update":
                cloud.renameDp(devId, String.valueOf(params.get("dpId")), (String) params.get("name"));
                return Boolean.TRUE;
            default:
                throw new TuyaError("API_NOT_FOUND", "Unknown API " + apiName + " " + version);
        }
    }, callback::onSuccess, callback::onFailure);

    public static ITuyaSmartRequest getRequestInstance() {
        return REQUEST;
    }

    /**
     * The provider argument is ignored in this stub; only the token is stored on the cloud, and
     * only for a logged-in user.
     */
    private static final ITuyaPush PUSH = (token, provider, callback) -> call(() -> {
        TuyaCloud.get().uid();
        TuyaCloud.get().pushToken = token;
    }, callback);

    public static ITuyaPush getPushInstance() {
        return PUSH;
    }

    // endregion

    // region mesh: simulated devices are plain Wi-Fi devices, so there is no mesh to reach

    public static ISigMeshManager getSigMeshInstance() {
        return meshId -> null;
    }

    public static ITuyaBlueMeshDevice newSigMeshDeviceInstance(String meshId) {
        return newBlueMeshDeviceInstance(meshId);
    }

    public static ITuyaBlueMeshGroup newSigMeshGroupInstance(long groupId) {
        return newBlueMeshGroupInstance(groupId);
    }

    public static ITuyaBlueMeshDevice newBlueMeshDeviceInstance(String meshId) {
        return new ITuyaBlueMeshDevice() {
            @Override
            public void removeMeshSubDev(String devId, IResultCallback callback) {
                call(() -> {
                    throw new TuyaError("MESH_NOT_EXIST", "There is no mesh " + meshId);
                }, callback);
            }

            @Override
            public void renameMeshSubDev(String devId, String name, IResultCallback callback) {
                call(() -> {
                    throw new TuyaError("MESH_NOT_EXIST", "There is no mesh " + meshId);
                }, callback);
            }

            // In this stub the mesh listener is dropped and never called. The real SDK reports
            // mesh device updates to it.
            @Override
            public void registerMeshDevListener(IMeshDevListener listener) {
            }

            @Override
            public void unRegisterMeshDevListener() {
            }

            @Override
            public void onDestroy() {
            }
        };
    }

    public static ITuyaBlueMeshGroup newBlueMeshGroupInstance(long groupId) {
        return new ITuyaBlueMeshGroup() {
            @Override
            public void renameGroup(String name, IResultCallback callback) {
                call(() -> {
                    throw new TuyaError("MESH_NOT_EXIST", "There is no mesh group " + groupId);
                }, callback);
            }

            @Override
            public void dismissGroup(IResultCallback callback) {
                call(() -> {
                    throw new TuyaError("MESH_NOT_EXIST", "There is no mesh group " + groupId);
                }, callback);
            }
        };
    }

    // endregion
}
