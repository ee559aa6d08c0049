/*
 * Shows the screen reached after a doorbell or camera scan succeeds, then passes the scan values
 * on to DoorbellJudgeSubActivity. start packs five string extras into the intent. onCreate binds
 * the views and reads the extras, then works out deviceType from the cached gateway device or from
 * the model. initView uses that type to pick the title and the Lottie animation. The Next button
 * sends every value onward, together with an IPC500 or IPC300 type chosen by the same check. The
 * left button only finishes the screen.
 */
package com.dorbevo.home.camera.scan.hub.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.common.cache.GatewayDeviceCache;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.network.base.bean.entity.GatewayDevice;

public class DoorbellScanSuccessActivity extends BaseActivity {
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * readIntentExtras fills deviceId, ssid, psd, ipcModel and bellConnectMode from the intent and
     * passes them on unchanged in jumpToJudge. Any extra that is absent becomes null.
     */
    private String deviceId;
    private String ssid;
    private String psd;
    /**
     * deviceType holds the cached device's type when it is non-empty, otherwise ipcModel. It is
     * never put in an intent; it only chooses the title, the animation and the IpcType sent to the
     * judge screen.
     */
    private String deviceType;
    private String ipcModel;
    private String bellConnectMode;
    @BindView(R.id.animation_view)
    LottieAnimationView mAnimationView;

    /**
     * The extra keys here must match the ones read in readIntentExtras. deviceType is not sent,
     * because the receiving side derives it.
     */
    public static void start(Context context, String deviceId, String ssid, String psd, String ipcModel, String bellConnectMode) {
        Intent starter = new Intent(context, DoorbellScanSuccessActivity.class);
        starter.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        starter.putExtra("INTENT_KEY_SSID", ssid);
        starter.putExtra("INTENT_KEY_PSD", psd);
        starter.putExtra("IPC_MODEL", ipcModel);
        starter.putExtra("INTENT_KEY_BELL_CONNECT_MODE", bellConnectMode);
        context.startActivity(starter);
    }

    /**
     * Returns false and finishes when there is no launch intent, so onCreate skips initView and
     * the views keep their layout defaults. Missing individual extras do not count as unavailable.
     */
    private boolean readIntentExtras() {
        boolean isAvailable = true;
        if(null == getLaunchIntent()) {
            isAvailable = false;
            finish();
        } else {
            ssid = getLaunchIntent().getStringExtra("INTENT_KEY_SSID");
            psd = getLaunchIntent().getStringExtra("INTENT_KEY_PSD");
            deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
            ipcModel = getLaunchIntent().getStringExtra("IPC_MODEL");
            bellConnectMode = getLaunchIntent().getStringExtra("INTENT_KEY_BELL_CONNECT_MODE");

            GatewayDevice gatewayDevice = GatewayDeviceCache.getInstance().get(deviceId);
            // Both a missing cache entry and a cached device with an empty type fall back to
            // ipcModel. For example, a type of "" gives deviceType = ipcModel.
            if(gatewayDevice != null && !TextUtils.isEmpty(gatewayDevice.getType())) {
                deviceType = gatewayDevice.getType();
            } else {
                deviceType = ipcModel;
            }
        }
        return isAvailable;
    }

    private void initView() {
        // The minimum height is the larger of 1573 px and the screen height minus 60 dp and the
        // status bar. For example, 2400 - 180 - 72 = 2148 px is used, while a short screen giving
        // 1280 - 120 - 48 = 1112 px is raised to 1573 px.
        int mContainerMinHeight = Math.max(1573, DisplayUtil.screenHeight - DisplayUtil.dpToPx(BaseApplication.mCtx, 60.0F) - DisplayUtil.getStatusBarHeight(BaseApplication.mCtx));
        container.setMinimumHeight(mContainerMinHeight);
        // Uses the same type check as jumpToJudge, so the title and animation match the type sent
        // onward.
        if (DorbevoDeviceHelper.isIpc500CamOrAType(deviceType)) {
            tvTitle.setText(R.string.add_camera);
            mAnimationView.setAnimation(R.raw.add_cam_pro);
        } else {
            tvTitle.setText(R.string.add_doorbell);
            mAnimationView.setAnimation(R.raw.add_doorbell_cam);
        }

        onViewsReady();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doorbell_scan_success);
        ButterKnife.bind(this);
        // Returns early so that initView does not touch views or a null deviceType after finish
        // has been requested.
        if(!readIntentExtras()) {
            return;
        }
        initView();
    }

    private void onViewsReady() {
    }

    /**
     * Any deviceType that fails the IPC500/A check, including null, is sent as IPC300_CAM.
     */
    private void jumpToJudge() {
        if (DorbevoDeviceHelper.isIpc500CamOrAType(deviceType)) {
            DoorbellJudgeSubActivity.start(DoorbellScanSuccessActivity.this, deviceId, ssid, psd,
                    ipcModel, bellConnectMode, IpcType.IPC500_CAM.getType());
        } else {
            DoorbellJudgeSubActivity.start(DoorbellScanSuccessActivity.this, deviceId, ssid, psd,
                    ipcModel, bellConnectMode, IpcType.IPC300_CAM.getType());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.ivLeft, R.id.btnNext})
    public void onViewClicked(View view) {
        // Only ivLeft and btnNext reach here through the binding. Any other id does nothing.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnNext:
                jumpToJudge();
                break;
        }
    }
}
