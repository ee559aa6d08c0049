package com.dorbevo.home.camera.setting.ipc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.DetectionSchedule;
import com.dorbevo.home.camera.setting.ipc.adapter.HourWheelAdapter;
import com.dorbevo.home.camera.setting.ipc.presenter.IDorbevoDetectionSchedulePresenter;
import com.dorbevo.home.camera.setting.ipc.presenter.DorbevoCreateDetectionPresenterImpl;
import com.dorbevo.home.camera.setting.ipc.view.IDorbevoCreateDetectionView;
import com.dorbevo.home.tuya.setting.adapter.MinutesWheelAdapter;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.DorbevoSelectWeekView;

/**
 * Editor for a single detection time window and its weekdays. The confirm icon saves through the
 * presenter. The screen closes only when the presenter reports SUCCESS.
 */
public class DorbevoCreateDetectionScheduleActivity extends BaseActivity implements IDorbevoCreateDetectionView {
    private String deviceId;
    private IDorbevoDetectionSchedulePresenter presenter;
    private DetectionSchedule schedule;
    private HourWheelAdapter fromHourAdapter;
    private MinutesWheelAdapter fromMinutesAdapter;
    private HourWheelAdapter toHourAdapter;
    private MinutesWheelAdapter toMinutesAdapter;
    private int entryMode;
    private boolean selectionChanged = false;
    private boolean hasWeekDays = false;
    @BindView(R.id.wheelCsFromStartHour)
    WheelView wheelCsFromStartHour;
    @BindView(R.id.wheelCsFromStartMinutes)
    WheelView wheelCsFromStartMinutes;
    @BindView(R.id.wheelCsToStartHour)
    WheelView wheelCsToStartHour;
    @BindView(R.id.wheelCsToStartMinutes)
    WheelView wheelCsToStartMinutes;
    @BindView(R.id.swvCreateSchedule)
    DorbevoSelectWeekView swvCreateSchedule;
    @BindView(R.id.tvFromLabel)
    TextView tvFromLabel;
    @BindView(R.id.tvToLabel)
    TextView tvToLabel;
    @BindView(R.id.tvDay1)
    TextView tvDay1;
    @BindView(R.id.tvDay2)
    TextView tvDay2;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    private int detectType;

    private void updateHasWeekDays() {
        if (schedule != null && schedule.getWeekDays() != null && schedule.getWeekDays().size() != 0) {
            hasWeekDays = true;
        } else {
            hasWeekDays = false;
        }
    }

    /**
     * entryMode below 1, including the 0 default for a missing extra, always requires a weekday.
     * entryMode 1 requires one only while selectionChanged is false and the incoming schedule had
     * weekdays. Larger values never require one.
     */
    private boolean isWeekDaySelectionRequired() {
        if (entryMode < 1) {
            return true;
        }
        return entryMode == 1 && ! selectionChanged && hasWeekDays;
    }

    private void saveSchedule() {
        if (hasNullArgument(wheelCsFromStartHour, wheelCsFromStartMinutes, wheelCsToStartHour, wheelCsToStartMinutes, swvCreateSchedule, schedule)) return;

        int fromHour = fromHourAdapter.getHour(wheelCsFromStartHour.getCurrentItem());
        int fromMinutes = fromMinutesAdapter.getMinuteAt(wheelCsFromStartMinutes.getCurrentItem());
        // Times are minutes since midnight. For example, 08:30 gives 8 * 60 + 30 = 510.
        int timeFrom = fromHour * 60 + fromMinutes;

        int toHour = toHourAdapter.getHour(wheelCsToStartHour.getCurrentItem());
        int toMinutes = toMinutesAdapter.getMinuteAt(wheelCsToStartMinutes.getCurrentItem());
        int timeTo = toHour * 60 + toMinutes;

        // Start must be strictly before end. Equal times and windows that cross midnight are
        // rejected.
        if (timeFrom >= timeTo) {
            ToastUtil.showToast(this, R.string.notifications_invalid_tip);
            return;
        }

        if (CollectionUtil.isEmpty(swvCreateSchedule.getSelectedDays()) && isWeekDaySelectionRequired()) {
            ToastUtil.showToast(this, R.string.schedule_must_one_day_open);
            return;
        }

        schedule.setStart(timeFrom);
        schedule.setEnd(timeTo);
        schedule.setWeekDays(swvCreateSchedule.getSelectedDays());
        // When no days are selected, which is allowed only when a weekday is not required, the
        // schedule is saved as closed rather than dropped.
        schedule.setOpen(CollectionUtil.isNotEmpty(swvCreateSchedule.getSelectedDays()));

        presenter.saveDetectionSchedule(savedUserId, detectType, deviceId, schedule);
    }

