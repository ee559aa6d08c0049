/*
 * Shows the screen opened when doorbell pairing fails while cached devices exist. It reads the
 * model from its launch data, takes the full device list from DevInfoEntityCache, and shows the
 * first device's owner account masked, together with a link back home. The content container gets
 * a minimum height derived from the display size. Back is swallowed here; the close icon goes home
 * and the done button starts the gateway add flow for the model.
 */
package com.dorbevo.home.camera.scan.hub.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.common.utils.tool.PatternMatchUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.DeviceInfoEntity;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.common.cache.DevInfoEntityCache;
import com.dorbevo.home.home.activity.HomeActivity;

import java.util.List;

public class DoorbellScanResultActivity extends BaseActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tvGoHome)
    TextView tvGoHome;
    @BindView(R.id.tvOwnerName)
    TextView tvOwnerName;
    private String model;
    /**
     * Parsed from the IPC_MODEL extra. In this class it is read only when the done button is
     * tapped.
     */
    private IpcType ipcType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doorbell_scan_result);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is ignored on this screen
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.btnDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                HomeActivity.startHomeWithRefresh(this, "TYPE_ADD_DEVICE");
                break;
            case R.id.btnDone:
                // The add flow starts without finishing this screen, so this screen stays in the
                // back stack.
                GatewayAddActivity.launch(this, ipcType.getType());
                break;
            default:
                break;
        }
    }

    private void initData() {
        // Uses getLaunchIntent when it is non-null and falls back to the activity's own intent
        // otherwise.
        Intent intent = getLaunchIntent() != null ? getLaunchIntent() : getIntent();
        ipcType = IpcType.getIpcType(intent.getStringExtra("IPC_MODEL"));
    }

    private void initView() {
        ivLeft.setVisibility(View.INVISIBLE);
        tvTitle.setText(R.string.add_camera_scan_result_failed);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.close_gray);
        // Display height minus 60 dp and the status bar, with a floor of 1573. For example, with a
        // screen height of 2000, a dpToPx result of 180 and a status bar of 72, this gives 1748;
        // on a 1280 screen the floor of 1573 applies.
        int screenHeight = DisplayUtil.screenHeight - DisplayUtil.dpToPx(BaseApplication.mCtx, 60.0f) - DisplayUtil.getStatusBarHeight(BaseApplication.mCtx);
        int minHeight = Math.max(1573, screenHeight);
        container.setMinimumHeight(minHeight);

        // The list covers every cached device, not only this model. After sortDevices, the first
        // entry supplies both the masked owner name and the model.
        List<DeviceInfoEntity> devices = DevInfoEntityCache.getInstance().getAllDevices();
        DevInfoEntityCache.getInstance().sortDevices(devices);

        tvOwnerName.setText(PatternMatchUtil.maskString(devices.get(0).getOwnerAccount(), 3));
        // Falls back to IPC500_HUB's type when the first entry is missing or has an empty model.
        model = (devices.size() > 0 && devices.get(0) != null && !TextUtils.isEmpty(devices.get(0).getModel())) ? devices.get(0).getModel() : IpcType.IPC500_HUB.getType();

        refreshResult();
        setupBackHomeText();
    }

    private void refreshResult() {

    }

    private void setupBackHomeText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String btnText = this.getString(R.string.add_camera_back_home);
        spannableStringBuilder.append(btnText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                HomeActivity.startHomeWithRefresh(DoorbellScanResultActivity.this, "TYPE_ADD_DEVICE");
            }
        };
        // Same pattern as the scan screen's help link: the whole string is clickable, coloured
        // with dorbevo_text_theme, and set again so the view shows both spans.
        spannableStringBuilder.setSpan(clickableSpan, 0, btnText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGoHome.setText(spannableStringBuilder);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_theme));
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, btnText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGoHome.setMovementMethod(LinkMovementMethod.getInstance());
        tvGoHome.setText(spannableStringBuilder);
    }

    public static void start(Context context, String model) {
        // Only the model is passed in, under the IPC_MODEL key that initData reads.
        Intent intent = new Intent(context, DoorbellScanResultActivity.class);
        intent.putExtra("IPC_MODEL", model);
        context.startActivity(intent);
    }
}
