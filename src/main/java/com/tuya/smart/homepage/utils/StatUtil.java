/*
 * Sends analytics events through a StatService that is looked up from the service manager on every
 * call, and each sending method does nothing when no such service is registered. The open-page
 * helpers build a string map that starts with "page_name". For a device or group they add ids, the
 * product id, category fields and share flags, then hand the map to the two-argument event method.
 * The event id constants are opaque identifiers passed straight through to the service.
 */
package com.tuya.smart.homepage.utils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.statapi.StatService;

import java.util.HashMap;
import java.util.Map;

public final class StatUtil {
    /**
     * Event ids are sent to StatService.event exactly as written here, so editing a value changes
     * the id that gets sent.
     */
    public static final String EVENT_CLIENT_OPENPAGE = "ty_qQFGG8jrBS4gwG8fsSPiymk6h5tI166n";
    public static final String EVENT_CLIENT_HOME_OPEN_FAMILY_DIALOG = "ty_3HBVsHe2IFnB0gdBpInfKbaeSwmtBCxu";
    public static final String EVENT_CLIENT_DEVICE_CARD_EXPOSURE = "ty_Xrf4tlmgZLLfbejUMTbAZ8LYDcZEsSd9";
    public static final String EVENT_CLIENT_DEVICE_CARD_CLICKEVNET = "ty_ARuKZSoF6ffydaiNC12jGZNhbwh6fI5G";
    public static final String EVENT_ID_ROOM_MANAGEMENT = "4rOyhkMP5rJkl9SgraBRw";
    public static final String EVENT_ID_SHIFT_ROOM = "4u8FFj1aelqnwLIfBsDts";
    public static final String EVENT_ID_ADD_DEVICE = "4TJGW9Cbq4CEQfEsUNi1M";
    public static final String EVENT_ID_FAMILY_NAME = "4hmnKiS7Gkz0RpB9AIpfu";
    public static final String EVENT_ID_QUICK_SWITCH = "473ajM1zSfIb4SynsxVOv";
    public static final String EVENT_ID_ALL_DEVICE = "4NO8ufDvZKwToTYY2AogA";
    public static final String EVENT_ID_GO_TO_PANEL = "4f3nbUVR1c9H3ofCcpRen";
    public static final String EVENT_ID_SPEECH = "44roGFQqs6YEKgldNr01u";
    public static final String EVENT_ID_SWITCH_CLICK = "4YxsLvpijz4jH03KzlWfg";
    public static final String EVENT_CLIENT_DEVICESET_CLICK_ONLINESTATUS_TIP = "ty_gFbW1cc01T1CWkNdA1vh3Xq2hNFv1Do9";
    public static final String EVENT_CLIENT_COMMON_FUNCTIONS_DP = "ty_4aI2AmzP2xCwbiqjRJFsFjyX1ncZhJxz";
    public static final String EVENT_CLIENT_DEVICESET_DELETE_DEVICE = "ty_Cab2Hogjhtk4F9rCykAkahfSzxsndbC2";
    public static final String EVENT_CLIENT_DEVICESET_ADD_LANUNCH = "ty_MA3IAGPYrBUh9u1t9fbRwXk2gUOm3EG9";
    public static final String EVENT_CLIENT_HOME_UPDATED_FAMILY = "ty_WYbHBXLZn5zVg6cXjYG1xrTaa5GdFanN";
    public static final String EVENT_DEVICE_LIST_ITEM_SCENE_RECOMMENDATION_EXPOSURE = "ty_zkluj4aqrsmq4iw9z6yugm0s1gcs9vsi";//场景推荐曝光
    public static final String EVENT_DEVICE_LIST_ITEM_SCENE_RECOMMENDATION_CLICK = "ty_pejppfnnjqp8y6ldznpcz35jig0s8iv8";//场景推荐点击
    public static final String EVENT_CLIENT_SHOW_SCENE_RECOMMENDATION = "ty_XqASjt30E3V18x8YxDOQ6B8NaGhPj0XB";//页面有场景推荐展现

    public static final String EVENT_APP_CHANGE_LANGUAGE = "4f472f9159e7fb624bc1dc388fe0951f";//切换首选语言

