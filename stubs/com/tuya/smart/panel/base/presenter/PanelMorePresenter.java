// Stand-in for the Tuya SDK (not served here): the "more" page of a device's or group's panel: its name, room and menu.
package com.tuya.smart.panel.base.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.panel.base.view.IPanelMoreView;
import com.tuya.smart.panel.usecase.panelmore.data.PanelMoreRepositoryImpl;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispec.list.bean.IUIItemBean;

import java.util.Collections;
import java.util.List;

/**
 * The constructor reads the device id, group id and name from the opening intent, then creates the
 * device object, looks up the device's first room and requests the menu, which reaches the view
 * only on success. Without a device id, no device object or menu is made. Messages show a toast,
 * reload the menu after a rename, or close the page.
 */
public class PanelMorePresenter extends BasePresenter {
    public static final String TAG = "PanelMorePresenter";
    /** Shows the string resource in msg.obj. */
    protected static final int MSG_TOAST = 1011;
    /** A rename finished; msg.obj holds the result. */
    protected static final int MSG_RENAMED = 1012;
    /** The page closes. */
    protected static final int MSG_FINISH = 1013;

    protected final Context mContext;
    protected final IPanelMoreView mView;
    protected String mDevId;
    protected long mGroupId;
    protected String mPanelName;
    protected String currentRoomName;
    protected ITuyaDevice mDevice;

    public PanelMorePresenter(Context context, Intent intent, IPanelMoreView view) {
        this.mContext = context;
        this.mView = view;
        this.mDevId = intent.getStringExtra("extra_panel_dev_id");
        this.mGroupId = intent.getLongExtra("extra_panel_group_id", -1);
        this.mPanelName = intent.getStringExtra("extra_panel_name");
        updateDataTool();
        getRoomBaseInfo();
        loadMenuData(mPanelName, currentRoomName);
    }

    /** Gets the device or group objects the page works on. */
    public void updateDataTool() {
        if (mDevId != null) mDevice = TuyaHomeSdk.newDeviceInstance(mDevId);
    }

    /** Finds the room the device is in. */
    protected void getRoomBaseInfo() {
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        if (device == null) return;
        HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(device.getHomeId());
        List<RoomBean> rooms = home == null ? Collections.emptyList()
                : TuyaHomeSdk.newHomeInstance(home.getHomeId()).queryRoomInfoByDevice(Collections.singletonList(device));
        currentRoomName = rooms.isEmpty() ? null : rooms.get(0).getName();
    }

    /** Loads the menu for the name and room. */
    protected void loadMenuData(String name, String roomName) {
        if (name != null) mPanelName = name;
        if (mDevId == null) return;
        new PanelMoreRepositoryImpl().getMenuList(mContext, mDevId, mPanelName, roomName, 0, new ITuyaResultCallback<List<IUIItemBean>>() {
            @Override
            public void onSuccess(List<IUIItemBean> result) {
                mView.updateMenuList(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_TOAST:
                if (msg.obj instanceof Integer) Toast.makeText(mContext, (Integer) msg.obj, Toast.LENGTH_SHORT).show();
                return true;
            case MSG_RENAMED:
                loadMenuData(null, currentRoomName);
                return true;
            case MSG_FINISH:
                mView.finishActivity();
                return true;
            default:
                return super.handleMessage(msg);
        }
    }

    @Override
    public void onDestroy() {
        if (mDevice != null) mDevice.onDestroy();
        super.onDestroy();
    }
}
