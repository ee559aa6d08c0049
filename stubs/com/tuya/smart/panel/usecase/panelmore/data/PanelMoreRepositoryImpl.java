// Stand-in for the Tuya SDK (not served here): the menu of a panel's "more" page: the device's name, its room, firmware and removal.
package com.tuya.smart.panel.usecase.panelmore.data;

import android.content.Context;

import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.plug.text.button.ButtonTextBean;
import com.tuya.smart.uispec.list.plug.text.clickable.ClickableTextBean;

import java.util.ArrayList;
import java.util.List;

public class PanelMoreRepositoryImpl {
    public void getMenuList(Context context, String devId, String panelName, String panelPosition, int otaStatus, ITuyaResultCallback<List<IUIItemBean>> callback) {
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        TuyaCloud.get().post(() -> {
            if (callback == null) return;
            if (device == null) {
                callback.onError("DEVICE_NOT_EXIST", "The device does not exist");
                return;
            }
            List<IUIItemBean> items = new ArrayList<>();
            items.add(item("rename", panelName != null ? panelName : device.getName()));
            if (panelPosition != null) items.add(item("room", panelPosition));
            items.add(item("ota", "Firmware " + device.getVerSw() + (otaStatus == 1 ? " (upgrade available)" : "")));
            ButtonTextBean remove = new ButtonTextBean();
            remove.setId("remove");
            remove.setText(Boolean.TRUE.equals(device.getIsShare()) ? "Remove shared device" : "Remove device");
            items.add(remove);
            callback.onSuccess(items);
        });
    }

    private static ClickableTextBean item(String id, String text) {
        ClickableTextBean bean = new ClickableTextBean();
        bean.setId(id);
        bean.setText(text);
        return bean;
    }
}
