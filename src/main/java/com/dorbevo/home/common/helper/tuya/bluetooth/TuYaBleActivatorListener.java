/*
 * Activation callback for a Bluetooth device. On failure it shows the SDK's error message as a
 * short toast on the application context and logs it. On success it only logs the returned device.
 */
package com.dorbevo.home.common.helper.tuya.bluetooth;

import android.widget.Toast;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.BaseApplication;
import com.tuya.smart.sdk.api.IBleActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

class TuYaBleActivatorListener implements IBleActivatorListener {
    @Override
    public void onFailure(int errorCode, String errorMsg, Object handle) {
        Toast.makeText(BaseApplication.mCtx, errorMsg, Toast.LENGTH_SHORT).show();
        DorbevoLog.debugCaller("-->> debug TuYaHomeSdk.getBleOperator().startActivator---" + errorMsg);
    }

    @Override
    public void onSuccess(DeviceBean deviceBean) {
        DorbevoLog.debugCaller("-->> debug TuYaHomeSdk.getBleOperator().startActivator().onSuccess()" + deviceBean.toString());
    }
}
