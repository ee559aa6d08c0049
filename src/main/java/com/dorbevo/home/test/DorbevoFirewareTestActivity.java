/*
 * Test screen with a single row that sends one fixed IPC200A 2.2.14 package to the device whose id
 * arrives in the launch intent. A click shows a loading indicator and calls
 * DeviceCmdService.upgrade with the id, model, version and file name. The listener hides the
 * indicator and shows a toast saying whether the code was 0.
 */
package com.dorbevo.home.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.listener.OnActionResultListener;

public class DorbevoFirewareTestActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private String deviceId;

    /**
     * The extra key must match the one initData reads, or deviceId stays null.
     */
    public static void launch(Context context, String deviceId) {
        Intent intent = new Intent(context, DorbevoFirewareTestActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dorbevo_fireware_test);
        // Binding needs the layout set just above, and initView needs tvTitle bound.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @OnClick({R.id.ivLeft, R.id.containerIpc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.containerIpc:
                showLoading();
                upgradeIpc200a();
                break;
        }
    }

    private void upgradeIpc200a() {
        // This call goes through upgrade, which takes no further string after the file name,
        // unlike camUpgrade and hubUpgrade in the doorbell screen.
        DeviceCmdService.getInstance(BaseApplication.mCtx).upgrade(deviceId, "IPC200A", "2.2.14", "bec2dcf3a71645e0e5d5f3f651a6630b.tar",
                new OnActionResultListener() {
                    @Override
                    public void onResult(int code) {
                        // After destroy the callback returns before hideLoading and before any
                        // toast, so a late result does nothing to the finished activity.
                        if(isDestroyed()) {
                            return;
                        }
                        hideLoading();
                        if (code == 0) {
                            ToastUtil.showToast(DorbevoFirewareTestActivity.this, "降级指令发送成功");
                        } else {
                            ToastUtil.showToast(DorbevoFirewareTestActivity.this, "降级指令发送失败");
                        }
                    }
                });
    }

    private void initData() {
        Intent intent = getLaunchIntent();
        deviceId = intent.getStringExtra("INTENT_KEY_DEVICE_ID");
    }

    private void initView() {
        tvTitle.setText("DORBEVO IPC Fireware");
    }
}
