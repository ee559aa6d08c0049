/*
 * Lets the user edit one existing random-timer record for one switch of a power strip, using
 * from/to time wheels, a weekday selector and an on/off toggle. The record passed at launch fills
 * the wheels. Pressing the right toolbar icon checks the interval length and asks the presenter
 * for the device. The device callback then parses the current data points, builds the new hex
 * record and checks it against other random records, cycle records and the switch's running
 * countdown. With no conflict only the random data point is rewritten; otherwise a dialog lets the
 * user confirm a combined rewrite, and a finished save opens the schedule list and closes this
 * screen.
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

public class PsScheduleRandomUpdateActivity extends BaseActivity implements IPsScheduleRandomView {

    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.wheelCsFromStartHour)
    WheelView wheelCsFromStartHour;
    @BindView(R.id.wheelCsFromStartMinutes)
    WheelView wheelCsFromStartMinutes;

    @BindView(R.id.swvCreateSchedule)
    SelectWeekView swvCreateSchedule;

    @BindView(R.id.btnCreateScheduleOn)
    TextView btnCreateScheduleOn;
    @BindView(R.id.btnCreateScheduleOff)
    TextView btnCreateScheduleOff;

    @BindView(R.id.tvFromLabel)
    TextView tvFromLabel;
    @BindView(R.id.wheelCsToStartHour)
    WheelView wheelCsToStartHour;
    @BindView(R.id.wheelCsToStartMinutes)
    WheelView wheelCsToStartMinutes;
    @BindView(R.id.tvDay1)
    TextView tvDay1;
    @BindView(R.id.tvToLabel)
    TextView tvToLabel;
    @BindView(R.id.tvDay2)
    TextView tvDay2;

    /**
     * These adapters map wheel positions to hour and minute values; the getters read them and fall
     * back to 0 while they are unset.
     */
    private HourWheelAdapter fromHourAdapter;
    private MinutesWheelAdapter fromMinutesAdapter;
    private HourWheelAdapter toHourAdapter;
    private MinutesWheelAdapter toMinutesAdapter;
    private AlertDialog conflictDialog;
    private AlertDialog singleTipDialog;

    private String deviceId;
    private String dpId;
    /**
     * Set by checkConflicts when the new record overlaps the switch's running countdown on a
     * shared day; read by the confirm handler to zero the countdown data point.
     */
    boolean hasCountDown;
    /**
     * Remaining countdown of the edited switch, read from the device data points. checkConflicts
     * adds it to the current seconds of the day, so it is handled as seconds; zero skips the
     * countdown check.
     */
    private int mCount;
    /**
     * Data point the confirm handler sets to 0 when a countdown clash is accepted; parseDeviceDps
     * chooses it to match dpId.
     */
    private String mCountDpId;
    private Map mDps;
    /**
     * Concatenated cycle records as stored on the device, 20 characters each; empty until
     * parseDeviceDps finds a cycle value.
     */
    private String mCycleTimeStr = "";
    /**
     * Concatenated random records, 12 characters each; the edited record is cut out of it and the
     * new one appended before saving.
     */
    private String mRandomTimeStr = "";
    /**
     * The random record being edited, taken from the launch intent. Characters 2-4 hold the days,
     * 4-8 the from time and 8-12 the to time, as restoreWheelPositions reads them.
     */
    private String mUpdateTime;
    /**
     * Records found to clash; both lists are rebuilt on each checkConflicts call and cut out of
     * the stored strings if the user confirms.
     */
    private List<String> mCycleConflicts = new ArrayList<>();
    private List<String> mRandomConflicts = new ArrayList<>();
    private IPsScheduleRandomPresenter presenter;

    /**
     * Whether the device currently reports cycle and random data points; set in parseDeviceDps and
     * consulted by checkConflicts.
     */
    private boolean hasCycle;
    private boolean hasRandom;

    /**
     * initData reads the three extras back under the same keys, so a key changed here must change
     * there too.
     */
    public static void launch(Activity activity, String deviceId, String dpId, String updateTime) {
        Intent intent = new Intent(activity, PsScheduleRandomUpdateActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_DP_ID", dpId);
        intent.putExtra("INTENT_KEY_UPDATE_TIME", updateTime);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_random);
        ButterKnife.bind(this);
        // initView must run before initData, because setupWheels installs the adapters that
        // restoreWheelPositions relies on when it moves the wheels to the edited record's times.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed and their fields cleared so no dialog window stays attached
        // to the destroyed activity.
        dismissConflictDialog();
        dismissSingleTipDialog();
    }

    @OnClick({
            R.id.ivRight,
            R.id.ivLeft,
            R.id.btnCreateScheduleOn,
            R.id.btnCreateScheduleOff
    })
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivRight:
                // The interval must be longer than 29 minutes, so at least 30. For example, 22:00
                // to 22:30 gives 30 and passes, while 22:00 to 22:29 gives 29 and shows the tip.
                // Equal from and to times give 0 and always fail.
                if (!isRandomTimeValid(29)) {
                    showSingleTipDialog(getResources().getString(R.string.random_timer_thirty_minutes));
                    return;
                }
                // This does not save yet. The fresh device data arrives through showRandomDevice,
                // which continues with parsing, record building and the conflict check.
                presenter.getDeviceBean(deviceId);
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnCreateScheduleOn:
            case R.id.btnCreateScheduleOff:
                // The tag on the On button holds 1 for on and 0 for off. The toggle fires only
                // when the tag and the pressed button disagree: tag 1 with Off pressed gives true
                // != false and toggles, while pressing the already active button changes nothing.
                if (((int) btnCreateScheduleOn.getTag() == 1) != (v.getId() == R.id.btnCreateScheduleOn)) {
                    toggleScheduleOn();
                }
                break;
        }
    }

    private void updateDay2Label() {
        // The label is shown whenever isCrossDay is true, so the to time is read as falling on the
        // next day.
        tvDay2.setText(isCrossDay() ? "+1 Day" : "");
    }

    private void updateLabelHeights() {
        DorbevoLog.debugCaller("-->> ScheduleCycleActivity updateFromAndToView height=" + wheelCsFromStartHour.getItemHeight());
        // Each label beside the wheels gets the wheel item height plus 2 pixels so it lines up
        // with a wheel row.
        int labelH = (int) wheelCsFromStartHour.getItemHeight() + 2;
        ViewGroup.LayoutParams p;
        p = tvFromLabel.getLayoutParams();
        p.height = (int) wheelCsFromStartHour.getItemHeight() + 2;
        tvFromLabel.setLayoutParams(p);
        p = tvToLabel.getLayoutParams();
        p.height = labelH;
        tvToLabel.setLayoutParams(p);
        p = tvDay1.getLayoutParams();
        p.height = labelH;
        tvDay1.setLayoutParams(p);
        p = tvDay2.getLayoutParams();
        p.height = labelH;
        tvDay2.setLayoutParams(p);
    }

    private boolean isRandomTimeValid(int minuteLimit) {
        // A cross-day interval adds 24 hours to the to time. For example, 23:50 to 00:20 gives
        // (0+24)*60+20 - (23*60+50) = 1460 - 1430 = 30, which exceeds 29.
        if (isCrossDay()) {
            return ((getToHour() + 24) * 60 + getToMinute()) - (getFromHour() * 60 + getFromMinute()) > minuteLimit;
        } else {
            return (getToHour() * 60 + getToMinute()) - (getFromHour() * 60 + getFromMinute()) > minuteLimit;
        }
    }

    private void initData() {
        // Without a launch intent none of deviceId, dpId or the edited record is known, so the
        // screen closes at once.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        dpId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_DP_ID");
        mUpdateTime = getLaunchIntent().getStringExtra("INTENT_KEY_UPDATE_TIME");
        // The presenter gets this view so it can call back onSaveComplete, showRandomDevice and
        // showRandomSummary.
        presenter = new PsScheduleRandomPresenterImpl(this, deviceId);
        restoreWheelPositions();
        updateDay2Label();
    }

    private void initView() {
        tvTitle.setText(R.string.random_timer);
        ivRight.setImageResource(R.drawable.menu_bar_finish_black);
        // The toggle starts as on. initToggleState must run before any code reads the On button's
        // tag, since that tag is cast to int.
        initToggleState();
        setupWheels();
    }


    /**
     * Compares the new record against stored random records, stored cycle records and the switch's
     * countdown, filling mRandomConflicts, mCycleConflicts and hasCountDown afresh on each call.
     * newScheduleFrom and newScheduleTo are in minutes, since the countdown branch multiplies them
     * by 60 to reach seconds.
     */
    private void checkConflicts(String scheduleStr, int newScheduleFrom, int newScheduleTo) {
        mRandomConflicts.clear();
        mCycleConflicts.clear();
        hasCountDown = false;
        if (hasRandom) {
            // The stored random string is cut into 12-character records and narrowed to those of
            // this switch's dp.
            List<String> randomTimeList = PowerStripHelper.getInstance().getSchedulesOfDp(dpId, StringUtil.splitByLength(mRandomTimeStr, 12));
            if (CollectionUtil.isNotEmpty(randomTimeList)) {
                for(String s : randomTimeList) {
                    // The record being edited is skipped so it never clashes with its own
                    // replacement.
                    if (s.equals(mUpdateTime)) continue;
                    int startTimeNew = ScheduleHelper.getInstance().getStartTime(s);
                    int endTimeNew = ScheduleHelper.getInstance().getEndTime(s);

                    // Overlapping times alone make a conflict only when both records carry days
                    // "00"; otherwise their day lists must also share a set day.
                    if (ScheduleHelper.getInstance().isTimeOverlap(startTimeNew, endTimeNew, newScheduleFrom, newScheduleTo)) {
                        if (s.substring(2, 4).equals("00") && scheduleStr.substring(2, 4).equals("00")) {
                            mRandomConflicts.add(s);
                        } else {
                            // A days value of "00" on either side is expanded to the default day
                            // list before comparing.
                            List<String> daysBinaryOld = new ArrayList<>();
                            if (s.substring(2, 4).equals("00")) {
                                daysBinaryOld = ScheduleHelper.getInstance().getDefaultDays();
                            } else {
                                daysBinaryOld = ScheduleHelper.getInstance().parseDays(s.substring(2, 4));
                            }
                            List<String> daysBinaryNew = new ArrayList<>();
                            if (scheduleStr.substring(2, 4).equals("00")) {
                                daysBinaryNew = ScheduleHelper.getInstance().getDefaultDays();
                            } else {
                                daysBinaryNew = ScheduleHelper.getInstance().parseDays(scheduleStr.substring(2, 4));
                            }

                            // Position 0 of the day lists is not compared, since the loop starts
                            // at 1. It stops at the first shared day, so each record is added at
                            // most once.
                            for (int i = 1; i < daysBinaryOld.size(); i++) {
                                if (daysBinaryOld.get(i).equals("1") && daysBinaryNew.get(i).equals("1")) {
                                    mRandomConflicts.add(s);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Cycle records are 20 characters long. Unlike the random loop, none is skipped, because
        // the edited record is a random one.
        if (hasCycle) {
            List<String> cycleTimeList = PowerStripHelper.getInstance().getSchedulesOfDp(dpId, StringUtil.splitByLength(mCycleTimeStr, 20));
            if (CollectionUtil.isNotEmpty(cycleTimeList)) {
                for(String s : cycleTimeList) {
                    int startTimeNew = ScheduleHelper.getInstance().getStartTime(s);
                    int endTimeNew = ScheduleHelper.getInstance().getEndTime(s);

                    if (ScheduleHelper.getInstance().isTimeOverlap(startTimeNew, endTimeNew, newScheduleFrom, newScheduleTo)) {
                        if (s.substring(2, 4).equals("00") && scheduleStr.substring(2, 4).equals("00")) {
                            mCycleConflicts.add(s);
                        } else {
                            List<String> daysBinaryOld = new ArrayList<>();
                            if (s.substring(2, 4).equals("00")) {
                                daysBinaryOld = ScheduleHelper.getInstance().getDefaultDays();
                            } else {
                                daysBinaryOld = ScheduleHelper.getInstance().parseDays(s.substring(2, 4));
                            }
                            List<String> daysBinaryNew = new ArrayList<>();
                            if (scheduleStr.substring(2, 4).equals("00")) {
                                daysBinaryNew = ScheduleHelper.getInstance().getDefaultDays();
                            } else {
                                daysBinaryNew = ScheduleHelper.getInstance().parseDays(scheduleStr.substring(2, 4));
                            }

                            for (int i = 1; i < daysBinaryOld.size(); i++) {
                                if (daysBinaryOld.get(i).equals("1") && daysBinaryNew.get(i).equals("1")) {
                                    mCycleConflicts.add(s);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        // The countdown is placed on a seconds-of-day axis starting now. For example, at 10:00:00
        // with mCount 3600 it spans 36000 to 39600, and this is compared with the new record's
        // from and to times multiplied by 60.
        if (mCount > 0) {
            int hour = DateUtil.getHourOfDay();
            int minutes = DateUtil.getMinute();
            int seconds = DateUtil.getSecond();

            int nowTempTime = hour*60*60 + minutes*60 + seconds;
            int endTempTime = mCount + hour*60*60 + minutes*60 + seconds;

            if (ScheduleHelper.getInstance().isTimeOverlap(nowTempTime, endTempTime, newScheduleFrom*60, newScheduleTo*60)) {

                // A new record with days "00" clashes with an overlapping countdown outright.
                // Otherwise it clashes only when its days share a set day with getCountdownDays,
                // from position 1 on.
                if (!scheduleStr.substring(2, 4).equals("00")) {
                    List<String> daysBinaryNew = new ArrayList<>();
                    if (scheduleStr.substring(2, 4).equals("00")) {
                        daysBinaryNew = ScheduleHelper.getInstance().getDefaultDays();
                    } else {
                        daysBinaryNew = ScheduleHelper.getInstance().parseDays(scheduleStr.substring(2, 4));
                    }
                    List<String> countDown = ScheduleHelper.getInstance().getCountdownDays();
                    for (int i = 1; i < daysBinaryNew.size(); i++) {
                        if (daysBinaryNew.get(i).equals("1") && countDown.get(i).equals("1")) {
                            hasCountDown = true;
                            break;
                        }
                    }
                } else {
                    hasCountDown = true;
                }
            }
        }

        // Random conflicts come first, then cycle conflicts, then the literal "COUNTDOWN" marker;
        // this list is what the dialog receives.
        if (mCycleConflicts.size() > 0 || mRandomConflicts.size() > 0 || hasCountDown) {
            List<String> allConflicts = new ArrayList<>();
            if (mRandomConflicts.size() > 0) {
                for (int i = 0; i < mRandomConflicts.size(); i++) {
                    allConflicts.add(mRandomConflicts.get(i));
                }
            }
            if (mCycleConflicts.size() > 0) {
                for (int i = 0; i < mCycleConflicts.size(); i++) {
                    allConflicts.add(mCycleConflicts.get(i));
                }
            }
            if (hasCountDown) {
                allConflicts.add("COUNTDOWN");
            }
            showConflictDialog(allConflicts, scheduleStr);
        } else {
            // String.replace removes every occurrence of the edited record, and if the record is
            // absent the new one is simply appended. Only the random data point is written on this
            // path.
            mRandomTimeStr = mRandomTimeStr.replace(mUpdateTime,"");
            saveSchedule(mRandomTimeStr + scheduleStr);
        }

    }

    private int getFromHour() {
        // Returns 0 while the wheel is unbound or its adapter is not yet set, so isCrossDay and
        // isRandomTimeValid stay callable before setupWheels.
        if (wheelCsFromStartHour == null || fromHourAdapter == null) return 0;
        return fromHourAdapter.getHourAt(wheelCsFromStartHour.getCurrentItem());
    }

    private int getFromMinute() {
        if (wheelCsFromStartMinutes == null || fromMinutesAdapter == null) return 0;
        return fromMinutesAdapter.getMinuteAt(wheelCsFromStartMinutes.getCurrentItem());
    }

    private int getToHour() {
        if (wheelCsToStartHour == null || toHourAdapter == null) return 0;
        return toHourAdapter.getHourAt(wheelCsToStartHour.getCurrentItem());
    }

    private int getToMinute() {
        if (wheelCsToStartMinutes == null || toMinutesAdapter == null) return 0;
        return toMinutesAdapter.getMinuteAt(wheelCsToStartMinutes.getCurrentItem());
    }

    private void saveSchedule(String timerStr) {
        // The record string is converted by toDpValue and sent through the presenter under the
        // random-time dp. The result comes back through onSaveComplete or showRandomSummary.
        presenter.saveRandomSchedule(PowerStripHelper.getInstance().getRandomTimeDpId(), PowerStripHelper.getInstance().toDpValue(timerStr));
    }

    private void dismissConflictDialog() {
        if (conflictDialog != null) {
            conflictDialog.dismiss();
            conflictDialog = null;
        }
    }

    private void dismissSingleTipDialog() {
        if (singleTipDialog != null) {
            singleTipDialog.dismiss();
            singleTipDialog = null;
        }
    }

    private boolean isCrossDay() {
        // Equal from and to times do not count as crossing the day. For example, 22:00 to 06:00
        // gives 1320 > 360, so it does cross.
        return getFromHour() * 60 + getFromMinute() > getToHour() * 60 + getToMinute();
    }

    private void parseDeviceDps() {
        // The assignment inside the condition stores the flag and tests it in one step. When the
        // flag is false the previous string is left as it was, initially empty.
        if (hasCycle = PowerStripHelper.getInstance().hasCycleTime(mDps)) {
            mCycleTimeStr = PowerStripHelper.getInstance().getCycleTime(mDps);
        }

        if (hasRandom = PowerStripHelper.getInstance().hasRandomTime(mDps)) {
            mRandomTimeStr = PowerStripHelper.getInstance().getRandomTime(mDps);
        }

        // Picks the countdown of whichever switch dpId names, first through fifth, and the fifth
        // switch uses the USB countdown dp. If none matches, mCount and mCountDpId keep their
        // earlier values.
        if (dpId.equals(PowerStripHelper.getInstance().getFirstSwitchDpId()) && PowerStripHelper.getInstance().hasFirstSwitchCountdown(mDps)) {
            mCount = PowerStripHelper.getInstance().getFirstSwitchCountdown(mDps);
            mCountDpId = PowerStripHelper.getInstance().getCountdown1Dp();
        } else if (dpId.equals(PowerStripHelper.getInstance().getSecondSwitchDpId()) && PowerStripHelper.getInstance().hasSecondSwitchCountdown(mDps)) {
            mCount = PowerStripHelper.getInstance().getSecondSwitchCountdown(mDps);
            mCountDpId = PowerStripHelper.getInstance().getCountdown2Dp();
        } else if (dpId.equals(PowerStripHelper.getInstance().getThirdSwitchDpId()) && PowerStripHelper.getInstance().hasThirdSwitchCountdown(mDps)) {
            mCount = PowerStripHelper.getInstance().getThirdSwitchCountdown(mDps);
            mCountDpId = PowerStripHelper.getInstance().getCountdown3Dp();
        } else if (dpId.equals(PowerStripHelper.getInstance().getFourthSwitchDpId()) && PowerStripHelper.getInstance().hasFourthSwitchCountdown(mDps)) {
            mCount = PowerStripHelper.getInstance().getFourthSwitchCountdown(mDps);
            mCountDpId = PowerStripHelper.getInstance().getCountdown4Dp();
        } else if (dpId.equals(PowerStripHelper.getInstance().getFifthSwitchDpId()) && PowerStripHelper.getInstance().hasFifthSwitchCountdown(mDps)) {
            mCount = PowerStripHelper.getInstance().getFifthSwitchCountdown(mDps);
            mCountDpId = PowerStripHelper.getInstance().getCountdownUsb1Dp();
        }

        DorbevoLog.errorCaller("------ >>> mCycleTimeStr " + mCycleTimeStr + " mRandomTimeStr " + mRandomTimeStr + " mCountDownTime " + mCount);
        // Always continues into record building, so every device callback ends in either a save or
        // the conflict dialog.
        buildAndCheckSchedule();
    }

    private void restoreWheelPositions() {
        // The edited record's characters 4-8 and 8-12 become wheel indexes for the from and to
        // times. The adapters from setupWheels must already be set.
        int index = ScheduleHelper.getInstance().getHourIndex(mUpdateTime, 4, 8);
        int index2 = ScheduleHelper.getInstance().getMinuteIndex(mUpdateTime, 4, 8);
        wheelCsFromStartHour.setCurrentItem(index);
        wheelCsFromStartMinutes.setCurrentItem(index2);
        index = ScheduleHelper.getInstance().getHourIndex(mUpdateTime, 8, 12);
        index2 = ScheduleHelper.getInstance().getMinuteIndex(mUpdateTime, 8, 12);
        wheelCsToStartHour.setCurrentItem(index);
        wheelCsToStartMinutes.setCurrentItem(index2);
        // Characters 2-4 of the record restore the weekday selection.
        swvCreateSchedule.setScheduleTimerSelectedDays(mUpdateTime.substring(2, 4));
    }

    private void buildAndCheckSchedule() {
        // e.g. 01 0e 001e 02d0: action, days, from minutes, to minutes
        String fromHex = String.format("%04x", getFromHour() * 60+getFromMinute());
        // Both times are minutes since midnight written as four hex digits. For example, a from
        // time of 07:30 gives 450, "01c2", and a to time of 22:00 gives 1320, "0528". A cross-day
        // to time is written as its own small value, while the end time handed to checkConflicts
        // comes from toEndTime with the cross-day flag.
        String toHex = String.format("%04x", (getToHour() * 60 + getToMinute()));

        StringBuffer sb = new StringBuffer();
        // Off gives an even action code and on the next odd code, so switch n (1 to 5) maps to
        // 2n-2 for off and 2n-1 for on. For example, the second switch turned on gives "03".
        if (dpId.equals(PowerStripHelper.getInstance().getFirstSwitchDpId()) && (int) btnCreateScheduleOn.getTag() == 0) {
            sb.append("00");
        } else if (dpId.equals(PowerStripHelper.getInstance().getFirstSwitchDpId()) && (int) btnCreateScheduleOn.getTag() == 1) {
            sb.append("01");
        } else if (dpId.equals(PowerStripHelper.getInstance().getSecondSwitchDpId()) && (int) btnCreateScheduleOn.getTag() == 0) {
            sb.append("02");
        } else if (dpId.equals(PowerStripHelper.getInstance().getSecondSwitchDpId()) && (int) btnCreateScheduleOn.getTag() == 1) {
            sb.append("03");
        } else if (dpId.equals(PowerStripHelper.getInstance().getThirdSwitchDpId()) && (int) btnCreateScheduleOn.getTag() == 0) {
            sb.append("04");
        } else if (dpId.equals(PowerStripHelper.getInstance().getThirdSwitchDpId()) && (int) btnCreateScheduleOn.getTag() == 1) {
            sb.append("05");
        } else if (dpId.equals(PowerStripHelper.getInstance().getFourthSwitchDpId()) && (int) btnCreateScheduleOn.getTag() == 0) {
            sb.append("06");
        } else if (dpId.equals(PowerStripHelper.getInstance().getFourthSwitchDpId()) && (int) btnCreateScheduleOn.getTag() == 1) {
            sb.append("07");
        } else if (dpId.equals(PowerStripHelper.getInstance().getFifthSwitchDpId()) && (int) btnCreateScheduleOn.getTag() == 0) {
            sb.append("08");
        } else if (dpId.equals(PowerStripHelper.getInstance().getFifthSwitchDpId()) && (int) btnCreateScheduleOn.getTag() == 1) {
            sb.append("09");
        }
        // The selected days are packed into one value and written as two hex digits, making the
        // full record 2+2+4+4 = 12 characters, the length checkConflicts splits on.
        String day = String.format("%02x", ScheduleHelper.getInstance().getDaysValue(getSelectedDays()));
        sb.append(day).append(fromHex).append(toHex);
        String scheduleStr = sb.toString();
        checkConflicts(scheduleStr, ScheduleHelper.getInstance().toStartTime(getFromHour(), getFromMinute()), ScheduleHelper.getInstance().toEndTime(isCrossDay(), getToHour(), getToMinute()));
    }

    private void setupWheels() {

        fromHourAdapter = new HourWheelAdapter();
        fromMinutesAdapter = new MinutesWheelAdapter();
        wheelCsFromStartHour.setAdapter(fromHourAdapter);
        // All four wheels start at index 0; restoreWheelPositions later moves them to the edited
        // record.
        wheelCsFromStartHour.setCurrentItem(0);
        wheelCsFromStartMinutes.setAdapter(fromMinutesAdapter);
        wheelCsFromStartMinutes.setCurrentItem(0);

        toHourAdapter = new HourWheelAdapter();
        toMinutesAdapter = new MinutesWheelAdapter();
        wheelCsToStartHour.setAdapter(toHourAdapter);
        wheelCsToStartHour.setCurrentItem(0);
        wheelCsToStartMinutes.setAdapter(toMinutesAdapter);
        wheelCsToStartMinutes.setCurrentItem(0);


        // Posted so it runs after the wheel has been measured and its item height is known.
        wheelCsFromStartHour.post(new Runnable() {
            @Override
            public void run() {
                updateLabelHeights();
            }
        });
        // A change on any of the four wheels can flip the from/to order, so each listener
        // refreshes the +1 Day label.
        wheelCsFromStartHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDay2Label();
            }
        });
        wheelCsFromStartMinutes.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                updateDay2Label();
            }
        });
        wheelCsToStartHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                updateDay2Label();
            }
        });
        wheelCsToStartMinutes.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                updateDay2Label();
            }
        });
    }

    private List getSelectedDays() {
        return swvCreateSchedule.getSelectedDays();
    }

    private void initToggleState() {
        // The On button's tag is the single holder of the on/off state that onViewClick,
        // toggleScheduleOn and buildAndCheckSchedule read.
        btnCreateScheduleOn.setTag(1);
        setToggleStyle(true);
    }

    private void toggleScheduleOn() {
        // This flips the state. It is called only when the pressed button differs from the current state.
        if ((int)btnCreateScheduleOn.getTag() == 1) {
            btnCreateScheduleOn.setTag(0);
            setToggleStyle(false);
        } else {
            btnCreateScheduleOn.setTag(1);
            setToggleStyle(true);
        }
    }

    private void showConflictDialog(List<String> conflicts, String scheduleStr) {
        dismissConflictDialog();
        // Cancel leaves the stored strings unchanged and saves nothing.
        conflictDialog = DialogNewStyleUtil.showScheduleConflictDialog(this, conflicts, getResources().getString(R.string.timer_mutually_exclusive_tip), getResources().getString(R.string.cancel_upper_case), getResources().getString(R.string.confirm_upper_case), new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onCancel3() {
            }

            @Override
            public void onConfirm4() {
                // On confirm, every clashing cycle and random record is cut from the stored
                // strings, the edited record is removed and the new one appended. Both data points
                // are then sent in one map, so the cycle data point is rewritten even when it had
                // no clash.
                for (int i = 0; i < mCycleConflicts.size(); i++) {
                    mCycleTimeStr = mCycleTimeStr.replace(mCycleConflicts.get(i) , "");
                }

                for (int j = 0; j < mRandomConflicts.size(); j++) {
                    mRandomTimeStr = mRandomTimeStr.replace(mRandomConflicts.get(j), "");
                }

                mRandomTimeStr = mRandomTimeStr.replace(mUpdateTime, "");
                mRandomTimeStr = mRandomTimeStr + scheduleStr;

                Map<String, Object> map = new HashMap<>();
                if (hasCountDown) {
                    // A countdown clash stops the edited switch's countdown in the same save.
                    map.put(mCountDpId, 0);
                }
                map.put(PowerStripHelper.getInstance().getRandomTimeDpId(), PowerStripHelper.getInstance().toDpValue(mRandomTimeStr));
                map.put(PowerStripHelper.getInstance().getCycleTimeDpId(), PowerStripHelper.getInstance().toDpValue(mCycleTimeStr));
                presenter.saveSchedule(map);
            }
        });
    }


    private void showSingleTipDialog(String tip) {
        dismissSingleTipDialog();

        // The title reuses the mutually exclusive tip string, the passed tip is the body, and the
        // single button only closes the dialog.
        singleTipDialog = DialogNewStyleUtil.showInformationDialog(this, getResources().getString(R.string.timer_mutually_exclusive_tip), tip, R.string.confirm, false, new DialogNewStyleUtil.OnClickSingleButtonListener() {
            @Override
            public void onClick() {
            }
        });
    }

    private void setToggleStyle(boolean isOn) {
        // The active button gets the blue background with white text, and the other gets the white
        // background with theme text.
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

    @Override
    public void onSaveComplete() {
        // The presenter can answer after the screen is closed, so a destroyed activity skips
        // opening the list screen.
        if (isDestroyed()) return;

        // After a save, the schedule list for the same device and switch opens and this screen
        // closes.
        PowerStripScheduleActivity.start(this, deviceId, dpId, "", false);
        finish();
    }

    @Override
    public void showRandomDevice(DeviceBean device) {
        if (isDestroyed()) return;

        // A null device leaves mDps as it was before parsing runs.
        if (device != null) {
            mDps = device.getDps();
        }
        parseDeviceDps();
    }

    @Override
    public void showRandomSummary(String summary, String errorCode) {
        if (isDestroyed()) return;

        // Errors are shown only as a toast, and the screen stays open for another try.
        ErrorHandleUtil.toastTuyaError(this, errorCode);
    }
}
