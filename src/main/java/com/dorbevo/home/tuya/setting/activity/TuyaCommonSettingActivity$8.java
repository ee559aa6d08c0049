package com.dorbevo.home.tuya.setting.activity;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.bean.OTAErrorMessageBean;

/**
 * OTA callbacks for this$0. Each one asks the presenter to reload OTA info so the firmware row
 * reflects the new state.
 */
class TuyaCommonSettingActivity$8 implements IOtaListener {
    TuyaCommonSettingActivity this$0;

    @Override
    public void onFailure(int type, String code, String error) {
        DorbevoLog.errorCaller("-->> debug IOtaListener onFailure otaType " + type + " code " + code + " error " + error);
        // Only the first failure per confirmed upgrade shows a toast and reloads.
        // showFirmwareDialog clears the flag.
        if (!this.this$0.otaFailureReported) {
            this.this$0.otaFailureReported = true;
            this.this$0.presenter.loadOtaInfo();
            ErrorHandleUtil.toastTuyaError(this.this$0, error);
        }
    }

    @Override
    public void onFailureWithText(int type, String code, OTAErrorMessageBean otaErrorMessageBean) {
        DorbevoLog.errorCaller("-->> debug onFailureWithText onFailure otaType " + type + " code " + code);
    }

    @Override
    public void onProgress(int otaType, int progress) {
        DorbevoLog.errorCaller("-->> debug onProgress  otaType " + otaType + " progress " + progress);
        // Only the first progress event triggers a reload. Later ones are only logged.
        if (!this.this$0.otaProgressReported) {
            this.this$0.otaProgressReported = true;
            this.this$0.presenter.loadOtaInfo();
        }
    }

    @Override
    public void onSuccess(int done) {
        DorbevoLog.errorCaller("-->> debug IOtaListener onSuccess otaType " + done);
        // Every success reloads, so the row moves on from "updating".
        this.this$0.presenter.loadOtaInfo();
    }

    @Override
    public void onStatusChanged(int otaType, int status) {
    }

    @Override
    public void onTimeout(int type) {
        DorbevoLog.errorCaller("-->> debug onTimeout  otaType " + type);
    }
}
