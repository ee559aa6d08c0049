/*
 * Edits one cycle-timer entry of a Tuya power strip socket and writes it back to the device's
 * cycle-time data point. The launch intent carries the device id, the switch dp id and the entry
 * being edited as a hex string, which is decoded into four hour/minute wheels, a week selector, an
 * on/off pair and a loop duration/interval. Tapping finish asks the presenter for the device bean;
 * `showCycleDevice` then reads the current cycle, random and countdown dps, encodes the new entry
 * and checks it for overlaps. With no overlaps the old entry is replaced in the cycle string and
 * saved. Otherwise a conflict dialog lets the user remove the clashing entries and zero the
 * countdown in one save.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
 * The view side of `IPsScheduleCyclePresenter`: it calls `getDeviceBean`, `saveCycleSchedule` and
 * `saveSchedule`, and receives `showCycleDevice`, `onSaveComplete` and `showCycleSummary`.
 */
public class PsScheduleCycleUpdateActivity extends BaseActivity implements IPsScheduleCycleView {
    /**
     * Each dialog is held so it can be dismissed before a new one is shown and again in
     * `onDestroy`.
     */
    private AlertDialog conflictDialog;
    private AlertDialog singleButtonDialog;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.wheelCsFromStartHour)
    WheelView wheelCsFromStartHour;
    @BindView(R.id.wheelCsFromStartMinutes)
    WheelView wheelCsFromStartMinutes;
    @BindView(R.id.wheelCsToStartHour)
    WheelView wheelCsToStartHour;
    @BindView(R.id.wheelCsToStartMinutes)
    WheelView wheelCsToStartMinutes;
    @BindView(R.id.swvCreateSchedule)
    SelectWeekView swvCreateSchedule;
    @BindView(R.id.btnCreateScheduleOn)
    TextView btnCreateScheduleOn;
    @BindView(R.id.btnCreateScheduleOff)
    TextView btnCreateScheduleOff;

    @BindView(R.id.btnCreateLooper)
    ImageView btnCreateLooper;
    @BindView(R.id.tvCreateLooper)
    TextView tvCreateLooper;

    @BindView(R.id.tvFromLabel)
    TextView tvFromLabel;
    @BindView(R.id.tvToLabel)
    TextView tvToLabel;

    @BindView(R.id.tvDay1)
    TextView tvDay1;
    @BindView(R.id.tvDay2)
    TextView tvDay2;

    private IPsScheduleCyclePresenter presenter;
    /**
     * Loop duration and interval in seconds: `restoreWheelSelection` multiplies the stored hex
     * minutes by 60, and `buildScheduleAndCheck` divides by 60 again when encoding.
     */
    private int loopDuration;
    private int loopInterval;

    private String deviceId;
    private String deviceDpId;
    /**
     * The 20-hex-character cycle entry being edited; it is skipped in the conflict scan and cut
     * out of `cycleTimeStr` before the new entry is appended.
     */
    private String updateTime;
    /**
     * Stays null until `showCycleDevice` gets a non-null bean, and is passed as-is to the
     * `PowerStripHelper` readers in `loadFromDps`.
     */
    private Map dpsMap;

    private HourWheelAdapter fromHourAdapter;
    private MinutesWheelAdapter fromMinutesAdapter;
    private HourWheelAdapter toHourAdapter;
    private MinutesWheelAdapter toMinutesAdapter;

    /**
     * Concatenated 20-character cycle entries, and 12-character random-timer entries below, as
     * read from the device dps. Both are edited in place by the conflict dialog.
     */
    private String cycleTimeStr = "";
    private String randomTimeStr = "";

    /**
     * Compared against the current time of day in seconds, so it is read as seconds remaining. If
     * no switch branch in `loadFromDps` matches, this and `countDownDpId` keep their earlier
     * values (initially 0 and null).
     */
    private int countDownTime;
    private String countDownDpId;
    private boolean hasCycleTime;
    private boolean hasRandomTime;
    /**
     * Filled by `checkConflicts` and read later by the dialog's confirm callback, so they must not
     * be cleared between the two.
     */
    private List conflictCycleList = new ArrayList();
    private List conflictRandomList = new ArrayList();
    /**
     * Set by `checkConflicts` when the running countdown overlaps the new entry; the confirm
     * callback then also writes 0 to `countDownDpId`.
     */
    boolean hasCountDownConflict;


    /**
     * The selected button gets white text on the blue background, and the other gets theme text on
     * the white background.
     */
    private void updateOnOffButtons(boolean isOn) {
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

    /**
     * The three extra keys must match the ones `initData` reads back. `updateTime` has to be an
     * existing entry, because `restoreWheelSelection` parses it without a null check.
     */
    public static void launch(Activity activity, String deviceId, String deviceDpId, String updateTime) {
        Intent intent = new Intent(activity, PsScheduleCycleUpdateActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_DP_ID", deviceDpId);
        intent.putExtra("INTENT_KEY_UPDATE_TIME", updateTime);
        activity.startActivity(intent);
    }

    /**
     * The tag on `btnCreateScheduleOn` is the only store of the on/off state: 1 for on, 0 for off.
     * `buildScheduleAndCheck` reads it when choosing the action byte.
     */
    private void toggleScheduleEnabled() {
        if ((Integer) btnCreateScheduleOn.getTag() == 1) {
            btnCreateScheduleOn.setTag(0);
            updateOnOffButtons(false);
        } else {
            btnCreateScheduleOn.setTag(1);
            updateOnOffButtons(true);
        }
    }

    /**
     * The "from", "to" and two day labels are sized to one wheel row plus 2 px so they line up
     * with the wheel items. The from label computes the same value inline.
     */
    private void updateLabelHeights() {
        DorbevoLog.debugCaller("-->> ScheduleCycleActivity updateFromAndToView height=" + wheelCsFromStartHour.getItemHeight());
        int labHeight = (int) wheelCsFromStartHour.getItemHeight() + 2;

        ViewGroup.LayoutParams lpFromLabel = tvFromLabel.getLayoutParams();
        lpFromLabel.height = (int) wheelCsFromStartHour.getItemHeight() + 2;
        tvFromLabel.setLayoutParams(lpFromLabel);

        ViewGroup.LayoutParams lpToLabel = tvToLabel.getLayoutParams();
        lpToLabel.height = labHeight;
        tvToLabel.setLayoutParams(lpToLabel);

        ViewGroup.LayoutParams lpDay1Label = tvDay1.getLayoutParams();
        lpDay1Label.height = labHeight;
        tvDay1.setLayoutParams(lpDay1Label);

        ViewGroup.LayoutParams lpDay2Label = tvDay2.getLayoutParams();
        lpDay2Label.height = labHeight;
        tvDay2.setLayoutParams(lpDay2Label);
    }


    /**
     * True only when the span from start to end is strictly longer than `minutes`. For example,
     * 08:00 to 08:01 gives a span of 1, so `isIntervalValid(1)` is false. 23:00 to 00:30 counts as
     * the next day: (24*60+30) - 1380 = 90, so it is true. Equal start and end give 0 and are
     * rejected.
     */
    private boolean isIntervalValid(int minutes) {
        boolean endNextDay = isEndNextDay();
        if (endNextDay) {
            int total1 = (getFromHour() * 60) + getFromMinute();
            // Adding 24 hours to the end time makes a past-midnight range positive.
            int total2 = ((getToHour() + 24) * 60) + getToMinute();
            if (total2 - total1 <= minutes) {
                return false;
            }
        } else {
            int total1 = (getFromHour() * 60) + getFromMinute();
            int total2 = (getToHour() * 60) + getToMinute();
            if (total2 - total1 <= minutes) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs after `initView`, so the wheel adapters exist when `restoreWheelSelection` moves the
     * wheels. Otherwise `initWheels` would reset them to item 0.
     */
    private void initData() {
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        deviceDpId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_DP_ID");
        updateTime = getLaunchIntent().getStringExtra("INTENT_KEY_UPDATE_TIME");

        // The presenter is created here, so none of its calls may happen before `onCreate`
        // finishes.
        presenter = new PsScheduleCyclePresenterImpl(this, deviceId);
        restoreWheelSelection();
        // Refreshes the "+1 Day" label for the restored times; setting wheel items in code does
        // not go through the selection listeners.
        updateDayLabel();
    }

    private void initView() {
        tvTitle.setText(R.string.cycle_timer);
        ivRight.setImageResource(R.drawable.menu_bar_finish_black);
        initOnOffButton();
        initWheels();
    }

    /**
     * Fills `conflictRandomList`, `conflictCycleList` and `hasCountDownConflict` for the new
     * entry. `newStartTime` and `newEndTime` are in minutes from `ScheduleHelper`. The result
     * either opens the conflict dialog or saves the cycle string directly.
     */
    private void checkConflicts(String scheduleTime, int newStartTime, int newEndTime) {
        // Results from an earlier tap are dropped, so the confirm callback only ever sees this
        // run's conflicts.
        conflictRandomList.clear();
        conflictCycleList.clear();
        hasCountDownConflict = false;
        if (hasRandomTime) {
            // Random-timer entries are 12 hex characters, and only those that `getSchedulesForDp`
            // returns for this socket's dp id are compared.
            List<String> randomList = PowerStripHelper.getInstance().getSchedulesForDp(deviceDpId, StringUtil.splitByLength(randomTimeStr, 12));
            if (CollectionUtil.isNotEmpty(randomList)) {
                for (String oldScheduleTime : randomList) {
                    int oldStartTime = ScheduleHelper.getInstance().getStartTime(oldScheduleTime);
                    int oldEndTime = ScheduleHelper.getInstance().getEndTime(oldScheduleTime);

                    boolean isConflict = ScheduleHelper.getInstance().isTimeOverlap(oldStartTime, oldEndTime, newStartTime, newEndTime);
                    if (isConflict) {
                        // Characters 2–4 hold the week byte, and "00" marks a non-repeating entry.
                        // Two non-repeating entries with overlapping times always conflict.
                        // Otherwise their day lists are compared.
                        if (oldScheduleTime.substring(2, 4).equals("00") && scheduleTime.substring(2, 4).equals("00")) {
                            conflictRandomList.add(oldScheduleTime);
                        } else {
                            List week1 = new ArrayList();
                            if (oldScheduleTime.substring(2, 4).equals("00")) {
                                week1 = ScheduleHelper.getInstance().getNoRepeatWeekList();
                            } else {
                                week1 = ScheduleHelper.getInstance().parseWeekList(oldScheduleTime.substring(2, 4));
                            }
                            List week2 = new ArrayList();
                            if (scheduleTime.substring(2, 4).equals("00")) {
                                week2 = ScheduleHelper.getInstance().getNoRepeatWeekList();
                            } else {
                                week2 = ScheduleHelper.getInstance().parseWeekList(scheduleTime.substring(2, 4));
                            }

                            // Index 0 is skipped and only indexes from 1 are compared. One shared
                            // day with "1" in both lists is enough to record the entry once.
                            for (int i = 1; i < week1.size(); i++) {
                                if (week1.get(i).equals("1") && week2.get(i).equals("1")) {
                                    conflictRandomList.add(oldScheduleTime);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        if (hasCycleTime) {
            // Cycle entries are 20 hex characters and are checked the same way as random ones.
            List<String> cycleList = PowerStripHelper.getInstance().getSchedulesForDp(deviceDpId, StringUtil.splitByLength(cycleTimeStr, 20));
            if (CollectionUtil.isNotEmpty(cycleList)) {
                for (String oldScheduleTime : cycleList) {
                    // The entry being edited is not compared with itself.
                    if (oldScheduleTime.equals(updateTime)) {
                        continue;
                    }
                    int oldStartTime = ScheduleHelper.getInstance().getStartTime(oldScheduleTime);
                    int oldEndTime = ScheduleHelper.getInstance().getEndTime(oldScheduleTime);

                    boolean isConflict = ScheduleHelper.getInstance().isTimeOverlap(oldStartTime, oldEndTime, newStartTime, newEndTime);
                    if (isConflict) {
                        if (oldScheduleTime.substring(2, 4).equals("00") && scheduleTime.substring(2, 4).equals("00")) {
                            conflictCycleList.add(oldScheduleTime);
                        } else {
                            List week1 = new ArrayList();
                            if (oldScheduleTime.substring(2, 4).equals("00")) {
                                week1 = ScheduleHelper.getInstance().getNoRepeatWeekList();
                            } else {
                                week1 = ScheduleHelper.getInstance().parseWeekList(oldScheduleTime.substring(2, 4));
                            }
                            List week2 = new ArrayList();
                            if (scheduleTime.substring(2, 4).equals("00")) {
                                week2 = ScheduleHelper.getInstance().getNoRepeatWeekList();
                            } else {
                                week2 = ScheduleHelper.getInstance().parseWeekList(scheduleTime.substring(2, 4));
                            }

                            for (int i = 1; i < week1.size(); i++) {
                                if (week1.get(i).equals("1") && week2.get(i).equals("1")) {
                                    conflictCycleList.add(oldScheduleTime);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        if (countDownTime > 0) {
            // The current time of day in seconds, e.g. 14:30:00 gives 52200, and a 3600 s
            // countdown then ends at 55800. The new entry's minutes are multiplied by 60 so both
            // ranges use seconds.
            int countDownNowTime = DateUtil.getHourOfDay() * 60 * 60 + DateUtil.getMinute() * 60 + DateUtil.getSecond();
            int countDownEndTime = countDownNowTime + countDownTime;
            boolean isConflict = ScheduleHelper.getInstance().isTimeOverlap(countDownNowTime, countDownEndTime, newStartTime * 60, newEndTime * 60);
            if (isConflict) {
                // A non-repeating new entry overlapping a running countdown is treated as a clash.
                // A repeating one clashes only if its days include today, which comes from
                // `getTodayWeekList`.
                if (scheduleTime.substring(2, 4).equals("00")) {
                    hasCountDownConflict = true;
                } else {
                    List week1 = new ArrayList();
                    if (scheduleTime.substring(2, 4).equals("00")) {
                        week1 = ScheduleHelper.getInstance().getNoRepeatWeekList();
                    } else {
                        week1 = ScheduleHelper.getInstance().parseWeekList(scheduleTime.substring(2, 4));
                    }
                    List week2 = ScheduleHelper.getInstance().getTodayWeekList();

                    for (int i = 1; i < week1.size(); i++) {
                        if (week1.get(i).equals("1") && week2.get(i).equals("1")) {
                            hasCountDownConflict = true;
                            break;
                        }
                    }
                }
            }
        }

        // The dialog list puts random entries first, then cycle entries, then the literal marker
        // "COUNTDOWN" for the countdown clash.
        if (conflictCycleList.size() > 0 || conflictRandomList.size() > 0 || hasCountDownConflict) {
            List newList = new ArrayList();
            if (conflictRandomList.size() > 0) {
                for (int i = 0; i < conflictRandomList.size(); i++) {
                    newList.add(conflictRandomList.get(i));
                }
            }
            if (conflictCycleList.size() > 0) {
                for (int i = 0; i < conflictCycleList.size(); i++) {
                    newList.add(conflictCycleList.get(i));
                }
            }
            if (hasCountDownConflict) {
                newList.add("COUNTDOWN");
            }
            showConflictDialog(newList, scheduleTime);
        } else {
            // With no conflicts, the old entry is cut out and the new one appended to the end, so
            // the edited entry moves to the end of the cycle string.
            cycleTimeStr = cycleTimeStr.replace(updateTime, "");
            saveSchedule(cycleTimeStr + scheduleTime);
        }
    }

    /**
     * Each of these four getters maps the wheel position to an hour or minute through its adapter.
     * They return 0 before `initWheels` has set the adapters.
     */
    private int getFromHour() {
        if (wheelCsFromStartHour != null && fromHourAdapter != null) {
            return fromHourAdapter.getHourAt(wheelCsFromStartHour.getCurrentItem());
        }
        return 0;
    }

    private int getFromMinute() {
        if (wheelCsFromStartMinutes != null && fromMinutesAdapter != null) {
            return fromMinutesAdapter.getMinuteAt(wheelCsFromStartMinutes.getCurrentItem());
        }
        return 0;
    }

    private int getToHour() {
        if (wheelCsToStartHour != null && toHourAdapter != null) {
            return toHourAdapter.getHourAt(wheelCsToStartHour.getCurrentItem());
        }
        return 0;
    }

    private int getToMinute() {
        if (wheelCsToStartMinutes != null && toMinutesAdapter != null) {
            return toMinutesAdapter.getMinuteAt(wheelCsToStartMinutes.getCurrentItem());
        }
        return 0;
    }

    /**
     * The field is nulled after dismissing, so repeat calls, such as the one in `onDestroy`, do
     * nothing.
     */
    private void dismissConflictDialog() {
        if (conflictDialog != null) {
            conflictDialog.dismiss();
            conflictDialog = null;
        }
    }

    private void dismissSingleDialog() {
        if (singleButtonDialog != null) {
            singleButtonDialog.dismiss();
            singleButtonDialog = null;
        }
    }

    /**
     * Loads the current cycle, random and countdown values from `dpsMap`, then starts the
     * encode-and-check step. It runs only through `showCycleDevice`, after the finish button asked
     * the presenter for the device bean.
     */
    private void loadFromDps() {
        hasCycleTime = PowerStripHelper.getInstance().hasCycleTimeDp(dpsMap);
        if (hasCycleTime) {
            cycleTimeStr = PowerStripHelper.getInstance().getCycleTimeDp(dpsMap);
        }
        hasRandomTime = PowerStripHelper.getInstance().hasRandomTimeDp(dpsMap);
        if (hasRandomTime) {
            randomTimeStr = PowerStripHelper.getInstance().getRandomTimeDp(dpsMap);
        }

        // Only the countdown that belongs to this socket's switch dp is taken, for switches 1 to
        // 5.
        if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch1DpId()) && PowerStripHelper.getInstance().hasCountdown1Dp(dpsMap)) {
            countDownTime = PowerStripHelper.getInstance().getCountdown1Dp(dpsMap);
            countDownDpId = PowerStripHelper.getInstance().getCountdown1Dp();
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch2DpId()) && PowerStripHelper.getInstance().hasCountdown2Dp(dpsMap)) {
            countDownTime = PowerStripHelper.getInstance().getCountdown2Dp(dpsMap);
            countDownDpId = PowerStripHelper.getInstance().getCountdown2Dp();
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch3DpId()) && PowerStripHelper.getInstance().hasCountdown3Dp(dpsMap)) {
            countDownTime = PowerStripHelper.getInstance().getCountdown3Dp(dpsMap);
            countDownDpId = PowerStripHelper.getInstance().getCountdown3Dp();
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch4DpId()) && PowerStripHelper.getInstance().hasCountdown4Dp(dpsMap)) {
            countDownTime = PowerStripHelper.getInstance().getCountdown4Dp(dpsMap);
            countDownDpId = PowerStripHelper.getInstance().getCountdown4Dp();
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch5DpId()) && PowerStripHelper.getInstance().hasCountdown5Dp(dpsMap)) {
            countDownTime = PowerStripHelper.getInstance().getCountdown5Dp(dpsMap);
            countDownDpId = PowerStripHelper.getInstance().getCountdownUsb1Dp();
        }
        DorbevoLog.errorCaller("------ >>> mCycleTimeStr " + cycleTimeStr + " mRandomTimeStr " + randomTimeStr + " mCountDownTime " + countDownTime);

        // The new entry is built here, after the dps are loaded, so the conflict check compares it
        // with the device's current timers.
        buildScheduleAndCheck();
    }

    /**
     * Decodes `updateTime` into the controls. Characters 0–2 hold the action byte, 2–4 the week
     * byte, 4–8 the start and 8–12 the end in minutes, then 12–16 the duration and 16–20 the
     * interval in minutes. At least the first four characters must be present.
     */
    private void restoreWheelSelection() {
        wheelCsFromStartHour.setCurrentItem(ScheduleHelper.getInstance().getHourIndex(updateTime, 4, 8));
        wheelCsFromStartMinutes.setCurrentItem(ScheduleHelper.getInstance().getMinuteIndex(updateTime, 4, 8));
        wheelCsToStartHour.setCurrentItem(ScheduleHelper.getInstance().getHourIndex(updateTime, 8, 12));
        wheelCsToStartMinutes.setCurrentItem(ScheduleHelper.getInstance().getMinuteIndex(updateTime, 8, 12));

        swvCreateSchedule.setScheduleTimerSelectedDays(updateTime.substring(2, 4));
        // The action byte's low bit is the on flag: "05" is 5, odd, so on; "04" is off. This
        // matches the encoding in `buildScheduleAndCheck`.
        boolean isOn = Integer.parseInt(updateTime.substring(0, 2), 16) % 2 == 1;
        btnCreateScheduleOn.setTag(isOn ? 1 : 0);
        updateOnOffButtons(isOn);
        if (!TextUtils.isEmpty(updateTime) && updateTime.length() >= 20) {
            String duration = updateTime.substring(12, 16);
            String loop = updateTime.substring(16, 20);

            // (n / 60 * 60 + n % 60) equals n, so this is minutes times 60. For example, "001e" is
            // 30 minutes, which gives 1800 seconds.
            loopDuration = (Integer.parseInt(duration, 16) / 60 * 60 + (Integer.parseInt(duration, 16) % 60)) * 60;
            loopInterval = (Integer.parseInt(loop, 16) / 60 * 60 + (Integer.parseInt(loop, 16) % 60)) * 60;
            int fromTime = Integer.parseInt(updateTime.substring(4, 8), 16);
            int toTime = Integer.parseInt(updateTime.substring(8, 12), 16);

            int minDuration = Integer.parseInt(updateTime.substring(12, 16), 16);
            int minInterval = Integer.parseInt(updateTime.substring(16, 20), 16);
            // The start-to-end span in minutes, with a day added when the end is earlier. For
            // example, 22:00 (1320) to 01:00 (60) gives |1320 - 1500| = 180.
            int minTime = Math.abs(fromTime - (toTime < fromTime ? 24 * 60 + toTime : toTime));

            // A duration covering the whole range with equal interval is the default loop, which is not shown
            if (minDuration - 1 != minTime || minInterval != minDuration) {
                showLoopTimer();
            }
        } else {
            // An entry without loop fields leaves both at 0, which the finish button rejects until
            // a loop is set.
            loopDuration = 0;
            loopInterval = 0;
        }
    }

    /**
     * Swaps the "create loop" icon for a text summary of the current duration and interval. It is
     * also called after the loop settings screen returns.
     */
    private void showLoopTimer() {
        btnCreateLooper.setVisibility(View.GONE);
        tvCreateLooper.setVisibility(View.VISIBLE);

        tvCreateLooper.setText(ScheduleHelper.getInstance().getLoopTimerText(loopDuration, loopInterval));
    }

    /**
     * Builds the 20-hex-character entry from the controls and passes it to `checkConflicts`. For
     * example, switch 1 on, week 0, 08:30–22:00, a 30-minute loop with a 15-minute interval
     * encodes as "01" "00" "01fe" "0528" "001e" "000f".
     */
    private void buildScheduleAndCheck() {
        int fromTime = getFromHour() * 60 + getFromMinute();
        int toTime = getToHour() * 60 + getToMinute();
        // `%04x` gives four lowercase hex digits, e.g. 510 minutes becomes "01fe".
        String fromTimeString = String.format("%04x", fromTime);
        String toTimeString = String.format("%04x", toTime);
        String loopDurationString = String.format("%04x", loopDuration / 60);
        String loopIntervalString = String.format("%04x", loopInterval / 60);
        StringBuffer stringBuffer = new StringBuffer();

        // The action byte is twice the zero-based switch index plus the on flag, so switch 3 on
        // becomes "05". If `deviceDpId` matches none of the five switch ids, no action byte is
        // written.
        if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch1DpId()) && (Integer) btnCreateScheduleOn.getTag() == 0) {
            stringBuffer.append("00");
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch1DpId()) && (Integer) btnCreateScheduleOn.getTag() == 1) {
            stringBuffer.append("01");
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch2DpId()) && (Integer) btnCreateScheduleOn.getTag() == 0) {
            stringBuffer.append("02");
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch2DpId()) && (Integer) btnCreateScheduleOn.getTag() == 1) {
            stringBuffer.append("03");
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch3DpId()) && (Integer) btnCreateScheduleOn.getTag() == 0) {
            stringBuffer.append("04");
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch3DpId()) && (Integer) btnCreateScheduleOn.getTag() == 1) {
            stringBuffer.append("05");
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch4DpId()) && (Integer) btnCreateScheduleOn.getTag() == 0) {
            stringBuffer.append("06");
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch4DpId()) && (Integer) btnCreateScheduleOn.getTag() == 1) {
            stringBuffer.append("07");
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch5DpId()) && (Integer) btnCreateScheduleOn.getTag() == 0) {
            stringBuffer.append("08");
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch5DpId()) && (Integer) btnCreateScheduleOn.getTag() == 1) {
            stringBuffer.append("09");
        }

        // The week byte comes from the selected days through `getWeekValue`, formatted as two hex
        // digits.
        stringBuffer.append(String.format("%02x", ScheduleHelper.getInstance().getWeekValue(getSelectedDays())))
                .append(fromTimeString)
                .append(toTimeString)
                .append(loopDurationString)
                .append(loopIntervalString);

        checkConflicts(stringBuffer.toString(), ScheduleHelper.getInstance().getStartMinutes(getFromHour(), getFromMinute()),
                ScheduleHelper.getInstance().getEndMinutes(getToHour(), getToMinute()));
    }

    /**
     * Each time wheel gets its own adapter instance, and all start at item 0 until `initData`
     * restores the edited entry.
     */
    private void initWheels() {
        fromHourAdapter = new HourWheelAdapter();
        fromMinutesAdapter = new MinutesWheelAdapter();
        wheelCsFromStartHour.setAdapter(fromHourAdapter);
        wheelCsFromStartHour.setCurrentItem(0);
        wheelCsFromStartMinutes.setAdapter(fromMinutesAdapter);
        wheelCsFromStartMinutes.setCurrentItem(0);

        toHourAdapter = new HourWheelAdapter();
        toMinutesAdapter = new MinutesWheelAdapter();
        wheelCsToStartHour.setAdapter(toHourAdapter);
        wheelCsToStartHour.setCurrentItem(0);
        wheelCsToStartMinutes.setAdapter(toMinutesAdapter);
        wheelCsToStartMinutes.setCurrentItem(0);

        // Posted so the heights are read after the wheel has been laid out and can report its row
        // height.
        wheelCsFromStartHour.post(new Runnable() {
            @Override
            public void run() {
                updateLabelHeights();
            }
        });
        // Any wheel change can move the end time before or after the start, so all four listeners
        // refresh the "+1 Day" label.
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

    /**
     * Sets the tag before anything can read it; unboxing a missing tag would throw.
     * `restoreWheelSelection` later overwrites it with the edited entry's state.
     */
    private void initOnOffButton() {
        btnCreateScheduleOn.setTag(1);
        updateOnOffButtons(true);
    }

    /**
     * The list mixes entry strings with the "COUNTDOWN" marker. `scheduleTime` is kept for the
     * confirm callback, which reads the conflict fields as `checkConflicts` left them.
     */
    private void showConflictDialog(List list, String scheduleTime) {
        dismissConflictDialog();
        conflictDialog = DialogNewStyleUtil.showScheduleConflictDialog(
                this,
                list,
                getResources().getString(R.string.timer_mutually_exclusive_tip),
                getResources().getString(R.string.cancel_upper_case),
                getResources().getString(R.string.confirm_upper_case),
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        // Each clashing entry is removed by string replacement from the cycle or
                        // random string it came from.
                        for (int i = 0; i < conflictCycleList.size(); i++) {
                            cycleTimeStr = cycleTimeStr.replace((CharSequence) conflictCycleList.get(i), "");
                        }
                        for (int i = 0; i < conflictRandomList.size(); i++) {
                            randomTimeStr = randomTimeStr.replace((CharSequence) conflictRandomList.get(i), "");
                        }
                        // The old version of the edited entry is also removed, so the appended
                        // entry replaces it.
                        cycleTimeStr = cycleTimeStr.replace(updateTime, "");

                        cycleTimeStr = cycleTimeStr + scheduleTime;
                        Map<String, Object> sendDps = new HashMap<>();
                        // A countdown conflict stops this entry's switch countdown in the same save.
                        // Random and cycle conflicts are settled by the string edits above.
                        if (hasCountDownConflict) {
                            sendDps.put(countDownDpId, 0);
                        }
                        sendDps.put(PowerStripHelper.getInstance().getRandomTimeDpId(), PowerStripHelper.getInstance().toDpValue(randomTimeStr));
                        sendDps.put(PowerStripHelper.getInstance().getCycleTimeDpId(), PowerStripHelper.getInstance().toDpValue(cycleTimeStr));
                        // Unlike the no-conflict path, this save sends both the random and cycle
                        // dps (and the countdown reset) in one map.
                        presenter.saveSchedule(sendDps);
                    }

                    // Cancelling sends nothing, and the user stays on this screen with the edits
                    // kept.
                    @Override
                    public void onCancel3() {
                    }
                }
        );
    }

    /**
     * The title is the same mutually-exclusive tip string, with `message` as the body. The button
     * listener is empty.
     */
    private void showErrorDialog(String message) {
        dismissSingleDialog();
        singleButtonDialog = DialogNewStyleUtil.showInformationDialog(
                this,
                getResources().getString(R.string.timer_mutually_exclusive_tip),
                message,
                R.string.confirm,
                false,
                new DialogNewStyleUtil.OnClickSingleButtonListener() {
                    @Override
                    public void onClick() {
                    }
                }
        );
    }

    /**
     * Opens the socket's schedule list for the same device and dp, then closes this editor.
     */
    @Override
    public void onSaveComplete() {
        PowerStripScheduleActivity.start(this, deviceId, deviceDpId, "", false);
        finish();
    }

    /**
     * Request code 16 matches the one passed to `LoopTimerSettingActivity`. Its two integers go
     * straight into the loop fields, which `buildScheduleAndCheck` divides by 60.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 16) {
                List list = data != null ? data.getIntegerArrayListExtra("INTENT_KEY_CUSTOM_TIME_LEN") : null;
                // A missing or too-short result clears both values, and the finish button then
                // rejects the entry.
                if (list != null && list.size() > 1) {
                    loopDuration = (int) list.get(0);
                    loopInterval = (int) list.get(1);
                } else {
                    loopDuration = 0;
                    loopInterval = 0;
                }
                showLoopTimer();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Binding must come before `initView`, and `initView` before `initData`, because each step
     * uses the views or adapters the previous one set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shedule_cycle);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Both dialogs are dismissed so none outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissConflictDialog();
        dismissSingleDialog();
    }

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.btnCreateScheduleOn, R.id.btnCreateScheduleOff,
            R.id.btnCreateLooper, R.id.btnShowLooperDesc, R.id.tvCreateLooper})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                // Saving needs a loop with both values above 0 and a range of more than one
                // minute. Either failure shows the same one-minute message.
                boolean isValid = loopDuration > 0 && loopInterval > 0;
                if (isValid) {
                    boolean isOneMinute = isIntervalValid(1);
                    if (isOneMinute) {
                        // Saving continues asynchronously in `showCycleDevice` once the presenter
                        // delivers the device bean.
                        presenter.getDeviceBean(deviceId);
                    } else {
                        showErrorDialog(getResources().getString(R.string.cycle_timer_one_minute));
                    }
                } else {
                    showErrorDialog(getResources().getString(R.string.cycle_timer_one_minute));
                }
                break;
            case R.id.btnCreateScheduleOn:
            case R.id.btnCreateScheduleOff:
                // Toggles only when the tapped button is not the current state. With the state on
                // (tag 1), tapping Off gives true != false and switches off; tapping On again
                // changes nothing.
                if (((int) btnCreateScheduleOn.getTag() == 1) != (view.getId() == R.id.btnCreateScheduleOn)) {
                    toggleScheduleEnabled();
                }
                break;
            case R.id.btnCreateLooper:
            case R.id.tvCreateLooper:
                // The current values are passed in so the settings screen can start from them. The
                // result returns in `onActivityResult` under request code 16.
                LoopTimerSettingActivity.start(this, loopDuration, loopInterval, 16);
                break;
            case R.id.btnShowLooperDesc:
                LoopTimerDescriptionActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * Presenter callback after `getDeviceBean`. The conflict check runs even for a null bean,
     * using whatever `dpsMap` already holds.
     */
    @Override
    public void showCycleDevice(DeviceBean deviceBean) {
        if (deviceBean != null) {
            dpsMap = deviceBean.getDps();
        }
        loadFromDps();
    }

    /**
     * "+1 Day" appears only when the end time is strictly earlier than the start.
     */
    private void updateDayLabel() {
        tvDay2.setText(isEndNextDay() ? "+1 Day" : "");
    }

    /**
     * Only the cycle-time dp is written here. This is the path with no conflicts, so the random
     * and countdown dps are untouched.
     */
    private void saveSchedule(String time) {
        presenter.saveCycleSchedule(PowerStripHelper.getInstance().getCycleTimeDpId(), PowerStripHelper.getInstance().toDpValue(time));
    }

    private List getSelectedDays() {
        return swvCreateSchedule.getSelectedDays();
    }

    /**
     * Compares total minutes. Equal start and end times do not count as next day.
     */
    private boolean isEndNextDay() {
        return (getFromHour() * 60 + getFromMinute()) > (getToHour() * 60 + getToMinute());
    }

    /**
     * Only the message is shown, as a toast; the title is not used.
     */
    @Override
    public void showCycleSummary(String title, String message) {
        ErrorHandleUtil.toastTuyaError(this, message);
    }
}
