/*
 * Creates or edits one wake-up or sleep schedule entry for either a single lamp device or a lamp
 * group; a non-empty device id in the launch intent selects the device. The static launchers put
 * the target, mode and edit type into intent extras, and for edits they also add the entry index
 * and its encoded text. initData reads these extras, and initModeView then fills the wheels,
 * weekday picker and duration labels. Tapping the title bar's right action checks the start time,
 * and createSchedule or updateSchedule encodes the entry, merges it with the current data-point
 * value from the Tuya SDK cache and passes it to the presenter. The presenter answers through
 * onWakeupScheduled or showWakeupError, and each of these clears the loading view and re-enables
 * the button.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.dorbevo.home.common.helper.tuya.GroupHelper;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.common.helper.tuya.device.ScheduleHelper;
import com.dorbevo.home.tuya.lamp.presenter.ILampScheduleWakeUpPresenter;
import com.dorbevo.home.tuya.lamp.presenter.LampScheduleWakeUpPresenterImpl;
import com.dorbevo.home.tuya.lamp.view.ILampScheduleWakeupView;
import com.dorbevo.home.tuya.setting.adapter.HourWheelAdapter;
import com.dorbevo.home.tuya.setting.adapter.MinutesWheelAdapter;
import com.dorbevo.home.util.DateUtil;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.Util;
import com.dorbevo.home.widget.SelectWeekView;
import com.dorbevo.home.widget.titlebar.TitleBarView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.Calendar;
import java.util.List;

public class LampWakeupScheduleActivity extends BaseActivity implements ILampScheduleWakeupView, TitleBarView.TitleBarEventsListenter {
    /**
     * Static, so every instance of this screen shares the last tap time; onResume resets it to 0,
     * so the first tap after returning is always accepted.
     */
    private static long lastClickTime;
    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.wheelStartHour)
    WheelView wheelStartHour;
    @BindView(R.id.wheelStartMinutes)
    WheelView wheelStartMinutes;
    @BindView(R.id.swvCreateSchedule)
    SelectWeekView swvCreateSchedule;
    @BindView(R.id.tvScheduleInfo)
    TextView tvScheduleInfo; // wake up or sleep tip information
    @BindView(R.id.tvFedeInTime)
    TextView tvFedeInTime;
    @BindView(R.id.containerTurnOff)
    View containerTurnOff;
    @BindView(R.id.tvTurnOffTime)
    TextView tvTurnOffTime;
    @BindView(R.id.tvFromLabel)
    TextView tvFromLabel;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvTopDes)
    TextView tvTopDes;

    /**
     * These adapters map a wheel position to an hour or minute value, and getStartHour and
     * getStartMinute read through them.
     */
    private HourWheelAdapter hourAdapter;
    private MinutesWheelAdapter minutesAdapter;
    /**
     * Current wake-up and sleep data-point values, read again from the SDK cache before each
     * submit; getDpValue picks one by mode.
     */
    private String wakeUpDpValue;
    private String sleepDpValue;
    /**
     * Durations in minutes: the defaults on create, the parsed values of the stored entry on edit,
     * or what FadeInBeforeActivity returns; fadeInMinutes also moves the start-time limit.
     */
    private int fadeInMinutes;
    private int turnOffMinutes;
    private final int defaultFadeInMinutes = 5; // unit: minutes.
    private final int defaultTurnOffMinutes = 5; // unit: minutes.
    private int mode; // 1 -- wake_up, 2 -- sleep.
    private ILampScheduleWakeUpPresenter presenter;
    /**
     * Encoded text of the entry being edited; initModeView needs at least 15 characters, and
     * updateSchedule replaces this text inside the data-point value.
     */
    private String scheduleUpdateStr;

    private String deviceId;
    private long groupId;

    private int editType; // 0 -- create schedule, 1 -- update schedule.
    /**
     * Position of the edited entry in the data-point value; initData uses -1 when the intent
     * carries none.
     */
    private int scheduleIndex;

    /**
     * Shortest gap in milliseconds between two accepted taps on the right title bar action.
     */
    private int clickIntervalMillis = 500;
    /**
     * The single tip dialog this screen keeps; dismissDialog closes it and drops the reference.
     */
    private AlertDialog dialog;

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    public void textEvent() {

    }

    /**
     * Opens a new entry for a group; these extra keys must match the ones read in initData and
     * onNewIntent.
     */
    public static void startWithGroup(Context context, long groupId, int mode, int editType) {
        Intent intent = new Intent(context, LampWakeupScheduleActivity.class);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        intent.putExtra("INTENT_KEY_DATA_PARAM_1", mode);
        intent.putExtra("INTENT_KEY_DATA_PARAM_2", editType);
        context.startActivity(intent);
    }

    /**
     * Opens an edit for a group: info is the entry's encoded text and scheduleIndex is its
     * position in the data-point value.
     */
    public static void startWithGroupSchedule(Context context, long groupId, int mode, int editType, int scheduleIndex, String info) {
        Intent intent = new Intent(context, LampWakeupScheduleActivity.class);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        intent.putExtra("INTENT_KEY_DATA_PARAM_1", mode);
        intent.putExtra("INTENT_KEY_DATA_PARAM_2", editType);
        intent.putExtra("INTENT_KEY_DATA_PARAM_3", scheduleIndex);
        intent.putExtra("INTENT_KEY_DATA_PARAM_4", info);
        context.startActivity(intent);
    }

    /**
     * Device version of startWithGroup; a non-empty device id makes isGroupMode return false.
     */
    public static void startWithDevice(Context context, String deviceId, int mode, int editType) {
        Intent intent = new Intent(context, LampWakeupScheduleActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DATA_PARAM_1", mode);
        intent.putExtra("INTENT_KEY_DATA_PARAM_2", editType);
        context.startActivity(intent);
    }

    /**
     * Device version of startWithGroupSchedule.
     */
    public static void startWithDeviceSchedule(Context context, String deviceId, int mode, int editType, int scheduleIndex, String info) {
        Intent intent = new Intent(context, LampWakeupScheduleActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DATA_PARAM_1", mode);
        intent.putExtra("INTENT_KEY_DATA_PARAM_2", editType);
        intent.putExtra("INTENT_KEY_DATA_PARAM_3", scheduleIndex);
        intent.putExtra("INTENT_KEY_DATA_PARAM_4", info);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContent();
        setContentView(R.layout.activity_lamp_wakeup_schedule);
        // Views must be bound before initView and initData use them, and initData runs after
        // initView so initModeView can move wheels whose adapters are already set.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the fields are refreshed here: initModeView is not run again, the presenter is not
        // rebuilt, and the index defaults to 0 instead of -1.
        deviceId = intent.getStringExtra("INTENT_KEY_DEVICE_ID");
        groupId = intent.getLongExtra("INTENT_KEY_GROUP_ID", 0);
        mode = intent.getIntExtra("INTENT_KEY_DATA_PARAM_1", 1);
        editType = intent.getIntExtra("INTENT_KEY_DATA_PARAM_2", 0);
        scheduleIndex = intent.getIntExtra("INTENT_KEY_DATA_PARAM_3", 0);
        scheduleUpdateStr = intent.getStringExtra("INTENT_KEY_DATA_PARAM_4");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset so the next tap is never treated as a double tap, and re-enable the button that
        // rightEvent may have disabled.
        lastClickTime = 0;
        titlebar.setIvRightEnabled(true);
    }

    private void initData() {
        // getLaunchIntent comes from BaseActivity; without an intent there is no target, so the
        // screen closes.
        if(getLaunchIntent() == null) {
            finish();
            return;
        }

        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        groupId = getLaunchIntent().getLongExtra("INTENT_KEY_GROUP_ID", 0);
        mode = getLaunchIntent().getIntExtra("INTENT_KEY_DATA_PARAM_1", 1);
        editType = getLaunchIntent().getIntExtra("INTENT_KEY_DATA_PARAM_2", 0);
        scheduleIndex = getLaunchIntent().getIntExtra("INTENT_KEY_DATA_PARAM_3", -1);
        scheduleUpdateStr = getLaunchIntent().getStringExtra("INTENT_KEY_DATA_PARAM_4");
        // If there is neither a device id nor a non-zero group id, setup stops here: the mode view
        // stays unfilled and presenter stays null.
        if(!hasTargetId()) return;
        initModeView();
        // An empty device id means group mode, so when both ids are present the device wins.
        if (isGroupMode()) {
            presenter = new LampScheduleWakeUpPresenterImpl(this, groupId);
        } else {
            presenter = new LampScheduleWakeUpPresenterImpl(this, deviceId);
        }
    }

    private void initView() {
        titlebar.setTitleBarEventsListenter(this);
        initWheelViews();
    }

    private void dismissDialog() {
        // Clearing the reference makes later calls do nothing, for example the call from onDestroy
        // after showStartTimeError already closed the dialog.
        if(dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any open tip dialog so it does not outlive the activity's window.
        dismissDialog();
    }

    @Override
    public void rightEvent() {
        long time = System.currentTimeMillis();
        // Taps within 500 ms of the last accepted tap are dropped and the button is disabled.
        // onResume, the result callbacks and the start time tip dialog enable it again.
        if (time - lastClickTime < clickIntervalMillis) {
            titlebar.setIvRightEnabled(false);
            return;
        }
        lastClickTime = time;
        titlebar.setIvRightEnabled(true);
        // A valid time shows loading, which the presenter's callbacks hide again; an invalid time
        // shows a dialog, and either of its buttons re-enables the action.
        boolean validStartTime = isValidStartTime();
        if (validStartTime) {
            showLoading();
            submitSchedule();
        } else {
            showStartTimeError();
        }
    }

    /**
     * Any selected weekday makes the entry repeat, so any time passes. For a one-off entry, the
     * start in minutes since midnight must be later than now plus the fade-in. Example: at 07:50
     * with a 5-minute fade-in the limit is 475, so 08:00 (480) passes and 07:55 (475) fails. The
     * comparison stays inside one day, so at 23:58 the limit is 1443 and no wheel time up to 23:59
     * (1439) passes.
     */
    private boolean isValidStartTime() {
        if (CollectionUtil.isNotEmpty(swvCreateSchedule.getSelectedDays())) {
            return true;
        }
        int currentTotalTime = getStartHour() * 60 + getStartMinute();
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int phoneTotalTime = hour * 60 + minute + fadeInMinutes;
        DorbevoLog.debugCaller("--->  currentTotalTime " + currentTotalTime + " phoneTotalTime " + phoneTotalTime);
        return currentTotalTime > phoneTotalTime;
    }

    @OnClick({R.id.containerTurnOff, R.id.containerFedeInBefore})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.containerFedeInBefore) {
            // Opens the duration picker with request code 16 for fade-in or 54 for turn-off,
            // passing the current minutes; onActivityResult checks the same codes.
            FadeInBeforeActivity.launch(this, mode, 0, fadeInMinutes, 16);
        } else if (id == R.id.containerTurnOff) {
            FadeInBeforeActivity.launch(this, mode, 1, turnOffMinutes, 54);
        }
    }

    private void showStartTimeError() {
        String message = getString(R.string.shedule_wakeup_time_select_error);
        // Closing any earlier dialog first keeps at most one dialog on screen and lets onDestroy
        // close the right one.
        dismissDialog();
        dialog = DialogNewStyleUtil.showLampScheduleTipDialog(this, message, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onConfirm4() {
                titlebar.setIvRightEnabled(true);
            }

            @Override
            public void onCancel3() {
                titlebar.setIvRightEnabled(true);
            }
        });
    }

    /**
     * The data-point code depends on the target type and the mode: groups use GroupHelper, devices
     * use PowerStripHelper, and any mode other than 1 gets the sleep code.
     */
    public String getDpCode() {
        if (isGroupMode()) {
            return mode == 1 ? GroupHelper.getInstance().getWakeUpDpCode() : GroupHelper.getInstance().getSleepDpCode();
        }
        return mode == 1 ? PowerStripHelper.getInstance().getWakeUpDpCode() : PowerStripHelper.getInstance().getSleepDpCode();
    }

    private String getDpValue() {
        // Any mode other than 1 reads the sleep value.
        return mode == 1 ? wakeUpDpValue : sleepDpValue;
    }

    private void submitSchedule() {
        // Only 0 and 1 are handled; any other editType submits nothing.
        if (editType == 0) {
            createSchedule();
        } else if (editType == 1) {
            updateSchedule();
        }
    }

    private void createSchedule() {
        // Encodes the entry as week mask, hour, minute, fade-in duration, task switch, turn-off
        // duration and reserve, in that order; initModeView reads this same order back for an
        // edit.
        String weekHex = ScheduleHelper.getInstance().getWeekHex(getSelectedDays());
        int currentHour = getStartHour();
        String currentHStr = ScheduleHelper.getInstance().formatTimeValue(currentHour);
        int currentM = getStartMinute();
        String currentMstr = ScheduleHelper.getInstance().formatTimeValue(currentM);
        String fedeInTimestr = ScheduleHelper.getInstance().formatDurationValue(fadeInMinutes);
        String taskSwtch = ScheduleHelper.getInstance().getTaskSwitchValue();
        String turnOffTimeStr = ScheduleHelper.getInstance().formatDurationValue(turnOffMinutes);
        String reserveStr = ScheduleHelper.getInstance().getReserveValue();
        StringBuffer lastScheduleSb = new StringBuffer();
        lastScheduleSb.append(weekHex);
        lastScheduleSb.append(currentHStr);
        lastScheduleSb.append(currentMstr);
        lastScheduleSb.append(fedeInTimestr);
        lastScheduleSb.append(taskSwtch);
        lastScheduleSb.append(turnOffTimeStr);
        lastScheduleSb.append(reserveStr);
        DorbevoLog.debugCaller("--->> doScheduleCreate weekHex " + weekHex + " currentHStr " + currentHStr + " currentMstr " + currentMstr + " fedeInTimestr " + fedeInTimestr);
        DorbevoLog.debugCaller("--->> doScheduleCreate " + taskSwtch + " turnOffTimeStr " + turnOffTimeStr + " reserveStr " + reserveStr + " lastScheduleSb " + lastScheduleSb.toString());
        // The current wake-up and sleep values are read from the SDK's cached group or device bean
        // at submit time, not kept from launch.
        if(isGroupMode()) {
            GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
            wakeUpDpValue = GroupHelper.getInstance().getWakeUpDpValue(groupBean.getDps());
            sleepDpValue = GroupHelper.getInstance().getSleepDpValue(groupBean.getDps());
        } else {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
            wakeUpDpValue = PowerStripHelper.getInstance().getWakeUpDpValue(deviceBean.getDps());
            sleepDpValue = PowerStripHelper.getInstance().getSleepDpValue(deviceBean.getDps());
        }
        StringBuffer dpValueSb = new StringBuffer();
        dpValueSb.append(getDpValue());
        // The new entry is appended after the current value, so existing entries stay in front of
        // it.
        StringBuffer sb = dpValueSb.append(lastScheduleSb.toString());
        DorbevoLog.debugCaller("--->> dpValue " + getDpValue() + "  lastValue " + sb.toString());
        // The presenter answers through onWakeupScheduled or showWakeupError.
        presenter.setSchedule(isGroupMode(), getDpCode(), sb.toString());
    }

    /**
     * Builds the entry the same way createSchedule does, but does not append it: ScheduleHelper
     * receives the current value, the old entry text and scheduleIndex, and replaces that entry
     * where it stands.
     */
    private void updateSchedule() {
        String weekHex = ScheduleHelper.getInstance().getWeekHex(getSelectedDays());
        int currentHour = getStartHour();
        String currentHStr = ScheduleHelper.getInstance().formatTimeValue(currentHour);
        int currentM = getStartMinute();
        String currentMstr = ScheduleHelper.getInstance().formatTimeValue(currentM);
        String fedeInTimestr = ScheduleHelper.getInstance().formatDurationValue(fadeInMinutes);
        String taskSwtch = ScheduleHelper.getInstance().getTaskSwitchValue();
        String turnOffTimeStr = ScheduleHelper.getInstance().formatDurationValue(turnOffMinutes);
        String reserveStr = ScheduleHelper.getInstance().getReserveValue();
        StringBuffer lastScheduleSb = new StringBuffer();
        lastScheduleSb.append(weekHex);
        lastScheduleSb.append(currentHStr);
        lastScheduleSb.append(currentMstr);
        lastScheduleSb.append(fedeInTimestr);
        lastScheduleSb.append(taskSwtch);
        lastScheduleSb.append(turnOffTimeStr);
        lastScheduleSb.append(reserveStr);
        DorbevoLog.debugCaller("--->> wake up weekHex " + weekHex + " currentHStr " + currentHStr + " currentMstr " + currentMstr + " fedeInTimestr " + fedeInTimestr);
        DorbevoLog.debugCaller("--->> wake up taskSwtch " + taskSwtch + " turnOffTimeStr " + turnOffTimeStr + " reserveStr " + reserveStr + " lastScheduleSb " + lastScheduleSb.toString());
        if(isGroupMode()) {
            GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
            wakeUpDpValue = GroupHelper.getInstance().getWakeUpDpValue(groupBean.getDps());
            sleepDpValue = GroupHelper.getInstance().getSleepDpValue(groupBean.getDps());
        } else {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
            wakeUpDpValue = PowerStripHelper.getInstance().getWakeUpDpValue(deviceBean.getDps());
            sleepDpValue = PowerStripHelper.getInstance().getSleepDpValue(deviceBean.getDps());
        }
        String lastDpvalue = ScheduleHelper.getInstance().replaceScheduleValue(getDpValue(), scheduleUpdateStr, lastScheduleSb.toString(), scheduleIndex);
        presenter.setSchedule(isGroupMode(), getDpCode(), lastDpvalue);
    }

    @Override
    public void onWakeupScheduled() {
        // The presenter can answer after the screen is gone; in that case no views are touched.
        if (isDestroyed()) {
            return;
        }
        titlebar.setIvRightEnabled(true);
        // The loading view stays for one more second before the list opens; the second isDestroyed
        // check covers the screen closing during that wait.
        Util.delayTask(1000, new Util.OnDelayTaskFinishListener() {
            @Override
            public void onFinish() {
                if (isDestroyed()) {
                    return;
                }
                hideLoading();
                // Opens the list for the same target and mode, then closes this editor so back
                // does not return to it.
                LampScheduleWakeSleepListActivity.launch(LampWakeupScheduleActivity.this, deviceId, groupId, mode);
                finish();
            }
        });

    }

    @Override
    public void showWakeupError(String msg) {
        if (isDestroyed()) {
            return;
        }
        // Loading is hidden and the button re-enabled so the user can try again.
        hideLoading();
        titlebar.setIvRightEnabled(true);
        ErrorHandleUtil.toastTuyaError(this, msg);
    }

    public boolean isGroupMode() {
        // Group mode depends only on the device id being empty; groupId is not checked here.
        if (TextUtils.isEmpty(deviceId)) {
            return true;
        }
        return false;
    }

    private void initWheelViews() {
        hourAdapter = new HourWheelAdapter();
        minutesAdapter = new MinutesWheelAdapter();
        wheelStartHour.setAdapter(hourAdapter);
        // The wheels open at the current hour and minute; for an edit, initModeView moves them
        // afterwards.
        wheelStartHour.setCurrentItem(DateUtil.getHourOfDay());
        wheelStartMinutes.setAdapter(minutesAdapter);
        wheelStartMinutes.setCurrentItem(DateUtil.getMinute());
        // Posted so the labels are sized after the wheel's layout, when its item height is known.
        wheelStartHour.post(new Runnable() {
            @Override
            public void run() {
                adjustLabelHeight();
            }
        });
        // The selection listeners do nothing; the wheel values are read only when the entry is
        // submitted.
        wheelStartHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });
        wheelStartMinutes.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });
    }

    /**
     * Returns 0 when the view or adapter is not set yet.
     */
    private int getStartHour() {
        if (wheelStartHour != null && hourAdapter != null) {
            return hourAdapter.getHourAt(wheelStartHour.getCurrentItem());
        }
        return 0;
    }

    private int getStartMinute() {
        if (wheelStartMinutes != null && minutesAdapter != null) {
            return minutesAdapter.getMinuteAt(wheelStartMinutes.getCurrentItem());
        }
        return 0;
    }

    /**
     * Gives the from label and the day label the height of one wheel row plus 2 px. Example: an
     * item height of 40.7 becomes 40, so each label gets 42. tvFromLabel is set twice to the same
     * height.
     */
    private void adjustLabelHeight() {
        DorbevoLog.debugCaller("-->>  updateFromAndToView height=" + wheelStartHour.getItemHeight());
        int newHeight = (int) wheelStartHour.getItemHeight() + 2;
        ViewGroup.LayoutParams layoutParams = tvFromLabel.getLayoutParams();
        layoutParams.height = (int) wheelStartHour.getItemHeight() + 2;
        tvFromLabel.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = tvFromLabel.getLayoutParams();
        layoutParams2.height = newHeight;
        tvFromLabel.setLayoutParams(layoutParams2);
        ViewGroup.LayoutParams layoutParams22 = tvDay.getLayoutParams();
        layoutParams22.height = newHeight;
        tvDay.setLayoutParams(layoutParams22);
    }

    private void initModeView() {
        // A new entry starts with a 5-minute fade-in and a 5-minute turn-off.
        if (editType == 0) {
            fadeInMinutes = defaultFadeInMinutes;
            turnOffMinutes = defaultTurnOffMinutes;
            tvFedeInTime.setText(defaultFadeInMinutes + "m");
            tvTurnOffTime.setText(defaultTurnOffMinutes + "m");
        } else if (editType == 1) {
            // An edit needs the stored entry text; text under 15 characters closes the screen, and
            // the return also skips the title and mode texts.
            if (TextUtils.isEmpty(scheduleUpdateStr) || scheduleUpdateStr.length() < 15) {
                finish();
                return;
            }
            DorbevoLog.debugCaller("--->>> mscheduleUpdateStr " + scheduleUpdateStr + "  week " + scheduleUpdateStr.substring(0, 2));
            // The offsets match the fields createSchedule writes: week mask at 0-1, hour at 2-3,
            // minute at 4-5, fade-in duration code at 6 and turn-off code at 8.
            swvCreateSchedule.setScheduleWakeupSelectedDays(scheduleUpdateStr.substring(0, 2));
            int hour = ScheduleHelper.getInstance().parseTimeValue(scheduleUpdateStr.substring(2, 4));
            int minutes = ScheduleHelper.getInstance().parseTimeValue(scheduleUpdateStr.substring(4, 6));
            // The wheel positions are set directly from the parsed hour and minute.
            wheelStartHour.setCurrentItem(hour);
            wheelStartMinutes.setCurrentItem(minutes);
            fadeInMinutes = ScheduleHelper.getInstance().parseDurationMinutes(scheduleUpdateStr.substring(6, 7));
            turnOffMinutes = ScheduleHelper.getInstance().parseDurationMinutes(scheduleUpdateStr.substring(8, 9));
            tvFedeInTime.setText(ScheduleHelper.getInstance().getDurationText(scheduleUpdateStr.substring(6, 7)));
            tvTurnOffTime.setText(ScheduleHelper.getInstance().getDurationText(scheduleUpdateStr.substring(8, 9)));
        }
        // A mode other than 1 or 2 leaves the title and texts unset.
        if (mode == 1) { // wake up
            titlebar.setTitleText(getResources().getString(R.string.wake_up));
            tvScheduleInfo.setText(getResources().getString(R.string.lamp_schedule_wake_up_info));
            containerTurnOff.setVisibility(View.VISIBLE);
            tvTopDes.setText(getResources().getString(R.string.fade_in_before));
        } else if (mode == 2) { // sleep
            titlebar.setTitleText(getResources().getString(R.string.sleep_tight));
            tvScheduleInfo.setText(getResources().getString(R.string.lamp_schedule_sleep_tight_info));
            // INVISIBLE keeps the row's space, so the layout below does not move.
            containerTurnOff.setVisibility(View.INVISIBLE);
            tvTopDes.setText(getResources().getString(R.string.fade_out_before));
        }
    }

    /**
     * Raw list from the weekday view; an empty list makes the entry one-off in isValidStartTime.
     */
    private List getSelectedDays() {
        return swvCreateSchedule.getSelectedDays();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker keeps the old duration; an OK result without data sets it to 0, which
        // shows an empty label.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 16:
                    fadeInMinutes = data == null ? 0 : data.getIntExtra("INTENT_KEY_CUSTOM_TIME_LEN", 0);
                    updateFadeInTimeView();
                    break;
                case 54:
                    turnOffMinutes = data == null ? 0 : data.getIntExtra("INTENT_KEY_CUSTOM_TIME_LEN", 0);
                    updateTurnOffTimeView();
                    break;
                default:
                    break;
            }
        }
        // The base class still receives every result, whichever request code it has.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void updateFadeInTimeView() {
        // Only preset values get a label: 5, 10, 15, 20 or 30 show as, for example, "15m" and 60
        // shows as "1h"; any other value, including 0, clears the text while fadeInMinutes keeps
        // it.
        if (fadeInMinutes == 5 || fadeInMinutes == 10 || fadeInMinutes == 15 || fadeInMinutes == 20 || fadeInMinutes == 30) {
            tvFedeInTime.setText(fadeInMinutes + "m");
        } else if (fadeInMinutes == 60) {
            tvFedeInTime.setText("1h");
        } else {
            tvFedeInTime.setText("");
        }
    }

    private void updateTurnOffTimeView() {
        // Works like the fade-in label, but 120 is also allowed and shows as "2h".
        if (turnOffMinutes == 5 || turnOffMinutes == 10 || turnOffMinutes == 15 || turnOffMinutes == 20 || turnOffMinutes == 30) {
            tvTurnOffTime.setText(turnOffMinutes + "m");
        } else if (turnOffMinutes == 120) {
            tvTurnOffTime.setText("2h");
        } else if (turnOffMinutes == 60) {
            tvTurnOffTime.setText("1h");
        } else {
            tvTurnOffTime.setText("");
        }
    }

    private boolean hasTargetId() {
        // A group id of 0 counts as missing, the same as the getLongExtra default in initData.
        return !TextUtils.isEmpty(deviceId) || groupId != 0;
    }
}
