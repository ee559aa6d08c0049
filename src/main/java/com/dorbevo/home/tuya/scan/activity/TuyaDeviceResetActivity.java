/*
 * Shows a two-step reset guide for the device type passed in the launch intent, swapping step
 * texts and pictures per type. initView sizes the container, reads the type and a finish flag,
 * then fills the steps. When this screen was opened from the add screen's hint, the reset button
 * closes it. Otherwise the reset button goes on to the Wi-Fi password screen with the same type.
 * The back icon always closes the screen.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.camera.device.activity.InputWiFiPsdActivity;

public class TuyaDeviceResetActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.tvResetStep1)
    TextView tvResetStep1;
    @BindView(R.id.ivStateStep1)
    ImageView ivStateStep1;
    @BindView(R.id.tvStep1info1)
    TextView tvStep1info1;
    @BindView(R.id.tvResetStep2)
    TextView tvResetStep2;

    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;

    @BindView(R.id.ivStateStep2)
    ImageView ivStateStep2;

    /**
     * Both are set only in initView from the launch intent and are read later by proceed.
     */
    private String addType;
    private boolean finishAfterReset = false;

    /**
     * With finishAfterReset true, the user lands back on the screen that opened this one.
     * Otherwise the flow continues to Wi-Fi entry and this screen stays on the back stack
     * underneath.
     */
    private void proceed() {
        if (finishAfterReset) {
            finish();
        } else {
            InputWiFiPsdActivity.start(this, 2, addType);
        }
    }

    public static void start(Context context, String addType, boolean finishAfterReset) {
        Intent intent = new Intent(context, TuyaDeviceResetActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", addType);
        intent.putExtra("INTENT_KEY_PARAM_1", finishAfterReset);
        context.startActivity(intent);
    }

    private void initView() {
        tvTitle.setText(R.string.reset_device);
        // Available height is the screen height minus 60dp and the status bar, all in pixels. For
        // example, a 2000px screen at density 3 with a 72px status bar gives 2000 - 180 - 72 =
        // 1748, and that becomes the minimum. Any result below 1573 is raised to 1573.
        int height = DisplayUtil.screenHeight - DisplayUtil.dpToPx(BaseApplication.mCtx, 60.0F) - DisplayUtil.getStatusBarHeight(BaseApplication.mCtx);
        container.setMinimumHeight(Math.max(1573, height));
        addType = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ADD_TYPE");
        // Defaults to false when the extra is absent, so callers that omit it get the
        // continue-to-Wi-Fi behaviour.
        finishAfterReset = getLaunchIntent().getBooleanExtra("INTENT_KEY_PARAM_1", false);
        // A null type throws here, while an unrecognised one keeps the layout's default texts and
        // images. Power strip and plain device share the plug step texts and differ only in
        // pictures.
        if (addType.equals("add_power_strip")) {
            tvStep1info1.setVisibility(View.GONE);
            tvResetStep1.setText(getResources().getString(R.string.plug_scan_rest_device_guide_info_1));
            tvResetStep2.setText(getResources().getString(R.string.plug_scan_rest_device_guide_info_2));
            ivStateStep1.setImageResource(R.drawable.power_strip_reset_step2);
            ivStateStep2.setImageResource(R.drawable.power_strip_reset_step3);
        } else if (addType.equals("add_lamp")) {
            tvStep1info1.setVisibility(View.VISIBLE);
            ivStateStep1.setImageResource(R.drawable.light_reset_step2);
            ivStateStep2.setImageResource(R.drawable.light_reset_step3);

            tvResetStep1.setText(R.string.lamp_scan_rest_device_guide_info_1);
            tvResetStep2.setText(R.string.lamp_scan_rest_device_guide_info_2);
            tvStep1info1.setText(R.string.lamp_scan_rest_device_guide_info_speed);
        } else if (addType.equals("add_device")) {
            tvStep1info1.setVisibility(View.GONE);
            tvResetStep1.setText(getResources().getString(R.string.plug_scan_rest_device_guide_info_1));
            tvResetStep2.setText(getResources().getString(R.string.plug_scan_rest_device_guide_info_2));
            ivStateStep1.setImageResource(R.drawable.reset_step2);
            ivStateStep2.setImageResource(R.drawable.reset_step3);
        } else if (addType.equals("add_pet_feeder")) {
            tvStep1info1.setVisibility(View.GONE);
            tvResetStep1.setText(getResources().getString(R.string.key_petfeeder_reset_step1));
            tvResetStep2.setText(getResources().getString(R.string.key_petfeeder_reset_step2));
            tvResetStep1.setGravity(Gravity.LEFT);
            tvResetStep2.setGravity(Gravity.LEFT);
            tvNum1.setVisibility(View.VISIBLE);
            tvNum2.setVisibility(View.VISIBLE);
            ivStateStep1.setImageResource(R.drawable.pet_feeder_reset_step1);
            ivStateStep2.setImageResource(R.drawable.pet_feeder_reset_step2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_device_reset);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.ivLeft, R.id.btnReset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnReset:
                proceed();
                break;
            default:
                break;
        }
    }
}
