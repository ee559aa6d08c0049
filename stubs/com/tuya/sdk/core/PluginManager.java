// Stand-in for the Tuya SDK (not served here): hands out the SDK's parts as plugins, each backed by TuyaHomeSdk and its in-memory cloud.
package com.tuya.sdk.core;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.android.user.api.IBaseUser;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.api.ITuyaRoom;
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.interior.api.ITuyaUserPlugin;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaDeviceListManager;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.api.ITuyaUser;
import com.tuya.smart.sdk.api.bluemesh.ISigMeshManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.ProductPanelInfoBean;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class PluginManager {
    private static final ITuyaDeviceListManager DEVICE_LIST = new ITuyaDeviceListManager() {
        @Override
        public ProductPanelInfoBean getDeviceProductPanelInfoBean(String productId) {
            ProductBean product = TuyaHomeSdk.getDataInstance().getProductBean(productId);
            return product == null ? null : new ProductPanelInfoBean(product);
        }

        @Override
        public void getProductPanelInfoBean(String productId, ITuyaDataCallback<ProductPanelInfoBean> callback) {
            ProductPanelInfoBean bean = getDeviceProductPanelInfoBean(productId);
            TuyaCloud.get().post(() -> {
                if (bean == null) callback.onError("PRODUCT_NOT_EXIST", "Unknown product " + productId);
                else callback.onSuccess(bean);
            });
        }
    };

    private static final ITuyaDevicePlugin.ITuyaSmartDevice SMART_DEVICE = new ITuyaDevicePlugin.ITuyaSmartDevice() {
        @Override
        public DeviceBean getDev(String devId) {
            return TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        }

        @Override
        public ProductBean getProductBean(String productId) {
            return TuyaHomeSdk.getDataInstance().getProductBean(productId);
        }

        @Override
        public void lanControl(String devId, JSONObject command, int frameType, IResultCallback callback) {
            // This stub always fails with LAN_NOT_REACHABLE and ignores the command and frame
            // type; the SDK's lanControl sends the command to the device over the local network.
            TuyaCloud.get().post(() -> callback.onError("LAN_NOT_REACHABLE", "The device is not on the local network"));
        }
    };

    private static final Map<Class<?>, Object> PLUGINS = new HashMap<>();

    static {
        PLUGINS.put(ITuyaDevicePlugin.class, new ITuyaDevicePlugin() {
            @Override
            public ITuyaSmartDevice getTuyaSmartDeviceInstance() {
                return SMART_DEVICE;
            }

            @Override
            public ITuyaDevice newDeviceInstance(String devId) {
                return TuyaHomeSdk.newDeviceInstance(devId);
            }

            @Override
            public ITuyaDeviceListManager getDevListCacheManager() {
                return DEVICE_LIST;
            }
        });
        PLUGINS.put(ITuyaGroupPlugin.class, new ITuyaGroupPlugin() {
            @Override
            public IGroupCache getGroupCacheInstance() {
                return groupId -> TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
            }

            @Override
            public ITuyaGroup newGroupInstance(long groupId) {
                return TuyaHomeSdk.newGroupInstance(groupId);
            }
        });
        PLUGINS.put(ITuyaHomePlugin.class, new ITuyaHomePlugin() {
            @Override
            public ITuyaHomeDataManager getDataInstance() {
                return TuyaHomeSdk.getDataInstance();
            }

            @Override
            public ITuyaHome newHomeInstance(long homeId) {
                return TuyaHomeSdk.newHomeInstance(homeId);
            }

            @Override
            public ITuyaHomeManager getHomeManagerInstance() {
                return TuyaHomeSdk.getHomeManagerInstance();
            }

            @Override
            public ITuyaRoom newRoomInstance(long roomId) {
                return TuyaHomeSdk.newRoomInstance(roomId);
            }
        });
        PLUGINS.put(ITuyaBlueMeshPlugin.class, new ITuyaBlueMeshPlugin() {
            @Override
            public ISigMeshManager getSigMeshInstance() {
                return TuyaHomeSdk.getSigMeshInstance();
            }

            @Override
            public ITuyaBlueMeshDevice newBlueMeshDeviceInstance(String meshId) {
                return TuyaHomeSdk.newBlueMeshDeviceInstance(meshId);
            }

            @Override
            public ITuyaBlueMeshGroup newBlueMeshGroupInstance(long groupId) {
                return TuyaHomeSdk.newBlueMeshGroupInstance(groupId);
            }

            @Override
            public ITuyaBlueMeshDevice newSigMeshDeviceInstance(String meshId) {
                return TuyaHomeSdk.newSigMeshDeviceInstance(meshId);
            }

            @Override
            public ITuyaBlueMeshGroup newSigMeshGroupInstance(long groupId) {
                return TuyaHomeSdk.newSigMeshGroupInstance(groupId);
            }
        });
        PLUGINS.put(ITuyaUserPlugin.class, (ITuyaUserPlugin) TuyaHomeSdk::getUserInstance);
        PLUGINS.put(IBaseUser.class, new IBaseUser() {
            @Override
            public boolean isLogin() {
                return TuyaHomeSdk.getUserInstance().isLogin();
            }

            @Override
            public String getUid() {
                User user = TuyaHomeSdk.getUserInstance().getUser();
                return user == null ? null : user.getUid();
            }
        });
    }

    private PluginManager() {}

    @SuppressWarnings("unchecked")
    public static <T> T service(Class<T> type) {
        return (T) PLUGINS.get(type);
    }
}
