package com.dorbevo.home.tuya.setting.activity;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.bean.OTAErrorMessageBean;

/**
 * OTA listener tied to the activity. Failure and progress each act only on their first callback
 * because the activity's flags stay set. Timeout only logs.
 */
class TuyaCommonGeneralActivity$2 implements IOtaListener {
  TuyaCommonGeneralActivity activity;

  @Override
  public void onFailure(int i, String s, String s1) {
    DorbevoLog.errorCaller("-->> debug IOtaListener onFailure otaType " + i + " code " + s + " error " + s1);
    if (!activity.failureHandled) {
      activity.failureHandled = true;
      activity.presenter.loadOtaInfo();
      ErrorHandleUtil.toastTuyaError(activity, s1);
    }
  }

  @Override
  public void onFailureWithText(int i, String s, OTAErrorMessageBean otaErrorMessageBean) {
    DorbevoLog.errorCaller("-->> debug onFailureWithText onFailure otaType " + i + " code " + s);
  }

  @Override
  public void onProgress(int otaType, int progress) {
    DorbevoLog.errorCaller("-->> debug onProgress  otaType " + otaType + " progress " + progress);
    if (!activity.progressHandled) {
      activity.progressHandled = true;
      activity.presenter.loadOtaInfo();
    }
  }

  @Override
  public void onStatusChanged(int i, int i1) {

  }

  @Override
  public void onSuccess(int i) {
    DorbevoLog.errorCaller("-->> debug IOtaListener onSuccess otaType " + i);
    // Unlike failure and progress, every success reloads the OTA info.
    activity.presenter.loadOtaInfo();
  }

  @Override
  public void onTimeout(int i) {
    DorbevoLog.errorCaller("-->> debug onTimeout  otaType " + i);
  }
}