    public static final String EVENT_CLICK_HOME_SHOW_POP_OPTIONS = "3cfa25e20fc51de6a614d2dca99441b6";
    public static final String EVENT_CLICK_HOME_POP_SORT = "3e9c21353d80a01330171d2c63fc1492";
    public static final String EVENT_CLICK_HOME_POP_HOME_MANAGER = "2ec6bf7d398f63b1bab56d5746bf1549";
    public static final String EVENT_CLICK_HOME_POP_CELL_TYPE = "3e001bec6c2c38a5f65d04a164af63d9";
    public static final String EVENT_CLICK_HOME_VOICE = "d077b17f40473eecb363881a6404faec";
    public static final String EVENT_CLICK_HOME_DEVICE_ITEM_SWITCH = "edffd7f343789da1ff93a0e4277aacd8";
    public static final String EVENT_CLICK_HOME_UNFOLD_DEVICE_ACTION = "6dfa046915ea3795c8b7c349e0ed380d";


    /**
     * Forwards the debug flag to the stat service, and silently does nothing if no service is
     * found.
     */
    public static void setDebug(boolean bool) {
        StatService statService = (StatService) MicroContext.getServiceManager().findServiceByInterface(StatService.class.getName());
        if (statService != null) {
            statService.setDebug(bool);
        }
    }

    public static void setStatEvent(String eventId) {
        // The service is resolved on each call rather than cached, so a service registered after
        // startup is still picked up.
        StatService statService = (StatService) MicroContext.getServiceManager().findServiceByInterface(StatService.class.getName());
        if (statService != null) {
            statService.event(eventId);
        }
    }

    /**
     * Sends only the page name; for example "home" produces the map {page_name=home} under the
     * open-page event.
     */
    public static void setStatOpenPageEvent(String pageName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page_name", pageName);
        setStatEvent(EVENT_CLIENT_OPENPAGE, map);
    }

    public static void setStatEvent(String eventId, Map<String, String> map) {
        StatService statService = (StatService) MicroContext.getServiceManager().findServiceByInterface(StatService.class.getName());
        if (statService != null) {
            statService.event(eventId, map);
        }
    }


    //设备事件统计
    public static void setStatOpenPageEvent(String pageName, DeviceBean deviceBean) {
        // A null device sends no event at all, not even one carrying only the page name.
        if (deviceBean != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("page_name", pageName);
            map.put("subId", deviceBean.getDevId());
            map.put("pid", deviceBean.getProductId());
            ProductBean productBean;
            // The category keys are added only when the device carries a product bean; otherwise
            // the map has no category or category_code entries.
            if ((productBean = deviceBean.getProductBean()) != null) {
                map.put("category", productBean.getCategory());
                map.put("category_code", productBean.getCategoryCode());
            }
            // Booleans are encoded as "1"/"0" strings because the map is String-valued; for
            // example a shared, non-virtual device gives is_share=1 and is_simulation_device=0.
            map.put("is_share", deviceBean.isShare ? "1" : "0");
            map.put("is_simulation_device", deviceBean.isVirtual() ? "1" : "0");
            setStatEvent(EVENT_CLIENT_OPENPAGE, map);
        }
    }

    //组事件统计
    public static void setStatOpenPageEvent(String pageName, GroupBean deviceBean) {
        if (deviceBean != null) {
            // A raw HashMap is used, so entries are not type-checked here, and it is passed on as
            // Map<String, String>.
            HashMap map = new HashMap();
            map.put("page_name", pageName);
            // Groups report their id under device_group_id, where devices use subId.
            map.put("device_group_id", deviceBean.getId());
            map.put("pid", deviceBean.getProductId());
            // The product bean is fetched through the device plugin by product id, and the
            // category keys are skipped when the plugin or the bean is missing.
            ITuyaDevicePlugin instance = PluginManager.service(ITuyaDevicePlugin.class);
            if (instance != null) {
                ProductBean productBean = instance.getTuyaSmartDeviceInstance().getProductBean(deviceBean.getProductId());
                if (productBean != null) {
                    map.put("category", productBean.getCategory());
                    map.put("category_code", productBean.getCategoryCode());
                }
            }

            // Groups send no is_simulation_device key.
            map.put("is_share", deviceBean.isShare() ? "1" : "0");
            setStatEvent(EVENT_CLIENT_OPENPAGE, map);
        }
    }


    /**
     * The private constructor blocks instantiation, because every member is static.
     */
    private StatUtil() {

    }
}
