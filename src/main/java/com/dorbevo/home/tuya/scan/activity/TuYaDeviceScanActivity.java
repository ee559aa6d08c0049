/*
 * Runs the device pairing screen. It reads the Wi‑Fi credentials, config mode, token, add type
 * and, for mode 3, Bluetooth device details from the launch intent. It then starts a scan
 * animation and asks the presenter to count down from 100 and search for a device. Results come
 * back in two ways: the presenter calls the view methods (onScanStart, onDeviceFound,
 * showScanError), and the animation listener ends in either navigation to a naming or wrong‑device
 * screen or an in‑place failure guide. The guide differs for mode 3 and for other modes.
 * onCreate's order matters: initData must set addType and the presenter before setupScanAnimView
 * and beginScanLoop use them.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.application.activity.WebViewActivity;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.push.TrackAnalytics;
import com.dorbevo.home.tuya.petfeeder.activity.PetFeederConnectFailActivity;
import com.dorbevo.home.tuya.scan.presenter.ITuYaDeviceScanPresenter;
import com.dorbevo.home.tuya.scan.presenter.TuYaDeviceScanPresenterImpl;
import com.dorbevo.home.tuya.scan.view.ITuyaDeviceScanView;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.widget.LottieScanAnimView;
import com.dorbevo.home.widget.ScanAnimView;
import com.dorbevo.home.widget.base.BaseScanAnimView;
import com.dorbevo.home.widget.listener.BaseScanAnimListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements ITuyaDeviceScanView so the presenter built in initData can push pairing events back
 * into this screen; the ButterKnife fields below are filled by the generated binding during
 * onCreate.
 */
