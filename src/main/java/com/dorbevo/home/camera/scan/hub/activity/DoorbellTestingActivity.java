/*
 * Shows a doorbell test step that carries the pairing values forward to gateway naming. start
 * writes seven extras, and initData reads them back into fields during onCreate, before the click
 * handlers can use them. initViews sets the title and the minimum container height, and styles the
 * "did not ring" text. The Done button passes every value and mode to GatewayNameActivity.launch.
 * The "did not ring" text opens the relay reset screen with only ipcModel, and the back button
 * finishes.
 */
package com.dorbevo.home.camera.scan.hub.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.camera.hub.activity.GatewayNameActivity;

public class DoorbellTestingActivity extends BaseActivity {
    /**
     * Except for ipcModel, these values are read only to be handed to GatewayNameActivity when
     * Done is tapped. A string extra that is absent becomes null.
     */
    private String gatewayId;
    private String deviceId;
    private String ssid;
    private String psd;
    private String ipcModel;
    private String bellConnectMode;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.container)
    LinearLayout container;
    /**
     * mode is stored as an int under PARAM_1 and read back with a default, so it always has a
     * value.
     */
    private int mode;
    @BindView(R.id.tvNoFlashing)
    TextView tvNoFlashing;

    /**
     * The argument order differs from the extra keys: gatewayId comes second but is stored
     * under PARAM_2, and mode goes under PARAM_1.
     */
    public static void start(Context context, String deviceId, String gatewayId, String ssid, String psd, String ipcModel, String bellConnectMode, int mode) {
        Intent starter = new Intent(context, DoorbellTestingActivity.class);
        starter.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        starter.putExtra("INTENT_KEY_SSID", ssid);
        starter.putExtra("INTENT_KEY_PSD", psd);
        starter.putExtra("IPC_MODEL", ipcModel);
        starter.putExtra("INTENT_KEY_BELL_CONNECT_MODE", bellConnectMode);
        starter.putExtra("INTENT_KEY_PARAM_1", mode);
        starter.putExtra("INTENT_KEY_PARAM_2", gatewayId);
        context.startActivity(starter);
    }

    /**
     * initData reads directly from getLaunchIntent without checking for null, unlike the other
     * screens in this package.
     */
    private void initData() {
        gatewayId = getLaunchIntent().getStringExtra("INTENT_KEY_PARAM_2");
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        ssid = getLaunchIntent().getStringExtra("INTENT_KEY_SSID");
        psd = getLaunchIntent().getStringExtra("INTENT_KEY_PSD");
        ipcModel = getLaunchIntent().getStringExtra("IPC_MODEL");
        bellConnectMode = getLaunchIntent().getStringExtra("INTENT_KEY_BELL_CONNECT_MODE");
        // Falls back to the sub-device mode when PARAM_1 was not supplied.
        mode = getLaunchIntent().getIntExtra("INTENT_KEY_PARAM_1", GatewayNameActivity.MODE_SUB_DEVICE);
    }

    /**
     * The ClickableSpan and the colour span both cover the whole prefix string, from 0 to
     * prefix.length(). The span's own onClick is empty, and the navigation for this text lives in
     * onViewClicked.
     */
    private void setupNoFlashingSpan() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        String prefix = getString(R.string.add_bell_it_did_not_ring);
        stringBuilder.append(prefix);
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }
        }, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNoFlashing.setText(stringBuilder);

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either
        // end. The text is set again after the colour span is added so the TextView shows both
        // spans.
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)),
                0, prefix.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the TextView route touches to the ClickableSpan.
        tvNoFlashing.setMovementMethod(LinkMovementMethod.getInstance());
        tvNoFlashing.setText(stringBuilder);
    }

    private void initViews() {
        tvTitle.setText(R.string.testing);
        // This uses the same formula as the other screens: at least 1573 px, otherwise the screen
        // height minus 60 dp and the status bar.
        int mContainerMinHeight = Math.max(1573, DisplayUtil.screenHeight - DisplayUtil.dpToPx(BaseApplication.mCtx, 60.0F) - DisplayUtil.getStatusBarHeight(BaseApplication.mCtx));
        container.setMinimumHeight(mContainerMinHeight);
        setupNoFlashingSpan();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doorbell_testing);
        ButterKnife.bind(this);
        // initData runs first so that the fields are filled before any click can reach
        // onViewClicked.
        initData();
        initViews();
    }

    @OnClick({R.id.tvNoFlashing, R.id.ivLeft, R.id.btnDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvNoFlashing:
                // Only the model is passed on; none of the pairing values go to the reset screen.
                DoorbellResetRelayActivity.launch(DoorbellTestingActivity.this, ipcModel);
                break;
            case R.id.btnDone:
                // The arguments follow the order in start, with deviceId before gatewayId, not the
                // PARAM_1/PARAM_2 order used for the extras.
                GatewayNameActivity.launch(this, deviceId, gatewayId, ssid, psd,
                        ipcModel, bellConnectMode, mode);
                break;
        }
    }
}
