/*
 * Handles a doorbell-calling push. It first makes sure connection info exists for the hub named in
 * the push; if none is cached, it builds the info from the push extras, caches it and asks the SDK
 * to connect. It then opens the doorbell calling live screen, but only when the home activity is
 * in the stack, no calling screen is already on top, and the message has not already been entered
 * for the current account.
 */
package com.dorbevo.home.common.helper.camera;

import android.app.Activity;
import android.text.TextUtils;

import com.dorbevo.common.bean.CacheData;
import com.dorbevo.common.bean.push.PushBellCallingMessageExtras;
import com.dorbevo.common.utils.data.StringHelper;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.network.IPv4IntTransformer;
import com.dorbevo.home.base.ActivityStack;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.camera.player.activity.DoorbellCallingLiveActivity;
import com.dorbevo.home.common.cache.DeviceConnectionCache;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.ConnType;
import com.dorbevo.sdk.device.bean.DeviceConnInfo;

import java.util.ArrayList;
import java.util.List;

public class DorbevoCallingHelper {
    /**
     * volatile together with the double-checked lock in getInstance makes sure other threads see
     * the instance only once it is fully constructed.
     */
    private static volatile DorbevoCallingHelper instance;

    public static DorbevoCallingHelper getInstance() {
        if (instance == null) {
            synchronized (DorbevoCallingHelper.class) {
                if (instance == null) {
                    instance = new DorbevoCallingHelper();
                }
            }
        }

        return instance;
    }

    private DorbevoCallingHelper() {

    }

    /**
     * True only when the top of the activity stack is the doorbell calling activity.
     */
    public boolean isCallingActivityShowing() {
        if(ActivityStack.getInstance().isTopDoorbellCallingActivity()) {
            return true;
        }
        return false;
    }

    public void handlePushCalling(Activity activity, PushBellCallingMessageExtras extra, String userName) {
        if (activity == null || extra == null) {
            return;
        }
        DorbevoLog.infoCaller("-->> debug DorbevoCallingHelper push PUSH_DOORBELL_CALLING " + extra.toString());

        // The cache entry for the hub's puuid is read; null data means no connection info is known
        // yet, which triggers the branch that builds it from the push.
        CacheData connectionData = (CacheData) DeviceConnectionCache.getInstance().get(extra.getPuuid());
        DeviceConnInfo deviceConnInfo = (DeviceConnInfo) connectionData.getData();
        if (deviceConnInfo != null) {
            DorbevoLog.infoCaller("-->> debug DorbevoCallingHelper  PUSH_ACTIVE  deviceConnInfo  " + deviceConnInfo.toString());
        } else {
            // build the connection info from the push extras
            DeviceConnInfo currentDevice = new DeviceConnInfo();
            currentDevice.setUuid(StringHelper.nullToEmpty(extra.getPuuid()));
            // A non-empty hb_domain is used as the server as-is; otherwise the numeric hb_server
            // is converted to an IPv4 string.
            if (TextUtils.isEmpty(extra.getHb_domain())) {
                currentDevice.setHbServer(StringHelper.nullToEmpty(IPv4IntTransformer.longToIpAddress(extra.getHb_server())));
            } else {
                currentDevice.setHbServer(extra.getHb_domain());
            }
            currentDevice.setHbPort(extra.getHb_port());
            currentDevice.setUserName(StringHelper.nullToEmpty(userName));
            currentDevice.setModeType(IpcControlHelper.INSTANCE.getModelCode(IpcType.getIpcType(extra.getMode())));
            // The push's puuid identifies the hub connection, and the push's uuid becomes the
            // sub-device UUID.
            currentDevice.setConnType(ConnType.CONN_TYPE_HUB);
            currentDevice.setSub1UUID(StringHelper.nullToEmpty(extra.getUuid()));
            DorbevoLog.infoCaller("-->> debug DorbevoCallingHelper PUSH_ACTIVE  set deviceConnInfo  " + currentDevice.toString());
            List<DeviceConnInfo> connInfoList = new ArrayList<>();
            connInfoList.add(currentDevice);

            // Cached before connecting, so a later push for the same puuid finds the info and
            // skips this branch.
            DeviceConnectionCache.getInstance().cacheConnections(connInfoList);
            DeviceCmdService.getInstance(BaseApplication.mCtx).connecDorbevoDevice(connInfoList);
        }

        if (ActivityStack.getInstance().containsHomeActivity()) {
            DorbevoLog.debugCaller("-->> debug DorbevoCallingHelper isLiveOrCallingActivity " + isCallingActivityShowing());
            if (!TextUtils.isEmpty(extra.getUuid()) && !TextUtils.isEmpty(extra.getMsg_id()) && !isCallingActivityShowing() && !isMessageEntered(extra.getMsg_id())) {
                // Falls back from device_name to name to "", so an empty device_name with name
                // "Front" gives "Front".
                String deviceName = TextUtils.isEmpty(extra.getDevice_name()) ? (TextUtils.isEmpty(extra.getName()) ? "" : extra.getName()) : extra.getDevice_name();
                DorbevoLog.debugCaller("-->> debug DorbevoCallingHelper uuid " + extra.getUuid() + " msg id " + extra.getMsg_id() + " msgIsEnter " + isMessageEntered(extra.getMsg_id()));

                // The screen is opened with IpcType.IPC300_CAM as its type.
                DoorbellCallingLiveActivity.launch(activity, extra.getUuid(), extra.getMsg_id(), IpcType.IPC300_CAM, deviceName);
            }
        }
    }

    /**
     * Reads a per-account boolean keyed by the message id, defaulting to false when nothing has
     * been stored.
     */
    public boolean isMessageEntered(String msg_id) {
        GlobalPrefs globalPrefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
        return GlobalPrefs.getBoolean(BaseApplication.mCtx, globalPrefs.getAccount(), msg_id, false);
    }
}
