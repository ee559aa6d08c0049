/*
 * Screen for creating or editing a timed on/off action on one device data point. The user picks an
 * hour and minute on two wheels, the days on a week selector and an on/off state, then taps
 * ivRight to save. Launch extras supply the device id, the data point id, an operate-type code
 * and, for edits, a Timer serialized as JSON. The operate-type code decides whether saving adds or
 * updates a timer, and which screen opens after the presenter reports back. The on/off choice is
 * held only in the integer tag on btnCreateScheduleOn: 1 means on and 0 means off.
 */
package com.dorbevo.home.tuya.device.activity;

import android.content.Context;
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
import com.google.gson.Gson;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.ActivityStack;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.tuya.ScheduleOperateTypeEnum;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.common.helper.tuya.device.ScheduleHelper;
import com.dorbevo.home.tuya.device.presenter.IScheduleActionPresenter;
import com.dorbevo.home.tuya.device.presenter.ScheduleActionPresenterImpl;
import com.dorbevo.home.tuya.device.view.ISheduleActionView;
import com.dorbevo.home.tuya.group.activity.GroupDetailActivity;
import com.dorbevo.home.tuya.powerStrip.activity.PowerStripScheduleActivity;
import com.dorbevo.home.tuya.setting.adapter.HourWheelAdapter;
import com.dorbevo.home.tuya.setting.adapter.MinutesWheelAdapter;
import com.dorbevo.home.util.DateUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.widget.SelectWeekView;
import com.tuya.smart.sdk.bean.Timer;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ScheduleActionActivity extends BaseActivity implements ISheduleActionView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivRight)
    ImageView ivRight;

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

    private HourWheelAdapter hourAdapter;

    private MinutesWheelAdapter minutesAdapter;

    /**
     * Code compared against ScheduleOperateTypeEnum values to choose add or update and the screen
     * to return to; it is 0 when the launch extra is absent.
     */
    private int operateType;

    private String deviceId;

    private IScheduleActionPresenter presenter;

    private String dpId;

    /**
     * Timer being edited, parsed from INTENT_KEY_PARAM_1. It is null after a launch through start,
     * because Gson returns null for a null JSON string.
     */
    private Timer timer;

    /**
     * Sends a new timer whose dps map has one entry: dpId set to true when the on button is
     * selected and false otherwise. Time is zero-padded, so hour 7 and minute 5 give "07:05".
     */
    private void addSchedule() {
        String time = String.format(Locale.US, "%02d:%02d", getSelectedHour(), getSelectedMinute());
        String loops = ScheduleHelper.getInstance().convertToLoops(getSelectedDays());
        Map<String, Object> dps = new HashMap<>();
        if ((int)btnCreateScheduleOn.getTag() == 1) {
            dps.put(dpId, true);
        } else {
            dps.put(dpId, false);
        }
        if (operateType == ScheduleOperateTypeEnum.POWER_STRIP_TIMER_ADD.code) {
            // A power strip timer goes to the sub-device that owns this data point, with the
            // parent deviceId passed as the second argument. Every other case passes deviceId for
            // both.
            String subDevId = PowerStripHelper.getInstance().getSubDeviceId(deviceId, dpId);
            presenter.addTimer(subDevId, deviceId, loops, dps, time);
        } else {
            presenter.addTimer(deviceId, deviceId, loops, dps, time);
        }
    }

    private void saveSchedule() {
        // Only the three add codes create a timer; any other code is treated as an edit and goes
        // through updateSchedule.
        if (operateType == ScheduleOperateTypeEnum.PLUG_TIMER_ADD.code
                || operateType == ScheduleOperateTypeEnum.GROUP_TIMER_ADD.code
                || operateType == ScheduleOperateTypeEnum.POWER_STRIP_TIMER_ADD.code) {
            addSchedule();
        } else {
            updateSchedule();
        }
    }

    public static void start(Context context, String deviceId, String dpId, int operateType) {
        Intent starter = new Intent(context, ScheduleActionActivity.class);
        starter.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        starter.putExtra("INTENT_KEY_DEVICE_DP_ID", dpId);
        starter.putExtra("INTENT_KEY_SCHEDULE_OPERATE", operateType);
        context.startActivity(starter);
    }

    /**
     * Same as start, plus param1, which initData parses with Gson as a Timer to prefill the screen
     * for editing.
     */
    public static void startWithParam(Context context, String deviceId, String dpId, String param1, int operateType) {
        Intent starter = new Intent(context, ScheduleActionActivity.class);
        starter.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        starter.putExtra("INTENT_KEY_DEVICE_DP_ID", dpId);
        starter.putExtra("INTENT_KEY_PARAM_1", param1);
        starter.putExtra("INTENT_KEY_SCHEDULE_OPERATE", operateType);
        context.startActivity(starter);
    }

    private void initData() {
        // Without a launch intent there are no ids to work with, so the screen closes before any
        // extras are read.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        this.deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        this.dpId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_DP_ID");
        String param1 = getLaunchIntent().getStringExtra("INTENT_KEY_PARAM_1");
        timer = new Gson().fromJson(param1, Timer.class);
        this.operateType = getLaunchIntent().getIntExtra("INTENT_KEY_SCHEDULE_OPERATE", 0);

        presenter = new ScheduleActionPresenterImpl(this);
        // Runs after onCreate has already bound the views and set the wheel defaults, so the saved
        // timer's values overwrite those defaults.
        restoreTimerState();
    }

    private void initView() {
        tvTitle.setText(R.string.normal_timer);
        ivRight.setImageResource(R.drawable.menu_bar_finish_black);
        selectOnButton();
        initWheels();
    }

    /**
     * Both wheels start on the current hour and minute, so the index doubles as the value;
     * restoreTimerState relies on the same mapping.
     */
    private void initWheels() {
        hourAdapter = new HourWheelAdapter();
        minutesAdapter = new MinutesWheelAdapter();
        wheelStartHour.setAdapter(hourAdapter);
        wheelStartHour.setCurrentItem(DateUtil.getHourOfDay());
        wheelStartMinutes.setAdapter(minutesAdapter);
        wheelStartMinutes.setCurrentItem(DateUtil.getMinute());
        // item height is only known after layout
        wheelStartHour.post(new Runnable() {
            @Override
            public void run() {
                adjustFromLabelHeight();
            }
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

    private void selectOnButton() {
        // The tag must be set before any click or save, because the (int) cast on getTag unboxes
        // it and would fail on null.
        btnCreateScheduleOn.setTag(1);
        updateToggleStyle(true);
    }

    private void updateToggleStyle(boolean selectOn) {
        if (selectOn) {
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
     * Flips the tag between 1 and 0 and restyles both buttons to match, so the colors always
     * mirror the stored state.
     */
    private void toggleOnOff() {
        if ((int)btnCreateScheduleOn.getTag() == 1) {
            btnCreateScheduleOn.setTag(0);
            updateToggleStyle(false);
        } else {
            btnCreateScheduleOn.setTag(1);
            updateToggleStyle(true);
        }
    }

    private void adjustFromLabelHeight() {
        DorbevoLog.debugCaller("-->> ScheduleCycleActivity updateFromAndToView height=" + wheelStartHour.getItemHeight());
        // Matches the label heights to one wheel row plus 2 pixels, so each label lines up with a
        // row. For example, an item height of 48.6 gives 50.
        int itemHeight = (int) wheelStartHour.getItemHeight() + 2;
        ViewGroup.LayoutParams tvFromParams = tvFromLabel.getLayoutParams();
        tvFromParams.height = (int) wheelStartHour.getItemHeight() + 2;
        tvFromLabel.setLayoutParams(tvFromParams);

        tvFromParams = tvFromLabel.getLayoutParams();
        tvFromParams.height = itemHeight;
        tvFromLabel.setLayoutParams(tvFromParams);

        ViewGroup.LayoutParams tvDayParams = tvDay.getLayoutParams();
        tvDayParams.height = itemHeight;
        tvDay.setLayoutParams(tvDayParams);
    }

    private int getSelectedHour() {
        if (wheelStartHour == null || hourAdapter == null) return 0;
        // Converts the wheel's position into an hour through the adapter. It returns 0 when the
        // views or adapters are not set up yet.
        return hourAdapter.getHourAt(wheelStartHour.getCurrentItem());
    }

    private int getSelectedMinute() {
        if (wheelStartMinutes == null || minutesAdapter == null) return 0;
        return minutesAdapter.getMinuteAt(wheelStartMinutes.getCurrentItem());
    }

    private void updateSchedule() {
        String time = String.format(Locale.US, "%02d:%02d", getSelectedHour(), getSelectedMinute());
        String loops = ScheduleHelper.getInstance().convertToLoops(getSelectedDays());
        // Reads the same tag convention used by addSchedule, but writes the state into the
        // instruction as the literal text true or false.
        boolean selectOn = (int)btnCreateScheduleOn.getTag() == 1;
        String onState = selectOn ? "true" : "false";
        // Builds the timer instruction as a JSON array string. For time "7:30", dp "1" and on, it
        // gives ` [{"time":"07:30","dps":{"1":true}}]`.
        String dpId = String.format(""+ " [{\"time\":\"%s\",\"dps\":{\"%s\":%s}}]", time, this.dpId, onState);
        // Needs the Timer from an edit launch, because its timer id names the entry to replace.
        // deviceId is passed both before and after loops.
        presenter.updateTimer(deviceId, loops, deviceId, timer.getTimerId(), dpId);
    }

    @Override
    public void onActionLoaded(String error) {
        // Presenter callbacks can arrive after the screen is gone; the guard stops a toast on a
        // destroyed activity.
        if (isDestroyed()) return;
        ErrorHandleUtil.toastTuyaError(this, error);
    }

    @Override
    public void onActionSuccess() {
        if (isDestroyed()) return;
        // After an update, the plug and power-strip codes reopen their schedule lists; any other
        // code is handled as a group.
        if (operateType == ScheduleOperateTypeEnum.PLUG_TIMER_UPDATE.code) {
            DeviceScheduleActivity.start(this, deviceId, false);
        } else if (operateType == ScheduleOperateTypeEnum.POWER_STRIP_TIMER_UPDATE.code) {
            PowerStripScheduleActivity.start(this, deviceId, dpId, "", false);
        } else {
            ActivityStack.getInstance().finishGroupDetailActivity();
            // In the group branch deviceId must hold a numeric group id, because it is parsed as a
            // long.
            GroupDetailActivity.start(this, Long.parseLong(deviceId));
        }
        finish();
    }

    public void restoreTimerState() {
        if (timer == null) return;
        // Any parse failure is logged and stops the restore partway, leaving the default toggle
        // and current-time wheels in place.
        try {
            Map<String, Boolean> dps = ScheduleHelper.getInstance().parseDps(timer.getValue());
            if (dps != null && dps.get(timer.getDpId()) != null) {
                boolean dpState = dps.get(timer.getDpId());
                if (dpState) {
                    btnCreateScheduleOn.setTag(1);
                } else {
                    btnCreateScheduleOn.setTag(0);
                }
                updateToggleStyle(dpState);
            }
            // A stored time such as "07:30" splits into 7 and 30, which are used directly as wheel
            // indices.
            String[] times = timer.getTime().split(":");
            wheelStartHour.setCurrentItem(Integer.parseInt(times[0]));
            wheelStartMinutes.setCurrentItem(Integer.parseInt(times[1]));
            swvCreateSchedule.setActionTimerSelectedDays(timer.getLoops());
        } catch (Exception e) {
            DorbevoLog.errorCaller("----->>> e " + e.getMessage());
        }
    }

    @Override
    public void onActionError(String errCode, String errMsg) {
        if (isDestroyed()) return;
        ErrorHandleUtil.toastTuyaError(this, errMsg);
    }

    private List<Integer> getSelectedDays() {
        return swvCreateSchedule.getSelectedDays();
    }

    @Override
    public void dismiss() {
        if (isDestroyed()) return;
        // Mirrors onActionSuccess but checks the add codes: plug and power-strip adds reopen their
        // schedule lists, and anything else goes to group details.
        if (operateType == ScheduleOperateTypeEnum.PLUG_TIMER_ADD.code) {
            DeviceScheduleActivity.start(this, deviceId, false);
        } else if (operateType == ScheduleOperateTypeEnum.POWER_STRIP_TIMER_ADD.code){
            PowerStripScheduleActivity.start(this, deviceId, dpId, "", false);
        } else {
            ActivityStack.getInstance().finishGroupDetailActivity();
            GroupDetailActivity.start(this, Long.parseLong(deviceId));
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_action);
        // Binding must come before initView, and initView before initData, so restored timer
        // values replace the defaults rather than being replaced by them.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the extras but does not call restoreTimerState, so the wheels and toggle keep
        // whatever they currently show.
        this.deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        this.dpId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_DP_ID");
        String param1 = getLaunchIntent().getStringExtra("INTENT_KEY_PARAM_1");
        timer = new Gson().fromJson(param1, Timer.class);
        this.operateType = getLaunchIntent().getIntExtra("INTENT_KEY_SCHEDULE_OPERATE", 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(value = {
            R.id.ivLeft,
            R.id.ivRight,
            R.id.btnCreateScheduleOn,
            R.id.btnCreateScheduleOff
    })
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivRight:
                saveSchedule();
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnCreateScheduleOn:
            case R.id.btnCreateScheduleOff:
                // Toggles only when the tapped button is not already the selected one. With tag 1
                // (on), tapping Off gives true != false and toggles; tapping On gives true != true
                // and does nothing.
                if (((int) btnCreateScheduleOn.getTag() == 1) != (v.getId() == R.id.btnCreateScheduleOn)) {
                    toggleOnOff();
                }
                break;
            default:
                break;
        }
    }
}
