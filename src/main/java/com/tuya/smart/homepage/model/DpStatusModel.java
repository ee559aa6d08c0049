/*
 * Sends dp commands for home-page items by looking up the stored device or group bean for a UI id
 * and publishing through a device service. Both request methods return a code instead of throwing:
 * 0 when the command is handed to the service, -1 when the bean or service is missing, and -2 when
 * the target is refused. A null callback is passed, so the command's outcome is not reported here.
 */
package com.tuya.smart.homepage.model;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.commonbiz.bean.IClientParseBean;
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuyasmart.stencil.app.ApiConfig;
import com.tuyasmart.stencil.app.Wgine;

public class DpStatusModel extends BaseModel implements IDpStatusModel {
    private static final String TAG = "DpStatusModel";
    private AbsDeviceService mDeviceService;


    public DpStatusModel(Context context) {
        super(context);
        // The service is looked up once and may be null, in which case every request returns -1.
        mDeviceService = (AbsDeviceService) MicroServiceManager.getInstance().findServiceByInterface(AbsDeviceService.class.getName());
    }

    @Override
    public int requestDpGroupOperate(String uiId, String dps) {
        GroupBean groupBean = getOriginalData(uiId);
        if (groupBean == null) {
            return -1;
        }

        // A group with zero devices is refused with -2 before the service is checked.
        if (groupBean.getDeviceNum() == 0) {
            return -2;
        } else if (mDeviceService != null) {
            mDeviceService.publishDps(groupBean.getId(), dps, null);
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public int requestDpOperate(String uiId, String dps) {

        DeviceBean deviceBean = (DeviceBean) FamilyHomeDataManager.getInstance().getOriginalDataByUIId(uiId);
        if (deviceBean != null) {
            ApiConfig.EnvConfig env = Wgine.getEnv();

            // Returns -2 only when all three conditions hold: the gateway type is not "v", the app
            // is not in the ONLINE environment, and the device's runtime env is "prod". For
            // example, such a device seen from a test environment is refused, but the same device
            // seen from ONLINE is published.
            if (!TextUtils.equals("v", deviceBean.getGwType())&&
                    !ApiConfig.EnvConfig.ONLINE.equals(env) &&
                    "prod".equals(deviceBean.getRuntimeEnv())) {
                return -2;
            } else if (mDeviceService != null) {
                mDeviceService.publishDps(deviceBean.getDevId(), dps, null);
                return 0;
            }
        }

        // Reached when the bean is missing or the service is null.
        L.e(TAG, "requestDpOperate REQUEST_DEVICE_FAIL_UNKNOWN...");
        return -1;
    }


    @Override
    public IClientParseBean getDeviceParseBean(String devId) {
        return FamilyHomeDataManager.getInstance().getDeviceParseBean(devId);
    }


    @Override
    public GroupBean getOriginalData(String uiId) {
        // The cast requires that the data stored for this id is a GroupBean.
        return (GroupBean) FamilyHomeDataManager.getInstance().getOriginalDataByUIId(uiId);
    }

    @Override
    public void onDestroy() {

    }
}
