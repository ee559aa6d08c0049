/*
 * Lets the user build a cycle timer for one outlet of a power strip and writes it to the device's
 * data points. The user picks a start and end time on four wheels, weekdays, an on or off action
 * and optional loop durations. Pressing the right toolbar icon checks the range and then asks the
 * presenter for the device. Once a DeviceBean reaches showCycleDevice, loadDpsState reads the
 * stored cycle, random and countdown values, and validateSchedule encodes the new entry as a hex
 * string. findConflictingSchedules then either saves that entry directly or opens a dialog that
 * drops overlapping entries before saving, with loop durations, the on/off tag and the parsed dp
 * strings kept in fields shared along this chain.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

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
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.common.helper.tuya.device.ScheduleHelper;
import com.dorbevo.home.tuya.powerStrip.presenter.IPsScheduleCyclePresenter;
import com.dorbevo.home.tuya.powerStrip.presenter.PsScheduleCyclePresenterImpl;
import com.dorbevo.home.tuya.powerStrip.view.IPsScheduleCycleView;
import com.dorbevo.home.tuya.setting.activity.LoopTimerDescriptionActivity;
import com.dorbevo.home.tuya.setting.activity.LoopTimerSettingActivity;
import com.dorbevo.home.tuya.setting.adapter.HourWheelAdapter;
import com.dorbevo.home.tuya.setting.adapter.MinutesWheelAdapter;
import com.dorbevo.home.util.DateUtil;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.StringUtil;
import com.dorbevo.home.widget.SelectWeekView;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives the view callbacks showCycleDevice, onSaveComplete and showCycleSummary from the
 * presenter that initData builds with this activity.
 */
