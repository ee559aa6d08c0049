/*
 * Static helpers that turn home-page UI actions into event model objects and post each one once on
 * the SDK's shared event bus. Most helpers post through the package-private send method, and the
 * class keeps no state between calls.
 */
package com.tuya.smart.homepage.event;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.homepage.event.type.DeviceSceneRecommandUpdateEventModel;
import com.tuya.smart.homepage.event.type.DpControlEventModel;
import com.tuya.smart.homepage.event.type.DpsControlEventModel;
import com.tuya.smart.homepage.event.type.WarnUpdateEventModel;
import com.tuya.smart.homepage.view.bean.ClientDpUiBean;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuyasmart.stencil.event.type.DevControlPanelEventModel;

import java.util.ArrayList;
import java.util.List;

public final class EventSender {

    /**
     * The constructor is private so the class is never instantiated.
     */
    private EventSender() {
    }

    public static void notifyDeviceListSceneRecommandDataUpdate() {
        DeviceSceneRecommandUpdateEventModel model = new DeviceSceneRecommandUpdateEventModel();
        send(model);
    }

    public static void notifyWarnDataUpdate() {
        send(new WarnUpdateEventModel());
    }

    static void send(Object eventModel) {
        TuyaSmartSdk.getEventBus().post(eventModel);
    }

    /**
     * This posts straight to the bus instead of through send, with the same effect: one model
     * carrying the device id.
     */
    public static void sendDevControlPanelOpenEvent(String devId) {
        DevControlPanelEventModel model = new DevControlPanelEventModel(devId);
        TuyaSmartSdk.getEventBus().post(model);
    }


    /**
     * Type 0 is a whole-item switch. The model carries the item's id and group flag but no dp id,
     * and needLogin is stored through setAdmin.
     */
    public static void sendDpControlSwitch(HomeItemUIBean uiBean, boolean needLogin) {
        DpControlEventModel dpControlEventModel = new DpControlEventModel();
        dpControlEventModel.setAdmin(needLogin);
        dpControlEventModel.setUiId(uiBean.getId());
        dpControlEventModel.setGroup(uiBean.isGroup());
        dpControlEventModel.setType(0);
        send(dpControlEventModel);
    }

    /**
     * Type 1 is a single dp. The item id comes from the bean's parent id and the dp id from the
     * bean's own id, and no icon font is set, unlike the list overload.
     */
    public static void sendDpControlUsefulFun(ClientDpUiBean uiBean, boolean needLogin) {
        DpControlEventModel dpControlEventModel = new DpControlEventModel();
        dpControlEventModel.setAdmin(needLogin);
        dpControlEventModel.setUiId(uiBean.getParentId());
        dpControlEventModel.setDpId(uiBean.getId());
        dpControlEventModel.setType(1);
        send(dpControlEventModel);
    }

    /**
     * Builds one type-1 model per bean and wraps them all in a single DpsControlEventModel. A null
     * list posts nothing, while an empty list still posts an event with no entries.
     */
    public static void sendDpControlUsefulFun(List<ClientDpUiBean> list, boolean isAdmin) {
        if (list == null) {
            return;
        }
        List<DpControlEventModel> dpControlEventModels = new ArrayList<>();
        DpControlEventModel singleDpEventModel;
        for (ClientDpUiBean uiBean : list) {
            singleDpEventModel = new DpControlEventModel();
            singleDpEventModel.setAdmin(isAdmin);
            singleDpEventModel.setUiId(uiBean.getParentId());
            singleDpEventModel.setDpId(uiBean.getId());
            singleDpEventModel.setIconFont(uiBean.getIconFontContent());
            singleDpEventModel.setType(1);
            dpControlEventModels.add(singleDpEventModel);
        }
        send(new DpsControlEventModel(dpControlEventModels));
    }
}
