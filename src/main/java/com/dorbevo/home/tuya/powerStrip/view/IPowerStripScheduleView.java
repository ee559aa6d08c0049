/*
 * Callbacks for a schedule screen about timer tasks: load failures, task updates, and removal or
 * enable changes of the timer at a given index, with their failures.
 */
package com.dorbevo.home.tuya.powerStrip.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

public interface IPowerStripScheduleView extends IBaseView {
  void showScheduleError(String message);

  void onTimerTaskLoadFailed(String errorCode, String errorMsg);

  void onTaskUpdated(TimerTask timerTask);

  void onTimerRemoved(int index);

  void onTimerStatusUpdateFailed(String code, String error, int index, Timer timer);

  void onTimerChanged(int index, Timer timer, boolean isEnabled);

  void onTimerRemoveFailed(String code, String error);
}
