package com.dorbevo.home.camera.scan.hub.activity;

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
import com.dorbevo.home.bean.camera.IpcType;

/**
 * Lets the user choose which sub-device to add under the base station. The chosen camera type
 * picks the next screen's model.
 */
public class SubDeviceAddSelectActivity extends BaseActivity {
    private String ssid;
    private String psd;
    private String deviceId;
    private String ipcModel;
    private String bellConnectMode;
    private boolean directToSuccess = false;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Each key must match the one read in initData. The final flag travels under
     * INTENT_KEY_PARAM_1.
     */
    public static void launch(Context context, String deviceId, String ssid, String psd, String ipcModel, String bellConnectMode, boolean directToSuccess) {
        Intent intent = new Intent(context, SubDeviceAddSelectActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_SSID", ssid);
        intent.putExtra("INTENT_KEY_PSD", psd);
        intent.putExtra("IPC_MODEL", ipcModel);
        intent.putExtra("INTENT_KEY_BELL_CONNECT_MODE", bellConnectMode);
        intent.putExtra("INTENT_KEY_PARAM_1", directToSuccess);
        context.startActivity(intent);
    }

    private boolean initData() {
        if (getLaunchIntent() == null) {
            finish();
            return false;
        }

        ssid = getLaunchIntent().getStringExtra("INTENT_KEY_SSID");
        psd = getLaunchIntent().getStringExtra("INTENT_KEY_PSD");
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        ipcModel = getLaunchIntent().getStringExtra("IPC_MODEL");
        bellConnectMode = getLaunchIntent().getStringExtra("INTENT_KEY_BELL_CONNECT_MODE");
        // Defaults to false, so the judge step runs unless the launcher asks to skip it.
        directToSuccess = getLaunchIntent().getBooleanExtra("INTENT_KEY_PARAM_1", false);
        return true;
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.ctlDoorbell) {
            // When set, the judge step is skipped and the success screen opens directly.
            if (directToSuccess) {
                DoorbellScanSuccessActivity.start(this, deviceId, ssid, psd, IpcType.IPC300_CAM_V2.getType(), bellConnectMode);
            } else {
                // The type is passed twice: once as the model and again as the final argument.
                DoorbellJudgeSubActivity.start(this, deviceId, ssid, psd, IpcType.IPC300_CAM_V2.getType(), bellConnectMode, IpcType.IPC300_CAM_V2.getType());
            }
        } else if (id == R.id.ctlSuperCam) {
            if (directToSuccess) {
                DoorbellScanSuccessActivity.start(this, deviceId, ssid, psd, IpcType.IPC500_CAM.getType(), bellConnectMode);
            } else {
                // Same flow as the doorbell branch, but with the IPC500_CAM type.
                DoorbellJudgeSubActivity.start(this, deviceId, ssid, psd, IpcType.IPC500_CAM.getType(), bellConnectMode, IpcType.IPC500_CAM.getType());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSlideable(false);
        setContentView(R.layout.activity_sub_device_add);
        // Must run before initTitle, which writes to the bound tvTitle.
        ButterKnife.bind(this);
        initData();
        initTitle();
    }

    public void initTitle() {
        tvTitle.setText(R.string.add_camera);
    }
}
