/*
 * Callback contract for a camera device list screen. It receives the loaded list, per-device
 * status and online results, the outcomes of bind, delete, remove, rename and share, unread
 * message info, and refresh and load-finished signals. Most callbacks identify the device by its
 * string id.
 */
package com.dorbevo.home.tuya.device.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.home.bean.message.AbstractMessage;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.DeviceOnlineResult;
import com.dorbevo.network.base.bean.entity.DeviceStatusResult;

import java.util.List;

public interface ICameraListView extends IBaseView {
    void showDeviceList(List deviceList);
    void onDeviceOffline(String devId);
    /**
     * The online state comes as an int rather than a boolean.
     */
    void onDeviceStatusChanged(String devId, int isOnline);
    void onUnreadInfo(AbstractMessage.MsgUnreadInfo info);
    void onDeviceError(String devId);
    void onRenameResult(String devName, String devId);
    void setRefreshing(boolean isRefreshing);
    void onDeviceStatus(String id, DeviceStatusResult result);
    void onOnlineStatus(String id, DeviceOnlineResult result);
    /**
     * Both the device list and the sub-device list use raw List types, so their element types are
     * unchecked.
     */
    void onSubDevices(String id, List devices);
    void onDeviceBound(BindDevice device);
    void onDeviceDeleted(String devId);
    void onDeviceRemoved(String devId);
    void onShareResult(String devId, String alias);
    void onLoadFinished();
}
