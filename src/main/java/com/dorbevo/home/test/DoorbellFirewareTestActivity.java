/*
 * Test screen that sends fixed firmware packages to one device. A row click shows a loading
 * indicator and issues one command through the DeviceCmdService singleton. The callback hides the
 * indicator and shows a toast saying whether the command went out. Camera rows call camUpgrade
 * with deviceId, and the two hub rows call hubUpgrade with puuid, so initData must set both fields
 * during onCreate before any click is handled. Each row hard-codes a model name, a version, a
 * package file name and a further fixed string, and its listener gets an int code in which zero
 * counts as success.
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

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.listener.OnActionResultListener;

public class DoorbellFirewareTestActivity extends BaseActivity {
    /**
     * ButterKnife.bind in onCreate fills this field through the binding class. It is null before
     * that call and again after unbind.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * initData reads this from the launch intent extra. It stays null if the extra is absent, and
     * every camera upgrade call passes it on unchanged.
     */
    private String deviceId;
    /**
     * Stays null when no device info, or no dorbevo device, is found for deviceId. The hub rows then
     * pass null on.
     */
    private String puuid;

    /**
     * The extra key here must match the one initData reads back, or deviceId ends up null.
     */
    public static void launch(Context context, String deviceId) {
        Intent intent = new Intent(context, DoorbellFirewareTestActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because the binding looks up tvTitle
        // and the clickable rows in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doorbell_fireware_test);
        ButterKnife.bind(this);
        // initView writes to the bound title, so bind must already be done. initData needs no
        // views and runs last, before any click can arrive.
        initView();
        initData();
    }

    /**
     * This is the single handler for all eight bound ids, and the binding class already debounces
     * taps. Each upgrade row shows loading before sending, and only that row's callback hides it
     * again.
     */
    @OnClick({R.id.ivLeft, R.id.containerCam500, R.id.containerIPCA050, R.id.containerIPC300_CAM_V2_027,
            R.id.containerIPC300_CAM_V2_038, R.id.containerOu, R.id.containerHub500, R.id.containerHub300})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.containerCam500:
                showLoading();
                upgradeCam500();
                break;
            case R.id.containerIPCA050:
                showLoading();
                upgradeIpc500a();
                break;
            case R.id.containerIPC300_CAM_V2_027:
                showLoading();
                upgradeCamV2027();
                break;
            case R.id.containerIPC300_CAM_V2_038:
                showLoading();
                upgradeCamV2038();
                break;
            // The containerOu row calls upgradeCamV2039, which sends the IPC300-CAM_V2 0.3.9
            // package.
            case R.id.containerOu:
                showLoading();
                upgradeCamV2039();
                break;
            case R.id.containerHub500:
                showLoading();
                upgradeHub500();
                break;
            case R.id.containerHub300:
                showLoading();
                upgradeHub300();
                break;
        }
    }

    /**
     * Sends the IPC500-CAM 0.2.6 package for deviceId. The callback logs the code, hides loading,
     * then picks a toast.
     */
    private void upgradeCam500() {
        DeviceCmdService.getInstance(BaseApplication.mCtx).camUpgrade(deviceId, "IPC500-CAM", "0.2.6",
                "8b0dcf410ffb4dfbe97162b99c261912.tar", "8080be906459f9211fd1718897e915f6", new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                DorbevoLog.debugCaller("-->> DoorBellInfoPresenterImpl startUpdateCam deviceId=" + deviceId + " code=" + code);
                hideLoading();

                // Both conditions must hold for the success toast. For example, code 0 arriving
                // after the activity is destroyed goes to the else branch, and so does any
                // non-zero code.
                if (code == 0 && !isDestroyed()) {
                    ToastUtil.showToast(DoorbellFirewareTestActivity.this, "命令发送成功,降级中，不要重复点击");
                } else {
                    ToastUtil.showToast(DoorbellFirewareTestActivity.this, "命令发送失败");
                }
            }
        });
    }

    /**
     * Same flow as upgradeCam500, with the IPC500A 0.5.0 package.
     */
    private void upgradeIpc500a() {
        DeviceCmdService.getInstance(BaseApplication.mCtx).camUpgrade(deviceId, "IPC500A", "0.5.0",
                "e86f69b89a6d4819a649d15bfa8e145b.tar", "8625ef76a42fb1fefde85f69f5d272fe", new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                DorbevoLog.debugCaller("-->> DoorBellInfoPresenterImpl startUpdateCam deviceId=" + deviceId + " code=" + code);
                hideLoading();

                if (code == 0 && !isDestroyed()) {
                    ToastUtil.showToast(DoorbellFirewareTestActivity.this, "命令发送成功,降级中，不要重复点击");
                } else {
                    ToastUtil.showToast(DoorbellFirewareTestActivity.this, "命令发送失败");
                }
            }
        });
    }

    /**
     * Sends IPC300-CAM_V2 at 0.3.7. upgradeCamV2038 and upgradeCamV2039 send the same model at
     * 0.3.8 and 0.3.9 and differ only in the file name and the second string.
     */
    private void upgradeCamV2027() {
        DeviceCmdService.getInstance(BaseApplication.mCtx).camUpgrade(deviceId, "IPC300-CAM_V2", "0.3.7",
                "bee2c122d2a14541b4bde769da7438a6.tar", "96ce2ba91d4263576027b3f308906bf1", new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                DorbevoLog.debugCaller("-->> DoorBellInfoPresenterImpl startUpdateCam deviceId=" + deviceId + " code=" + code);
                hideLoading();

                if (code == 0 && !isDestroyed()) {
                    ToastUtil.showToast(DoorbellFirewareTestActivity.this, "命令发送成功,降级中，不要重复点击");
                } else {
                    ToastUtil.showToast(DoorbellFirewareTestActivity.this, "命令发送失败");
                }
            }
        });
    }

    private void upgradeCamV2038() {
        DeviceCmdService.getInstance(BaseApplication.mCtx).camUpgrade(deviceId, "IPC300-CAM_V2", "0.3.8",
                "477c26d91c9b4a3a9a2fbc52115937c6.tar", "9b7706f686d7c642f940c6ce883a1c43", new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                DorbevoLog.debugCaller("-->> DoorBellInfoPresenterImpl startUpdateCam deviceId=" + deviceId + " code=" + code);
                hideLoading();

                if (code == 0 && !isDestroyed()) {
                    ToastUtil.showToast(DoorbellFirewareTestActivity.this, "命令发送成功,降级中，不要重复点击");
                } else {
                    ToastUtil.showToast(DoorbellFirewareTestActivity.this, "命令发送失败");
                }
            }
        });
    }

    private void upgradeCamV2039() {
        DeviceCmdService.getInstance(BaseApplication.mCtx).camUpgrade(deviceId, "IPC300-CAM_V2", "0.3.9",
                "9e33b43461804c4ac07561f5aba02c1e.tar", "40bba5567ea2ec5de0d252a67289bc35", new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                DorbevoLog.debugCaller("-->> DoorBellInfoPresenterImpl startUpdateCam deviceId=" + deviceId + " code=" + code);
                hideLoading();

                if (code == 0 && !isDestroyed()) {
                    ToastUtil.showToast(DoorbellFirewareTestActivity.this, "命令发送成功,降级中，不要重复点击");
                } else {
                    ToastUtil.showToast(DoorbellFirewareTestActivity.this, "命令发送失败");
                }
            }
        });
    }

    /**
     * Hub packages go through hubUpgrade keyed by puuid, so this row depends on initData having
     * found the device's dorbevo device.
     */
    private void upgradeHub500() {
        // If initData found no puuid, null goes to hubUpgrade as is. The log line prints the same
        // value.
        DeviceCmdService.getInstance(BaseApplication.mCtx).hubUpgrade(puuid, "IPC500-HUB", "1.3.0",
                "af79a4c14c7648d8e253892710ac7841.bin", "17c36bc600f968ec850a6b0d4f29a53a", new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                DorbevoLog.debugCaller("-->> DoorBellInfoPresenterImpl startUpdatehub mPuid = " + puuid + " code=" + code);
                hideLoading();

                if (code == 0 && !isDestroyed()) {
                    ToastUtil.showToast(DoorbellFirewareTestActivity.this, "命令发送成功,降级中，不要重复点击");
                } else {
                    ToastUtil.showToast(DoorbellFirewareTestActivity.this, "命令发送失败。");
                }
            }
        });
    }

    /**
     * Same puuid-keyed path as upgradeHub500, with the IPC300-HUB 0.1.60 package.
     */
    private void upgradeHub300() {
        DeviceCmdService.getInstance(BaseApplication.mCtx).hubUpgrade(puuid, "IPC300-HUB", "0.1.60",
                "0061f01495de4bd8bf6f95461938c0c8.bin", "822f88a0412d87b82658d010f79b97ff", new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                DorbevoLog.debugCaller("-->> DoorBellInfoPresenterImpl startUpdatehub mPuid = " + puuid + " code=" + code);
                hideLoading();

                if (code == 0 && !isDestroyed()) {
                    ToastUtil.showToast(DoorbellFirewareTestActivity.this, "命令发送成功,降级中，不要重复点击");
                } else {
                    ToastUtil.showToast(DoorbellFirewareTestActivity.this, "命令发送失败。");
                }
            }
        });
    }

    /**
     * deviceId is read first because the helper lookup needs it. getPuuid is only reached after
     * both null checks pass, so a missing DeviceInfo or a missing dorbevo device leaves puuid
     * unchanged.
     */
    private void initData() {
        Intent intent = getLaunchIntent();
        deviceId = intent.getStringExtra("INTENT_KEY_DEVICE_ID");
        DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
        if(deviceInfo != null && deviceInfo.getDorbevoDevice() != null) {
            puuid = deviceInfo.getDorbevoDevice().getPuuid();
        }
    }

    /**
     * Sets a fixed title string directly instead of using a string resource.
     */
    private void initView() {
        tvTitle.setText("Doorbell Firmware");
    }
}