    private void bindSchedule(DetectionSchedule schedule) {
        fromHourAdapter = new HourWheelAdapter();
        fromMinutesAdapter = new MinutesWheelAdapter();
        toHourAdapter = new HourWheelAdapter();
        toMinutesAdapter = new MinutesWheelAdapter();
        wheelCsFromStartHour.setAdapter(fromHourAdapter);
        wheelCsFromStartMinutes.setAdapter(fromMinutesAdapter);
        wheelCsToStartHour.setAdapter(toHourAdapter);
        wheelCsToStartMinutes.setAdapter(toMinutesAdapter);
        wheelCsFromStartHour.setCurrentItem(fromHourAdapter.indexOf(String.valueOf(schedule.getStartH())));
        wheelCsFromStartMinutes.setCurrentItem(fromMinutesAdapter.indexOf(String.valueOf(schedule.getStartM())));
        wheelCsToStartHour.setCurrentItem(toHourAdapter.indexOf(String.valueOf(schedule.getEndH())));
        wheelCsToStartMinutes.setCurrentItem(toMinutesAdapter.indexOf(String.valueOf(schedule.getEndM())));
        // Match the label heights to the wheel item height once the wheel is laid out
        wheelCsFromStartHour.post(new Runnable() {
            @Override
            public void run() {
                updateLabelHeights();
            }
        });
        swvCreateSchedule.setBtnSelected(schedule.getWeekDays());
    }

    public static void launchForResult(Activity activity, int reqCode, String deviceId, DetectionSchedule schedule, int scheduleId, int entryMode, int detectType) {
        Intent intent = new Intent(activity, DorbevoCreateDetectionScheduleActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DATA_TYPE", schedule);
        intent.putExtra("INTENT_KEY_DATA_ID", scheduleId);
        intent.putExtra("INTENT_KEY_PARAM_1", entryMode);
        intent.putExtra("DORBEVO_INTENT_KEY_DETECT_TYPE", detectType);
        activity.startActivityForResult(intent, reqCode);
    }

    private void updateLabelHeights() {
        DorbevoLog.debugCaller("-->> debug DorbevoCreateDetectionScheduleActivity updateFromAndToView height=" + wheelCsFromStartHour.getItemHeight());
        // The labels get the wheel item height plus 2 px so they line up with the wheel rows.
        int heightPx = (int) wheelCsFromStartHour.getItemHeight() + 2;

        ViewGroup.LayoutParams fromLabelLp = tvFromLabel.getLayoutParams();
        heightPx = (int) wheelCsFromStartHour.getItemHeight() + 2;
        fromLabelLp.height = heightPx;
        tvFromLabel.setLayoutParams(fromLabelLp);

        ViewGroup.LayoutParams toLabelLp = tvToLabel.getLayoutParams();
        toLabelLp.height = heightPx;
        tvToLabel.setLayoutParams(toLabelLp);

        ViewGroup.LayoutParams day1Lp = tvDay1.getLayoutParams();
        day1Lp.height = heightPx;
        tvDay1.setLayoutParams(day1Lp);

        ViewGroup.LayoutParams day2Lp = tvDay2.getLayoutParams();
        day2Lp.height = heightPx;
        tvDay2.setLayoutParams(day2Lp);
    }

    private void initData() {
        if (getLaunchIntent() == null) return;

        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        schedule = (DetectionSchedule) getLaunchIntent().getSerializableExtra("INTENT_KEY_DATA_TYPE");
        entryMode = getLaunchIntent().getIntExtra("INTENT_KEY_PARAM_1", 0);
        detectType = getLaunchIntent().getIntExtra("DORBEVO_INTENT_KEY_DETECT_TYPE", 0);

        // A missing or non-effective schedule is replaced by a full-day default, 0 to 1439 minutes
        // (00:00 to 23:59). It keeps the id passed in the extras.
        if (schedule == null || ! schedule.isEffective()) {
            schedule = new DetectionSchedule(0, 1439, true);
            int scheduleId = getLaunchIntent().getIntExtra("INTENT_KEY_DATA_ID", 0);
            schedule.setId(scheduleId);
        }
        // This runs after the default is applied, so hasWeekDays reflects the schedule that is
        // actually shown.
        updateHasWeekDays();

        presenter = new DorbevoCreateDetectionPresenterImpl(this);
        DorbevoLog.debugCaller("-->> debug DorbevoCreateDetectionScheduleActivity initData schedule effective=" + schedule.isEffective());
    }

    private void initView() {
        tvTitle.setText(R.string.create_detection_schedule_title);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.menu_ok_icon_state_list);

        bindSchedule(schedule);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_detection_schedule);
        ButterKnife.bind(this);
        // initData must run first, because bindSchedule in initView reads the schedule it sets.
        initData();
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                saveSchedule();
                break;
        }
    }

    @Override
    public void showEnabledState(boolean enabled) {
        if (isDestroyed()) return;

        if (enabled) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showMessage(String message) {
        if (isDestroyed()) return;

        hideLoading();
        // Only "SUCCESS", in any letter case, closes the screen. A null or any other message shows
        // a failure toast and keeps the edits on screen.
        if ("SUCCESS".equalsIgnoreCase(message)) {
            finish();
        } else {
            ToastUtil.showToast(this, R.string.get_fail);
        }
    }
}
