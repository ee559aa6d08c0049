/*
 * Edits one existing lamp timer: the time, the on or off action and the repeat days. The timer
 * arrives as JSON in the launch intent and is shown in the hour and minute wheels, the on/off
 * buttons and the week selector. When the title bar's right action fires, those controls are read
 * back and sent to the presenter's updateTimer, with a JSON actions string and a loops string. The
 * on/off choice is kept in the tag of btnCreateScheduleOn (1 on, 0 off), which the click handler,
 * loadTimerData and saveSchedule all read or write. onCreate runs initView before initData so that
 * the loaded timer overwrites the default on state and the wheel positions at 0.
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
import com.google.gson.Gson;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.common.helper.tuya.device.ScheduleHelper;
import com.dorbevo.home.tuya.device.presenter.IScheduleActionUpdatePresenter;
import com.dorbevo.home.tuya.device.presenter.ScheduleActionUpdatePresenterImpl;
import com.dorbevo.home.tuya.device.view.ISheduleActionUpdateView;
import com.dorbevo.home.tuya.setting.adapter.HourWheelAdapter;
import com.dorbevo.home.tuya.setting.adapter.MinutesWheelAdapter;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.widget.SelectWeekView;
import com.dorbevo.home.widget.titlebar.TitleBarView;
import com.tuya.smart.sdk.bean.Timer;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LampScheduleActionUpdateActivity extends BaseActivity implements ISheduleActionUpdateView, TitleBarView.TitleBarEventsListenter {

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

    /**
     * Maps a wheel index to an hour or minute value; getStartHour and getStartMinutes go through
     * these when saving.
     */
    private HourWheelAdapter hourAdapter;
    private MinutesWheelAdapter minutesAdapter;
    private IScheduleActionUpdatePresenter presenter;
    private String deviceId;
    /**
     * The timer being edited, deserialized in initData; when it is null, loadTimerData returns at
     * once and the controls keep their defaults.
     */
    private Timer timer;
    private String lampType;

    /**
     * Reads the extras written by start(), builds the presenter and then loads the timer into the
     * controls, which initView must already have set up.
     */
    private void initData() {
        // Without a launch intent there is no device or timer to edit, so the screen closes.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        lampType = getLaunchIntent().getStringExtra("INTENT_KEY_SCHEDULE_LAMP_TYPE");
        String timerStr = getLaunchIntent().getStringExtra("timer");
        // The JSON is the Timer serialized with Gson by LampScheduleActivity.openScheduleEditor.
        timer = new Gson().fromJson(timerStr, Timer.class);
        presenter = new ScheduleActionUpdatePresenterImpl(this);

        loadTimerData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContent();
        setContentView(R.layout.activity_lamp_schedule_action);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        titlebar.setTitleBarEventsListenter(this);

        selectOnState();


        initWheelViews();
    }

    /**
     * The extra keys here must match the ones initData reads; timerStr is the Timer as JSON.
     */
    public static void start(Context context, String deviceId, String timerStr, String lampType) {
        final Intent intent = new Intent(context, LampScheduleActionUpdateActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("timer", timerStr);
        intent.putExtra("INTENT_KEY_SCHEDULE_LAMP_TYPE", lampType);
        context.startActivity(intent);
    }

    @OnClick({R.id.btnCreateScheduleOn, R.id.btnCreateScheduleOff})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnCreateScheduleOn:
            case R.id.btnCreateScheduleOff:
                // Toggles only when the pressed button differs from the current state: with tag 1
                // (on), pressing Off gives true != false, so the state flips to off; pressing On
                // gives true != true, so nothing changes.
                if (((int) btnCreateScheduleOn.getTag() == 1) != (view.getId() == R.id.btnCreateScheduleOn)) {
                    toggleState();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The tag on btnCreateScheduleOn holds the state: 1 is on and 0 is off. It is called only when
     * the pressed button differs from the current state.
     */
    private void toggleState() {
        if (((int) btnCreateScheduleOn.getTag()) == 1) {
            btnCreateScheduleOn.setTag(0);
            updateToggleState(false);
        } else {
            btnCreateScheduleOn.setTag(1);
            updateToggleState(true);
        }
    }

    private void selectOnState() {
        btnCreateScheduleOn.setTag(1);
        updateToggleState(true);
    }

    /**
     * Only restyles the two buttons, with the selected one blue and white-texted; it does not
     * touch the tag, so callers set the tag first.
     */
    private void updateToggleState(boolean trueState) {
        if (trueState) {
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
     * Sizes the label rows to the wheel's item height plus 2 pixels so they line up with the wheel
     * rows; an item height of 48.0 gives 50.
     */
    private void updateFromAndToView() {
        DorbevoLog.debug("-->> debug updateFromAndToView height=" + wheelStartHour.getItemHeight());
        int textHeight = (int) wheelStartHour.getItemHeight() + 2;
        ViewGroup.LayoutParams layoutParams = tvFromLabel.getLayoutParams();
        layoutParams.height = textHeight;
        tvFromLabel.setLayoutParams(layoutParams);

        layoutParams = tvFromLabel.getLayoutParams();
        layoutParams.height = textHeight;
        tvFromLabel.setLayoutParams(layoutParams);

        layoutParams = tvDay.getLayoutParams();
        layoutParams.height = textHeight;
        tvDay.setLayoutParams(layoutParams);

    }

    /**
     * Both wheels start at index 0, which loadTimerData may replace. The selection listeners do
     * nothing because the values are read only when saving.
     */
    private void initWheelViews() {
        hourAdapter = new HourWheelAdapter();
        minutesAdapter = new MinutesWheelAdapter();
        wheelStartHour.setAdapter(hourAdapter);
        wheelStartHour.setCurrentItem(0);
        wheelStartMinutes.setAdapter(minutesAdapter);
        wheelStartMinutes.setCurrentItem(0);

        // Posted to the wheel's queue so the item height is read after onCreate returns, not while
        // the views are still being set up.
        wheelStartHour.post(new Runnable() {
            @Override
            public void run() {
                updateFromAndToView();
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

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    public void textEvent() {

    }

    @Override
    public void rightEvent() {
        saveSchedule();
    }

    /**
     * Builds the update request from the current controls. Hour 7 and minute 5 give "07:05", and
     * Locale.US keeps the digits ASCII. The selected days are turned into a loops string by
     * ScheduleHelper.
     */
    private void saveSchedule() {
        String startTime = String.format(Locale.US, "%02d:%02d", getStartHour(), getStartMinutes());
        String loops = ScheduleHelper.getInstance().convertDaysToLoops(getSelectedDays());

        final String onOff = ((int) btnCreateScheduleOn.getTag()) == 1 ? "true" : "false";
        // a single action that sets the switch data point on or off at the start time
        final String actions = String.format(" [{\"time\":\"%s\",\"dps\":{\"%s\":%s}}]", startTime, PowerStripHelper.getInstance().getSwitchDpId(), onOff);

        // The device id fills both id parameters, and the id comes from the timer loaded in
        // initData.
        presenter.updateTimer(deviceId, loops, deviceId, timer.getTimerId(), actions);
    }



    /**
     * Falls back to 0 when the wheel or its adapter is not yet set.
     */
    private int getStartHour() {
        return wheelStartHour != null && hourAdapter != null ? hourAdapter.getHourAt(wheelStartHour.getCurrentItem()) : 0;
    }

    private int getStartMinutes() {
        return wheelStartMinutes != null && minutesAdapter != null ? minutesAdapter.getMinuteAt(wheelStartMinutes.getCurrentItem()) : 0;
    }

    private List getSelectedDays() {
        return swvCreateSchedule.getSelectedDays();
    }

    /**
     * Reopens the schedule list with the same device id and lamp type so it reloads, then closes
     * this editor.
     */
    @Override
    public void onUpdateSuccess() {
        LampScheduleActivity.start(this, deviceId, lampType);
        finish();
    }

    @Override
    public void onUpdateError(String code, String error) {
        ErrorHandleUtil.toastTuyaError(this, error);
    }

    /**
     * Copies the timer into the controls in order: the on/off state from its dps value, then the
     * time, then the repeat days.
     */
    public void loadTimerData() {

        if (timer == null) {
            return;
        }

        try {
            Map map = ScheduleHelper.getInstance().parseDpsValue(timer.getValue());
            if (map != null && map.size() > 0) {
                // The boolean is looked up by the timer's own dp id. A missing or non-boolean
                // value throws and is caught below.
                boolean onOff = (boolean) map.get(timer.getDpId());
                if (onOff) {
                    btnCreateScheduleOn.setTag(1);
                } else {
                    btnCreateScheduleOn.setTag(0);
                }
                updateToggleState(onOff);
            }

            // The time is "HH:mm", and the parsed numbers are used directly as wheel indices.
            // "07:30" selects hour index 7 and minute index 30, so index n must be value n in both
            // adapters.
            String[] times = timer.getTime().split(":");

            wheelStartHour.setCurrentItem((Integer.parseInt(times[0])));
            wheelStartMinutes.setCurrentItem(Integer.parseInt(times[1]));

            swvCreateSchedule.setActionTimerSelectedDays(timer.getLoops());
        }catch (Exception e) {
            DorbevoLog.error("-->> debug " + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
