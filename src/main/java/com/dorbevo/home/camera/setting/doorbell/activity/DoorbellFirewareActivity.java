/*
 * Offers two actions that send a firmware command through the device command service: one to the
 * doorbell camera, addressed by device id, and one to its hub, addressed by the device's puuid.
 * Each command carries fixed model, file and checksum arguments. A click shows the loading
 * indicator, the service replies through a listener, and the reply hides the indicator and shows a
 * success or failure toast. puuid is looked up from the stored device info at start-up.
 */
package com.dorbevo.home.camera.setting.doorbell.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.listener.OnActionResultListener;

public class DoorbellFirewareActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private String deviceId;
    /**
     * Address for the hub command only; the camera command uses deviceId. Stays null when no
     * device info or device is stored for deviceId.
     */
    private String puuid;

    private void initData() {
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
        if (deviceInfo != null && deviceInfo.getDorbevoDevice() != null) {
            puuid = deviceInfo.getDorbevoDevice().getPuuid();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doorbell_fireware_test);
        ButterKnife.bind(this);
        // initView runs before initData. It only sets the title and needs neither id.
        initView();
        initData();
    }

    @OnClick({R.id.ivLeft, R.id.containerBell, R.id.containerChime})
    public void onViewClicked(View view) {
        // Any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.containerBell:
                showLoading();
                upgradeCamera();
                break;
            case R.id.containerChime:
                showLoading();
                upgradeHub();
                break;
        }
    }

    private void upgradeHub() {
        // A result of 0 shows the success toast; any other code shows the failure toast.
        DeviceCmdService.getInstance(BaseApplication.mCtx).hubUpgrade(puuid, "IPC300-HUB", "0.1.34", "038aab0e7a3a472e9fbf1ce46739fedd.bin", "4b89881b7e203a576f7dbcae45fb2bc5", new OnActionResultListener() {
            @Override
            public void onResult(int realResult) {
                DorbevoLog.debugCaller("-->> DoorBellInfoPresenterImpl startUpdatehub mPuid = " + puuid + " code=" + realResult);
                // Does no UI work once the activity is destroyed.
                if (isDestroyed()) {
                    return;
                }
                hideLoading();
                if (realResult == 0 && !isDestroyed()) {
                    ToastUtil.showToast(DoorbellFirewareActivity.this, "命令发送成功,降级中，不要重复点击");
                } else {
                    ToastUtil.showToast(DoorbellFirewareActivity.this, "命令发送失败");
                }
            }
        });
    }

    private void upgradeCamera() {
        // Mirrors upgradeHub, but targets the camera by deviceId, so it does not depend on puuid
        // being found.
        DeviceCmdService.getInstance(BaseApplication.mCtx).camUpgrade(deviceId, "IPC300-CAM", "1.2.5", "9f597f447b6f4eb4b06d4ecb98ca0091.tar", "d3dc1d75f62af57c380671c5b29e1ab5", new OnActionResultListener() {
            @Override
            public void onResult(int realResult) {
                DorbevoLog.debugCaller("-->> DoorBellInfoPresenterImpl startUpdateCam deviceId=" + deviceId + " code=" + realResult);
                if (isDestroyed()) {
                    return;
                }
                hideLoading();
                if (realResult == 0 && !isDestroyed()) {
                    ToastUtil.showToast(DoorbellFirewareActivity.this, "命令发送成功,降级中，不要重复点击");
                } else {
                    ToastUtil.showToast(DoorbellFirewareActivity.this, "命令发送失败");
                }
            }
        });
    }

    private void initView() {
        // The title is a literal rather than a string resource, so it is not localised.
        tvTitle.setText("Door bell Fireware");
    }
}
