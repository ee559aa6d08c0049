/*
 * Lets the user build one looping on/off schedule entry for a device from four hour and minute
 * wheels, an on/off switch, a week picker and an optional custom loop interval, then writes it to
 * the device's cycle timer data point. On submit, the selected fields are packed into a
 * 20-character hex entry and checked against the device's current state: existing primary entries
 * (20 characters each), secondary entries (12 characters each) and a running countdown. That state
 * is read from the SDK's cached device bean into shared fields. With no overlap, the entry is
 * appended and sent at once. Otherwise a conflict dialog lets the user drop the clashing entries
 * and save both data points together through the presenter.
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
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.common.helper.tuya.device.ScheduleHelper;
import com.dorbevo.home.tuya.device.presenter.IScheduleCyclePresenter;
import com.dorbevo.home.tuya.device.presenter.ScheduleCyclePresenterImpl;
import com.dorbevo.home.tuya.device.view.IScheduleCycleView;
import com.dorbevo.home.tuya.setting.activity.LoopTimerDescriptionActivity;
import com.dorbevo.home.tuya.setting.activity.LoopTimerSettingActivity;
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

/**
 * The view side of the schedule presenter; the presenter reports back through onScheduleSaved,
 * showSaveError and showDeviceBean.
 */
public class ScheduleCycleActivity extends BaseActivity implements IScheduleCycleView {
    private String deviceId;

    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.btnCreateScheduleOn)
    TextView btnCreateScheduleOn;
    @BindView(R.id.btnCreateScheduleOff)
    TextView btnCreateScheduleOff;
    @BindView(R.id.swvCreateSchedule)
    SelectWeekView swvCreateSchedule;
    @BindView(R.id.tvCreateLooper)
    TextView tvCreateLooper;
    @BindView(R.id.btnCreateLooper)
    ImageView btnCreateLooper;

    private HourWheelAdapter fromHourAdapter;
    private MinutesWheelAdapter fromMinutesAdapter;
    private HourWheelAdapter toHourAdapter;
    private MinutesWheelAdapter toMinutesAdapter;
    private AlertDialog tipDialog;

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

    /**
     * Loop interval values from LoopTimerSettingActivity, or computed in submitSchedule; 0 and 0
     * together mean none chosen yet, and each is divided by 60 before being hex-encoded.
     */
    private int customDurationStart;

    private int customDurationEnd;
    /**
     * Raw data point map from the last device bean read; loadDps derives the cycle and countdown
     * fields below from it.
     */
    private Map dpsMap;
    private boolean hasPrimaryCycles;
    private boolean hasSecondaryCycles;
    /**
     * Concatenated 20-character entries; starts empty so appending and String.replace work before
     * any device data arrives.
     */
    private String primaryCycleData = "";
    /**
     * Concatenated 12-character entries, split by that length in checkConflicts.
     */
    private String secondaryCycleData = "";
    private int countdownSeconds;
    private IScheduleCyclePresenter presenter;
    /**
     * Entry strings found clashing by the last checkConflicts call; they are removed verbatim from
     * the cycle data if the user confirms.
     */
    private List primaryConflicts = new ArrayList();
    private List secondaryConflicts = new ArrayList();
    /**
     * Set by checkConflicts when the new entry overlaps the running countdown; on confirm it makes
     * the presenter get setCycleMode(0) before saving.
     */
    boolean countdownActive;
    private AlertDialog conflictDialog;
    /**
     * True only when submitSchedule filled the loop interval itself, so a cancelled conflict
     * dialog can reset it and the next submit recomputes it from the wheels.
     */
    private boolean autoDurationSet;

    /**
     * Any earlier conflict dialog is dismissed first, so at most one is referenced and dismissed
     * in onDestroy.
     */
    private void showConflictDialog(List conflictData, String sendString) {
        dismissConflictDialog();
        conflictDialog = DialogNewStyleUtil.showScheduleConflictDialog(this,
                conflictData,
                getResources().getString(R.string.timer_mutually_exclusive_tip),
                getResources().getString(R.string.cancel_upper_case),
                getResources().getString(R.string.confirm_upper_case),
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {

                    @Override
                    public void onConfirm4() {
                        // String.replace removes every occurrence of a conflicting entry's text,
                        // so identical duplicates go together.
                        for (int i = 0; i < primaryConflicts.size(); i++) {
                            primaryCycleData = primaryCycleData.replace((CharSequence) primaryConflicts.get(i), "");
                        }
                        for (int i = 0; i < secondaryConflicts.size(); i++) {
                            secondaryCycleData = secondaryCycleData.replace((CharSequence) secondaryConflicts.get(i), "");
                        }
                        // The new entry always goes to the primary data point, after the surviving
                        // entries.
                        primaryCycleData = primaryCycleData + sendString;
                        if (countdownActive) {
                            presenter.setCycleMode(0);
                        }
                        // Both data points are written in one save even when only one of them
                        // changed.
                        Map cycleMap = new HashMap();
                        cycleMap.put(DeviceHelper.getInstance().getSecondaryCycleDpId(), DeviceHelper.getInstance().formatDpValue(secondaryCycleData));
                        cycleMap.put(DeviceHelper.getInstance().getCycleDpId(), DeviceHelper.getInstance().formatDpValue(primaryCycleData));
                        presenter.saveSchedule(cycleMap);
                    }

                    @Override
                    public void onCancel3() {
                        // Only an interval computed from the wheels is cleared; one picked by the
                        // user is kept for the next attempt.
                        if(autoDurationSet) {
                            customDurationStart = 0;
                            customDurationEnd = 0;
                            autoDurationSet = false;
                        }
                    }
                });
    }

    /**
     * Single-button notice; the button's listener does nothing beyond closing the dialog.
     */
    private void showTipDialog(String content) {
        dismissTipDialog();
        tipDialog = DialogNewStyleUtil.showSingleButtonDialogResButton(this,
                getResources().getString(R.string.timer_mutually_exclusive_tip),
                content, R.string.confirm,
                false,
                new DialogNewStyleUtil.OnClickSingleButtonListener() {
                    @Override
                    public void onClick() {
                    }
                });
    }

    /**
     * Swaps the blue and white styles between the two buttons; the current choice lives in
     * btnCreateScheduleOn's tag, not here.
     */
    private void updateOnOffButtons(boolean on) {
        if (on) {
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

    /**
     * The device id travels as an intent extra, which initData reads back under the same key.
     */
    public static void launch(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, ScheduleCycleActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @OnClick({
            R.id.ivLeft, R.id.ivRight,
            R.id.btnCreateScheduleOff, R.id.btnCreateScheduleOn, R.id.btnCreateLooper, R.id.tvCreateLooper,
            R.id.btnShowLooperDesc
    })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnCreateScheduleOff:
            case R.id.btnCreateScheduleOn:
                // Toggles only when the clicked button is not already the selected one. Example:
                // tag 1 (on) and Off clicked gives true != false, so it toggles; tapping On again
                // gives true != true, so nothing happens.
                if (((int) btnCreateScheduleOn.getTag() == 1) != (view.getId() == R.id.btnCreateScheduleOn)) {
                    toggleScheduleOn();
                }
                break;
            case R.id.btnCreateLooper:
            case R.id.tvCreateLooper:
                // Request code 16 must match the check in onActivityResult for the picked interval
                // to come back.
                LoopTimerSettingActivity.start(this, customDurationStart, customDurationEnd, 16);
                break;
            case R.id.btnShowLooperDesc:
                LoopTimerDescriptionActivity.start(this);
                break;
            case R.id.ivRight:
                // The span must exceed one minute, so 08:00 to 08:01 is rejected and 08:00 to
                // 08:02 is accepted.
                if (isDurationLongerThan(1)) {
                    submitSchedule();
                } else {
                    showTipDialog(getResources().getString(R.string.cycle_timer_one_minute));
                }
                break;
            case R.id.ivLeft:
                finish();
                break;
            default:
                break;
        }
    }

    private void toggleScheduleOn() {
        // The tag is set to 1 in initSwitchState before any click, so the unboxing here never
        // meets a missing tag.
        if ((Integer) btnCreateScheduleOn.getTag() == 1) {
            btnCreateScheduleOn.setTag(0);
            updateOnOffButtons(false);
        } else {
            btnCreateScheduleOn.setTag(1);
            updateOnOffButtons(true);
        }
    }

    private int getFromHour() {
        // Before initWheels has run, a missing wheel or adapter yields hour 0 instead of failing;
        // the minute getters below use the same guard.
        return wheelCsFromStartHour != null && fromHourAdapter != null ? fromHourAdapter.getHourAt(wheelCsFromStartHour.getCurrentItem()) : 0;
    }

    private int getFromMinute() {
        return wheelCsFromStartMinutes != null && fromMinutesAdapter != null ? fromMinutesAdapter.getMinuteAt(wheelCsFromStartMinutes.getCurrentItem()) : 0;
    }

    private int getToHour() {
        return wheelCsToStartHour != null && toHourAdapter != null ? toHourAdapter.getHourAt(wheelCsToStartHour.getCurrentItem()) : 0;
    }

    private int getToMinute() {
        return wheelCsToStartMinutes != null && toMinutesAdapter != null ? toMinutesAdapter.getMinuteAt(wheelCsToStartMinutes.getCurrentItem()) : 0;
    }

    private boolean isOvernight() {
        int startTime = getFromHour() * 60 + getFromMinute(),
                endTime = getToHour() * 60 + getToMinute();
        // Strictly greater: equal start and end count as same-day, with a span of 0 minutes.
        return startTime > endTime;
    }

    // True when the selected span (in minutes, wrapping past midnight) exceeds the given minimum
    private boolean isDurationLongerThan(int minimalMinutes) {
        // The end is moved one day later when it falls before the start. Example: 22:30 to 01:00
        // gives 1350 and 1500, so a span of 150 minutes.
        boolean isOvernight = isOvernight();
        if (isOvernight) {
            int startTime = getFromHour() * 60 + getFromMinute(),
                    endTime = (getToHour() + 24) * 60 + getToMinute();
            return (endTime - startTime) > minimalMinutes;
        } else {
            int startTime = getFromHour() * 60 + getFromMinute(),
                    endTime = getToHour() * 60 + getToMinute();
            return (endTime - startTime) > minimalMinutes;
        }
    }

    private void updateDay2Label() {
        // Called from every wheel's selection listener, so the label follows any change of either
        // time.
        tvDay2.setText(this.isOvernight() ? "+1 Day" : "");
    }

    private List getSelectedDays() {
        return swvCreateSchedule.getSelectedDays();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_shedule_cycle);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissTipDialog();
        dismissConflictDialog();
    }

    private void dismissConflictDialog() {
        if (conflictDialog != null) {
            conflictDialog.dismiss();
            conflictDialog = null;
        }
    }

    private void dismissTipDialog() {
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }

    private void initData() {
        // Without a launch intent there is no device id, so the screen closes before a presenter
        // is created.
        if(this.getLaunchIntent() == null) {
            finish();
            return;
        }
        deviceId = this.getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        // Created after initView, so the presenter exists before any click can reach
        // submitSchedule.
        presenter = new ScheduleCyclePresenterImpl(this, deviceId);
    }

    private void initView() {
        tvTitle.setText(R.string.cycle_timer);
        ivRight.setImageResource(R.drawable.menu_bar_finish_black);
        // All days start selected; the selection becomes the week byte in submitSchedule.
        swvCreateSchedule.setSelectedAll();

        initSwitchState();
        initWheels();
    }

    /**
     * sendString is the 20-character new entry; startTime and endTime are in minutes, since the
     * countdown check multiplies them by 60 to compare with seconds.
     */
    private void checkConflicts(String sendString, int startTime, int endTime) {
        String sendValue;
        List conflictList;
        // Results from an earlier call are cleared so a retry starts fresh.
        secondaryConflicts.clear();
        primaryConflicts.clear();
        countdownActive = false;

        // Refreshes the cycle and countdown fields from the SDK's cached device bean; if none is
        // found, the values last loaded are used.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if (deviceBean != null) {
            dpsMap = deviceBean.getDps();
            loadDps();
        }

        if (hasSecondaryCycles) {
            // Each secondary entry is 12 characters; characters 2 to 4 hold its week byte, like
            // the new entry.
            List cycleList = StringUtil.splitByLength(secondaryCycleData, 12);
            for (String item : (List<String>) cycleList) {
                int cycleStart = ScheduleHelper.getInstance().getCycleStartTime(item);
                int cycleEnd = ScheduleHelper.getInstance().getCycleEndTime(item);
                if (ScheduleHelper.getInstance().isTimeOverlap(cycleStart, cycleEnd, startTime, endTime)) {
                    // Two entries that both have week byte 00 clash whenever their times overlap,
                    // with no day comparison.
                    if (item.substring(2, 4).equals("00") && sendString.substring(2, 4).equals("00")) {
                        secondaryConflicts.add(item);
                    } else {
                        List<String> cycleDayBits = new ArrayList<>();
                        if (item.substring(2, 4).equals("00")) {
                            cycleDayBits = ScheduleHelper.getInstance().getOnceDayBits();
                        } else {
                            cycleDayBits = ScheduleHelper.getInstance().parseWeekBits(item.substring(2, 4));
                        }

                        List<String> sendDayBits = new ArrayList<>();
                        if (sendString.substring(2, 4).equals("00")) {
                            sendDayBits = ScheduleHelper.getInstance().getOnceDayBits();
                        } else {
                            sendDayBits = ScheduleHelper.getInstance().parseWeekBits(sendString.substring(2, 4));
                        }

                        // Day bits are compared from index 1, so the bit at index 0 never causes a
                        // conflict.
                        for (int i = 1; i < cycleDayBits.size(); i++) {
                            if (cycleDayBits.get(i).equals("1") && sendDayBits.get(i).equals("1")) {
                                secondaryConflicts.add(item);
                                break;
                            }
                        }
                    }
                }
            }
        }

        if (hasPrimaryCycles) {
            // Primary entries are 20 characters, the same layout submitSchedule builds.
            conflictList = StringUtil.splitByLength(primaryCycleData, 20);
            for (Object item : conflictList) {
                String cycleString = (String) item;
                int cycleStart = ScheduleHelper.getInstance().getCycleStartTime(cycleString);
                int cycleEnd = ScheduleHelper.getInstance().getCycleEndTime(cycleString);
                if (ScheduleHelper.getInstance().isTimeOverlap(cycleStart, cycleEnd, startTime, endTime)) {
                    if (cycleString.substring(2, 4).equals("00") && sendString.substring(2, 4).equals("00")) {
                        primaryConflicts.add(cycleString);
                    } else if (cycleString.substring(2, 4).equals("00") && sendString.substring(2, 4).equals("7f")) {
                        primaryConflicts.add(cycleString);
                    } else {
                        // The hex week byte becomes an 8-character bit list, highest bit first.
                        // Example: 7f becomes 127, then binary 1111111, padded to 01111111, so
                        // index 0 is "0".
                        List cycleDayBits = cycleString.substring(2, 4).equals("00") ? ScheduleHelper.getInstance().getOnceDayBits() : StringUtil.splitByLength(DeviceHelper.getInstance().padLeftZero(Integer.toBinaryString(Integer.parseInt(cycleString.substring(2, 4), 16)), 8), 1);

                        List sendDayBits = new ArrayList<>();
                        if (sendString.substring(2, 4).equals("00")) {
                            sendValue = DeviceHelper.getInstance().getOnceDayValue();
                            sendDayBits = StringUtil.splitByLength(DeviceHelper.getInstance().padLeftZero(Integer.toBinaryString(Integer.parseInt(sendValue)), 8), 1);
                        } else {
                            sendDayBits = StringUtil.splitByLength(DeviceHelper.getInstance().padLeftZero(Integer.toBinaryString(Integer.parseInt(sendString.substring(2, 4), 16)), 8), 1);
                        }

                        // As with secondary entries, the comparison starts at index 1, so only the
                        // seven lower bits are compared.
                        for (int i = 1; i < cycleDayBits.size(); i++) {
                            if (cycleDayBits.get(i).equals("1") && sendDayBits.get(i).equals("1")) {
                                primaryConflicts.add(cycleString);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // A countdown of 0 seconds, or one never loaded, skips this check.
        if (countdownSeconds > 0) {
            // Seconds since midnight on the phone's clock. Example: 14:05:30 gives 50730.
            long deviceNowSeconds = DateUtil.getHourOfDay() * 60 * 60 + DateUtil.getMinute() * 60 + DateUtil.getSecond();
            // The countdown's remaining window [now, now + countdown] is compared with the new
            // entry's span converted to seconds.
            if (ScheduleHelper.getInstance().isTimeOverlap((int) deviceNowSeconds, (int) deviceNowSeconds + countdownSeconds, startTime * 60, endTime * 60)) {
                // A new entry with week byte 00 clashes with an overlapping countdown regardless
                // of day bits.
                if (sendString.substring(2, 4).equals("00")) {
                    countdownActive = true;
                } else {
                    List<String> sendDayBits = new ArrayList<>();
                    if (sendString.substring(2, 4).equals("00")) {
                        sendDayBits = ScheduleHelper.getInstance().getOnceDayBits();
                    } else {
                        sendDayBits = ScheduleHelper.getInstance().parseWeekBits(sendString.substring(2, 4));
                    }

                    // Otherwise the countdown clashes only if it shares a day bit with the new
                    // entry at index 1 or higher.
                    List countdownDayBits = ScheduleHelper.getInstance().getCountdownDayBits();
                    for (int i = 1; i < sendDayBits.size(); i++) {
                        if (sendDayBits.get(i).equals("1") && ((String)countdownDayBits.get(i)).equals("1")) {
                            countdownActive = true;
                            break;
                        }
                    }
                }
            }
        }

        // The dialog lists secondary clashes first, then primary ones, then the COUNTDOWN marker.
        if (primaryConflicts.size() > 0 || secondaryConflicts.size() > 0 || countdownActive) {
            conflictList = new ArrayList();
            if (secondaryConflicts.size() > 0) {
                for (int i = 0; i < secondaryConflicts.size(); i++) {
                    conflictList.add(secondaryConflicts.get(i));
                }
            }

            if (primaryConflicts.size() > 0) {
                for (int i = 0; i < primaryConflicts.size(); i++) {
                    conflictList.add(primaryConflicts.get(i));
                }
            }

            if (countdownActive) {
                conflictList.add("COUNTDOWN");
            }

            showConflictDialog(conflictList, sendString);
        } else {
            // With no clash, the new entry is appended to the existing primary data and only that
            // data point is sent.
            sendValue = new StringBuffer().append(primaryCycleData).append(sendString).toString();
            sendSchedule(sendValue);
        }
    }

    private void sendSchedule(String value) {
        // Goes through setTimerValue, unlike the conflict path, which saves both data points with
        // saveSchedule.
        String cycleDp = DeviceHelper.getInstance().getCycleDpId();
        presenter.setTimerValue(cycleDp, DeviceHelper.getInstance().formatDpValue(value));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 16 are handled; a cancelled picker keeps the current
        // interval.
        if (resultCode == RESULT_OK && requestCode == 16) {
            List timerLengthList = null;
            if (data != null) {
                timerLengthList = data.getIntegerArrayListExtra("INTENT_KEY_CUSTOM_TIME_LEN");
            }
            // Both interval values must be present; a shorter or missing list resets them to 0,
            // which means "not chosen".
            if (timerLengthList != null && timerLengthList.size() > 1) {
                customDurationStart = (Integer) timerLengthList.get(0);
                customDurationEnd = (Integer) timerLengthList.get(1);
            } else {
                customDurationStart = 0;
                customDurationEnd = 0;
            }
            // The text replaces the button even after a reset to 0 and 0.
            showLooperTime();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showLooperTime() {
        btnCreateLooper.setVisibility(View.GONE);
        tvCreateLooper.setVisibility(View.VISIBLE);
        tvCreateLooper.setText(ScheduleHelper.getInstance().formatLoopDuration(customDurationStart, customDurationEnd));
    }

    private void submitSchedule() {
        // Times are minutes since midnight. Example: 08:00 gives 480, and 09:30 gives 570.
        int onTimes = getFromHour() * 60 + getFromMinute(),
                offTimes = getToHour() * 60 + getToMinute(),
                durationMinutes = 0;
        // Four hex digits per time. Example: 480 gives 01e0, and 570 gives 023a.
        String timeOn = String.format("%04x", onTimes),
                timeOff = String.format("%04x", offTimes);
        int onMinutes = onTimes;
        int offMinutes = offTimes;

        // With no interval chosen, one is derived from the span so the entry always carries both
        // interval fields.
        if (customDurationEnd == 0 && customDurationStart == 0) {
            if (isOvernight()) {
                offMinutes += 24 * 60;
                durationMinutes = offMinutes - onMinutes;
                // Overnight example: 22:00 (1320) to 02:00 (120 + 1440 = 1560) gives 240 minutes,
                // so (240 + 1) * 60 = 14460 is stored and later encoded as 00f1.
                customDurationStart = (Math.abs(durationMinutes) + 1) * 60;
                customDurationEnd = (Math.abs(durationMinutes) + 1) * 60;
            } else {
                // Same-day example: 08:00 to 09:30 gives 480 - 570 = -90, abs 90, so (90 + 1) * 60
                // = 5460 is stored and encoded as 005b.
                durationMinutes = onMinutes - offMinutes;
                customDurationStart = (Math.abs(durationMinutes) + 1) * 60;
                customDurationEnd = (Math.abs(durationMinutes) + 1) * 60;
            }
            // Marks the interval as derived, so cancelling the conflict dialog clears it again.
            autoDurationSet = true;
        } else {
            autoDurationSet = false;
        }

        // Stored values are divided by 60 before encoding, so 5460 becomes 91, written as 005b.
        String textInterval1 = String.format("%04x", customDurationStart / 60);
        String textInterval2 = String.format("%04x", customDurationEnd / 60);
        StringBuffer sendValue = new StringBuffer();
        // The entry layout is: 2 hex characters for the on/off flag, then 2 for the week byte, 4
        // for the start, 4 for the end and 4 for each interval, 20 in all.
        if ((Integer) btnCreateScheduleOn.getTag() == 1) {
            sendValue.append("01");
        } else {
            sendValue.append("00");
        }

        // Characters 2 to 4 of the entry, which checkConflicts reads to compare days.
        sendValue.append(String.format("%02x", ScheduleHelper.getInstance().getWeekByte(this.getSelectedDays())));
        sendValue.append(timeOn);
        sendValue.append(timeOff);
        sendValue.append(textInterval1);
        sendValue.append(textInterval2);

        // Conflicts are checked before anything is sent; checkConflicts either sends at once or
        // opens the dialog.
        checkConflicts(sendValue.toString(), ScheduleHelper.getInstance().getStartTimeMinutes( getFromHour(), getFromMinute()), ScheduleHelper.getInstance().getEndTimeMinutes(getToHour(), getToMinute()));
    }

    private void initWheels() {
        fromHourAdapter = new HourWheelAdapter();
        fromMinutesAdapter = new MinutesWheelAdapter();

        wheelCsFromStartHour.setAdapter(fromHourAdapter);
        // Both times start at the current hour and minute, so the initial span is 0 and a submit
        // without changes shows the one-minute tip.
        wheelCsFromStartHour.setCurrentItem(DateUtil.getHourOfDay());

        wheelCsFromStartMinutes.setAdapter(fromMinutesAdapter);
        wheelCsFromStartMinutes.setCurrentItem(DateUtil.getMinute());

        toHourAdapter = new HourWheelAdapter();
        toMinutesAdapter = new MinutesWheelAdapter();

        wheelCsToStartHour.setAdapter(toHourAdapter);
        wheelCsToStartHour.setCurrentItem(DateUtil.getHourOfDay());

        wheelCsToStartMinutes.setAdapter(toMinutesAdapter);
        wheelCsToStartMinutes.setCurrentItem(DateUtil.getMinute());

        // Posted so it runs after onCreate returns, when the wheel can report its item height.
        wheelCsFromStartHour.post(new Runnable() {
            @Override
            public void run() {
                updateLabelHeights();
            }
        });

        // Each of the four wheels refreshes the +1 Day label on selection.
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

    private void updateLabelHeights() {
        DorbevoLog.debugCaller("-->> ScheduleCycleActivity updateFromAndToView height=" + wheelCsFromStartHour.getItemHeight());
        // Labels are made two pixels taller than a wheel row so they line up with the selected
        // item.
        int mItemHeight = (int)wheelCsFromStartHour.getItemHeight() + 2;
        ViewGroup.LayoutParams fromLayoutParams = tvFromLabel.getLayoutParams();
        fromLayoutParams.height = (int)wheelCsFromStartHour.getItemHeight() + 2;
        tvFromLabel.setLayoutParams(fromLayoutParams);

        ViewGroup.LayoutParams toLayoutParams = tvToLabel.getLayoutParams();
        toLayoutParams.height = mItemHeight;
        tvToLabel.setLayoutParams(toLayoutParams);

        ViewGroup.LayoutParams day1Layoutparams = tvDay1.getLayoutParams();
        day1Layoutparams.height = mItemHeight;
        tvDay1.setLayoutParams(day1Layoutparams);

        ViewGroup.LayoutParams day2Layoutparams = tvDay2.getLayoutParams();
        day2Layoutparams.height = mItemHeight;
        tvDay2.setLayoutParams(day2Layoutparams);
    }

    private void initSwitchState() {
        // Tag 1 means "on"; onViewClick and submitSchedule both read this tag.
        btnCreateScheduleOn.setTag(1);
        updateOnOffButtons(true);
    }

    @Override
    public void onScheduleSaved() {
        // Presenter callbacks can arrive after the screen is destroyed, so they return early; the
        // two below do the same.
        if(isDestroyed()) return;
        // After a save, the schedule list opens and this screen closes.
        DeviceScheduleActivity.start(this, deviceId, false);
        finish();
    }

    @Override
    public void showSaveError(String errorCode, String errorMsg) {
        if(isDestroyed()) return;
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    @Override
    public void showDeviceBean(DeviceBean deviceBean) {
        if(isDestroyed()) return;
        // Updates the shared fields that checkConflicts compares against.
        dpsMap = deviceBean.getDps();
        loadDps();
    }

    private void loadDps() {
        // Each data point is reset to empty when absent, so stale entries do not stay in the data.
        hasPrimaryCycles = PowerStripHelper.getInstance().hasCycleTimer(dpsMap);
        if (hasPrimaryCycles) {
            primaryCycleData = PowerStripHelper.getInstance().getCycleTimer(dpsMap);
        } else {
            primaryCycleData = "";
        }
        hasSecondaryCycles = PowerStripHelper.getInstance().hasSecondaryCycleTimer(dpsMap);
        if (hasSecondaryCycles) {
            secondaryCycleData = PowerStripHelper.getInstance().getSecondaryCycleTimer(dpsMap);
        } else {
            secondaryCycleData = "";
        }

        // countdownSeconds changes only when a countdown is present; otherwise it keeps its
        // earlier value, which starts at 0.
        if(PowerStripHelper.getInstance().hasCountdown(dpsMap)) {
            countdownSeconds = PowerStripHelper.getInstance().getCountdown(dpsMap);
        }

    }

}
