/*
 * Lets the user create a timed on/off action for a lamp: hour and minute wheels pick the time, a
 * week selector picks the days, and two toggle buttons pick on or off. The toggle state lives in
 * the tag of the On button (1 for on, 0 for off), which saveSchedule turns into a single switch
 * data point. Tapping the title bar's right icon, limited to one accepted tap per three seconds,
 * formats the time and day loop and hands them to the presenter. Its callbacks re-enable the icon
 * and either show an error or open the schedule list and close this screen.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.common.helper.tuya.device.ScheduleHelper;
import com.dorbevo.home.tuya.lamp.presenter.ILampScheduleActionPresenter;
import com.dorbevo.home.tuya.lamp.presenter.LampScheduleActionPresenterImpl;
import com.dorbevo.home.tuya.lamp.view.ILampSheduleActionView;
import com.dorbevo.home.tuya.setting.adapter.HourWheelAdapter;
import com.dorbevo.home.tuya.setting.adapter.MinutesWheelAdapter;
import com.dorbevo.home.util.DateUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.widget.SelectWeekView;
import com.dorbevo.home.widget.titlebar.TitleBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LampScheduleActionActivity extends BaseActivity implements ILampSheduleActionView, TitleBarView.TitleBarEventsListenter {
    @BindView(R.id.titlebar)
    TitleBarView titlebar;

    @BindView(R.id.btnCreateScheduleOn)
    TextView btnCreateScheduleOn;
    @BindView(R.id.btnCreateScheduleOff)
    TextView btnCreateScheduleOff;
    @BindView(R.id.wheelStartHour)
    WheelView wheelStartHour;
    @BindView(R.id.wheelStartMinutes)
    WheelView wheelStartMinutes;
    @BindView(R.id.swvCreateSchedule)
    SelectWeekView swvCreateSchedule;
    @BindView(R.id.tvFromLabel)
    TextView tvFromLabel;
    @BindView(R.id.tvDay)
    TextView tvDay;

    private String deviceId;
    private String lampType;
    private ILampScheduleActionPresenter presenter;
    private HourWheelAdapter hourAdapter;
    private MinutesWheelAdapter minutesAdapter;
    /**
     * Minimum gap in milliseconds between two accepted right-icon taps.
     */
    private int clickIntervalMillis = 3 * 1000;
    /**
     * Static, so the last accepted tap time is shared by every instance of this activity; onResume
     * resets it to 0.
     */
    private static long lastActionTime = 0;

    private void saveSchedule(String timeId, String loops) {
        // Exactly one data point is sent: the switch key mapped to true when the On button is
        // selected, false otherwise.
        Map<String, Object> dps = new HashMap<>();
        // Relies on selectOnButton having set an Integer tag first; casting a missing tag to int
        // would throw.
        if((int)btnCreateScheduleOn.getTag() == 1) {
            dps.put(PowerStripHelper.getInstance().getSwitchKey(), true);
        } else {
            dps.put(PowerStripHelper.getInstance().getSwitchKey(), false);
        }
        presenter.saveSchedule(deviceId, deviceId, loops, dps, timeId);
    }

    private void commitSchedule() {
        // Locale.US keeps ASCII digits; hour 7 and minute 5 give "07:05".
        String timeId = String.format(Locale.US, "%02d:%02d", getStartHour(), getStartMinutes());
        // The selected weekdays are converted to the helper's loop string.
        String loops = ScheduleHelper.getInstance().convertDaysToLoops(getSelectedDays());
        saveSchedule(timeId, loops);
    }

    private int getStartHour() {
        int startHour = 0;
        // Falls back to hour 0 if the wheel or adapter is not set up yet; otherwise the wheel's
        // index is mapped to an hour through the adapter.
        if(wheelStartHour != null && hourAdapter != null) {
            startHour = hourAdapter.getHourAt(wheelStartHour.getCurrentItem());
        }
        return startHour;
    }

    private int getStartMinutes() {
        int startMinutes = 0;
        // Same fallback as getStartHour: minute 0 until both the wheel and its adapter exist.
        if(wheelStartMinutes != null && minutesAdapter != null) {
            startMinutes = minutesAdapter.getMinuteAt(wheelStartMinutes.getCurrentItem());
        }
        return startMinutes;
    }

    private void setupWheels() {
        hourAdapter = new HourWheelAdapter();
        minutesAdapter = new MinutesWheelAdapter();
        wheelStartHour.setAdapter(hourAdapter);
        // The current hour and minute are used directly as the starting wheel indexes.
        wheelStartHour.setCurrentItem(DateUtil.getHourOfDay());

        wheelStartMinutes.setAdapter(minutesAdapter);
        wheelStartMinutes.setCurrentItem(DateUtil.getMinute());

        // Deferred with post rather than run now, so adjustLabelHeights reads the wheel's item
        // height later on the UI thread.
        wheelStartHour.post(() -> {
            adjustLabelHeights();
        });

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
     * The only place the tag is set before anything reads it, so this must run before any toggle
     * or save.
     */
    private void selectOnButton() {
        btnCreateScheduleOn.setTag(1);
        updateToggleStyle(true);
    }

    /**
     * The selected button gets white text on the blue drawable, and the other gets theme text on
     * the white drawable.
     */
    private void updateToggleStyle(boolean isOn) {
        if(isOn) {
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
     * Extra keys must match those read in initData and onNewIntent.
     */
    public static void start(Context context, String deviceId, String lampType) {
        Intent intent =  new Intent(context, LampScheduleActionActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_SCHEDULE_LAMP_TYPE", lampType);
        context.startActivity(intent);
    }

    /**
     * Flips the state. It is called only when the pressed button differs from the current state.
     */
    private void toggleOnOff() {
        int selected = (int)btnCreateScheduleOn.getTag();
        if(selected == 1) {
            btnCreateScheduleOn.setTag(0);
            updateToggleStyle(false);
        } else {
            btnCreateScheduleOn.setTag(1);
            updateToggleStyle(true);
        }
    }

    @OnClick({ R.id.btnCreateScheduleOn, R.id.btnCreateScheduleOff })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnCreateScheduleOn:
            case R.id.btnCreateScheduleOff:
                // Toggles only when the pressed button disagrees with the current state. With on
                // (tag 1), pressing Off gives true != false and flips to off, while pressing On
                // again gives true != true and does nothing.
                if (((int) btnCreateScheduleOn.getTag() == 1) != (view.getId() == R.id.btnCreateScheduleOn)) {
                    toggleOnOff();
                }
                break;
        }
    }

    private void adjustLabelHeights() {
        String log = "-->>  updateFromAndToView height=" + wheelStartHour.getItemHeight();
        DorbevoLog.debugCaller(log);
        // Labels are made two pixels taller than one wheel item after truncating to int; an item
        // height of 40.7 gives 42.
        int height = (int) wheelStartHour.getItemHeight() + 2;
        ViewGroup.LayoutParams lpStart = tvFromLabel.getLayoutParams();
        lpStart.height = (int) wheelStartHour.getItemHeight() + 2;
        tvFromLabel.setLayoutParams(lpStart);
        ViewGroup.LayoutParams lpStart2 = tvFromLabel.getLayoutParams();
        lpStart2.height = height;
        tvFromLabel.setLayoutParams(lpStart2);

        ViewGroup.LayoutParams lpMiddle2 = tvDay.getLayoutParams();
        lpMiddle2.height = height;
        tvDay.setLayoutParams(lpMiddle2);
    }

    private void initData() {
        // With no launch intent the screen closes before the presenter is created.
        if(getLaunchIntent() == null) {
            finish();
            return;
        }
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        lampType = getLaunchIntent().getStringExtra("INTENT_KEY_SCHEDULE_LAMP_TYPE");
        presenter = new LampScheduleActionPresenterImpl(this);
    }

    private void initView() {
        titlebar.setTitleBarEventsListenter(this);
        selectOnButton();
        setupWheels();
    }

    @Override
    public void onActionError(String msg) {
        // Re-enables the right icon so the user can retry after the error.
        titlebar.setIvRightEnabled(true);
        ErrorHandleUtil.toastTuyaError(LampScheduleActionActivity.this, msg);
    }

    @Override
    public void onActionSuccess() {
        titlebar.setIvRightEnabled(true);
        // On success the schedule list for the same device and lamp type is opened and this screen
        // is closed.
        LampScheduleActivity.start(LampScheduleActionActivity.this, deviceId, lampType);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContent();
        setContentView(R.layout.activity_lamp_schedule_action);
        ButterKnife.bind(this);
        // The views and the toggle tag are set up before initData reads the extras and creates the
        // presenter that rightEvent uses.
        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent only replaces the device id and lamp type; the picked time, days and toggle
        // state are kept.
        deviceId = intent.getStringExtra("INTENT_KEY_DEVICE_ID");
        lampType = intent.getStringExtra("INTENT_KEY_SCHEDULE_LAMP_TYPE");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting the throttle lets the first tap after returning to this screen go through at
        // once.
        lastActionTime = 0;
        titlebar.setIvRightEnabled(true);
    }

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    public void textEvent() {

    }

    @Override
    public void rightEvent() {
        // Ignore repeated taps within the click interval
        long currentTimeMillis = System.currentTimeMillis();
        // Rejected taps do not move lastActionTime, so the three seconds count from the last
        // accepted tap. If a tap is accepted at 10000 ms, a tap at 11500 ms (gap 1500) is refused
        // and one at 13000 ms (gap 3000) goes through.
        long timeInterval = currentTimeMillis - lastActionTime;
        if (timeInterval < clickIntervalMillis) {
            // The icon is disabled on a rejected tap and enabled again by an accepted tap,
            // onResume or the presenter's callbacks.
            titlebar.setIvRightEnabled(false);
            return;
        }
        lastActionTime = currentTimeMillis;
        titlebar.setIvRightEnabled(true);
        commitSchedule();
    }

    /**
     * Returns the week view's selection as a raw List for convertDaysToLoops.
     */
    private List getSelectedDays() {
        return swvCreateSchedule.getSelectedDays();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
