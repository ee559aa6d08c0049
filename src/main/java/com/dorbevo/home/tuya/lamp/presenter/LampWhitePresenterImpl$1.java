package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.bean.TimerTask;

/**
 * Timer-task callback. It holds its presenter to read the package-private view field.
 */
class LampWhitePresenterImpl$1 implements IGetTimerWithTaskCallback {
   LampWhitePresenterImpl presenter;

   @Override
   public void onSuccess(TimerTask timerTask) {
      if(this.presenter.view != null) {
         // The loading dialog is hidden on both success and error, but only when a view is
         // attached.
         this.presenter.view.hideLoadingDialog();
         this.presenter.view.showTimerTask(timerTask);
      }

   }

   @Override
   public void onError(String errorCode, String errorMsg) {
      if(this.presenter.view != null) {
         this.presenter.view.hideLoadingDialog();
         this.presenter.view.showTimerError(errorCode, errorMsg);
         DorbevoLog.errorCaller("------>>> getTimerWithTask errorCode " + errorCode + " errorMsg " + errorMsg);
      }

   }

   LampWhitePresenterImpl$1(LampWhitePresenterImpl presenter) {
      this.presenter = presenter;
   }
}
