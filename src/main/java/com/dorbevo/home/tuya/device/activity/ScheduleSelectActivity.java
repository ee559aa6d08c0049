/*
 * Shows the create-schedule choice screen for one device. launch packs the device id, the data
 * point id and an operate type into the intent. onCreate then binds the views, sets the title and
 * reads those extras back into fields. Tapping one of the three option rows opens an action, cycle
 * or random schedule screen, for a plug or a power strip depending on the operate type, and then
 * closes this screen. The back icon only closes it.
 */
package com.dorbevo.home.tuya.device.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.tuya.ScheduleOperateTypeEnum;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.tuya.powerStrip.activity.PsScheduleCycleActivity;
import com.dorbevo.home.tuya.powerStrip.activity.PsScheduleRandomActivity;

public class ScheduleSelectActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private String deviceId;
    private String deviceDpId;
    private String operateType;

    /**
     * The extra keys here must match those read in initData. operateType is later compared with
     * the strings SCHEDULE_DEVICE_SELECT and SCHEDULE_POWER_STRIP_SELECT.
     */
    public static void launch(Context context, String deviceId, String deviceDpId, String operateType) {
        Intent intent = new Intent(context, ScheduleSelectActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_DP_ID", deviceDpId);
        intent.putExtra("INTENT_KEY_SCHEDULE_SELECT_OPERATE", operateType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selelct_schedule);
        // Binding must come before initView, which writes to tvTitle.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // When getLaunchIntent returns null the screen finishes and the three fields stay null.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        deviceDpId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_DP_ID");
        operateType = getLaunchIntent().getStringExtra("INTENT_KEY_SCHEDULE_SELECT_OPERATE");
    }

    // The operate type decides whether a plug or a power strip schedule screen is opened.
    @OnClick({R.id.ivLeft, R.id.llActionContainer, R.id.llPeriodContainer, R.id.llTravelContainer})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.llActionContainer:
                // The plug branch ignores deviceDpId and takes the default data point id from
                // DeviceHelper. The power strip branch passes the dp id this screen was launched
                // with.
                if (operateType.equals("SCHEDULE_DEVICE_SELECT")) {
                    ScheduleActionActivity.start(ScheduleSelectActivity.this, deviceId, DeviceHelper.getInstance().getDefaultDpId(), ScheduleOperateTypeEnum.PLUG_TIMER_ADD.code);
                } else if (operateType.equals("SCHEDULE_POWER_STRIP_SELECT")) {
                    ScheduleActionActivity.start(ScheduleSelectActivity.this, deviceId, deviceDpId, ScheduleOperateTypeEnum.POWER_STRIP_TIMER_ADD.code);
                }
                // finish runs whatever the operate type, so a value matching neither string closes
                // the screen without opening another.
                finish();
                break;
            case R.id.llPeriodContainer:
                if (operateType.equals("SCHEDULE_DEVICE_SELECT")) {
                    // The plug cycle screen takes only the device id, while the power strip one
                    // also needs deviceDpId; the travel case below splits the same way.
                    ScheduleCycleActivity.launch(ScheduleSelectActivity.this, deviceId);
                } else if (operateType.equals("SCHEDULE_POWER_STRIP_SELECT")) {
                    PsScheduleCycleActivity.launch(ScheduleSelectActivity.this, deviceId, deviceDpId);
                }
                finish();
                break;
            case R.id.llTravelContainer:
                if (operateType.equals("SCHEDULE_DEVICE_SELECT")) {
                    ScheduleRandomActivity.start(ScheduleSelectActivity.this, deviceId);
                } else if (operateType.equals("SCHEDULE_POWER_STRIP_SELECT")) {
                    PsScheduleRandomActivity.start(ScheduleSelectActivity.this, deviceId, deviceDpId);
                }
                finish();
                break;
        }
    }

    private void initView() {
        tvTitle.setText(R.string.create_schedule);
    }
}
