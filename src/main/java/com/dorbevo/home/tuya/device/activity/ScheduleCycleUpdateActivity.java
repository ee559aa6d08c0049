/*
 * Lets the user edit one existing cycle-timer entry: a start and end time, weekdays, an on/off
 * flag and an on/off loop length. The entry arrives as a 20-character hex string and seeds the
 * wheels, the weekday picker and the loop label. On save, the screen builds a new string in the
 * same layout and refreshes the device's data points from the SDK cache. It then checks the entry
 * against stored loop timers, other schedules and a running countdown. With no conflict, the
 * edited entry replaces the old one through the presenter; otherwise a dialog lets the user drop
 * the conflicting entries first.
 */
package com.dorbevo.home.tuya.device.activity;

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
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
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

public class ScheduleCycleUpdateActivity extends BaseActivity implements IScheduleCycleView {

    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.btnCreateLooper)
    ImageView btnCreateLooper;
    @BindView(R.id.btnCreateScheduleOn)
    TextView btnCreateScheduleOn;
    @BindView(R.id.btnCreateScheduleOff)
    TextView btnCreateScheduleOff;
    @BindView(R.id.swvCreateSchedule)
    SelectWeekView swvCreateSchedule;
    @BindView(R.id.tvCreateLooper)
    TextView tvCreateLooper;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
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
     * Each wheel has its own adapter, and the getFrom/getTo getters map the wheel's current index
     * through it to a real hour or minute.
     */
    private HourWheelAdapter fromHourAdapter;
    private MinutesWheelAdapter fromMinutesAdapter;
    private HourWheelAdapter toHourAdapter;
    private MinutesWheelAdapter toMinutesAdapter;

    /**
     * Created in initData from the launch device id; every device read and write goes through it.
     */
    private IScheduleCyclePresenter presenter;

    /**
     * Both come from the launch intent; updateTime is the original hex entry and is later used to
     * find and remove that entry from scheduleData.
     */
    private String deviceId;
    private String updateTime;

    /**
     * Seconds left on the device countdown, compared against seconds since midnight in
     * checkScheduleConflict.
     */
    private int countdownLeft;
    /**
     * Loop on/off lengths, stored in seconds by setTimeFromUpdateTime and divided by 60 when
     * saving; both must be above zero before a save is allowed.
     */
    private int loopStart;
    private int loopEnd;

    private AlertDialog errorDialog;
    /**
     * Raw data point map of the device, replaced by showDeviceBean and again at the start of every
     * conflict check.
     */
    private Map dpsMap;
    private boolean hasScheduleData;
    private boolean hasLoopTimer;
    /**
     * Set only by checkScheduleConflict and read by the confirm callback to decide whether the
     * cycle mode is reset.
     */
    boolean hasCountdown;
    /**
     * Concatenated fixed-length records, split into 20-character schedules and 12-character loops
     * during the conflict check.
     */
    private String scheduleData = "";

    private String loopTimerData = "";

    /**
     * Filled by checkScheduleConflict and kept after it, because the confirm dialog callback
     * removes exactly these records from the stored strings.
     */
    private List conflictSchedules = new ArrayList();
    private List conflictLoops = new ArrayList();

    private AlertDialog conflictDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because setTimeFromUpdateTime positions wheels that
        // setupWheels has to give adapters first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shedule_cycle);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed here so that neither outlives the activity's window.
        dismissErrorDialog();
        dismissConflictDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 16 matches the one passed to LoopTimerSettingActivity.start in onViewClick.
        // Index 0 is the loop start and index 1 the loop end; a missing or short list resets both
        // to 0, which later blocks saving through the ivRight check.
        if(resultCode == Activity.RESULT_OK) {
            if (requestCode == 16) {
                List<Integer> tmpLen = data != null ? data.getIntegerArrayListExtra("INTENT_KEY_CUSTOM_TIME_LEN") : null;
                if (tmpLen != null && tmpLen.size() > 1) {
                    loopStart = tmpLen.get(0);
                    loopEnd = tmpLen.get(1);
                } else {
                    loopStart = 0;
                    loopEnd = 0;
                }
                showLoopTime();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btnCreateLooper, R.id.ivLeft, R.id.ivRight, R.id.btnCreateScheduleOn,
             R.id.btnCreateScheduleOff, R.id.tvCreateLooper, R.id.btnShowLooperDesc})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnCreateScheduleOn:
            case R.id.btnCreateScheduleOff:
                // The tag on the On button holds the state (1 on, 0 off), so a toggle happens only
                // when the tapped button differs from it. With tag 1, tapping On gives true !=
                // true and nothing changes, while tapping Off gives true != false and switches to
                // off.
                if (((int) btnCreateScheduleOn.getTag() == 1) != (v.getId() == R.id.btnCreateScheduleOn)) {
                    toggleScheduleState();
                }
                break;
            case R.id.ivRight:
                // Saving needs a loop length on both sides and a span of more than one minute; for
                // example, 10:00 to 10:01 gives 1, which is not greater than 1, so the error is
                // shown.
                if (loopStart <= 0 || loopEnd <= 0) {
                    showErrorDialog(getResources().getString(R.string.cycle_timer_one_minute));
                    return;
                }
                if (!isDurationValid(1)) {
                    showErrorDialog(getResources().getString(R.string.cycle_timer_one_minute));
                    return;
                }
                saveSchedule();
                break;
            case R.id.btnCreateLooper:
            case R.id.tvCreateLooper:
                // The result comes back to onActivityResult under request code 16.
                LoopTimerSettingActivity.start(ScheduleCycleUpdateActivity.this, loopStart, loopEnd, 16);
                break;
            case R.id.btnShowLooperDesc:
                LoopTimerDescriptionActivity.start(ScheduleCycleUpdateActivity.this);
                break;
        }
    }

    @Override
    public void onScheduleSaved() {
        // After a successful save, the schedule list for the same device is opened and this screen
        // closes.
        DeviceScheduleActivity.start(this, deviceId, false);
        finish();
    }

    @Override
    public void showDeviceBean(DeviceBean deviceBean) {
        // A null bean is ignored, so the previous dpsMap and the flags derived from it stay as
        // they were.
        if(deviceBean != null) {
            dpsMap = deviceBean.getDps();
            loadDpsState();
        }
    }

    @Override
    public void showSaveError(String tuyaCode, String tuyaMsg) {
        ErrorHandleUtil.toastTuyaError(this, tuyaMsg);
    }

    /**
     * The two extras written here are the ones initData reads back.
     */
    public static void start(Activity context, String deviceId, String updateTime) {
        Intent starter = new Intent(context, ScheduleCycleUpdateActivity.class);
        starter.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        starter.putExtra("INTENT_KEY_UPDATE_TIME", updateTime);
        context.startActivity(starter);
    }

    private void initView() {
        tvTitle.setText(R.string.cycle_timer);

        ivRight.setImageResource(R.drawable.menu_bar_finish_black);
        initToggle();
        setupWheels();
    }

    private void initData() {
        // Without a launch intent there is no device or entry to edit, so the screen closes before
        // any field is read.
        if (null == getLaunchIntent()) {
            finish();
            return;
        }
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        updateTime = getLaunchIntent().getStringExtra("INTENT_KEY_UPDATE_TIME");
        // The presenter must exist before getDeviceBean, which reports back through
        // showDeviceBean. The wheels are positioned after this, and the day label is refreshed
        // last so it reflects those positions.
        presenter = new ScheduleCyclePresenterImpl(this, deviceId);

        presenter.getDeviceBean(deviceId);
        setTimeFromUpdateTime();
        updateDayLabel();
    }

    /**
     * The whole schedule string is encoded and written to the schedule data point in a single
     * presenter call.
     */
    private void publishSchedule(String setting) {
        String code = DeviceHelper.getInstance().getScheduleDpCode();
        String str = DeviceHelper.getInstance().encodeTimerData(setting);
        presenter.setTimerValue(code, str);
    }

    private void loadDpsState() {
        // Each kind of data is read only when its data point exists. When one is missing, the
        // matching field keeps its previous value, initially an empty string, and countdownLeft
        // keeps its last value.
        hasScheduleData = DeviceHelper.getInstance().hasScheduleDp(dpsMap);
        if(hasScheduleData)
            scheduleData = DeviceHelper.getInstance().getScheduleData(dpsMap);
        hasLoopTimer = DeviceHelper.getInstance().hasLoopTimerDp(dpsMap);
        if(hasLoopTimer)
            loopTimerData = DeviceHelper.getInstance().getLoopTimerData(dpsMap);
        if(DeviceHelper.getInstance().hasCountdownDp(dpsMap))
            countdownLeft = DeviceHelper.getInstance().getCountdownLeft(dpsMap);
    }

    private void updateFromAndToView()
    {
        DorbevoLog.debugCaller("-->> ScheduleCycleActivity updateFromAndToView height=" + wheelCsFromStartHour.getItemHeight());

        // labels are aligned to the wheel item height
        int finFromLabelHeight = (int) wheelCsFromStartHour.getItemHeight() + 2;
        // All four labels get the same height so that each one lines up with one row of the
        // wheels.
        int finToLabelHeight = finFromLabelHeight;
        int finDay1Height = finFromLabelHeight;
        int finDay2Height = finFromLabelHeight;

        ViewGroup.LayoutParams fromLabelParams = tvFromLabel.getLayoutParams();
        fromLabelParams.height = finFromLabelHeight;
        tvFromLabel.setLayoutParams(fromLabelParams);

        ViewGroup.LayoutParams toLabelParams = tvToLabel.getLayoutParams();
        toLabelParams.height = finToLabelHeight;
        tvToLabel.setLayoutParams(toLabelParams);

        ViewGroup.LayoutParams day1Params = tvDay1.getLayoutParams();
        day1Params.height = finDay1Height;
        tvDay1.setLayoutParams(day1Params);

        ViewGroup.LayoutParams day2Params = tvDay2.getLayoutParams();
        day2Params.height = finDay2Height;
        tvDay2.setLayoutParams(day2Params);
    }

    private void setupWheels() {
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

        // The resize is posted to run later on the UI thread instead of being called here, so
        // getItemHeight is read after the wheel has been laid out rather than during onCreate.
        wheelCsFromStartHour.post(new Runnable() {
            @Override
            public void run() {
                updateFromAndToView();
            }
        });
        // Every wheel change refreshes the "+1 Day" label, since any of the four values can move
        // the end time before or after the start.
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
     * All four getters fall back to 0 when the wheel or its adapter is absent, so a missing wheel
     * reads as 00:00.
     */
    private int getFromHour() {
        if (wheelCsFromStartHour != null && fromHourAdapter != null) {
            int idx = wheelCsFromStartHour.getCurrentItem();
            return fromHourAdapter.getHourAt(idx);
        }
        return 0;
    }

    private int getFromMinute() {
        if (wheelCsFromStartMinutes != null && fromMinutesAdapter != null) {
            int idx = wheelCsFromStartMinutes.getCurrentItem();
            return fromMinutesAdapter.getMinuteAt(idx);
        }
        return 0;
    }

    private int getToHour() {
        if (wheelCsToStartHour != null && toHourAdapter != null) {
            int idx = wheelCsToStartHour.getCurrentItem();
            return toHourAdapter.getHourAt(idx);
        }
        return 0;
    }

    private int getToMinute() {
        if (wheelCsToStartMinutes != null && toMinutesAdapter != null) {
            int idx = wheelCsToStartMinutes.getCurrentItem();
            return toMinutesAdapter.getMinuteAt(idx);
        }
        return 0;
    }

    /**
     * Compares minutes since midnight, and equal times do not count. For example, 22:00 to 06:00
     * gives 1320 > 360, which is true.
     */
    private boolean isOverMidnight() {
        int fromMinutes = getFromHour() * 60 + getFromMinute();
        int toMinutes = getToHour() * 60 + getToMinute();
        return fromMinutes > toMinutes;
    }

    private void updateDayLabel() {
        tvDay2.setText(isOverMidnight() ? "+1 Day" : "");
    }

    private List getSelectedDays() {
        return swvCreateSchedule.getSelectedDays();
    }

    private void initToggle() {
        // The On button's tag holds the schedule state, 1 for on and 0 for off, and saveSchedule
        // reads it to write the leading flag byte.
        btnCreateScheduleOn.setTag(1);
        updateToggleButtons(true);
    }

    private void toggleScheduleState() {
        if ((int) btnCreateScheduleOn.getTag() == 1) {
            btnCreateScheduleOn.setTag(0);
            updateToggleButtons(false);
        } else {
            btnCreateScheduleOn.setTag(1);
            updateToggleButtons(true);
        }
    }

    /**
     * Highlights exactly one of the two buttons with the blue background and white text, and gives
     * the other the white background and theme text colour.
     */
    private void updateToggleButtons(boolean enabled) {
        if (enabled) {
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

    private void setTimeFromUpdateTime()
    {
        // Characters 4 to 8 of updateTime hold the start time and 8 to 12 the end time.
        // getHourIndex and getMinuteIndex turn each into wheel positions, not clock values.
        int updateFromIndex = 4;
        int updateFromLen = 4;
        int fromMinutes = ScheduleHelper.getInstance().getHourIndex(updateTime, updateFromIndex, updateFromIndex + updateFromLen);
        int fromSeconds = ScheduleHelper.getInstance().getMinuteIndex(updateTime, updateFromIndex, updateFromIndex + updateFromLen);

        wheelCsFromStartHour.setCurrentItem(fromMinutes);
        wheelCsFromStartMinutes.setCurrentItem(fromSeconds);

        updateFromIndex = 8;
        updateFromLen = 4;
        int toMinutes = ScheduleHelper.getInstance().getHourIndex(updateTime, updateFromIndex, updateFromIndex + updateFromLen);
        int toSeconds = ScheduleHelper.getInstance().getMinuteIndex(updateTime, updateFromIndex, updateFromIndex + updateFromLen);

        wheelCsToStartHour.setCurrentItem(toMinutes);
        wheelCsToStartMinutes.setCurrentItem(toSeconds);

        // Characters 2 to 4 are the weekday byte, which the weekday picker decodes itself.
        swvCreateSchedule.setScheduleTimerSelectedDays(updateTime.substring(2, 4));

        DorbevoLog.errorCaller("---->>> mUpdateTime " + updateTime + " length " + updateTime.length());

        // Loop values are parsed only when the string is long enough to contain characters 12 to
        // 20; otherwise both loop lengths are reset to 0.
        if(TextUtils.isEmpty(updateTime) || updateTime.length() < 20) {
            loopStart = 0;
            loopEnd = 0;
        } else {
            String tmpStart = updateTime.substring(12, 16);
            String tmpEnd = updateTime.substring(16 ,20) ;
            // Each 4-digit hex field is minutes, split into hours and minutes and recombined into
            // seconds. For example, "001e" is 30, which gives 0 hours and 30 minutes, so
            // (0*60+30)*60 = 1800 seconds.
            int startHour = Integer.parseInt(tmpStart, 16) / 60;
            int startMinute = Integer.parseInt(tmpStart, 16) % 60;
            loopStart = (startHour * 60 + startMinute) * 60;
            int endHour = Integer.parseInt(tmpEnd, 16) / 60;
            int endMinute = Integer.parseInt(tmpEnd, 16) % 60;
            loopEnd = (endHour * 60 + endMinute) * 60;

            String tmpStartHour = updateTime.substring(4, 8);
            String tmpEndHour = updateTime.substring(8, 12);
            // Despite their names, fHours and tHours are the start and end times in minutes since
            // midnight, while fMinutes and tMinutes are the two loop lengths in minutes.
            int fHours = Integer.parseInt(tmpStartHour, 16);
            int tHours = Integer.parseInt(tmpEndHour, 16);

            String tmpStartMinute = updateTime.substring(12, 16);
            String tmpEndMinute = updateTime.substring(16 ,20) ;
            int fMinutes = Integer.parseInt(tmpStartMinute, 16);
            int tMinutes = Integer.parseInt(tmpEndMinute, 16);

            // An end before the start is moved to the next day by adding 1440 minutes, so the
            // difference below is the span of an entry that crosses midnight.
            if(tHours < fHours) tHours += 24 * 60;

            // only show a custom loop time when it differs from the default whole-range loop
            if(((fMinutes - 1) != (Math.abs(fHours - tHours))) || (tMinutes != fMinutes)) {
                showLoopTime();
            }
        }
    }

    private void showLoopTime() {
        // The create button is hidden and the text label takes its place, showing the current
        // loopStart and loopEnd as formatted by ScheduleHelper.
        btnCreateLooper.setVisibility(View.GONE);
        tvCreateLooper.setVisibility(View.VISIBLE);
        tvCreateLooper.setText(ScheduleHelper.getInstance().formatLoopTime(loopStart, loopEnd));
    }

    private void saveSchedule() {
        // Times are minutes since midnight written as 4 hex digits; for example, 07:30 is 450,
        // which gives "01c2".
        int startTimeInt = getFromHour() * 60 + getFromMinute();
        int endTimeInt = getToHour() * 60 + getToMinute();

        String startTime = String.format("%04x", startTimeInt);
        String endTime = String.format("%04x", endTimeInt);

        // The loop lengths are held in seconds, so dividing by 60 restores the minutes used in the
        // stored string.
        int loopStartTime = loopStart / 60;
        int loopEndTime = loopEnd / 60;

        String loopStartTimeF = String.format("%04x", loopStartTime);
        String loopEndTimeF = String.format("%04x", loopEndTime);

        // setting layout (hex): on/off flag, week days, start, end, loop on length, loop off length
        StringBuffer size = new StringBuffer();
        // The string is 20 hex characters in total, the same length that checkScheduleConflict
        // uses to split scheduleData and the same layout setTimeFromUpdateTime parses.
        if((int) btnCreateScheduleOn.getTag() == 0) {
            size.append("00");
        } else {
            size.append("01");
        }
        size.append( String.format("%02x", DeviceHelper.getInstance().getSelectedDaysValue(getSelectedDays())) );
        size.append(startTime);
        size.append(endTime);
        size.append(loopStartTimeF);
        size.append(loopEndTimeF);

        int scheduleFrom = ScheduleHelper.getInstance().calcStartTime(getFromHour(), getFromMinute());
        int scheduleTo   = ScheduleHelper.getInstance().calcEndTime(getToHour(), getToMinute());
        // The setting string is written only through checkScheduleConflict, either directly or
        // after the user confirms the conflict dialog.
        checkScheduleConflict(size.toString(), scheduleFrom, scheduleTo);
    }

    private void checkScheduleConflict(String setting, int startTime, int endTime)
    {
        // Results from an earlier check are cleared, because the confirm callback acts on whatever
        // these fields hold.
        conflictLoops.clear();
        conflictSchedules.clear();
        hasCountdown = false;

        // The device's data points are re-read from the SDK's cached bean just before checking, so
        // the comparison uses the latest stored timers rather than those from showDeviceBean.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if(deviceBean != null) {
            dpsMap = deviceBean.getDps();
        }
        loadDpsState();

        if(hasLoopTimer) {

            // Loop records are 12 characters long, and characters 2 to 4 are their weekday byte,
            // as in a schedule entry.
            List loops = StringUtil.splitByLength(loopTimerData, 12);
            for(Object loop : loops) {
                int tmpFrom = ScheduleHelper.getInstance().getStartTime((String) loop);
                int tmpTo = ScheduleHelper.getInstance().getEndTime((String) loop);
                if(ScheduleHelper.getInstance().isTimeOverlapped(tmpFrom, tmpTo, startTime, endTime)) {
                    // When neither entry names any weekday, an overlap in time is enough to count
                    // as a conflict.
                    if(((String)loop).substring(2, 4).equals("00") && setting.substring(2, 4).equals("00")) {
                        conflictLoops.add(loop);
                        continue;
                    }
                    // The weekday byte is turned into 8 one-character binary digits, and "7f"
                    // becomes "01111111". The loop below starts at index 1, so the highest bit is
                    // never compared.
                    List loopWeeks = StringUtil.splitByLength(DeviceHelper.getInstance().padLeftZero(Integer.toBinaryString(Integer.parseInt(((String)loop).substring(2, 4), 16)), 8), 1);
                    List selectedWeeks = new ArrayList();
                    // A setting with no weekdays is compared as if every day were selected.
                    if(setting.substring(2, 4).equals("00")) {
                        selectedWeeks = StringUtil.splitByLength(DeviceHelper.getInstance().padLeftZero(Integer.toBinaryString(Integer.parseInt(DeviceHelper.getInstance().getAllDaysValue())), 8), 1);
                    } else {
                        selectedWeeks = StringUtil.splitByLength(DeviceHelper.getInstance().padLeftZero(Integer.toBinaryString(Integer.parseInt(setting.substring(2, 4), 16)), 8), 1);
                    }
                    for(int i = 1; i < loopWeeks.size(); ++i) {
                        if(loopWeeks.get(i).equals("1") && selectedWeeks.get(i).equals("1")) {
                            conflictLoops.add(loop);
                            break;
                        }
                    }
                }
            }
        }

        if(hasScheduleData) {
            List schedules = StringUtil.splitByLength(scheduleData, 20);
            for(Object schedule : schedules) {
                // The entry being edited is skipped so that it cannot conflict with itself.
                if(((String)schedule).equals(updateTime)) continue;
                int tmpFrom = ScheduleHelper.getInstance().getStartTime((String) schedule);
                int tmpTo = ScheduleHelper.getInstance().getEndTime((String) schedule);
                if(ScheduleHelper.getInstance().isTimeOverlapped(tmpFrom, tmpTo, startTime, endTime)) {
                    if(((String)schedule).substring(2, 4).equals("00") && setting.substring(2, 4).equals("00")) {
                        conflictSchedules.add(schedule);
                        continue;
                    }
                    List scheduleWeeks = new ArrayList();
                    // Here either side with no weekdays stands for every day, and parseWeekFlags
                    // supplies the flags that are compared from index 1 upwards, as for loops.
                    if(((String)schedule).substring(2, 4).equals("00")) {
                        scheduleWeeks = ScheduleHelper.getInstance().getAllWeekFlags();
                    } else {
                        scheduleWeeks = ScheduleHelper.getInstance().parseWeekFlags(((String)schedule).substring(2, 4));
                    }
                    List selectedWeeks = new ArrayList();
                    if(setting.substring(2, 4).equals("00")) {
                        selectedWeeks = ScheduleHelper.getInstance().getAllWeekFlags();
                    } else {
                        selectedWeeks = ScheduleHelper.getInstance().parseWeekFlags(setting.substring(2, 4));
                    }
                    for(int i = 1; i < scheduleWeeks.size(); ++i) {
                        if(scheduleWeeks.get(i).equals("1") && selectedWeeks.get(i).equals("1")) {
                            conflictSchedules.add(schedule);
                            break;
                        }
                    }
                }
            }
        }

        if(countdownLeft > 0) {
            // The countdown runs from now for countdownLeft seconds, so the schedule's start and
            // end are multiplied by 60 to match the seconds of nowTime.
            int nowTime = DateUtil.getHourOfDay() * 60 * 60 + DateUtil.getMinute() * 60 + DateUtil.getSecond();
            if(ScheduleHelper.getInstance().isTimeOverlapped(nowTime, nowTime + countdownLeft,
                    startTime * 60, endTime * 60)) {
                // A schedule with weekdays conflicts with the countdown only when one of its days
                // is today; one with no weekdays always conflicts once the times overlap.
                if(!setting.substring(2, 4).equals("00")) {
                    List scheduleWeeks = new ArrayList();
                    if(setting.substring(2, 4).equals("00")) {
                        scheduleWeeks = ScheduleHelper.getInstance().getAllWeekFlags();
                    } else {
                        scheduleWeeks = ScheduleHelper.getInstance().parseWeekFlags(setting.substring(2, 4));
                    }
                    List toDayWeeks = ScheduleHelper.getInstance().getTodayWeekFlags();
                    for(int i = 1; i < scheduleWeeks.size(); ++i) {
                        if(scheduleWeeks.get(i).equals("1") && toDayWeeks.get(i).equals("1")) {
                            hasCountdown = true;
                            break;
                        }
                    }
                } else {
                    hasCountdown = true;
                }
            }
        }

        if (conflictSchedules.size() > 0 || conflictLoops.size() > 0 || hasCountdown) {
            // Conflicts are listed with loops first, then schedules, then the "COUNTDOWN" marker
            // when the countdown is affected.
            List conflicts = new ArrayList();
            if(conflictLoops.size() > 0) {
                for (int i = 0; i < conflictLoops.size(); ++i) {
                    conflicts.add(conflictLoops.get(i));
                }
            }
            if(conflictSchedules.size() > 0) {
                for (int i = 0; i < conflictSchedules.size(); ++i) {
                    conflicts.add(conflictSchedules.get(i));
                }
            }
            if(hasCountdown) {
                conflicts.add("COUNTDOWN");
            }

            showConflictDialog(conflicts, setting);
        } else {
            // With no conflicts, every copy of the original entry is removed and the new setting
            // is appended to the end, so the edited timer replaces the old one instead of being
            // duplicated.
            scheduleData = scheduleData.replace(updateTime, "");
            StringBuffer setScheduleData = new StringBuffer();
            setScheduleData.append(scheduleData).append(setting);

            publishSchedule(setScheduleData.toString());
        }
    }

    private boolean isDurationValid(int minMinutes) {
        if(isOverMidnight()) {
            // Across midnight, 24 hours are added to the end. For example, 23:30 to 00:10 gives
            // (0+24)*60+10-1410 = 40 minutes.
            return ((getToHour() + 24) * 60 + getToMinute() - (getFromHour() * 60 + getFromMinute())) > minMinutes;
        } else {
            return (getToHour() * 60 + getToMinute() - (getFromHour() * 60 + getFromMinute())) > minMinutes;
        }
    }

    private void dismissConflictDialog() {
        if (conflictDialog != null) {
            conflictDialog.dismiss();
            conflictDialog = null;
        }
    }

    private void showConflictDialog(List conflicts, String setting)
    {
        // Any earlier conflict dialog is closed first, so at most one is referenced by
        // conflictDialog.
        dismissConflictDialog();

        conflictDialog = DialogNewStyleUtil.showScheduleConflictDialog(ScheduleCycleUpdateActivity.this, conflicts,
                getResources().getString(R.string.timer_mutually_exclusive_tip),
                getResources().getString(R.string.cancel_upper_case),
                getResources().getString(R.string.confirm_upper_case),
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        // The records found by the last conflict check are removed from the local
                        // copies before the edited entry is swapped in.
                        for(int i = 0; i < conflictSchedules.size(); ++i) {
                            scheduleData = scheduleData.replace((String) conflictSchedules.get(i), "");
                        }

                        for(int i = 0; i < conflictLoops.size(); ++i) {
                            loopTimerData = loopTimerData.replace((String) conflictLoops.get(i), "");
                        }

                        scheduleData = scheduleData.replace(updateTime, "");
                        scheduleData += setting;

                        // The cycle mode is set to 0 only when the running countdown was among the
                        // conflicts.
                        if(hasCountdown) {
                            presenter.setCycleMode(0);
                        }

                        // Loops and schedules are written together in one map, so both data points
                        // are updated in one saveSchedule call.
                        Map<String, Object> data = new HashMap<>();
                        data.put(DeviceHelper.getInstance().getLoopTimerDpCode(), DeviceHelper.getInstance().encodeTimerData(loopTimerData));
                        data.put(DeviceHelper.getInstance().getScheduleDpCode(), DeviceHelper.getInstance().encodeTimerData(scheduleData));
                        presenter.saveSchedule(data);
                    }

                    @Override
                    public void onCancel3() {

                    }
                });
    }

    private void dismissErrorDialog() {
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    private void showErrorDialog(String tip) {
        // The title reuses the mutual-exclusion tip string; the tip passed in is the message, and
        // the button only closes the dialog.
        dismissErrorDialog();

        errorDialog = DialogNewStyleUtil.showInformationDialog(ScheduleCycleUpdateActivity.this,
                getResources().getString(R.string.timer_mutually_exclusive_tip), tip,
                R.string.confirm, false, new DialogNewStyleUtil.OnClickSingleButtonListener() {
                    @Override
                    public void onClick() {

                    }
                });
    }
}
