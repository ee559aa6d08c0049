/*
 * Lets the user build a random-timer entry for one switch of a power strip, made of an on/off
 * action, weekdays and a from/to time picked on wheels, and then saves it to the device. Pressing
 * the finish icon first requires a range longer than 29 minutes, then asks the presenter for the
 * device, whose showRandomDevice callback reads the stored cycle, random and countdown data
 * points. The new entry is then encoded and checked for overlap with those stored entries and with
 * the switch's running countdown. With no overlap it is appended to the random string and saved;
 * otherwise a dialog lets the user drop the overlapping entries and save both strings together. A
 * completed save opens the schedule list and closes this screen.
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
import com.dorbevo.home.tuya.powerStrip.presenter.IPsScheduleRandomPresenter;
import com.dorbevo.home.tuya.powerStrip.presenter.PsScheduleRandomPresenterImpl;
import com.dorbevo.home.tuya.powerStrip.view.IPsScheduleRandomView;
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
 * The on/off choice lives only in the tag of btnCreateScheduleOn (1 for on, 0 for off), and
 * createSchedule reads it from there.
 */
public class PsScheduleRandomActivity extends BaseActivity implements IPsScheduleRandomView {

    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.swvCreateSchedule)
    SelectWeekView swvCreateSchedule;

    @BindView(R.id.btnCreateScheduleOn)
    TextView btnCreateScheduleOn;
    @BindView(R.id.btnCreateScheduleOff)
    TextView btnCreateScheduleOff;

    @BindView(R.id.tvFromLabel)
    TextView tvFromLabel;
    @BindView(R.id.tvToLabel)
    TextView tvToLabel;
    @BindView(R.id.tvDay1)
    TextView tvDay1;
    @BindView(R.id.tvDay2)
    TextView tvDay2;

    @BindView(R.id.wheelCsFromStartHour)
    WheelView wheelCsFromStartHour;
    @BindView(R.id.wheelCsFromStartMinutes)
    WheelView wheelCsFromStartMinutes;

    @BindView(R.id.wheelCsToStartHour)
    WheelView wheelCsToStartHour;
    @BindView(R.id.wheelCsToStartMinutes)
    WheelView wheelCsToStartMinutes;

    /**
     * Each wheel has its own adapter, and the getters below map the wheel's current index back to
     * an hour or minute through it.
     */
    private HourWheelAdapter fromHourAdapter;
    private MinutesWheelAdapter fromMinutesAdapter;

    private HourWheelAdapter toHourAdapter;
    private MinutesWheelAdapter toMinutesAdapter;

    private IPsScheduleRandomPresenter presenter;

    private String deviceId;
    private String deviceDpId;

    /**
     * Raw data-point map of the device, filled by showRandomDevice and read only by
     * parseDeviceDps.
     */
    private Map dps;

    /**
     * Set by parseDeviceDps from the device data. These flags gate the overlap scans in
     * checkAndSave.
     */
    private boolean hasCycle;
    private boolean hasRandom;
    /**
     * Remaining countdown of the selected switch. checkAndSave adds it to the current time of day
     * in seconds, and the countdown check runs only when it is above zero.
     */
    private int countDownTime;
    private String countDownDpId;
    /**
     * Reset at the start of each checkAndSave. When true, the confirm dialog also writes 0 to
     * countDownDpId.
     */
    boolean hasCountDown;
    /**
     * Stored schedule strings, left empty unless the device reports them. Random entries are read
     * in 12-character chunks and cycle entries in 20-character chunks.
     */
    private String cycleTimeStr = "";
    private String randomTimeStr = "";

    /**
     * Exact stored entry strings that overlap the new one. They are kept so the confirm handler
     * can cut them out of the stored strings.
     */
    private List cycleConflicts = new ArrayList();
    private List randomConflicts = new ArrayList();

    /**
     * Each dialog is held so it can be dismissed before another of its kind is shown.
     */
    private AlertDialog singleDialog;
    private AlertDialog confirmDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_random);
        ButterKnife.bind(this);

        // initView runs before initData, so the wheels and buttons exist even when initData
        // finishes the activity for lack of a launch intent.
        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replaces the ids that later conflict checks and saves use. The presenter built in
        // initData is not rebuilt here.
        deviceId = intent.getStringExtra("INTENT_KEY_DEVICE_ID");
        deviceDpId = intent.getStringExtra("INTENT_KEY_DEVICE_DP_ID");
    }

    @OnClick({R.id.ivRight, R.id.ivLeft, R.id.btnCreateScheduleOff, R.id.btnCreateScheduleOn})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnCreateScheduleOff:
            case R.id.btnCreateScheduleOn:
                // A press only toggles when the pressed button differs from the current state. For
                // example, with tag 1 (on), pressing Off gives true != false and toggles, while
                // pressing On gives true != true and does nothing.
                if (((int) btnCreateScheduleOn.getTag() == 1) != (v.getId() == R.id.btnCreateScheduleOn)) {
                    toggleOnOff();
                }
                break;
            case R.id.ivRight:
                // the random period must be longer than 29 minutes
                if (!isDurationOver(29)) {
                    String tips = getResources().getString(R.string.random_timer_thirty_minutes);
                    showSingleDialog(tips);
                    return;
                }
                // Starts the asynchronous chain: the presenter answers through showRandomDevice,
                // which leads to parseDeviceDps, then createSchedule, then checkAndSave.
                presenter.getDeviceBean(deviceId);
                break;
        }
    }

    /**
     * Sizes the four row labels to the wheel's item height plus 2 so they line up with the wheel
     * rows. The "to" and day labels use itemHeight, and the "from" label recomputes the same
     * value.
     */
    private void updateFromAndToView() {
        DorbevoLog.debugCaller("-->> ScheduleCycleActivity updateFromAndToView height=" + wheelCsFromStartHour.getItemHeight());
        int itemHeight = (int)wheelCsFromStartHour.getItemHeight() + 2;
        ViewGroup.LayoutParams paramsFromStart = tvFromLabel.getLayoutParams();
        paramsFromStart.height = (int) wheelCsFromStartHour.getItemHeight() + 2;
        tvFromLabel.setLayoutParams(paramsFromStart);

        ViewGroup.LayoutParams paramsFromEnd = tvToLabel.getLayoutParams();
        paramsFromEnd.height = itemHeight;
        tvToLabel.setLayoutParams(paramsFromEnd);

        ViewGroup.LayoutParams paramsDay1 = tvDay1.getLayoutParams();
        paramsDay1.height = itemHeight;
        tvDay1.setLayoutParams(paramsDay1);

        ViewGroup.LayoutParams paramsDay2 = tvDay2.getLayoutParams();
        paramsDay2.height = itemHeight;
        tvDay2.setLayoutParams(paramsDay2);
    }

    private List getSelectedDays() {
        return swvCreateSchedule.getSelectedDays();
    }

    /**
     * Each time getter returns 0 while its wheel or adapter is still null, meaning before
     * initWheels has run.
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
     * True when the end time of day is earlier than the start. For example, 23:50 to 00:30 gives
     * 1430 > 30, so the range is read as ending on the next day. Equal times give false.
     */
    private boolean isToTimeNextDay() {
        return getFromHour() * 60 + getFromMinute() > getToHour() * 60 + getToMinute();
    }

    /**
     * Called from every wheel's selection listener, so the "+1 Day" marker follows any change to
     * either end.
     */
    private void updateToDayLabel() {
        tvDay2.setText(isToTimeNextDay() ? "+1 Day" : "");
    }

    /**
     * Strictly greater than timePeriod. For example, 23:50 to 00:30 is a next-day range, giving
     * 1470 - 1430 = 40 > 29, which passes. 10:00 to 10:29 gives 29, and equal times give 0, and
     * both fail.
     */
    private boolean isDurationOver(int timePeriod) {
        int fromTotalMinutes, toTotalMinutes;
        if (isToTimeNextDay()) {
            fromTotalMinutes = getFromHour() * 60 + getFromMinute();
            toTotalMinutes = (getToHour() + 24) * 60 + getToMinute();
        } else {
            fromTotalMinutes = getFromHour() * 60 + getFromMinute();
            toTotalMinutes = getToHour() * 60 + getToMinute();
        }

        return toTotalMinutes - fromTotalMinutes > timePeriod ? true : false;
    }

    private void dismissConfirmDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    private void dismissSingleDialog() {
        if (singleDialog != null) {
            singleDialog.dismiss();
            singleDialog = null;
        }
    }

    /**
     * Without a launch intent the activity finishes and presenter stays null.
     */
    private void initData() {
        if (getLaunchIntent() == null) {
            finish();
        } else {
            deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
            deviceDpId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_DP_ID");
            presenter = new PsScheduleRandomPresenterImpl(this, deviceId);
        }
    }

    private void initView() {
        tvTitle.setText(R.string.random_timer);
        ivRight.setImageResource(R.drawable.menu_bar_finish_black);
        initOnOffButtons();
        initWheels();
    }

    /**
     * Both pairs of wheels start on the current hour and minute as item indexes, so the range
     * starts at zero length until the user moves a wheel.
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

        // Deferred with post so the item height is read on a later pass of the UI thread, after
        // the wheel has been set up.
        wheelCsFromStartHour.post(new Runnable() {
            @Override
            public void run() {
                updateFromAndToView();
            }
        });

        wheelCsFromStartHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateToDayLabel();
            }
        });
        wheelCsFromStartMinutes.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateToDayLabel();
            }
        });

        wheelCsToStartHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateToDayLabel();
            }
        });
        wheelCsToStartMinutes.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateToDayLabel();
            }
        });
    }

    private void initOnOffButtons() {
        // Starts in the "on" state, with tag and colours set together.
        btnCreateScheduleOn.setTag(1);
        updateOnOffButtons(true);
    }

    /**
     * Shows the combined conflict list. Confirming rebuilds both stored strings and saves them in
     * one map, while cancelling does nothing.
     */
    private void showConflictDialog(final List conflictingTimers, final String scheduleCode) {
        dismissConfirmDialog();

        confirmDialog = DialogNewStyleUtil.showScheduleConflictDialog(this, conflictingTimers, getResources().getString(R.string.timer_mutually_exclusive_tip), getResources().getString(R.string.cancel_upper_case), getResources().getString(R.string.confirm_upper_case),
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        // String.replace removes every occurrence of each conflicting entry text
                        // from the stored string, not just the first one.
                        for (int i = 0; i < cycleConflicts.size(); i++) {
                            cycleTimeStr = cycleTimeStr.replace((CharSequence) cycleConflicts.get(i), "");
                        }
                        for (int i = 0; i < randomConflicts.size(); i++) {
                            randomTimeStr = randomTimeStr.replace((CharSequence) randomConflicts.get(i), "");
                        }
                        // The new entry is appended only to the random string. The cycle string
                        // only loses the entries that conflict with it.
                        randomTimeStr += scheduleCode;
                        Map map = new HashMap();
                        // The overlapping countdown of the selected switch is turned off with it.
                        if (hasCountDown) {
                            map.put(countDownDpId, 0);
                        }
                        // Both data points are written even when only one kind of conflict was
                        // found, each with its current string encoded by encodeDpValue.
                        map.put(PowerStripHelper.getInstance().getRandomTimeDpId(), PowerStripHelper.getInstance().encodeDpValue(randomTimeStr));
                        map.put(PowerStripHelper.getInstance().getCycleTimeDpId(), PowerStripHelper.getInstance().encodeDpValue(cycleTimeStr));
                        presenter.saveSchedule(map);
                    }

                    @Override
                    public void onCancel3() {

                    }
                });
    }

    private void showSingleDialog(final String tips) {
        dismissSingleDialog();
        // The title reuses the mutual-exclusion tip text. The single button's listener does
        // nothing beyond closing the dialog.
        singleDialog = DialogNewStyleUtil.showSingleButtonDialogResButton(this, getResources().getString(R.string.timer_mutually_exclusive_tip), tips, R.string.confirm, false, new DialogNewStyleUtil.OnClickSingleButtonListener() {
            @Override
            public void onClick() {
            }
        });
    }

    /**
     * The selected side gets white text on the blue background, and the other side gets theme text
     * on white.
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
     * Entry point for callers. The two extras use the same keys that initData and onNewIntent
     * read.
     */
    public static void start(Activity activity, String deviceId, String deviceDpId) {
        Intent intent = new Intent(activity, PsScheduleRandomActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_DP_ID", deviceDpId);
        activity.startActivity(intent);
    }

    /**
     * Flips the tag between 1 and 0 and restyles both buttons to match.
     */
    private void toggleOnOff() {
        if ((int) btnCreateScheduleOn.getTag() == 1) {
            btnCreateScheduleOn.setTag(0);
            updateOnOffButtons(false);
        } else {
            btnCreateScheduleOn.setTag(1);
            updateOnOffButtons(true);
        }
    }

    /**
     * Builds a 12-character hex entry: 2 for the switch and action code, 2 for the day mask, 4 for
     * the start minute of day and 4 for the end minute of day. For example, switch 2 set to on
     * from 08:30 to 09:15 gives "03", the day byte, "01fe" (510) and "022b" (555). The end minute
     * is not shifted by a day here, even for a next-day range.
     */
    private void createSchedule() {
        int fromTotalMinutes = getFromHour() * 60 + getFromMinute();
        int toTotalMinutes = getToHour() * 60 + getToMinute();
        String channel;
        String fromMinutesStr = String.format("%04x", fromTotalMinutes);
        String toMinutesStr = String.format("%04x", toTotalMinutes);
        StringBuffer buffer = new StringBuffer();
        // Codes run in pairs per switch, with an even code for off and odd for on: switch 1 gets
        // 00/01 up to switch 5 with 08/09. A deviceDpId matching no switch adds no code.
        if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch1DpId()) && (int) btnCreateScheduleOn.getTag() == 0) {
            channel = "00";
            buffer.append(channel);
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch1DpId()) && (int) btnCreateScheduleOn.getTag() == 1) {
            channel = "01";
            buffer.append(channel);
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch2DpId()) && (int) btnCreateScheduleOn.getTag() == 0) {
            channel = "02";
            buffer.append(channel);
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch2DpId()) && (int) btnCreateScheduleOn.getTag() == 1) {
            channel = "03";
            buffer.append(channel);
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch3DpId()) && (int) btnCreateScheduleOn.getTag() == 0) {
            channel = "04";
            buffer.append(channel);
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch3DpId()) && (int) btnCreateScheduleOn.getTag() == 1) {
            channel = "05";
            buffer.append(channel);
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch4DpId()) && (int) btnCreateScheduleOn.getTag() == 0) {
            channel = "06";
            buffer.append(channel);
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch4DpId()) && (int) btnCreateScheduleOn.getTag() == 1) {
            channel = "07";
            buffer.append(channel);
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch5DpId()) && (int) btnCreateScheduleOn.getTag() == 0) {
            channel = "08";
            buffer.append(channel);
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch5DpId()) && (int) btnCreateScheduleOn.getTag() == 1) {
            channel = "09";
            buffer.append(channel);
        }
        // Day byte produced by ScheduleHelper from the week view's selection. The value "00" is
        // treated by checkAndSave as a schedule that does not repeat.
        buffer.append(String.format("%02x", ScheduleHelper.getInstance().daysToValue(getSelectedDays())));
        buffer.append(fromMinutesStr);
        buffer.append(toMinutesStr);

        // The overlap check uses ScheduleHelper's start and end minutes, not the raw minutes that
        // are encoded in the string.
        checkAndSave(buffer.toString(), ScheduleHelper.getInstance().toStartTotalMinutes(getFromHour(), getFromMinute()), ScheduleHelper.getInstance().toEndTotalMinutes(getToHour(), getToMinute()));
    }

    /**
     * Collects every stored random and cycle entry for this switch whose time range overlaps the
     * new one and that shares at least one day with it, plus the running countdown if it falls
     * inside. Any hit leads to the confirm dialog instead of a direct save.
     */
    private void checkAndSave(String scheduleCode, int createFromTotalMinutes, int createToTotalMinutes) {
        // Cleared on every call, because a new device fetch can follow a cancelled dialog and the
        // lists must not carry entries from the earlier attempt.
        randomConflicts.clear();
        cycleConflicts.clear();
        hasCountDown = false;
        if (hasRandom) {
            // filterSchedulesByDp keeps only the chunks that belong to this switch before they are
            // compared.
            List existTimes = PowerStripHelper.getInstance().filterSchedulesByDp(deviceDpId, StringUtil.splitByLength(randomTimeStr, 12));
            if (CollectionUtil.isNotEmpty(existTimes)) {
                for (String existTime : (List<String>) existTimes) {
                    int existTimeStartMin = ScheduleHelper.getInstance().parseStartMinutes(existTime);
                    int existTimeStopMin = ScheduleHelper.getInstance().parseEndMinutes(existTime);

                    boolean filterResult = ScheduleHelper.getInstance().isTimeOverlapping(existTimeStartMin, existTimeStopMin, createFromTotalMinutes, createToTotalMinutes);
                    if (filterResult) {
                        // Characters 2 to 4 are the day byte. Two non-repeating entries that
                        // overlap in time conflict with no day check.
                        if (existTime.substring(2, 4).equals("00") && scheduleCode.substring(2, 4).equals("00")) {
                            randomConflicts.add(existTime);
                            continue;
                        }

                        List existDays;
                        // A "00" day byte is replaced by ScheduleHelper's no-repeat day list, so a
                        // one-off entry can be compared against a weekly one.
                        if (existTime.substring(2, 4).equals("00")) {
                            existDays = ScheduleHelper.getInstance().getNoRepeatDays();
                        } else {
                            existDays = ScheduleHelper.getInstance().parseDays(existTime.substring(2, 4));
                        }

                        List createDays;
                        if (scheduleCode.substring(2, 4).equals("00")) {
                            createDays = ScheduleHelper.getInstance().getNoRepeatDays();
                        } else {
                            createDays = ScheduleHelper.getInstance().parseDays(scheduleCode.substring(2, 4));
                        }

                        // The day loop starts at index 1 and stops at the first shared selected
                        // day, so each entry is added at most once.
                        for (int i = 1; i < existDays.size(); i++) {
                            if (((String) existDays.get(i)).equals("1") && ((String) createDays.get(i)).equals("1")) {
                                randomConflicts.add(existTime);
                                break;
                            }
                        }
                    }
                }
            }
        }

        if (hasCycle) {
            // Cycle entries are scanned with the same rules as random ones, but in 20-character
            // chunks.
            List existTimes = PowerStripHelper.getInstance().filterSchedulesByDp(deviceDpId, StringUtil.splitByLength(cycleTimeStr, 20));
            if (CollectionUtil.isNotEmpty(existTimes)) {
                for (String existTime : (List<String>) existTimes) {
                    int existTimeStartMin = ScheduleHelper.getInstance().parseStartMinutes(existTime);
                    int existTimeStopMin = ScheduleHelper.getInstance().parseEndMinutes(existTime);

                    boolean filterResult = ScheduleHelper.getInstance().isTimeOverlapping(existTimeStartMin, existTimeStopMin, createFromTotalMinutes, createToTotalMinutes);
                    if (filterResult) {
                        if (existTime.substring(2, 4).equals("00") && scheduleCode.substring(2, 4).equals("00")) {
                            cycleConflicts.add(existTime);
                            continue;
                        }

                        List existDays;
                        if (existTime.substring(2, 4).equals("00")) {
                            existDays = ScheduleHelper.getInstance().getNoRepeatDays();
                        } else {
                            existDays = ScheduleHelper.getInstance().parseDays(existTime.substring(2, 4));
                        }

                        List createDays;
                        if (scheduleCode.substring(2, 4).equals("00")) {
                            createDays = ScheduleHelper.getInstance().getNoRepeatDays();
                        } else {
                            createDays = ScheduleHelper.getInstance().parseDays(scheduleCode.substring(2, 4));
                        }

                        for (int i = 1; i < existDays.size(); i++) {
                            if (((String) existDays.get(i)).equals("1") && ((String) createDays.get(i)).equals("1")) {
                                cycleConflicts.add(existTime);
                                break;
                            }
                        }
                    }
                }
            }
        }

        if (countDownTime > 0) {
            // The countdown is compared in seconds. It runs from now until now plus countDownTime,
            // and the new range's minutes are scaled by 60 to match.
            int createStartSec = DateUtil.getHourOfDay() * 60 * 60 + DateUtil.getMinute() * 60 + DateUtil.getSecond();
            int createStopSec = createStartSec + countDownTime;
            boolean filterCountDownResult = ScheduleHelper.getInstance().isTimeOverlapping(createStartSec, createStopSec, createFromTotalMinutes * 60, createToTotalMinutes * 60);
            if (filterCountDownResult) {
                // A non-repeating new entry that overlaps the countdown always counts as a
                // conflict. A repeating one counts only when one of its days is also set in
                // ScheduleHelper's list of today's days.
                if (scheduleCode.substring(2, 4).equals("00")) {
                    hasCountDown = true;
                } else {
                    List createDays;
                    if (scheduleCode.substring(2, 4).equals("00")) {
                        createDays = ScheduleHelper.getInstance().getNoRepeatDays();
                    } else {
                        createDays = ScheduleHelper.getInstance().parseDays(scheduleCode.substring(2, 4));
                    }

                    List existDays = ScheduleHelper.getInstance().getTodayDays();
                    for (int i = 1; i < createDays.size(); i++) {
                        if (((String) createDays.get(i)).equals("1") && ((String) existDays.get(i)).equals("1")) {
                            hasCountDown = true;
                            break;
                        }
                    }
                }
            }
        }

        // Random conflicts are listed first, then cycle conflicts, then the literal marker
        // "COUNTDOWN" for the countdown. The dialog receives them in that order.
        if (cycleConflicts.size() > 0 || randomConflicts.size() > 0 || hasCountDown) {
            List conflict = new ArrayList();
            if (randomConflicts.size() > 0) {
                for (int i = 0; i < randomConflicts.size(); i++) {
                    conflict.add((String) randomConflicts.get(i));
                }
            }
            if (cycleConflicts.size() > 0) {
                for (int i = 0; i < cycleConflicts.size(); i++) {
                    conflict.add((String) cycleConflicts.get(i));
                }
            }
            if (hasCountDown) {
                conflict.add("COUNTDOWN");
            }

            showConflictDialog(conflict, scheduleCode);
            return;
        }

        // The full random string is resent, meaning the existing entries with the new 12-character
        // entry added at the end.
        submitSchedule(randomTimeStr + scheduleCode);
    }

    private void submitSchedule(String scheduleCode) {
        // Only the random data point is written on this path, and cycle data and countdown are
        // left unchanged.
        presenter.saveRandomSchedule(PowerStripHelper.getInstance().getRandomTimeDpId(), PowerStripHelper.getInstance().encodeDpValue(scheduleCode));
    }

    private void parseDeviceDps() {
        // The assignment inside the condition stores each flag and tests it in one step. A false
        // result leaves the matching string as it was.
        if (hasCycle = PowerStripHelper.getInstance().hasCycleTime(dps)) {
            cycleTimeStr = PowerStripHelper.getInstance().getCycleTime(dps);
        }
        if (hasRandom = PowerStripHelper.getInstance().hasRandomTime(dps)) {
            randomTimeStr = PowerStripHelper.getInstance().getRandomTime(dps);
        }
        // Only the selected switch's countdown is read. Switch 5 takes its countdown id from
        // getCountdownUsb1Dp. If nothing matches, countDownTime keeps its earlier value.
        if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch1DpId()) && PowerStripHelper.getInstance().hasSwitch1CountDown(dps)) {
            countDownTime = PowerStripHelper.getInstance().getSwitch1CountDown(dps);
            countDownDpId = PowerStripHelper.getInstance().getCountdown1Dp();
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch2DpId()) && PowerStripHelper.getInstance().hasSwitch2CountDown(dps)) {
            countDownTime = PowerStripHelper.getInstance().getSwitch2CountDown(dps);
            countDownDpId = PowerStripHelper.getInstance().getCountdown2Dp();
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch3DpId()) && PowerStripHelper.getInstance().hasSwitch3CountDown(dps)) {
            countDownTime = PowerStripHelper.getInstance().getSwitch3CountDown(dps);
            countDownDpId = PowerStripHelper.getInstance().getCountdown3Dp();
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch4DpId()) && PowerStripHelper.getInstance().hasSwitch4CountDown(dps)) {
            countDownTime = PowerStripHelper.getInstance().getSwitch4CountDown(dps);
            countDownDpId = PowerStripHelper.getInstance().getCountdown4Dp();
        } else if (deviceDpId.equals(PowerStripHelper.getInstance().getSwitch5DpId()) && PowerStripHelper.getInstance().hasSwitch5CountDown(dps)) {
            countDownTime = PowerStripHelper.getInstance().getSwitch5CountDown(dps);
            countDownDpId = PowerStripHelper.getInstance().getCountdownUsb1Dp();
        }

        DorbevoLog.errorCaller("------ >>> mCycleTimeStr " + cycleTimeStr + " mRandomTimeStr " + randomTimeStr + " mCountDownTime " + countDownTime);

        // next step
        createSchedule();
    }

    @Override
    public void showRandomDevice(DeviceBean deviceBean) {
        // The presenter answers later, so the activity may already be destroyed. In that case no
        // further work is started.
        if (isDestroyed()) {
            return;
        }
        // A null bean leaves dps as it was, so parsing still runs, using whatever map was stored
        // before.
        if (deviceBean != null) {
            dps = deviceBean.getDps();
        }
        parseDeviceDps();
    }

    @Override
    public void onSaveComplete() {
        // Same destroyed-activity guard as in showRandomDevice, so no new screen is opened after
        // teardown.
        if (isDestroyed()) {
            return;
        }
        // finish
        PowerStripScheduleActivity.start(this, deviceId, deviceDpId, "", false);
        finish();
    }

    @Override
    public void showRandomSummary(String resultCode, String exception) {
        if (isDestroyed()) {
            return;
        }
        // Save failures only show a toast, and the screen stays open so the user can retry.
        ErrorHandleUtil.toastTuyaError(this, exception);
    }
}
