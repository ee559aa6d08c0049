/*
 * Guides the user through installing a sub-device of a gateway. onCreate reads the launch extras
 * and looks up the gateway and the child device. It then chooses the step text, the install video
 * and a thumbnail taken from that video, and decides whether to offer adding another sub-device.
 * Tapping the cover plays the video through DorbevoVideoView, and its completion callback shows
 * the cover again. The done button opens live view when the child reports online and otherwise
 * returns home with a refresh, while the user-manual link opens a bundled HTML manual chosen by
 * device type.
 */
package com.dorbevo.home.camera.scan.hub.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.graphics.BitmapUtil;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.application.activity.WebViewActivity;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.camera.player.activity.DoorbellLiveActivity;
import com.dorbevo.home.common.cache.GatewayDeviceCache;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.util.nooieplay.DorbevoVideoView;
import com.dorbevo.home.util.nooieplay.listener.PlayerCallback;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.GatewayDevice;

/**
 * Installation guide for the child device deviceId under the gateway identified by gatewayId.
 * It plays an install video, links to a user manual, and either offers adding another sub-device
 * or finishes to live view or home.
 */
public class DoorbellInstallActivity extends BaseActivity implements PlayerCallback {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tvStep1)
    TextView tvStep1;
    @BindView(R.id.tvUserManual)
    TextView tvUserManual;
    @BindView(R.id.flPlay)
    FrameLayout flPlay;
    @BindView(R.id.bdvVideo)
    DorbevoVideoView bdvVideo;
    @BindView(R.id.ivThumbnail)
    ImageView ivThumbnail;
    @BindView(R.id.btnAddOther)
    FButton btnAddOther;
    @BindView(R.id.btnDone)
    FButton btnDone;
    /**
     * The child device found under the gateway in initData; it may be null, and each use checks
     * for that.
     */
    private BindDevice bindDevice;
    private String gatewayId;
    private String deviceId;
    private String ssid;
    private String wifiPassword;
    private String ipcModel;
    private String bellConnectMode;
    /**
     * The raw video chosen by refreshInstallView and opened again on each play tap.
     */
    private int videoResId;
    /**
     * True when isIpc500Hub accepts the gateway's type; decided once, in initData.
     */
    private boolean hubV2;
    private boolean playCompleted = false;

    /**
     * Key names must match launch; gatewayId travels under INTENT_KEY_PARAM_2. Absent extras leave
     * the fields null.
     */
    private void loadIntentExtras() {
        gatewayId = getLaunchIntent().getStringExtra("INTENT_KEY_PARAM_2");
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        ssid = getLaunchIntent().getStringExtra("INTENT_KEY_SSID");
        wifiPassword = getLaunchIntent().getStringExtra("INTENT_KEY_PSD");
        ipcModel = getLaunchIntent().getStringExtra("IPC_MODEL");
        bellConnectMode = getLaunchIntent().getStringExtra("INTENT_KEY_BELL_CONNECT_MODE");
    }

    private void setupUserManualText() {
        // The manual label is formatted into the info sentence and then found again with indexOf
        // to place the spans, so bell_install_info2 must contain the label's placeholder;
        // otherwise indexOf returns -1 and setSpan rejects the range. Example: the label "User
        // manual" inside "See User manual for help" gives a span from 4 to 15. Only the first
        // occurrence is linked.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String manualLabel = getString(R.string.user_manual);
        String installInfo = String.format(getString(R.string.bell_install_info2), manualLabel);
        ssb.append(installInfo);
        // Without this movement method the ClickableSpan would still show but would ignore taps.
        tvUserManual.setMovementMethod(LinkMovementMethod.getInstance());// 使TextView内的文字可点击
        ClickableSpan manualLink = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // bindDevice is read when the link is tapped, so a null device falls through to
                // the doorbell manual.
                if (bindDevice != null && DorbevoDeviceHelper.isIpc500CamOrAType(bindDevice.getType())) {
                    WebViewActivity.startWithDefaults(DoorbellInstallActivity.this, "file:///android_asset/html/manual/app-user-manual-cam-pro.html", getResources().getString(R.string.help_dorbevo_cam_pro));
                } else {
                    WebViewActivity.startWithDefaults(DoorbellInstallActivity.this, "file:///android_asset/html/manual/app-user-manual-doorbell.html", getResources().getString(R.string.help_dorbevo_cam_doorbell));
                }
            }
        };
        ssb.setSpan(manualLink, installInfo.indexOf(manualLabel), installInfo.indexOf(manualLabel) + manualLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUserManual.setText(ssb);
        // The colour span covers the same range as the link; setting the text again makes the
        // TextView show both spans.
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)), installInfo.indexOf(manualLabel), installInfo.indexOf(manualLabel) + manualLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUserManual.setText(ssb);
    }

    /**
     * Reads hubV2 and bindDevice, so it must run after initData.
     */
    private void refreshInstallView() {
        if (hubV2) {
            GatewayDevice gatewayDevice = GatewayDeviceCache.getInstance().get(gatewayId);
            // The add-other button shows only for a cached gateway whose child list exists and has
            // fewer than 4 entries: 3 children show it, 4 hide it, and a gateway missing from the
            // cache also hides it.
            if (gatewayDevice != null && gatewayDevice.getChild() != null && gatewayDevice.getChild().size() < 4) {
                btnAddOther.setVisibility(View.VISIBLE);
            } else {
                btnAddOther.setVisibility(View.GONE);
            }

            // Both branches set the same step text and differ only in the video.
            if (bindDevice != null && DorbevoDeviceHelper.isIpc500CamOrAType(bindDevice.getType())) {
                tvStep1.setText(R.string.super_cam_install_info);
                videoResId = R.raw.cam_pro_video;
            } else {
                tvStep1.setText(R.string.super_cam_install_info);
                videoResId = R.raw.video;
            }
        } else {
            // Gateways that isIpc500Hub does not accept never offer adding another device here.
            tvStep1.setText(R.string.bell_install_info);
            btnAddOther.setVisibility(View.GONE);
            videoResId = R.raw.video;
        }
        btnDone.setText(R.string.device_installed_confirm);
        // Registering the activity routes playback completion to onCompletion, which restores the
        // cover.
        bdvVideo.setSimplePlayerCallback(this);
        // The thumbnail comes from a frame of the chosen video; default_preview is used when no
        // frame can be read.
        Drawable drawable = BitmapUtil.getResourceFrameDrawable(this, videoResId);
        if (drawable == null) {
            drawable = getResources().getDrawable(R.drawable.default_preview);
        }
        ivThumbnail.setImageDrawable(drawable);
    }

    /**
     * psd is stored as the Wi-Fi password and later forwarded, together with the SSID, to
     * SubDeviceAddSelectActivity.
     */
    public static void launch(Context context, String deviceId, String gatewayId, String ssid, String psd, String ipcModel, String bellConnectMode) {
        Intent intent = new Intent(context, DoorbellInstallActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_PARAM_2", gatewayId);
        intent.putExtra("INTENT_KEY_SSID", ssid);
        intent.putExtra("INTENT_KEY_PSD", psd);
        intent.putExtra("IPC_MODEL", ipcModel);
        intent.putExtra("INTENT_KEY_BELL_CONNECT_MODE", bellConnectMode);
        context.startActivity(intent);
    }

    private void initData() {
        // With no launch intent the screen closes instead of reading extras.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        loadIntentExtras();
        GatewayDevice gatewayDevice = DorbevoDeviceHelper.getGatewayDevice(this.gatewayId);
        // A gateway that cannot be found is treated as having an empty type.
        String gatewayType = gatewayDevice == null ? "" : gatewayDevice.getType();
        hubV2 = DorbevoDeviceHelper.isIpc500Hub(gatewayType);
        DorbevoLog.debugCaller("-->> debug mHubV2 " + this.hubV2);
        // Looked up by child id within the gateway; null when not found.
        bindDevice = DorbevoDeviceHelper.getGatewayChildDevice(deviceId, gatewayId);
    }

    private void initView() {
        tvTitle.setText(R.string.installation);
        // Example: a 2000 px screen at density 3 with a 75 px status bar gives 2000 − 180 − 75 =
        // 1745, which is above 1573 and wins. Smaller results fall back to 1573.
        int minContentHeight = 1573;
        int height = DisplayUtil.screenHeight;

        container.setMinimumHeight(Math.max(minContentHeight, height - DisplayUtil.dpToPx(BaseApplication.mCtx, 60.0F) - DisplayUtil.getStatusBarHeight(BaseApplication.mCtx)));
        refreshInstallView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doorbell_install);
        // Binding must follow setContentView and come before initView, which writes to the bound
        // views.
        ButterKnife.bind(this);

        // initData runs before initView because refreshInstallView reads hubV2 and bindDevice.
        initData();
        initView();
        setupUserManualText();
    }

    @OnClick({R.id.ivLeft, R.id.flPlay, R.id.btnDone, R.id.btnAddOther, R.id.ivPlay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnAddOther:
                // Opens SubDeviceAddSelectActivity for the same gateway, passing on the Wi-Fi and
                // model values from the launch.
                SubDeviceAddSelectActivity.launch(this, gatewayId, ssid, wifiPassword, ipcModel, bellConnectMode, false);
                break;
            case R.id.btnDone:
                // The device counts as online only when getOnline() equals 1; live view then opens
                // for deviceId with the type mapped by IpcType.
                if (bindDevice != null && bindDevice.getOnline() == 1) {
                    DoorbellLiveActivity.start(DoorbellInstallActivity.this, deviceId, IpcType.getIpcType(bindDevice.getType()), 3);
                } else {
                    // An offline or unknown device returns home with the add-device refresh tag.
                    HomeActivity.startHomeWithRefresh(this, "TYPE_ADD_DEVICE");
                }
                break;
            case R.id.flPlay:
            case R.id.ivPlay:
                // The cover stays hidden during playback and is shown again by onCompletion.
                flPlay.setVisibility(View.GONE);
                // Opened from videoResId as set by the most recent refreshInstallView.
                AssetFileDescriptor afd = getResources().openRawResourceFd(videoResId);
                bdvVideo.startPlayVideo(afd);
                break;
            default:
                break;
        }
    }

    /**
     * Reloads the extras and redraws, but hubV2 and bindDevice keep the values from initData,
     * since initData is not rerun.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadIntentExtras();
        refreshInstallView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Start, stop and destroy are forwarded to the video view, each only when the view field
        // is set.
        if (bdvVideo != null) {
            bdvVideo.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (bdvVideo != null) {
            bdvVideo.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bdvVideo != null) {
            bdvVideo.onDestroy();
        }
    }

    /**
     * Only completion is acted on; the other player callbacks are left empty.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Showing the cover again lets a further play tap restart the video.
        playCompleted = true;
        flPlay.setVisibility(View.VISIBLE);
        if (bdvVideo != null) {
            bdvVideo.onplayCompletion();
        }
    }

    @Override
    public void onStateChanged(int playstatus) {

    }

    @Override
    public void onLoadingChanged(boolean isBuffering) {

    }

    @Override
    public void onError(MediaPlayer mp, int arg1, int arg2) {

    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int arg1, int arg2) {

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }
}
