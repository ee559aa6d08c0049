/*
 * Runs the schedule menu for one lamp or one lamp group, and sends the user on to the wake-up,
 * sleep or action schedule screens. The launch extras fill deviceId and groupId, and the mode
 * follows from them: an empty device id means group mode. A click asks the presenter for device
 * data, group data or timer tasks. The presenter answers through showDeviceSelected,
 * showGroupSelected or showTimerTask, and each of these picks the next screen by whether a
 * schedule already exists. initData creates the presenter, so every click handler checks it for
 * null.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.common.helper.tuya.GroupHelper;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.tuya.lamp.presenter.ILampScheduleSelectPresenter;
import com.dorbevo.home.tuya.lamp.presenter.LampScheduleSelectPresenterImpl;
import com.dorbevo.home.tuya.lamp.view.ILampScheduleSelectView;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.TimerTask;

public class LampScheduleSelectActivity extends BaseActivity implements ILampScheduleSelectView {

    private ILampScheduleSelectPresenter presenter;
    private String deviceId;
    private long groupId;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Both extras are always written. Pass an empty or null deviceId to open in group mode. For
     * example, launch(ctx, null, 42L) works on group 42, while a non-empty deviceId makes groupId
     * unused.
     */
    public static void launch(Context context, String deviceId, long groupId){
        Intent intent = new Intent(context, LampScheduleSelectActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        context.startActivity(intent);
    }

    /**
     * If there is no launch intent, the activity finishes and presenter stays null, so later
     * clicks do nothing. A missing group id reads as 0.
     */
    private void initData() {
        if(getLaunchIntent() == null) {
            finish();
            return;
        }

        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        groupId = getLaunchIntent().getLongExtra("INTENT_KEY_GROUP_ID", 0L);
        presenter = new LampScheduleSelectPresenterImpl(this);
    }

    @Override
    public void showError(String code, String error) {
        // Presenter callbacks can arrive after the activity is destroyed, so no toast is shown
        // then.
        if(isDestroyed()) {
            return;
        }

        ErrorHandleUtil.toastTuyaError(this, error);
    }

    @Override
    public void showTimerTask(TimerTask data) {
        if(isDestroyed()) {
            return;
        }

        // A non-empty timer list opens the schedule list, and an empty one opens the action screen
        // directly. In group mode the target id is the group id as text, passed with the group
        // list key. In device mode it is the device id with the device list key.
        if (CollectionUtil.isNotEmpty(data.getTimerList())) {
          LampScheduleActivity.start(this, isGroupMode() ? String.valueOf(groupId) : deviceId, isGroupMode() ? "LAMP_GROUP_SCHEDULE_LIST" : "LAMP_SCHEDULE_LIST");
        } else {
            LampScheduleActionActivity.start(this, isGroupMode() ? String.valueOf(groupId) : deviceId, isGroupMode() ? "LAMP_GROUP_SCHEDULE_LIST" : "LAMP_SCHEDULE_LIST");
        }
    }

    @Override
    public void showGroupSelected(GroupBean groupBean, int pos) {
        if(isDestroyed()) {
            return;
        }

        // pos 1 is wake-up and pos 2 is sleep, matching the click handler; any other pos does
        // nothing. A null groupBean passes null dps to the helper.
        if(pos == 1) {
            if(GroupHelper.getInstance().hasWakeUpSchedule(groupBean != null ? groupBean.getDps() : null)) {
                // An empty device id makes the list screen run in group mode for groupId.
                LampScheduleWakeSleepListActivity.launch(this, "", groupId, pos);
            } else {
                // The last argument, 0, opens the editor to add a new schedule, because none
                // exists yet.
                LampWakeupScheduleActivity.startWithGroup(this, groupId, pos, 0);
            }
        } else if(pos == 2) {
            if(GroupHelper.getInstance().hasSleepSchedule(groupBean != null ? groupBean.getDps() : null)) {
                LampScheduleWakeSleepListActivity.launch(this, "", groupId, pos);
            } else {
                LampWakeupScheduleActivity.startWithGroup(this, groupId, pos, 0);
            }
        }
    }

    @Override
    public void showDeviceSelected(DeviceBean data, int pos) {
        if(isDestroyed()) {
            return;
        }

        if(pos == 1) {
            if(PowerStripHelper.getInstance().hasWakeUpSchedule(data != null ? data.getDps() : null)) {
                // A group id of 0 goes with a non-empty device id, so the list screen runs in
                // device mode.
                LampScheduleWakeSleepListActivity.launch(this, deviceId, 0L, pos);
            } else {
                LampWakeupScheduleActivity.startWithDevice(this, deviceId, pos, 0);
            }
        } else if(pos == 2){
            if(PowerStripHelper.getInstance().hasSleepSchedule(data != null ? data.getDps() : null)) {
                LampScheduleWakeSleepListActivity.launch(this, deviceId, 0L, pos);
            } else {
                LampWakeupScheduleActivity.startWithDevice(this, deviceId, pos, 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.theme_black_bg)
                .init();
        setContentView(R.layout.activity_lamp_schedule_select);
        // Views must be bound before initView, because it writes tvTitle.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @OnClick({R.id.ivLeft, R.id.containerWakeUp, R.id.containerSleepTight, R.id.containerAction})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.containerWakeUp:
                if(presenter != null && isGroupMode()) {
                    presenter.showGroupWithPosition(groupId, 1);
                } else if(presenter != null && !isGroupMode()) {
                    presenter.showDeviceWithPosition(deviceId, 1);
                }
                break;
            case R.id.containerSleepTight:
                if(presenter != null && isGroupMode()) {
                    presenter.showGroupWithPosition(groupId, 2);
                } else if(presenter != null && !isGroupMode()) {
                    presenter.showDeviceWithPosition(deviceId, 2);
                }
                break;
            case R.id.containerAction:
                if(presenter != null) {
                    // The same id is passed for both presenter arguments: the group id as text in
                    // group mode, otherwise the device id.
                    presenter.loadTimerTask(isGroupMode() ? String.valueOf(groupId) : deviceId, isGroupMode() ? String.valueOf(groupId) : deviceId);
                }
                break;
        }
    }

    // Without a device id the screen works on a group.
    private boolean isGroupMode() {
        return TextUtils.isEmpty(deviceId);
    }

    private void initView() {
        tvTitle.setText(R.string.schedule);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