public class TuYaDeviceScanActivity extends BaseActivity implements ITuyaDeviceScanView {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvScanFailedGuideInfo5)
    TextView tvScanFailedGuideInfo5;

    @BindView(R.id.tvNum)
    TextView tvNum;

    @BindView(R.id.scanDeviceContainer)
    LinearLayout scanDeviceContainer;
    @BindView(R.id.ivScanSuccessDevice)
    ImageView ivScanSuccessDevice;
    @BindView(R.id.scanFailedContainer)
    ScrollView scanFailedContainer;
    @BindView(R.id.btnScanConnectAp)
    Button btnScanConnectAp;
    @BindView(R.id.tvScanFailedGuideInfo3)
    TextView tvScanFailedGuideInfo3;
    @BindView(R.id.svBlueToothMode)
    ScrollView svBlueToothMode;
    @BindView(R.id.tvBlueToothFailedInfo3)
    TextView tvBlueToothFailedInfo3;
    @BindView(R.id.tvBlueToothFailedInfo4)
    TextView tvBlueToothFailedInfo4;

    /**
     * Holds the current animation view; setupScanAnimView creates it or replaces it, and onDestroy
     * closes whichever one is current.
     */
    BaseScanAnimView scanAnimView;

    private String wifiSsid;
    private String wifiPassword;
    private int configMode;

    /**
     * Elapsed countdown value, set only in showScanError and zero until its first call; it is the
     * number sent with every mode‑2 analytics event.
     */
    private int pairProgress;
    private boolean isPairing;

    private String pairToken;

    private String addType;

    private int blueDeviceType;
    private String blueDeviceUuid;
    private String blueDeviceAddress;
    private String blueDeviceMac;

    private ITuYaDeviceScanPresenter presenter;

    /**
     * Null until onDeviceFound stores the found device; navigateAfterPaired reads its id and
     * product id to choose the next screen.
     */
    private DeviceBean device;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tuya_device_scan);
        ButterKnife.bind(this);

        initData();
        initView();
        setupScanAnimView(false);
        beginScanLoop();
        setupScanFailedGuide();
        setupBlueToothFailedInfo();
    }

    private void initData() {
        // Without a launch intent the activity finishes and leaves every field below unset.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }

        this.isPairing = false;

        this.wifiSsid = getLaunchIntent().getStringExtra("INTENT_KEY_SSID");
        this.wifiPassword = getLaunchIntent().getStringExtra("INTENT_KEY_PSD");
        // A missing config mode extra is treated as mode 2, the mode that also triggers the extra
        // analytics events in this class.
        this.configMode = getLaunchIntent().getIntExtra("INTENT_KEY_CONFIG_MODE", 2);
        this.pairToken = getLaunchIntent().getStringExtra("INTENT_KEY_TOKEN");
        this.addType = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ADD_TYPE");


        // config mode 3 pairs over Bluetooth and needs the device details
        if (configMode == 3) {
            // These extras are read only in mode 3; in every other mode blueDeviceType stays 0 and
            // the three strings stay null when passed to the presenter.
            this.blueDeviceType = getLaunchIntent().getIntExtra("INTENT_KEY_BLUE_DEVICE_TYPE", 301);
            this.blueDeviceUuid = getLaunchIntent().getStringExtra("INTENT_KEY_BLUE_DEVICE_UUID");
            this.blueDeviceAddress = getLaunchIntent().getStringExtra("INTENT_KEY_BLUE_DEVICE_ADDRESS");
            this.blueDeviceMac = getLaunchIntent().getStringExtra("INTENT_KEY_BLUE_DEVICE_MAC");
        }
        // The presenter receives this activity as its view, so its callbacks land in onScanStart,
        // onDeviceFound and showScanError below.
        presenter = new TuYaDeviceScanPresenterImpl(this);
    }

    private void initView() {
        // Both support lines use the same format string with the support email filled in, so the
        // Wi‑Fi and Bluetooth failure panels show identical contact text.
        tvScanFailedGuideInfo5.setText(getString(R.string.scan_failed_guide_info_5, getString(R.string.support_email)));
        tvBlueToothFailedInfo4.setText(getString(R.string.scan_failed_guide_info_5, getString(R.string.support_email)));
        showPairingState();
    }

    /**
     * With no view yet, it builds one; with needRecreate it closes the old view and builds a fresh
     * one; otherwise it reuses the existing view. "add_default" gets the Lottie animation, and any
     * other add type is passed to ScanAnimView.
     */
    private void setupScanAnimView(boolean needRecreate) {
        if (scanAnimView == null) {
            if (this.addType.equals("add_default")) {
                scanAnimView = new LottieScanAnimView(this);
            } else {
                scanAnimView = new ScanAnimView(this, addType);
            }
            // The -1 and -2 values are MATCH_PARENT width and WRAP_CONTENT height; the bottom
            // margin is 10% of the screen height, e.g. 2000 px gives 200 px.
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
            marginLayoutParams.setMargins(0, 0, 0, (int) ((double) DisplayUtil.screenHeight * 0.1d));
            scanAnimView.setLayoutParams(marginLayoutParams);
        } else if (needRecreate) {
            scanAnimView.closeScan();
            if (this.addType.equals("add_default")) {
                scanAnimView = new LottieScanAnimView(this);
            } else {
                scanAnimView = new ScanAnimView(this, addType);
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
            marginLayoutParams.setMargins(0, 0, 0, (int) ((double) DisplayUtil.screenHeight * 0.1d));
            scanAnimView.setLayoutParams(marginLayoutParams);
        }

        // Clearing first keeps exactly one animation in the container; on retry this removes the
        // closed old view before the new one is added.
        scanDeviceContainer.removeAllViews();
        scanDeviceContainer.addView(scanAnimView);
    }

    /**
     * Formats the guide sentence with the FAQ word, then puts a click span and a blue color span
     * over the first occurrence of that word; tapping it opens the FAQ page in WebViewActivity.
     */
    private void setupScanFailedGuide() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int foregroundColor = ContextCompat.getColor(this, R.color.theme_blue);
        String faq = getString(R.string.faq);
        String content = String.format(getString(R.string.scan_failed_guide_info_3), faq);
        spannableStringBuilder.append(content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebViewActivity.startWithDefaults(TuYaDeviceScanActivity.this, CommonUtil.getFaqUrl(), TuYaDeviceScanActivity.this.getString(R.string.faq));
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, content.indexOf(faq), content.indexOf(faq) + faq.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvScanFailedGuideInfo3.setText(spannableStringBuilder);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(foregroundColor), content.indexOf(faq), content.indexOf(faq) + faq.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tvScanFailedGuideInfo3.setMovementMethod(LinkMovementMethod.getInstance());
        // The builder is mutable, so this final setText carries both the click span and the color
        // span.
        tvScanFailedGuideInfo3.setText(spannableStringBuilder);
    }

    /**
     * Same link setup as setupScanFailedGuide, applied to the Bluetooth failure panel with the
     * same string.
     */
    private void setupBlueToothFailedInfo() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int foregroundColor = ContextCompat.getColor(this, R.color.theme_blue);
        String faq = getString(R.string.faq);
        String content = String.format(getString(R.string.scan_failed_guide_info_3), faq);
        spannableStringBuilder.append(content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebViewActivity.startWithDefaults(TuYaDeviceScanActivity.this, CommonUtil.getFaqUrl(), TuYaDeviceScanActivity.this.getString(R.string.faq));
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, content.indexOf(faq), content.indexOf(faq) + faq.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBlueToothFailedInfo3.setText(spannableStringBuilder);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(foregroundColor), content.indexOf(faq), content.indexOf(faq) + faq.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBlueToothFailedInfo3.setMovementMethod(LinkMovementMethod.getInstance());
        tvBlueToothFailedInfo3.setText(spannableStringBuilder);
    }

    /**
     * Registers the result listener on the current animation view, starts its loop, then starts
     * the countdown and search. retryScan calls this again, so each new animation view gets its
     * own listener.
     */
    private void beginScanLoop() {
        scanAnimView.setListener(new BaseScanAnimListener() {
            @Override
            public void onScanSuccess() {
                // Results are ignored once the activity is destroyed, so no views are touched and
                // no screen is started.
                if (TuYaDeviceScanActivity.this.isDestroyed()) {
                    return;
                }
                handleScanSuccess();
            }

            @Override
            public void onScanFailed() {
                if (TuYaDeviceScanActivity.this.isDestroyed()) {
                    return;
                }

                // The pet feeder flow moves to its own failure screen and closes this one; every
                // other add type shows the in‑place failure guide.
                if (addType.equals("add_pet_feeder")) {
                    PetFeederConnectFailActivity.launch();
                    finish();
                } else {
                    handleScanFailure();
                }
            }

            @Override
            public void onStartScanSuccess() {
                if (TuYaDeviceScanActivity.this.isDestroyed() || hasNullArgument(tvTitle, tvNum)) {
                    return;
                }
                tvTitle.setText(R.string.paired_ok);
                tvNum.setVisibility(View.GONE);
            }

            @Override
            public void onStartScanFailed() {
                if (TuYaDeviceScanActivity.this.isDestroyed() || hasNullArgument(tvTitle, tvNum)) {
                    return;
                }
                tvTitle.setText(R.string.paired_failed);
                tvNum.setVisibility(View.GONE);
            }
        });
        scanAnimView.startScanLoop();
        beginPairing();
    }

    private void beginPairing() {
        // Restarts the presenter countdown at 100 each time pairing begins, including on retry;
        // showScanError shows its values as seconds.
        presenter.startCountDown(100);
        requestPairing();
    }

    private void requestPairing() {
        // All pairing inputs come from initData; in non‑Bluetooth modes the Bluetooth arguments
        // are 0 or null.
        presenter.startDeviceSearch(configMode, wifiSsid, wifiPassword, pairToken, blueDeviceType, blueDeviceUuid, blueDeviceAddress, blueDeviceMac);
    }

    private void handleScanSuccess() {
        // The title flips to the success text before the destroyed check; navigateAfterPaired
        // repeats that check itself.
        showPairOk();
        if (this.isDestroyed()) {
            return;
        }
        navigateAfterPaired();
    }

    private void handleScanFailure() {
        // In mode 2 only, the failure is logged along with how far the countdown had got.
        if (this.configMode == 2) {
            Map<String, String> map = new HashMap<>();
            map.put("go_to_EZ_mode_pair_success_page", String.valueOf(pairProgress));
            TrackAnalytics.INSTANCE.logEvent(this, "go_to_EZ_mode_failure_page", map);
        }

        if (this.isDestroyed()) {
            return;
        }
        showPairFailed();
    }

    @Override
    public void onScanStart() {
        if (this.isDestroyed() || hasNullArgument(scanAnimView)) {
            return;
        }
        // The scan start callback stops the animation with false, while onDeviceFound uses true;
        // what the flag does is decided inside BaseScanAnimView.
        scanAnimView.stopScan(false);
    }

    @Override
    public void onDeviceFound(DeviceBean deviceBean) {
        if (TuYaDeviceScanActivity.this.isDestroyed()) {
            return;
        }
        tvNum.setVisibility(View.GONE);
        // The device is stored before the timer and animation are stopped, so navigateAfterPaired
        // has it once the success path runs.
        device = deviceBean;
        // Halts the countdown started in beginPairing so the seconds label stops changing.
        presenter.stopTimer();
        scanAnimView.stopScan(true);
    }

    /**
     * Wi‑Fi launch without Bluetooth extras; if it is called with mode 3, initData falls back to
     * device type 301 and null UUID, address and MAC.
     */
    public static void launch(Context context, String wifiSsid, String wifiPassword, int configMode, String token, String addType) {
        Intent intent = new Intent(context, TuYaDeviceScanActivity.class);
        intent.putExtra("INTENT_KEY_PSD", wifiPassword);
        intent.putExtra("INTENT_KEY_SSID", wifiSsid);
        intent.putExtra("INTENT_KEY_CONFIG_MODE", configMode);
        intent.putExtra("INTENT_KEY_TOKEN", token);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", addType);
        context.startActivity(intent);
    }

    /**
     * Adds the Bluetooth device extras, which initData reads only when configMode is 3.
     */
    public static void launchWithBlueDevice(Context context, String wifiSsid, String wifiPassword, int configMode, String token,
                                            String addType, int blueDeviceType, String blueDeviceUuid,
                                            String blueDeviceAddress, String blueDeviceMac) {
        Intent intent = new Intent(context, TuYaDeviceScanActivity.class);
        intent.putExtra("INTENT_KEY_PSD", wifiPassword);
        intent.putExtra("INTENT_KEY_SSID", wifiSsid);
        intent.putExtra("INTENT_KEY_CONFIG_MODE", configMode);
        intent.putExtra("INTENT_KEY_TOKEN", token);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", addType);
        intent.putExtra("INTENT_KEY_BLUE_DEVICE_TYPE", blueDeviceType);
        intent.putExtra("INTENT_KEY_BLUE_DEVICE_UUID", blueDeviceUuid);
        intent.putExtra("INTENT_KEY_BLUE_DEVICE_ADDRESS", blueDeviceAddress);
        intent.putExtra("INTENT_KEY_BLUE_DEVICE_MAC", blueDeviceMac);
        context.startActivity(intent);
    }

    @Override
    public void showScanError(int percent) {
        if (this.isDestroyed() || hasNullArgument(tvNum)) {
            return;
        }
        // elapsed part of the 100 s countdown, reported to analytics
        this.pairProgress = 100 - percent;
        int pairPercent = percent;
        if (pairPercent == 0) {
            tvNum.setVisibility(View.GONE);
        } else {
            tvNum.setText(String.format("%ds", pairPercent));
        }
    }

    /**
     * Returns the screen to its waiting state: all result panels hidden, then the seconds label
     * and animation container shown.
     */
    private void showPairingState() {
        hideAllResultViews();
        tvTitle.setText(R.string.pairing_please_wait);
        tvNum.setVisibility(View.VISIBLE);
        scanDeviceContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Mode 3 shows the Bluetooth panel, which holds the try‑again button; other modes show the
     * general failure guide.
     */
    private void showPairFailed() {
        hideAllResultViews();
        tvTitle.setText(R.string.paired_failed);
        tvNum.setVisibility(View.GONE);
        if (configMode == 3) {
            svBlueToothMode.setVisibility(View.VISIBLE);
            scanFailedContainer.setVisibility(View.GONE);
        } else {
            svBlueToothMode.setVisibility(View.GONE);
            scanFailedContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes only the title and seconds label; the animation container stays as it was.
     */
    private void showPairOk() {
        tvTitle.setText(R.string.paired_ok);
        tvNum.setVisibility(View.GONE);
    }

    /**
     * The category checks run in order and the first match wins; outlets are logged as
     * "PlugDevice" like plugs. A device with no match goes to WrongDeviceActivity and its event
     * carries no category. This screen is not finished here.
     */
    private void navigateAfterPaired() {
        if (this.isDestroyed()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        if (PowerStripHelper.getInstance().isPowerStripDevice(device)) {
            map.put("category", "PowerStrip");
            TuyaScanDeviceNameActivity.start(this, device.getDevId(), device.productId);
        } else if (PowerStripHelper.getInstance().isLightDevice(device)) {
            map.put("category", "Light");
            TuyaScanDeviceNameActivity.start(this, device.getDevId(), device.productId);
        } else if (PowerStripHelper.getInstance().isPlugDevice(device)) {
            map.put("category", "PlugDevice");
            TuyaScanDeviceNameActivity.start(this, device.getDevId(), device.productId);
        } else if (PowerStripHelper.getInstance().isOutletDevice(device)) {
            map.put("category", "PlugDevice");
            TuyaScanDeviceNameActivity.start(this, device.getDevId(), device.productId);
        } else if (PowerStripHelper.getInstance().isPetFeederDevice(device)) {
            map.put("category", "PetFeeder");
            TuyaScanDeviceNameActivity.start(this, device.getDevId(), device.productId);
        } else if (PowerStripHelper.getInstance().isAirPurifierDevice(device)) {
            map.put("category", "airPurifier");
            TuyaScanDeviceNameActivity.start(this, device.getDevId(), device.productId);
        } else {
            WrongDeviceActivity.start(this, device.getDevId());
        }
        map.put("brand", "ty");
        map.put("is_low_power", "0");
        TrackAnalytics.INSTANCE.logEvent(this, "bind_device", map);
        if (configMode == 2) {
            // The map is reused for the second event, so clearing it keeps the bind_device keys
            // out of the mode‑2 success event.
            map.clear();
            map.put("go_to_EZ_mode_pair_success_page", String.valueOf(pairProgress));
            TrackAnalytics.INSTANCE.logEvent(this, "plug_EZ_mode_pair", map);
        }
        tvTitle.setText(R.string.add_camera_connected);
        tvNum.setVisibility(View.INVISIBLE);
    }

    /**
     * Reached only from the Bluetooth try‑again button. It resets the UI, replaces the animation
     * view, and restarts the loop, countdown and search.
     */
    private void retryScan() {
        showPairingState();
        setupScanAnimView(true);
        beginScanLoop();
    }

    /**
     * Hides every state panel; the callers then show only the views their state needs.
     */
    private void hideAllResultViews() {
        tvNum.setVisibility(View.GONE);
        scanDeviceContainer.setVisibility(View.GONE);
        ivScanSuccessDevice.setVisibility(View.GONE);
        scanFailedContainer.setVisibility(View.GONE);
        svBlueToothMode.setVisibility(View.GONE);
    }

    /**
     * The back arrow, reset and AP buttons each leave this screen (reset and AP open their own
     * screens first); try‑again keeps it and restarts pairing.
     */
    @OnClick({R.id.ivLeft, R.id.btnScanConnectAp, R.id.btnScanReset, R.id.btnBlueToothTryAgain})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                // In mode 2, leaving through the back arrow logs the elapsed countdown.
                if (configMode == 2) {
                    Map<String, String> map = new HashMap<>();
                    map.put("go_back_router_page", String.valueOf(pairProgress));
                    TrackAnalytics.INSTANCE.logEvent(this, "plug_EZ_mode_pair", map);
                }
                finish();
                break;
            case R.id.btnScanReset:
                TuyaDeviceResetActivity.start(this, addType, false);
                finish();
                break;
            case R.id.btnScanConnectAp:
                ConnectInApModeActivity.start(this, wifiSsid, wifiPassword, addType);
                finish();
                break;
            case R.id.btnBlueToothTryAgain:
                retryScan();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs the mode‑2 back event and still lets super handle the key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && configMode == 2) {
            Map<String, String> map = new HashMap<>();
            map.put("go_back_router_page", String.valueOf(pairProgress));
            TrackAnalytics.INSTANCE.logEvent(this, "plug_EZ_mode_pair", map);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with keepScreenOn in onResume, so the screen is held on only while this activity
        // is in the foreground.
        clearKeepScreenOn();
    }

    @Override
    public void onResume() {
        super.onResume();
        DorbevoLog.debugCaller("-->> debug onResume mSSID " + wifiSsid + "  mAddType " + addType);
        keepScreenOn();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the current animation view; views replaced during retries were already closed in
        // setupScanAnimView.
        if (scanAnimView != null) {
            scanAnimView.closeScan();
        }
    }
}