public class PsScheduleCycleActivity extends BaseActivity implements IPsScheduleCycleView {

  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.ivRight)
  ImageView ivRight;
  @BindView(R.id.swvCreateSchedule)
  SelectWeekView swvCreateSchedule;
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
  @BindView(R.id.tvCreateLooper)
  TextView tvCreateLooper;
  @BindView(R.id.btnCreateLooper)
  ImageView btnCreateLooper;
  @BindView(R.id.tvFromLabel)
  TextView tvFromLabel;
  @BindView(R.id.tvToLabel)
  TextView tvToLabel;
  @BindView(R.id.tvDay1)
  TextView tvDay1;
  @BindView(R.id.tvDay2)
  TextView tvDay2;

  /**
   * The wheel adapters map a wheel position to the hour or minute it shows, and the
   * get*Hour/Minute helpers read the values through them.
   */
  private HourWheelAdapter fromHourAdapter;
  private MinutesWheelAdapter fromMinutesAdapter;
  private HourWheelAdapter toHourAdapter;
  private MinutesWheelAdapter toMinutesAdapter;
  /**
   * Ids of the device and of the selected outlet's switch dp, taken from the launch intent.
   * deviceDpId decides the action code, which countdown dp is checked and which stored entries are
   * compared.
   */
  private String deviceId;
  private String deviceDpId;
  private IPsScheduleCyclePresenter presenter;
  private AlertDialog singleButtonDialog;
  private AlertDialog confirmDialog;
  /**
   * Loop durations are set from LoopTimerSettingActivity or defaulted in validateSchedule, and
   * both being 0 means none has been chosen yet. validateSchedule divides each by 60 before
   * encoding it.
   */
  private int loopOnMinutes;
  private int loopOffMinutes;
  /**
   * Raw dp map of the last DeviceBean; it stays null until showCycleDevice receives a non-null
   * bean.
   */
  private Map dps;
  /**
   * Stored cycle timer string (20 hex characters per entry) and random timer string (12 per
   * entry). Both stay empty when the device reports none, and the confirm dialog edits them before
   * saving.
   */
  private boolean hasCycleTime;
  private String cycleTimeStr = "";
  private boolean hasRandomTime;
  private String randomTimeStr = "";
  /**
   * Remaining countdown of the selected outlet and its dp id, set only when that outlet has a
   * countdown; it is compared in seconds against the new range.
   */
  private int countDownTime;
  private String countDownDpId;
  /**
   * True when validateSchedule filled in the loop durations itself, so that a cancelled conflict
   * dialog can reset them to 0 and the next attempt recomputes the default.
   */
  private boolean loopTimeDefaulted;
  /**
   * Stored entries that overlap the new one in both time and weekday. They are rebuilt on each
   * findConflictingSchedules call and removed from the strings on confirm.
   */
  private List cycleConflicts = new ArrayList();
  private List randomConflicts = new ArrayList();
  /**
   * Set when the outlet's running countdown overlaps the new range; the confirm path then writes 0
   * to countDownDpId.
   */
  boolean hasCountDownConflict;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shedule_cycle);
    // Binding must come before initView, which touches the bound views and sets the switch tag
    // that the click handlers unbox.
    ButterKnife.bind(this);
    initView();
    initData();
  }

  /**
   * The extra keys used here must match the ones read in initData and onNewIntent.
   */
  public static void launch(Activity curActivity, String deviceId, String deviceDpId) {
    Intent intent = new Intent(curActivity, PsScheduleCycleActivity.class);
    intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
    intent.putExtra("INTENT_KEY_DEVICE_DP_ID", deviceDpId);
    curActivity.startActivity(intent);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replaces the ids that later dp lookups and the action code use; the presenter keeps the id
    // it was built with.
    deviceId = intent.getStringExtra("INTENT_KEY_DEVICE_ID");
    deviceDpId = intent.getStringExtra("INTENT_KEY_DEVICE_DP_ID");
    DorbevoLog.errorCaller("=================== onNewIntent" + "mDeviceId " + deviceId + " mDpId " + deviceDpId);
  }

  @OnClick({R.id.btnCreateScheduleOn, R.id.btnCreateScheduleOff, R.id.btnShowLooperDesc, R.id.btnCreateLooper, R.id.tvCreateLooper, R.id.ivLeft, R.id.ivRight})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.ivLeft:
        finish();
        break;
      case R.id.ivRight:
        // Saving starts here and requires the range to be longer than one minute. For example,
        // 10:00 to 10:01 is rejected and 10:00 to 10:02 passes; after that the device is fetched
        // and the flow continues in showCycleDevice.
        if (isDurationAtLeast(1)) {
          presenter.getDeviceBean(this.deviceId);
        } else {
          showSingleErrorDialog(getResources().getString(R.string.cycle_timer_one_minute));
        }
        break;
      case R.id.btnCreateScheduleOn:
        // The tag on btnCreateScheduleOn holds the chosen action, 1 for on and 0 for off. Each
        // button toggles only when it isn't already selected, so repeated taps on the same button
        // do nothing.
        if ((Integer) btnCreateScheduleOn.getTag() != 1) {
          toggleScheduleSwitch();
        }
        break;
      case R.id.btnCreateScheduleOff:
        if ((Integer) btnCreateScheduleOn.getTag() != 0) {
          toggleScheduleSwitch();
        }
        break;
      case R.id.tvCreateLooper:
      case R.id.btnCreateLooper:
        // onActivityResult checks for request code 16 to read back the loop durations.
        LoopTimerSettingActivity.start(this, loopOnMinutes, loopOffMinutes, 16);
        break;
      case R.id.btnShowLooperDesc:
        LoopTimerDescriptionActivity.start(this);
        break;
      default:
        break;
    }
  }

  @Override
  public void showCycleSummary(String summary, String errorMessage) {
    // Only errorMessage is shown, and the guard skips all UI work once the activity is destroyed.
    if (isDestroyed()) return;
    ErrorHandleUtil.toastTuyaError(this, errorMessage);
  }

  @Override
  public void showCycleDevice(DeviceBean deviceBean) {
    if (isDestroyed()) return;
    // A null bean keeps the previous dps map, so loadDpsState then reads the old or null state.
    if (deviceBean != null) {
      dps = deviceBean.getDps();
    }
    loadDpsState();
  }

  @Override
  public void onSaveComplete() {
    if (isDestroyed()) return;
    // Opens the schedule list for the same device and outlet, then closes this screen so that Back
    // doesn't return to it.
    PowerStripScheduleActivity.start(this, deviceId, deviceDpId, "", false);
    finish();
  }

  /**
   * Each of these getters returns 0 when the wheel or its adapter is null, as before initWheels
   * runs. Otherwise it reads the value at the wheel's current position.
   */
  private int getFromHour() {
    int fromHour = 0;
    if (wheelCsFromStartHour != null && fromHourAdapter != null) {
      fromHour = fromHourAdapter.getHourAt(wheelCsFromStartHour.getCurrentItem());
    }
    return fromHour;
  }

  private int getFromMinute() {
    int fromMinute = 0;
    if (wheelCsFromStartMinutes != null && fromMinutesAdapter != null) {
      fromMinute = fromMinutesAdapter.getMinuteAt(wheelCsFromStartMinutes.getCurrentItem());
    }
    return fromMinute;
  }

  private int getToHour() {
    int toHour = 0;
    if (wheelCsToStartHour != null && toHourAdapter != null) {
      toHour = toHourAdapter.getHourAt(wheelCsToStartHour.getCurrentItem());
    }
    return toHour;
  }

  private int getToMinute() {
    int toMinute = 0;
    if (wheelCsToStartMinutes != null && toMinutesAdapter != null) {
      toMinute = toMinutesAdapter.getMinuteAt(wheelCsToStartMinutes.getCurrentItem());
    }
    return toMinute;
  }

  /**
   * Lists the clashing entries; hex is the new 20-character entry that confirm appends.
   */
  private void showConflictDialog(final List conflicts, final String hex) {
    dismissConfirmDialog();
    confirmDialog = DialogNewStyleUtil.showScheduleConflictDialog(this,
        conflicts, getResources().getString(R.string.timer_mutually_exclusive_tip),
        getResources().getString(R.string.cancel_upper_case),
        getResources().getString(R.string.confirm_upper_case),
        new DialogNewStyleUtil.OnClickConfirmButtonListener() {
          @Override
          public void onCancel3() {
            // Cancelling undoes only a defaulted loop time, so the next validation recalculates it
            // from the range selected at that point. Durations the user chose are kept.
            if (loopTimeDefaulted) {
              loopOnMinutes = 0;
              loopOffMinutes = 0;
              loopTimeDefaulted = false;
            }
          }

          @Override
          public void onConfirm4() {
            // Drop the conflicting schedules and append the new one
            for (int i = 0; i < cycleConflicts.size(); i++) {
              // String.replace removes every occurrence of the entry, so all duplicate copies are
              // dropped together.
              cycleTimeStr = cycleTimeStr.replace((CharSequence) cycleConflicts.get(i), "");
            }
            for (int i = 0; i < randomConflicts.size(); i++) {
              randomTimeStr = randomTimeStr.replace((CharSequence) randomConflicts.get(i), "");
            }
            cycleTimeStr += hex;
            // Both random and cycle dps are sent in one save, because either string may have lost
            // entries. A conflicting countdown of the selected outlet is cleared in it too.
            Map dpsChanges = new HashMap();
            // A countdown value of 0 is sent only when the outlet's running countdown overlaps the
            // new range; otherwise the countdown dp is left out of the map.
            if (hasCountDownConflict) {
              dpsChanges.put(countDownDpId, 0);
            }
            dpsChanges.put(PowerStripHelper.getInstance().getRandomTimeDpId(), PowerStripHelper.getInstance().toDpValue(randomTimeStr));
            dpsChanges.put(PowerStripHelper.getInstance().getCycleTimeDpId(), PowerStripHelper.getInstance().toDpValue(cycleTimeStr));
            // Saves through the map-based presenter call, whereas the no-conflict path writes only
            // the cycle dp through saveSchedule(String).
            presenter.saveSchedule(dpsChanges);
          }
        });
  }

  private void showSingleErrorDialog(String msg) {
    dismissSingleDialog();
    // The click handler is empty, so the dialog just dismisses; its title reuses the
    // mutually-exclusive text resource.
    singleButtonDialog = DialogNewStyleUtil.showSingleButtonDialogResButton(this,
        getResources().getString(R.string.timer_mutually_exclusive_tip), msg, R.string.confirm, false, new DialogNewStyleUtil.OnClickSingleButtonListener() {
          @Override
          public void onClick() {
          }
        });
  }

  private void updateFromAndToLabelHeights() {
    DorbevoLog.debugCaller("-->> ScheduleCycleActivity updateFromAndToView height=" + wheelCsFromStartHour.getItemHeight());
    // Label height is the wheel's item height plus 2 px, so the from, to and day labels line up
    // with a wheel row. initWheels posts this method so it runs after the current layout pass.
    int height = (int) wheelCsFromStartHour.getItemHeight() + 2;
    ViewGroup.LayoutParams fromParams = tvFromLabel.getLayoutParams();
    fromParams.height = (int) wheelCsFromStartHour.getItemHeight() + 2;
    tvFromLabel.setLayoutParams(fromParams);
    ViewGroup.LayoutParams toParams = tvToLabel.getLayoutParams();
    toParams.height = height;
    tvToLabel.setLayoutParams(toParams);
    ViewGroup.LayoutParams day1Params = tvDay1.getLayoutParams();
    day1Params.height = height;
    tvDay1.setLayoutParams(day1Params);
    ViewGroup.LayoutParams day2Params = tvDay2.getLayoutParams();
    day2Params.height = height;
    tvDay2.setLayoutParams(day2Params);
  }

  private boolean isDurationAtLeast(int minUnits) {
    // Returns true only when the range is strictly longer than minUnits minutes, and an end
    // earlier than the start counts as the next day. For example, 23:50 to 00:10 gives
    // (24*60+10)-(23*60+50)=20, while equal times give 0 and fail.
    boolean isOvernight = getFromHour() * 60 + getFromMinute() > getToHour() * 60 + getToMinute();
    int timeInterval;
    if (isOvernight) {
      timeInterval = (24 + getToHour()) * 60 + getToMinute() - (getFromHour() * 60 + getFromMinute());
    } else {
      timeInterval = getToHour() * 60 + getToMinute() - (getFromHour() * 60 + getFromMinute());
    }
    if (timeInterval <= minUnits) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Dismissing the dialogs here keeps them from outliving the activity's window.
    dismissConfirmDialog();
    dismissSingleDialog();
  }

  private void initData() {
    // getLaunchIntent comes from BaseActivity. Without an intent there are no ids, so the screen
    // closes before the presenter is built.
    if (this.getLaunchIntent() == null) {
      this.finish();
      return;
    }
    deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
    deviceDpId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_DP_ID");
    // The presenter holds deviceId from here on, and it must exist before the first click on
    // ivRight.
    presenter = new PsScheduleCyclePresenterImpl(this, deviceId);
    DorbevoLog.errorCaller("mDeviceId " + deviceId + " mDpId " + deviceDpId);
  }

  private void initView() {
    tvTitle.setText(R.string.cycle_timer);
    ivRight.setImageResource(R.drawable.menu_bar_finish_black);
    swvCreateSchedule.setSelectedAll();
    initSwitchState();
    initWheels();
  }

  private void loadDpsState() {
    // Each has* check guards the matching read, so the cycle and random strings keep their
    // previous value when the device reports none.
    hasCycleTime = PowerStripHelper.getInstance().hasCycleTime(dps);
    if (hasCycleTime) {
      cycleTimeStr = PowerStripHelper.getInstance().getCycleTime(dps);
    }
    hasRandomTime = PowerStripHelper.getInstance().hasRandomTime(dps);
    if (hasRandomTime) {
      randomTimeStr = PowerStripHelper.getInstance().getRandomTime(dps);
    }
    // Only the countdown of the outlet being scheduled is tracked, and the fifth switch maps to
    // the USB countdown dp. When no branch matches, countDownTime and countDownDpId keep their
    // earlier values.
    if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch1DpId()) && PowerStripHelper.getInstance().hasCountDown1(dps)) {
      countDownTime = PowerStripHelper.getInstance().getCountDown1(dps);
      countDownDpId = PowerStripHelper.getInstance().getCountdown1Dp();
    } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch2DpId()) && PowerStripHelper.getInstance().hasCountDown2(dps)) {
      countDownTime = PowerStripHelper.getInstance().getCountDown2(dps);
      countDownDpId = PowerStripHelper.getInstance().getCountdown2Dp();
    } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch3DpId()) && PowerStripHelper.getInstance().hasCountDown3(dps)) {
      countDownTime = PowerStripHelper.getInstance().getCountDown3(dps);
      countDownDpId = PowerStripHelper.getInstance().getCountdown3Dp();
    } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch4DpId()) && PowerStripHelper.getInstance().hasCountDown4(dps)) {
      countDownTime = PowerStripHelper.getInstance().getCountDown4(dps);
      countDownDpId = PowerStripHelper.getInstance().getCountdown4Dp();
    } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch5DpId()) && PowerStripHelper.getInstance().hasCountDown5(dps)) {
      countDownTime = PowerStripHelper.getInstance().getCountDown5(dps);
      countDownDpId = PowerStripHelper.getInstance().getCountdownUsb1Dp();
    }
    DorbevoLog.errorCaller("------ >>> mCycleTimeStr " + cycleTimeStr + " mRandomTimeStr " + randomTimeStr + " mCountDownTime " + countDownTime);
    // Validation and the conflict search run only after fresh dp state has been loaded.
    validateSchedule();
  }

  private void showLooperTime() {
    // Replaces the add icon with the formatted loop times.
    btnCreateLooper.setVisibility(View.GONE);
    tvCreateLooper.setVisibility(View.VISIBLE);
    tvCreateLooper.setText(ScheduleHelper.getInstance().formatLoopTime(loopOnMinutes, loopOffMinutes));
  }

  private void validateSchedule() {
    int onHour = getFromHour();
    int onMinute = getFromMinute();
    int on = onHour * 60 + onMinute;
    // Times become minutes since midnight written as 4 hex digits; for example, 08:30 is 510,
    // which gives "01fe".
    String hexOnTime = String.format("%04x", on);
    int offHour = getToHour();
    int offMinute = getToMinute();
    int off = offHour * 60 + offMinute;
    String hexOffTime = String.format("%04x", off);
    // No loop durations chosen yet: default both to the length of the time range
    if (loopOffMinutes == 0 && loopOnMinutes == 0) {
      // For 08:00 to 09:30, on=480 and off=570, which is not overnight, so the interval is -90 and
      // its absolute value is 90; both durations become 91*60 = 5460. For 22:00 to 01:00 the
      // interval is 60+1440-1320 = 180, giving 181*60.
      boolean isOvernight = on > off;
      int timeInterval = 0;
      if (isOvernight) {
        timeInterval = off + 24 * 60 - on;
        loopOnMinutes = (Math.abs(timeInterval) + 1) * 60;
        loopOffMinutes = (Math.abs(timeInterval) + 1) * 60;
      } else {
        timeInterval = on - off;
        loopOnMinutes = (Math.abs(timeInterval) + 1) * 60;
        loopOffMinutes = (Math.abs(timeInterval) + 1) * 60;
      }
      loopTimeDefaulted = true;
    } else {
      loopTimeDefaulted = false;
    }
    // Durations are divided by 60 before encoding, so the default of 5460 becomes 91 and is
    // written as "005b".
    int turnOnTime = loopOnMinutes / 60;
    String hexTurnOnTime = String.format("%04x", turnOnTime);
    int turnOffTime = loopOffMinutes / 60;
    String hexTurnOffTime = String.format("%04x", turnOffTime);
    // Schedule string: switch/action code, day mask, start, end, on duration, off duration
    StringBuffer hexBuffer = new StringBuffer();
    // The action code has two values per outlet, even for off (tag 0) and odd for on (tag 1). For
    // example, switch 3 set to on gives "05".
    if (this.deviceDpId.equals(PowerStripHelper.getInstance().getSwitch1DpId()) && (int) btnCreateScheduleOn.getTag() == 0) {
      hexBuffer.append("00");
    } else if (this.deviceDpId.equals(PowerStripHelper.getInstance().getSwitch1DpId()) && (int) btnCreateScheduleOn.getTag() == 1) {
      hexBuffer.append("01");
    } else if (this.deviceDpId.equals(PowerStripHelper.getInstance().getSwitch2DpId()) && (int) btnCreateScheduleOn.getTag() == 0) {
      hexBuffer.append("02");
    } else if (this.deviceDpId.equals(PowerStripHelper.getInstance().getSwitch2DpId()) && (int) btnCreateScheduleOn.getTag() == 1) {
      hexBuffer.append("03");
    } else if (this.deviceDpId.equals(PowerStripHelper.getInstance().getSwitch3DpId()) && (int) btnCreateScheduleOn.getTag() == 0) {
      hexBuffer.append("04");
    } else if (this.deviceDpId.equals(PowerStripHelper.getInstance().getSwitch3DpId()) && (int) btnCreateScheduleOn.getTag() == 1) {
      hexBuffer.append("05");
    } else if (this.deviceDpId.equals(PowerStripHelper.getInstance().getSwitch4DpId()) && (int) btnCreateScheduleOn.getTag() == 0) {
      hexBuffer.append("06");
    } else if (this.deviceDpId.equals(PowerStripHelper.getInstance().getSwitch4DpId()) && (int) btnCreateScheduleOn.getTag() == 1) {
      hexBuffer.append("07");
    } else if (this.deviceDpId.equals(PowerStripHelper.getInstance().getSwitch5DpId()) && (int) btnCreateScheduleOn.getTag() == 0) {
      hexBuffer.append("08");
    } else if (this.deviceDpId.equals(PowerStripHelper.getInstance().getSwitch5DpId()) && (int) btnCreateScheduleOn.getTag() == 1) {
      hexBuffer.append("09");
    }
    // After the code come a 2-digit day mask, then the start, end, on duration and off duration at
    // 4 digits each, for 20 characters in all. Stored cycle strings are split at that length, and
    // the conflict check treats a mask of "00" as every day.
    hexBuffer.append(String.format("%02x", ScheduleHelper.getInstance().encodeSelectedDays(getSelectedDays())))
        .append(hexOnTime).append(hexOffTime)
        .append(hexTurnOnTime).append(hexTurnOffTime);
    // The start and end from ScheduleHelper bound the new range in the overlap test against stored
    // entries.
    findConflictingSchedules(hexBuffer.toString(), ScheduleHelper.getInstance().calculateStartTime(getFromHour(), getFromMinute()), ScheduleHelper.getInstance().calculateEndTime(getToHour(), getToMinute()));
  }

  private void initWheels() {
    fromHourAdapter = new HourWheelAdapter();
    fromMinutesAdapter = new MinutesWheelAdapter();
    wheelCsFromStartHour.setAdapter(fromHourAdapter);
    // Both wheel pairs start at the same positions, taken from the current time. From therefore
    // equals to until a wheel moves, and the save check rejects that zero-length range.
    wheelCsFromStartHour.setCurrentItem(DateUtil.getHourOfDay());
    wheelCsFromStartMinutes.setAdapter(fromMinutesAdapter);
    wheelCsFromStartMinutes.setCurrentItem(DateUtil.getMinute());
    toHourAdapter = new HourWheelAdapter();
    toMinutesAdapter = new MinutesWheelAdapter();
    wheelCsToStartHour.setAdapter(toHourAdapter);
    wheelCsToStartHour.setCurrentItem(DateUtil.getHourOfDay());
    wheelCsToStartMinutes.setAdapter(toMinutesAdapter);
    wheelCsToStartMinutes.setCurrentItem(DateUtil.getMinute());
    // Posted so that the label sizing runs after the current layout pass.
    wheelCsFromStartHour.post(new Runnable() {
      @Override
      public void run() {
        updateFromAndToLabelHeights();
      }
    });
    // Each of the four wheels refreshes the next-day label when its selection changes.
    wheelCsFromStartHour.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(int index) {
        updateDayLabel();
      }
    });
    wheelCsFromStartMinutes.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(int index) {
        updateDayLabel();
      }
    });
    wheelCsToStartHour.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(int index) {
        updateDayLabel();
      }
    });
    wheelCsToStartMinutes.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(int index) {
        updateDayLabel();
      }
    });
  }

  private void updateDayLabel() {
    // An end earlier than the start means the range ends on the next day, as in 22:00 to 06:00;
    // equal times show no label.
    boolean isOvernight = this.getFromHour() * 60 + this.getFromMinute() > this.getToHour() * 60 + this.getToMinute();
    this.tvDay2.setText(isOvernight ? "+1 Day" : "");
  }

  private void initSwitchState() {
    // The default action is on, and this sets the tag before any click handler unboxes it.
    btnCreateScheduleOn.setTag(1);
    updateOnOffButtons(true);
  }


  private void saveSchedule(String str) {
    // On the no-conflict path only the cycle dp is written, and the caller has already appended
    // the new entry to the stored string.
    presenter.saveCycleSchedule(PowerStripHelper.getInstance().getCycleTimeDpId(), PowerStripHelper.getInstance().toDpValue(str));
  }

  /**
   * Checks the new entry str against this outlet's stored random and cycle entries and its
   * countdown, collecting clashes in the shared fields, then either saves or asks the user.
   * startMinutes and endMinutes bound the new range.
   */
  private void findConflictingSchedules(String str, int startMinutes, int endMinutes) {
    randomConflicts.clear();
    cycleConflicts.clear();
    hasCountDownConflict = false;
    if (hasRandomTime) {
      // Random entries are 12 hex characters each, and only those for deviceDpId are kept for
      // comparison.
      List<String> mRandomSchedulesTmp = PowerStripHelper.getInstance().filterSchedulesByDpId(deviceDpId, StringUtil.splitByLength(randomTimeStr, 12));
      if (CollectionUtil.isNotEmpty(mRandomSchedulesTmp)) {
        for (String tmp : mRandomSchedulesTmp) {
          int conflictStartMinutes = ScheduleHelper.getInstance().getStartTime(tmp);
          int conflictEndMinutes = ScheduleHelper.getInstance().getEndTime(tmp);
          boolean conflict = ScheduleHelper.getInstance().isTimeOverlap(conflictStartMinutes, conflictEndMinutes, startMinutes, endMinutes);
          if (conflict) {
            // Characters 2 to 4 hold the day mask. When both masks are "00", meaning every day, a
            // time overlap alone counts as a conflict.
            if (tmp.substring(2, 4).equals("00") && str.substring(2, 4).equals("00")) {
              randomConflicts.add(tmp);
            } else {
              boolean dayIntersect = false;
              List<String> selectedDaysTmp = new ArrayList<>();
              if (tmp.substring(2, 4).equals("00")) {
                selectedDaysTmp = ScheduleHelper.getInstance().getAllDays();
              } else {
                selectedDaysTmp = ScheduleHelper.getInstance().parseWeekDays(tmp.substring(2, 4));
              }
              List<String> selectedDays = new ArrayList<>();
              if (str.substring(2, 4).equals("00")) {
                selectedDays = ScheduleHelper.getInstance().getAllDays();
              } else {
                selectedDays = ScheduleHelper.getInstance().parseWeekDays(str.substring(2, 4));
              }
              // The comparison starts at index 1, so position 0 of each day list is never checked;
              // a single shared day is enough to conflict.
              for (int i = 1; i < selectedDaysTmp.size(); i++) {
                if (selectedDaysTmp.get(i).equals("1") && selectedDays.get(i).equals("1")) {
                  dayIntersect = true;
                  break;
                }
              }
              if (dayIntersect) {
                randomConflicts.add(tmp);
              }
            }
          }
        }
      }
    }
    if (hasCycleTime) {
      // Cycle entries are 20 hex characters each and go through the same time-then-day test as
      // random ones.
      List<String> mCyclingSchedulesTmp = PowerStripHelper.getInstance().filterSchedulesByDpId(deviceDpId, StringUtil.splitByLength(cycleTimeStr, 20));
      if (CollectionUtil.isNotEmpty(mCyclingSchedulesTmp)) {
        for (String tmp : mCyclingSchedulesTmp) {
          int conflictStartMinutes = ScheduleHelper.getInstance().getStartTime(tmp);
          int conflictEndMinutes = ScheduleHelper.getInstance().getEndTime(tmp);
          boolean conflict = ScheduleHelper.getInstance().isTimeOverlap(conflictStartMinutes, conflictEndMinutes, startMinutes, endMinutes);
          if (conflict) {
            if (tmp.substring(2, 4).equals("00") && str.substring(2, 4).equals("00")) {
              cycleConflicts.add(tmp);
            } else {
              boolean dayIntersect = false;
              List<String> selectedDaysTmp = new ArrayList<>();
              if (tmp.substring(2, 4).equals("00")) {
                selectedDaysTmp = ScheduleHelper.getInstance().getAllDays();
              } else {
                selectedDaysTmp = ScheduleHelper.getInstance().parseWeekDays(tmp.substring(2, 4));
              }
              List<String> selectedDays = new ArrayList<>();
              if (str.substring(2, 4).equals("00")) {
                selectedDays = ScheduleHelper.getInstance().getAllDays();
              } else {
                selectedDays = ScheduleHelper.getInstance().parseWeekDays(str.substring(2, 4));
              }
              for (int i = 1; i < selectedDaysTmp.size(); i++) {
                if (selectedDaysTmp.get(i).equals("1") && selectedDays.get(i).equals("1")) {
                  dayIntersect = true;
                  break;
                }
              }
              if (dayIntersect) {
                cycleConflicts.add(tmp);
              }
            }
          }
        }
      }
    }
    if (countDownTime > 0) {
      // Countdown runs from now, compared in seconds
      int currentTime = DateUtil.getHourOfDay() * 60 * 60 + DateUtil.getMinute() * 60 + DateUtil.getSecond();
      // The new range is scaled from minutes to seconds to match the countdown window.
      boolean conflict = ScheduleHelper.getInstance().isTimeOverlap(currentTime, currentTime + countDownTime, startMinutes * 60, endMinutes * 60);
      if (conflict) {
        // A weekday-limited entry clashes only if one of its days is today, while an every-day
        // entry always clashes once the times overlap.
        if (!str.substring(2, 4).equals("00")) {
          boolean dayIntersect = false;
          List<String> selectedDays = new ArrayList<>();
          if (str.substring(2, 4).equals("00")) {
            selectedDays = ScheduleHelper.getInstance().getAllDays();
          } else {
            selectedDays = ScheduleHelper.getInstance().parseWeekDays(str.substring(2, 4));
          }
          List<String> selectedDaysTmp = ScheduleHelper.getInstance().getTodayWeekDays();
          for (int i = 1; i < selectedDays.size(); i++) {
            if (selectedDays.get(i).equals("1") && selectedDaysTmp.get(i).equals("1")) {
              dayIntersect = true;
              break;
            }
          }
          hasCountDownConflict = dayIntersect;
        } else {
          hasCountDownConflict = true;
        }
      }
    }
    // For the dialog, conflicts are listed with random entries first, then cycle entries, and a
    // "COUNTDOWN" marker last.
    if (cycleConflicts.size() > 0 || randomConflicts.size() > 0 || hasCountDownConflict) {
      List<String> allConflicts = new ArrayList<>();
      if (randomConflicts.size() > 0) {
        for (int i = 0; i < randomConflicts.size(); i++) {
          allConflicts.add((String) randomConflicts.get(i));
        }
      }
      if (cycleConflicts.size() > 0) {
        for (int i = 0; i < cycleConflicts.size(); i++) {
          allConflicts.add((String) cycleConflicts.get(i));
        }
      }
      if (hasCountDownConflict) {
        allConflicts.add("COUNTDOWN");
      }
      showConflictDialog(allConflicts, str);
    } else {
      // The new entry is appended after the stored ones; with no stored cycle string, the result
      // is just str.
      saveSchedule(new StringBuffer().append(cycleTimeStr).append(str).toString());
    }
  }

  private void toggleScheduleSwitch() {
    // Flips the on/off tag and repaints both buttons to match.
    if ((Integer) btnCreateScheduleOn.getTag() == 1) {
      btnCreateScheduleOn.setTag(0);
      updateOnOffButtons(false);
    } else {
      btnCreateScheduleOn.setTag(1);
      updateOnOffButtons(true);
    }
  }

  private void updateOnOffButtons(boolean isOn) {
    // The selected button gets a blue background with white text, and the other gets a white
    // background with the theme text color.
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

  private void dismissConfirmDialog() {
    // Nulling the reference lets later show calls and onDestroy skip a dialog that is already
    // dismissed.
    if (confirmDialog != null) {
      confirmDialog.dismiss();
      confirmDialog = null;
    }
  }

  private void dismissSingleDialog() {
    if (singleButtonDialog != null) {
      singleButtonDialog.dismiss();
      singleButtonDialog = null;
    }
  }

  private List getSelectedDays() {
    // Weekday selection from SelectWeekView, which initView sets to all days; validateSchedule
    // encodes it as the 2-digit mask.
    return swvCreateSchedule.getSelectedDays();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Matches the request code used when LoopTimerSettingActivity is opened.
    if (resultCode == Activity.RESULT_OK && requestCode == 16) {
      List<Integer> timeLen = null;
      if (data != null) {
        timeLen = data.getIntegerArrayListExtra("INTENT_KEY_CUSTOM_TIME_LEN");
      }
      // Both the on and off values are needed. A missing or short list resets both to 0, so
      // validateSchedule computes the default again.
      if (timeLen != null && timeLen.size() > 1) {
        loopOnMinutes = timeLen.get(0);
        loopOffMinutes = timeLen.get(1);
      } else {
        loopOnMinutes = 0;
        loopOffMinutes = 0;
      }
      DorbevoLog.errorCaller("------------->>> loopOn " + loopOnMinutes + " loopOff " + loopOffMinutes);
      // The loop times are shown even after a reset, in which case 0 and 0 are formatted.
      showLooperTime();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
}
