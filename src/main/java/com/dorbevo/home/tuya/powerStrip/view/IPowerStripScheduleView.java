package com.dorbevo.home.tuya.powerStrip.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

/**
 * Schedule screen callbacks. The int arguments are not range-checked here, so both sides must
 * agree on their values.
 */
public interface IPowerStripScheduleView extends IBaseView {
  void showScheduleError(String message);

  void onScheduleSaved(String taskDesc, String summary);

  void onTaskUpdated(TimerTask timerTask);

  void onWeekdaySelected(int index);

  void onTimerCreated(String startTime, String endTime, int pendingCount, Timer timer);

  void onTimerChanged(int timeType, Timer timer, boolean showSave);

  void showTimerInfo(String timerId, String taskInfo);
}
