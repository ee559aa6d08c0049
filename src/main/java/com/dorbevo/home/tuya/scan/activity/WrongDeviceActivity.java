/*
 * Shows a not-compatible screen for the device id passed in the launch intent and offers to remove
 * that device through the SDK. A loading dialog stays up while removal runs. Success closes the
 * screen; failure shows the SDK's message as a toast and keeps the screen open.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A device this app has no screen for. The only thing to do is remove it.
 */
public class WrongDeviceActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private String deviceId;

    /**
     * The extra key written here must match the one onCreate reads.
     */
    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, WrongDeviceActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_device);
        ButterKnife.bind(this);
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        tvTitle.setText(R.string.not_compatible);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        } else if (view.getId() == R.id.btnRemove) {
            showLoadingDialog();
            // The callback can arrive after the user has left, so both branches check isDestroyed
            // first and then touch no dialog, toast or finish on a destroyed activity.
            TuyaHomeSdk.newDeviceInstance(deviceId).removeDevice(new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    if (isDestroyed()) return;
                    hideLoadingDialog();
                    ErrorHandleUtil.toastTuyaError(WrongDeviceActivity.this, error);
                }

                @Override
                public void onSuccess() {
                    if (isDestroyed()) return;
                    hideLoadingDialog();
                    finish();
                }
            });
        }
    }
}
