/*
 * Screen for making a random on/off time window for one device: the user picks from and to times
 * on four wheels, week days and an on or off mode. On save, the window is encoded as a
 * 12-character hex item and checked against the device's current timer items, loop items and
 * running countdown. Those are read from the device data points through DeviceHelper. With no
 * overlap, the item is appended to the timer list and sent through the presenter. Otherwise a
 * dialog lists the clashes, and confirming strips them and saves both schedule points at once. The
 * presenter calls back into showDeviceBean, showSaveError and onScheduleSaved.
 */
package com.dorbevo.home.tuya.device.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.common.helper.tuya.device.ScheduleHelper;
import com.dorbevo.home.tuya.device.presenter.IScheduleRandomPresenter;
import com.dorbevo.home.tuya.device.presenter.ScheduleRandomPresenterImpl;
import com.dorbevo.home.tuya.device.view.IScheduleRandomView;
import com.dorbevo.home.tuya.setting.adapter.HourWheelAdapter;
import com.dorbevo.home.tuya.setting.adapter.MinutesWheelAdapter;
import com.dorbevo.home.util.DateUtil;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.StringUtil;
import com.dorbevo.home.widget.SelectWeekView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleRandomActivity extends BaseActivity implements IScheduleRandomView {

  @BindView(R.id.tvTitle)
  TextView tvTitle;

  @BindView(R.id.ivRight)
  ImageView ivRight;

  @BindView(R.id.btnCreateScheduleOn)
  TextView btnCreateScheduleOn;
  @BindView(R.id.btnCreateScheduleOff)
  TextView btnCreateScheduleOff;

  @BindView(R.id.wheelCsFromStartHour)
  WheelView wheelCsFromStartHour;
  @BindView(R.id.wheelCsFromStartMinutes)
  WheelView wheelCsFromStartMinutes;

  @BindView(R.id.wheelCsToStartHour)
  WheelView wheelCsToStartHour;
  @BindView(R.id.wheelCsToStartMinutes)
  WheelView wheelCsToStartMinutes;

  @BindView(R.id.tvFromLabel)
  TextView tvFromLabel;
  @BindView(R.id.tvToLabel)
  TextView tvToLabel;
  @BindView(R.id.tvDay1)
  TextView tvDay1;
  @BindView(R.id.tvDay2)
  TextView tvDay2;

  @BindView(R.id.swvCreateSchedule)
  SelectWeekView swvCreateSchedule;

  private HourWheelAdapter fromHourAdapter;
  private MinutesWheelAdapter fromMinutesAdapter;
  private HourWheelAdapter toHourAdapter;
  private MinutesWheelAdapter toMinutesAdapter;

  /**
   * Created in initData only after a launch intent is found, so any click path that reaches the
   * presenter assumes initData did not finish early.
   */
  private IScheduleRandomPresenter presenter;

  /**
   * These mirror the device's loop and timer data points and are refreshed by refreshFromDevice.
   * Each schedule string is empty when the device reports none.
   */
  private boolean hasLoopSchedule;
  private boolean hasTimerSchedule;
  private String loopSchedule = "";
  private String timerSchedule = "";

  private String deviceId;
  /**
   * Raw data point map of the device. It is replaced only when a non-null device bean is found, so
   * an older map stays in use otherwise.
   */
  private Map deviceDps;

  /**
   * Keeps its last value when the device reports no countdown, since refreshFromDevice only
   * assigns it in that case.
   */
  private int countdownSeconds;
  boolean hasCountdownConflict;
  /**
   * Conflict lists are filled by checkScheduleConflicts and read again by the confirm dialog
   * callback, so they must not be cleared while that dialog is open.
   */
  private List loopConflicts = new ArrayList();
  private List timerConflicts = new ArrayList();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_schedule_random);
    ButterKnife.bind(this);

    initView();

    initData();
  }

  /**
   * Dismissing both dialogs here keeps an open AlertDialog from outliving its activity window.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    dismissTipDialog();
    dismissConfirmDialog();
  }

  @OnClick({R.id.ivLeft, R.id.ivRight, R.id.btnCreateScheduleOn, R.id.btnCreateScheduleOff})
  public void onViewClick(View view) {
    switch(view.getId()) {
      case R.id.ivLeft: {
        finish();
        break;
      }

      case R.id.ivRight: {
        // exceedsDuration(29) is true only for a window of 30 minutes or more, so 29 minutes or
        // less shows the error instead of saving.
        boolean isNotLessThanMinimum = exceedsDuration(29);
        if (isNotLessThanMinimum) {
          submitSchedule();
        } else {
          showErrorDialog(getResources().getString(R.string.random_timer_thirty_minutes));
        }
        break;
      }

      case R.id.btnCreateScheduleOn:
      case R.id.btnCreateScheduleOff: {
        // The tag on the On button holds the mode: 1 means on, 0 means off. The mode toggles only
        // when the tapped button differs from the current mode. For example, tag 1 and a tap on
        // Off gives true != false, so it toggles. Tapping On again gives true == true, so nothing
        // changes.
        if (((int) btnCreateScheduleOn.getTag() == 1) != (view.getId() == R.id.btnCreateScheduleOn)) {
            toggleOnOff();
        }
        break;
      }

      default: {
        break;
      }
    }
  }

  private void initView() {
    tvTitle.setText(R.string.random_timer);
    ivRight.setImageResource(R.drawable.menu_bar_finish_black);
    initSwitchState();
    initWheels();
  }

  /**
   * A missing intent closes the screen before presenter or deviceId are set.
   */
  private void initData() {
    if (getLaunchIntent() == null) {
      finish();
      return;
    }

    deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
    presenter = new ScheduleRandomPresenterImpl(this, deviceId);
  }

  private void toggleOnOff() {
    if ((int) (btnCreateScheduleOn.getTag()) == 1) {
      btnCreateScheduleOn.setTag(0);
      updateToggleStyle(false);
    } else {
      btnCreateScheduleOn.setTag(1);
      updateToggleStyle(true);
    }
  }

  /**
   * Both wheel pairs start at the current hour and minute, so from and to are equal at first. That
   * gives a zero-minute window, which the save check rejects.
   */
  private void initWheels() {
    fromHourAdapter = new HourWheelAdapter();
    fromMinutesAdapter = new MinutesWheelAdapter();

    wheelCsFromStartHour.setAdapter(fromHourAdapter);
    wheelCsFromStartHour.setCurrentItem(DateUtil.getHourOfDay());

    wheelCsFromStartMinutes.setAdapter(fromMinutesAdapter);
    wheelCsFromStartMinutes.setCurrentItem(DateUtil.getMinute());

    toHourAdapter = new HourWheelAdapter();
    toMinutesAdapter = new MinutesWheelAdapter();

    wheelCsToStartHour.setAdapter(toHourAdapter);
    wheelCsToStartHour.setCurrentItem(DateUtil.getHourOfDay());

    wheelCsToStartMinutes.setAdapter(toMinutesAdapter);
    wheelCsToStartMinutes.setCurrentItem(DateUtil.getMinute());

    // Posted so the wheel has been laid out and its item height is known before the labels are
    // sized from it.
    wheelCsFromStartHour.post(new Runnable() {
      @Override
      public void run() {
        updateLabelHeights();
      }
    });

    // Any wheel change recomputes whether the window passes midnight, so the +1 Day label follows
    // every scroll.
    wheelCsFromStartHour.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(int index) {
        updateDay2Label();
      }
    });
    wheelCsFromStartMinutes.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(int index) {
        updateDay2Label();
      }
    });
    wheelCsToStartHour.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(int index) {
        updateDay2Label();
      }
    });
    wheelCsToStartMinutes.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(int index) {
        updateDay2Label();
      }
    });
  }

  private void initSwitchState() {
    btnCreateScheduleOn.setTag(1);
    updateToggleStyle(true);
  }

  /**
   * Only colours and backgrounds change here; the mode itself lives in the On button's tag.
   */
  private void updateToggleStyle(boolean isOn) {
    if (isOn) {
      btnCreateScheduleOn.setTextColor(getResources().getColor(R.color.theme_white));
      btnCreateScheduleOff.setTextColor(getResources().getColor(R.color.theme_text));
      btnCreateScheduleOn.setBackgroundResource(R.drawable.button_blue_state_list_radius);
      btnCreateScheduleOff.setBackgroundResource(R.drawable.button_white_state_list_radius);
    } else {
      btnCreateScheduleOn.setTextColor(getResources().getColor(R.color.theme_text));
      btnCreateScheduleOff.setTextColor(getResources().getColor(R.color.theme_white));
      btnCreateScheduleOn.setBackgroundResource(R.drawable.button_white_state_list_radius);
      btnCreateScheduleOff.setBackgroundResource(R.drawable.button_blue_state_list_radius);
    }
  }

  private void updateLabelHeights() {
    int itemHeight = (int) wheelCsFromStartHour.getItemHeight();
    DorbevoLog.debugCaller("-->> ScheduleCycleActivity updateFromAndToView height=" + wheelCsFromStartHour.getItemHeight());
    // Labels are made two pixels taller than one wheel row so they line up with the row. For
    // example, a 48-pixel row gives 50-pixel labels.
    int labelHeight = itemHeight + 2;

    ViewGroup.LayoutParams fromLayoutParams = tvFromLabel.getLayoutParams();
    fromLayoutParams.height = (int) wheelCsFromStartHour.getItemHeight() + 2;
    tvFromLabel.setLayoutParams(fromLayoutParams);

    ViewGroup.LayoutParams toLayoutParams = tvToLabel.getLayoutParams();
    toLayoutParams.height = labelHeight;
    tvToLabel.setLayoutParams(toLayoutParams);

    ViewGroup.LayoutParams day1LayoutParams = tvDay1.getLayoutParams();
    day1LayoutParams.height = labelHeight;
    tvDay1.setLayoutParams(day1LayoutParams);

    ViewGroup.LayoutParams day2LayoutParams = tvDay2.getLayoutParams();
    day2LayoutParams.height = labelHeight;
    tvDay2.setLayoutParams(day2LayoutParams);
  }

  private void updateDay2Label() {
    boolean isCrossDay = isCrossingMidnight();
    tvDay2.setText(isCrossDay ? "+1 Day" : "");
  }

  /**
   * Builds the 12-character item that the timer list is split on. For example, mode on with 08:30
   * to 22:00 gives 510 minutes, which is 01fe, and 1320 minutes, which is 0528, so the item reads
   * 01, then the two-digit day byte, then 01fe0528.
   */
  private void submitSchedule() {
    // Item layout: on/off flag (2 hex), week days (2 hex), start minutes (4 hex), end minutes (4 hex)
    String startTime = String.format("%04x", fromHourValue() * 60 + fromMinuteValue());
    String endTime = String.format("%04x", toHourValue() * 60 + toMinuteValue());
    StringBuffer schedule = new StringBuffer();
    if ((int) btnCreateScheduleOn.getTag() == 1) {
      schedule.append("01");
    } else {
      schedule.append("00");
    }
    String schedulePart = schedule.append(String.format("%02x", ScheduleHelper.getInstance().daysToWeekValue(getSelectedDays())))
        .append(startTime).append(endTime).toString();

    // Start and end are passed as minute values from ScheduleHelper, separate from the hex text,
    // for the overlap tests.
    checkScheduleConflicts(schedulePart,
        ScheduleHelper.getInstance().toStartMinutes(fromHourValue(), fromMinuteValue()),
        ScheduleHelper.getInstance().toEndMinutes(toHourValue(), toMinuteValue()));
  }

  /**
   * Only a strictly earlier to time counts as crossing midnight; equal times do not.
   */
  private boolean isCrossingMidnight() {
    int fromTime = fromHourValue() * 60 + fromMinuteValue();
    int toTime = toHourValue() * 60 + toMinuteValue();
    return fromTime > toTime;
  }

  private boolean exceedsDuration(int minutes) {
    int durationMinutes = 0;
    if (isCrossingMidnight()) {
      // Adds a day to the end time across midnight. For example, 23:50 to 00:10 gives (0 + 24) *
      // 60 + 10 - 1430 = 20 minutes.
      durationMinutes = (toHourValue() + 24) * 60 + toMinuteValue() - (fromHourValue() * 60 + fromMinuteValue());
    } else {
      durationMinutes = toHourValue() * 60 + toMinuteValue() - (fromHourValue() * 60 + fromMinuteValue());
    }
    if (durationMinutes <= minutes) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Each of these four getters maps the wheel's index to a value through its adapter and returns 0
   * if the wheel or adapter is not yet set.
   */
  private int fromHourValue() {
    if (wheelCsFromStartHour != null && fromHourAdapter != null) {
      return fromHourAdapter.getHourAt(wheelCsFromStartHour.getCurrentItem());
    }
    return 0;
  }

  private int fromMinuteValue() {
    if (wheelCsFromStartMinutes != null && fromMinutesAdapter != null) {
      return fromMinutesAdapter.getMinuteAt(wheelCsFromStartMinutes.getCurrentItem());
    }
    return 0;
  }

  private int toHourValue() {
    if (wheelCsToStartHour != null && toHourAdapter != null) {
      return toHourAdapter.getHourAt(wheelCsToStartHour.getCurrentItem());
    }
    return 0;
  }

  private int toMinuteValue() {
    if (wheelCsToStartMinutes != null && toMinutesAdapter != null) {
      return toMinutesAdapter.getMinuteAt(wheelCsToStartMinutes.getCurrentItem());
    }
    return 0;
  }

  private List getSelectedDays() {
    return swvCreateSchedule.getSelectedDays();
  }

  // Collects existing schedules and a running countdown that overlap the new item in time and week days
  private void checkScheduleConflicts(String scheduleStr, int startTime, int endTime) {
    // Results from any earlier attempt are cleared first, and the device data is re-read so the
    // check uses current schedules.
    timerConflicts.clear();
    loopConflicts.clear();
    hasCountdownConflict = false;
    DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
    if (device != null) {
      deviceDps = device.getDps();
    }
    refreshFromDevice();
    if (hasTimerSchedule) {
      // Timer items are 12 characters long, the same layout as the new item. A day byte of 00 is
      // treated as the default day list.
      List schedules = StringUtil.splitByLength(timerSchedule, 12);
      for (int i = 0; i < schedules.size(); i++) {
        String timerItem = (String) schedules.get(i);
        int itemStartTime = ScheduleHelper.getInstance().getStartTime(timerItem);
        int itemEndTime = ScheduleHelper.getInstance().getEndTime(timerItem);
        if (ScheduleHelper.getInstance().isTimeOverlap(itemStartTime, itemEndTime, startTime, endTime)) {
          List dayList = new ArrayList();
          if (timerItem.substring(2, 4).equals("00")) {
            dayList = ScheduleHelper.getInstance().getDefaultDayList();
          } else {
            dayList = ScheduleHelper.getInstance().parseDayList(timerItem.substring(2, 4));
          }

          List scheduleDayList = new ArrayList();
          if (scheduleStr.substring(2, 4).equals("00")) {
            scheduleDayList = ScheduleHelper.getInstance().getDefaultDayList();
          } else {
            scheduleDayList = ScheduleHelper.getInstance().parseDayList(scheduleStr.substring(2, 4));
          }

          // Two items conflict only when their times overlap and they share a day. Days are
          // compared from list index 1 onward, and one shared day is enough to record the item
          // once.
          for (int index = 1; index < dayList.size(); index++) {
            if (((String) dayList.get(index)).equals("1") && ((String) scheduleDayList.get(index)).equals("1")) {
              timerConflicts.add(timerItem);
              break;
            }
          }
        }
      }
    }
    if (hasLoopSchedule) {
      // Loop items are cut every 20 characters. Their start, end and day byte are read by the same
      // ScheduleHelper calls as timer items.
      List schedules = StringUtil.splitByLength(loopSchedule, 20);
      for (int i = 0; i < schedules.size(); i++) {
        String loopItem = (String) schedules.get(i);
        int itemStartTime = ScheduleHelper.getInstance().getStartTime(loopItem);
        int itemEndTime = ScheduleHelper.getInstance().getEndTime(loopItem);
        if (ScheduleHelper.getInstance().isTimeOverlap(itemStartTime, itemEndTime, startTime, endTime)) {
          List dayList = new ArrayList();
          if (loopItem.substring(2, 4).equals("00")) {
            dayList = ScheduleHelper.getInstance().getDefaultDayList();
          } else {
            dayList = ScheduleHelper.getInstance().parseDayList(loopItem.substring(2, 4));
          }

          List scheduleDayList = new ArrayList();
          if (scheduleStr.substring(2, 4).equals("00")) {
            scheduleDayList = ScheduleHelper.getInstance().getDefaultDayList();
          } else {
            scheduleDayList = ScheduleHelper.getInstance().parseDayList(scheduleStr.substring(2, 4));
          }

          for (int index = 1; index < dayList.size(); index++) {
            if (((String) dayList.get(index)).equals("1") && ((String) scheduleDayList.get(index)).equals("1")) {
              loopConflicts.add(loopItem);
              break;
            }
          }
        }
      }
    }
    if (countdownSeconds > 0) {
      // Current time of day in seconds. For example, 14:05:10 is 50710, so a 600-second countdown
      // spans 50710 to 51310. Minute bounds are scaled by 60 to compare.
      int now = DateUtil.getHourOfDay() * 60 * 60 + DateUtil.getMinute() * 60 + DateUtil.getSecond();
      if (ScheduleHelper.getInstance().isTimeOverlap(now, now + countdownSeconds, startTime * 60, endTime * 60)) {
        // A new item with day byte 00 always conflicts with an overlapping countdown. Other items
        // must share a day with the countdown day list.
        if (scheduleStr.substring(2, 4).equals("00")) {
          hasCountdownConflict = true;
        } else {
          List dayList = new ArrayList();
          if (scheduleStr.substring(2, 4).equals("00")) {
            dayList = ScheduleHelper.getInstance().getDefaultDayList();
          } else {
            dayList = ScheduleHelper.getInstance().parseDayList(scheduleStr.substring(2, 4));
          }

          List scheduleDayList = ScheduleHelper.getInstance().getCountdownDayList();
          for (int index = 1; index < dayList.size(); index++) {
            if (((String) dayList.get(index)).equals("1") && ((String) scheduleDayList.get(index)).equals("1")) {
              hasCountdownConflict = true;
              break;
            }
          }
        }
      }
    }
    if (loopConflicts.size() > 0 || timerConflicts.size() > 0 || hasCountdownConflict) {
      // The dialog lists timer clashes first, then loop clashes, then the COUNTDOWN marker.
      List conflicts = new ArrayList();
      if (timerConflicts.size() > 0) {
        for (int i = 0; i < timerConflicts.size(); i++) {
          conflicts.add((String) timerConflicts.get(i));
        }
      }
      if (loopConflicts.size() > 0) {
        for (int i = 0; i < loopConflicts.size(); i++) {
          conflicts.add((String) loopConflicts.get(i));
        }
      }
      if (hasCountdownConflict) {
        conflicts.add("COUNTDOWN");
      }
      showConflictDialog(conflicts, scheduleStr);
    } else {
      // With no clash, the new item is appended to the existing timer items, so the sent string
      // keeps every current timer.
      StringBuffer existed = new StringBuffer();
      existed.append(timerSchedule);
      existed.append(scheduleStr);
      sendSchedule(existed.toString());
    }
  }

  private void sendSchedule(String schedule) {
    // Only the timer schedule point is written; loop schedules are untouched on this path.
    presenter.setRandomValue(DeviceHelper.getInstance().getTimerScheduleDpId(), ScheduleHelper.getInstance().encodeSchedule(schedule));
  }

  private AlertDialog confirmDialog;
  private void showConflictDialog(List conflicts, final String fStr) {
    dismissConfirmDialog();
    confirmDialog = DialogNewStyleUtil.showScheduleConflictDialog(this, conflicts,
        getResources().getString(R.string.timer_mutually_exclusive_tip),
        getResources().getString(R.string.cancel_upper_case),
        getResources().getString(R.string.confirm_upper_case),
        new DialogNewStyleUtil.OnClickConfirmButtonListener() {
          @Override
          public void onConfirm4() {
            // String.replace removes every occurrence of a conflicting item. The new item is then
            // appended, and both points are saved in one map so timer and loop stay consistent.
            for (int i = 0; i < loopConflicts.size(); i++) {
              loopSchedule = loopSchedule.replace((CharSequence) loopConflicts.get(i), "");
            }
            for (int i = 0; i < timerConflicts.size(); i++) {
              timerSchedule = timerSchedule.replace((CharSequence) timerConflicts.get(i), "");
            }
            timerSchedule += fStr;
            if (hasCountdownConflict) {
              // When the countdown clashes, random mode is set to 0 before the schedules are
              // saved.
              presenter.setRandomMode(0);
            }
            Map dpMap = new HashMap();
            dpMap.put(DeviceHelper.getInstance().getTimerScheduleDpId(), ScheduleHelper.getInstance().encodeSchedule(timerSchedule));
            dpMap.put(DeviceHelper.getInstance().getLoopScheduleDpId(), ScheduleHelper.getInstance().encodeSchedule(loopSchedule));
            presenter.saveSchedule(dpMap);
          }

          @Override
          public void onCancel3() {

          }
        });
  }

  private AlertDialog tipDialog;
  private void showErrorDialog(String message) {
    dismissTipDialog();
    tipDialog = DialogNewStyleUtil.showSingleButtonDialogResButton(this,
        getResources().getString(R.string.timer_mutually_exclusive_tip),
        message,
        R.string.confirm, false, new DialogNewStyleUtil.OnClickSingleButtonListener() {
          @Override
          public void onClick() {

          }
        });
  }

  @Override
  public void showDeviceBean(DeviceBean deviceBean) {
    if (deviceBean != null) {
      deviceDps = deviceBean.getDps();
    }
    refreshFromDevice();
  }

  /**
   * Reads presence first, then content, for loop and timer points; a missing point clears its
   * string to empty.
   */
  private void refreshFromDevice() {
    this.hasLoopSchedule = DeviceHelper.getInstance().hasLoopSchedule(deviceDps);
    if (hasLoopSchedule) {
      loopSchedule = DeviceHelper.getInstance().getLoopSchedule(deviceDps);
    } else {
      loopSchedule = "";
    }
    this.hasTimerSchedule = DeviceHelper.getInstance().hasTimerSchedule(deviceDps);
    if (hasTimerSchedule) {
      timerSchedule = DeviceHelper.getInstance().getTimerSchedule(deviceDps);
    } else {
      timerSchedule = "";
    }
    if (DeviceHelper.getInstance().hasCountdown(deviceDps)) {
      countdownSeconds = DeviceHelper.getInstance().getCountdown(deviceDps);
    }
  }

  @Override
  public void showSaveError(String code, String msg) {
    ErrorHandleUtil.toastTuyaError(this, msg);
  }

  @Override
  public void onScheduleSaved() {
    // After a successful save, the schedule list screen opens and this screen closes.
    DeviceScheduleActivity.start(this, deviceId, false);
    finish();
  }

  private void dismissTipDialog() {
    if (tipDialog != null) {
      tipDialog.dismiss();
      tipDialog = null;
    }
  }

  private void dismissConfirmDialog() {
    if (confirmDialog != null) {
      confirmDialog.dismiss();
      confirmDialog = null;
    }
  }

  /**
   * The device id goes under the same extra key that initData reads.
   */
  public static void start(Activity activity, String deviceId) {
    Intent intent = new Intent(activity, ScheduleRandomActivity.class);
    intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
    activity.startActivity(intent);
  }

}
