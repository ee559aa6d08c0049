/*
 * Collects the Wi-Fi name and password that a device will be set up with, checks them, and starts
 * the next setup screen. Launch extras read in onCreate choose the IPC path (no device add type)
 * or the device-add-type path, and also carry the config mode and optional Bluetooth device
 * details. Each resume asks the presenter to check the Wi-Fi connection. The view callbacks
 * setPasswordVisible and onWifiCredentials then show a not-connected dialog, request the SSID,
 * fill the fields, or lead the user through location and permission dialogs when no SSID is known.
 * Each dialog is kept in a field so it can be dismissed before it is replaced and again in
 * onDestroy.
 */
package com.dorbevo.home.camera.device.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentResultListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dylanc.longan.DimensionsKt;
import com.dylanc.longan.ScreenKt;
import com.dylanc.longan.SystemBarsKt;
import com.dylanc.longan.TextViewKt;
import com.dylanc.longan.WifiListLiveData;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.tool.PermissionUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.camera.device.presenter.IInputWiFiPsdPresenter;
import com.dorbevo.home.camera.device.presenter.InputWiFiPsdPresenterImpl;
import com.dorbevo.home.camera.device.view.IInputWiFiPsdView;
import com.dorbevo.home.camera.scan.ipc.activity.DorbevoWifiScanActivity;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.tuya.device.activity.DeviceActivatingActivity;
import com.dorbevo.home.tuya.scan.activity.TuYaDeviceScanActivity;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.DialogUtils;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.WifiScanResultCache;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.mivizo.xconfignet.widget.ChangeWifiDialogFragment;
import com.dorbevo.home.widget.InputFrameView;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class InputWiFiPsdActivity extends BaseActivity implements IInputWiFiPsdView {
    /**
     * Both location permissions are checked together; hasPermissions is true only when the app
     * holds both.
     */
    private static final String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    @BindView(R.id.tvLearnMore)
    TextView tvLearnMore;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.ipvSsid)
    InputFrameView ipvSsid;
    @BindView(R.id.ipvPsd)
    InputFrameView ipvPsd;
    @BindView(R.id.tvDoorbellLink)
    TextView tvDoorbellLink;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.ivBaseStation)
    ImageView ivBaseStation;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.clInputWifiPsdContainer)
    ConstraintLayout clInputWifiPsdContainer;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Built from the "IPC_MODEL" extra in parseIntent; its getType() decides the tip, the doorbell
     * link and what the SSID "change" button opens.
     */
    private IpcType ipcType;
    /**
     * Read from "INTENT_KEY_CONFIG_MODE" and defaults to 2; the value 3 means Bluetooth device
     * extras are read and passed on in goToConnect.
     */
    private int configMode;
    /**
     * Kept in sync with the SSID field by its text watcher and by fillSsidAndPsd;
     * onWifiCredentials and the scan observer read it.
     */
    private String ssid;
    private AlertDialog changeWifiDialog;
    private AlertDialog warningDialog;
    private IInputWiFiPsdPresenter presenter;
    /**
     * Chosen once in initView, so the not-connected dialog text depends only on whether a device
     * add type was passed.
     */
    private String notConnectTip;
    /**
     * Largest password length goToConnect accepts on the IPC path; a longer password gets a toast
     * and goes no further.
     */
    private final int maxPsdLength = 64;
    /**
     * Null or empty selects the IPC path; any other value routes goToConnect to the device
     * activating or scan screens.
     */
    private String deviceAddType;
    private AlertDialog emptyPsdDialog = null;
    private AlertDialog ssidInputDialog = null;
    private AlertDialog notConnectDialog = null;
    private AlertDialog locationDialog = null;
    private int blueDeviceType;
    private String blueDeviceUuid;
    private String blueDeviceAddress;
    private String blueDeviceMac;
    /**
     * Set just before the permission request, so onPermissionsDenied sends the user to app
     * settings only when the permission was already permanently denied before this request.
     */
    private boolean normalPermissionDenied = false;
    /**
     * Makes the location-services dialog appear at most once per activity instance.
     */
    private boolean locationDialogShown = false;
    /**
     * Makes the SSID warning appear once; later empty-SSID results go straight to
     * showNoSsidDialog.
     */
    private boolean ssidWarningShown = false;
    private final WifiListLiveData wifiListLiveData = new WifiListLiveData();

    private void showNotConnectDialog() {
        // Dismisses any earlier copy first, so repeated resumes never stack two not-connected
        // dialogs.
        dismissNotConnectDialog();
        notConnectDialog = DialogNewStyleUtil.showSingleButtonDialogResButton(this, getString(R.string.not_connect), notConnectTip, R.string.connect, false, new DialogNewStyleUtil.OnClickSingleButtonListener() {
            @Override
            public void onClick() {
                final Intent homeIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                // Started for a result so the user returns here, and onResume then checks the
                // connection again.
                InputWiFiPsdActivity.this.startActivityForResult(homeIntent, 53);
            }
        });
    }

    private void showHotspotDialog() {
        // The SSID is read untrimmed, so spaces in a network name are kept and shown in the
        // warning text.
        final String ssid = ipvSsid.getInputTextNoTrim();
        final String tip = String.format(getString(com.dorbevo.home.R.string.add_camera_input_wifi_is_device_hotspot), ssid);
        dismissHotspotDialog();
        changeWifiDialog = DialogUtils.createConfirmNoLinkDialog(this, "", tip , com.dorbevo.home.R.string.continue_upper, com.dorbevo.home.R.string.add_camera_input_wifi_go_to_change, new DialogUtils.OnClickConfirmButtonListener() {
            @Override
            public void onOkClick() {
                // Opens the system Wi-Fi settings so the phone can leave the device hotspot;
                // onResume re-checks the connection on return.
                InputWiFiPsdActivity.this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }

            @Override
            public void onCancelClick() {
                // Continuing from the hotspot warning applies the same empty-password confirmation
                // as doNext.
                if (TextUtils.isEmpty(ipvPsd.getInputTextNoTrim())) {
                    showEmptyPsdDialog();
                } else {
                    goToConnect();
                }
            }
        });
    }

    private void showNoSsidDialog() {
        // Stays silent while location is off or permission is missing, because those cases have
        // their own dialogs.
        if(!PermissionUtil.isLocationEnabled(BaseApplication.mCtx) || !EasyPermissions.hasPermissions(BaseApplication.mCtx, locationPermissions)) {
            DorbevoLog.debugCaller("-->> debug InputWiFiPsdActivity debug not isLocationEnabled or not have  hasPermissions");
            return;
        }
        dismissSsidInputDialog();
        ssidInputDialog = DialogUtils.createInfoDialogWithConfirm(this, "", getString(R.string.add_camera_input_wifi_psd_wifi_no_ssid), getString(R.string.add_camera_input_wifi_psd_wifi_enter_name), true, new DialogUtils.OnClickInformationDialogLisenter() {
            @Override
            public void onConfirmClick() {
                // Lets the user type the SSID by hand when it cannot be read.
                ipvSsid.setIpvFocusable(true);
            }
        });
    }

    private void showNoPermissionForSsidDialog() {
        dismissSsidInputDialog();
        ssidInputDialog = DialogUtils.createConfirmWithImageDialog(this, "", getString(R.string.add_camera_input_wifi_psd_wifi_no_perm_for_ssid), 0, getString(R.string.add_camera_input_wifi_psd_wifi_enter_name), getString(R.string.dorbevo_settings), false, new DialogUtils.OnClickConfirmButtonListener() {
            @Override
            public void onOkClick() {
                // Recorded before the request; see the field comment for how onPermissionsDenied
                // uses it.
                normalPermissionDenied = !EasyPermissions.hasPermissions(BaseApplication.mCtx, locationPermissions)
                        && EasyPermissions.somePermissionDenied(InputWiFiPsdActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                requestPermissionsIfNeeded(locationPermissions);
            }

            @Override
            public void onCancelClick() {
                // Declining the settings route falls back to entering the SSID by hand.
                ipvSsid.setIpvFocusable(true);
            }
        });
    }

    /**
     * Plain entry point; no Bluetooth extras are set, so those fields keep their defaults.
     */
    public static void start(Context context, int configMode, String deviceAddType) {
        Intent intent = new Intent(context, InputWiFiPsdActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", deviceAddType);
        intent.putExtra("INTENT_KEY_CONFIG_MODE", configMode);
        context.startActivity(intent);
    }

    public static void startForBlueDevice(Context context, int configMode, String deviceAddType, int blueDeviceType, String blueDeviceUuid, String blueDeviceAddress, String blueDeviceMac) {
        Intent intent = new Intent(context, InputWiFiPsdActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", deviceAddType);
        intent.putExtra("INTENT_KEY_CONFIG_MODE", configMode);
        intent.putExtra("INTENT_KEY_BLUE_DEVICE_TYPE", blueDeviceType);
        intent.putExtra("INTENT_KEY_BLUE_DEVICE_UUID", blueDeviceUuid);
        intent.putExtra("INTENT_KEY_BLUE_DEVICE_ADDRESS", blueDeviceAddress);
        intent.putExtra("INTENT_KEY_BLUE_DEVICE_MAC", blueDeviceMac);
        context.startActivity(intent);
    }

    /**
     * The device IDs make goToConnect start DeviceActivatingActivity instead of the scan screen,
     * but only when a device add type is also set.
     */
    public static void startForDeviceIds(Context context, int configMode, String deviceAddType, String [] deviceIds) {
        Intent intent = new Intent(context, InputWiFiPsdActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", deviceAddType);
        intent.putExtra("INTENT_KEY_CONFIG_MODE", configMode);
        intent.putExtra("INTENT_KEY_DEVICE_IDS", deviceIds);
        context.startActivity(intent);
    }

    /**
     * Sets no config mode or add type, so parseIntent uses mode 2 and the IPC path.
     */
    public static void startForModel(Context context, String model, String ssid) {
        Intent intent = new Intent(context, InputWiFiPsdActivity.class);
        intent.putExtra("IPC_MODEL", model);
        intent.putExtra("INTENT_KEY_NAME", ssid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_wifi_psd);
        ButterKnife.bind(this);
        // Minimum height is the screen height minus 60dp and the status bar. For example, a 2400px
        // screen at density 3 with an 80px status bar gives 2400 - 180 - 80 = 2140px.
        int containerHeight = (int) (ScreenKt.getScreenHeight() - DimensionsKt.getDp(60) - SystemBarsKt.getStatusBarHeight());
        clInputWifiPsdContainer.setMinHeight(containerHeight);
        // Must run before initView, which reads deviceAddType and ipcType.
        parseIntent();
        initView();
    }

    private void initView() {
        tvTitle.setText(R.string.add_camera_connect_to_wifi);
        ivRight.setVisibility(View.INVISIBLE);
        TextViewKt.addUnderline(tvLearnMore);
        notConnectTip = getString(TextUtils.isEmpty(deviceAddType) ? R.string.not_connect_ipc_wifi_tip : R.string.not_connect_middle_tip);
        updateTip();
        updateDoorbellLink();
        initInputViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes every dialog held in a field so none outlives the activity window.
        dismissSsidInputDialog();
        dismissEmptyPsdDialog();
        dismissNotConnectDialog();
        dismissWarningDialog();
        dismissHotspotDialog();
        if (locationDialog != null) {
            locationDialog.dismiss();
            locationDialog = null;
        }
    }

    @OnClick({R.id.tvLearnMore, R.id.ivLeft, R.id.btnDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLearnMore:
                RouterSettingActivity.start(this);
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnDone:
                doNext();
                break;
            default:
                break;
        }
    }

    /**
     * The updateWithDelay argument is not read. A non-empty SSID overwrites the field and
     * this.ssid. The saved password for this.ssid is then loaded from GlobalPrefs, or the password
     * field is cleared when none is stored.
     */
    private void fillSsidAndPsd(String ssid, boolean updateWithDelay, boolean enabled) {
        // Starts from the typed SSID, so an empty argument keeps what the user entered.
        this.ssid = ipvSsid.getInputTextNoTrim();
        String ssidFromCurrentWifi = ssid;
        if (!TextUtils.isEmpty(ssidFromCurrentWifi)) {
            this.ssid = ssidFromCurrentWifi;
            ipvSsid.setEtInputText(ssidFromCurrentWifi);
            ipvSsid.setEtSelection(ssidFromCurrentWifi.length());
        }
        ipvSsid.setIpvEnable(enabled);
        if (!TextUtils.isEmpty(ssid)) {
            final GlobalPrefs pref = GlobalPrefs.getInstance(BaseApplication.mCtx);
            // Reloads so a password saved elsewhere by goToConnect is seen.
            pref.reload();
            String psd = pref.getWifiPassword(this.ssid);
            // Logs only whether a password exists, masking it as "***".
            DorbevoLog.debugCaller("-->> debug ssid " + ssidFromCurrentWifi + "  psd " + (TextUtils.isEmpty(psd) ? "" : "***"));
            if (!TextUtils.isEmpty(psd)) {
                ipvPsd.setEtInputText(psd);
                ipvPsd.setEtSelection(psd.length());
            } else {
                ipvPsd.setEtInputText("");
            }
        }
    }

    /**
     * Acts only when no SSID is known. Location services off shows the location dialog once. The
     * first call with location on shows the warning. Later calls show the no-SSID dialog.
     */
    private void checkLocationPermission(String ssid) {
        if (!TextUtils.isEmpty(ssid)) {
            return;
        }
        if(!PermissionUtil.isLocationEnabled(BaseApplication.mCtx)) {
            if (!locationDialogShown) {
                locationDialogShown = true;
                showLocationDialog();
            }
            return;
        }
        if (!ssidWarningShown) {
            ssidWarningShown = true;
            showSsidWarningDialog(ssid);
            return ;
        }
        DorbevoLog.debugCaller("-->> debug InputWiFiPsdActivity checkLocalPerm showFailedGetWifi");
        showNoSsidDialog();
    }

    /**
     * Returns false if an SSID is present, otherwise true after showing one dialog: the permission
     * dialog when a location permission is missing, or the no-SSID dialog otherwise. The three
     * permission flags are only logged.
     */
    private boolean showSsidWarningDialog(String ssid) {
        if (!TextUtils.isEmpty(ssid)) {
            return false;
        }
        List<String> perms = new ArrayList<>();
        for (int i = 0; i < locationPermissions.length; i++) {
            perms.add(locationPermissions[i]);
        }

        boolean hasPermissions = EasyPermissions.hasPermissions(BaseApplication.mCtx, locationPermissions);
        boolean somePermissionDenied = EasyPermissions.somePermissionDenied(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean deniedPermissions = EasyPermissions.somePermissionPermanentlyDenied(this, perms);
        DorbevoLog.debugCaller("-->> debug InputWiFiPsdActivity showSsidWarningDialog perm isHas=" + hasPermissions + " isDenied=" + somePermissionDenied + " isPemDenied=" + deniedPermissions);
        if (TextUtils.isEmpty(ssid) && !EasyPermissions.hasPermissions(BaseApplication.mCtx, locationPermissions)){
            showNoPermissionForSsidDialog();
        } else if (TextUtils.isEmpty(ssid)) {
            DorbevoLog.debugCaller("-->> debug InputWiFiPsdActivity showSsidWarningDialog showFailedGetWifi");
            showNoSsidDialog();
        }
        return true;
    }

    /**
     * Order of checks: a device-hotspot SSID is warned about first, then an empty password needs
     * confirmation; only then is goToConnect called directly.
     */
    private void doNext() {
        hideKeyboard();

        final String psd = ipvPsd.getInputTextNoTrim();
        if (DorbevoDeviceHelper.isDorbevoDeviceName(ipvSsid.getInputTextNoTrim())) {
            showHotspotDialog();
            return;
        }
        if (TextUtils.isEmpty(psd)) {
            showEmptyPsdDialog();
            return;
        }
        goToConnect();
    }

    /**
     * Also reached from the hotspot and empty-password dialogs, so the fields are read again here
     * instead of being passed in.
     */
    final void goToConnect() {
        final String finalSsid = ipvSsid.getInputTextNoTrim();
        final String psd = ipvPsd.getInputTextNoTrim();
        int psdLength = psd != null ? psd.length() : 0;
        StringBuilder sb = collectNonPrintable(psd);
        String[] deviceIds = getLaunchIntent().getStringArrayExtra("INTENT_KEY_DEVICE_IDS");
        // On the device-add-type path the password is passed on unchecked and is not saved.
        if (!TextUtils.isEmpty(deviceAddType)) {
            if (deviceIds != null) {
                DeviceActivatingActivity.start(finalSsid, psd, deviceIds);
            } else if (configMode == 3) {
                TuYaDeviceScanActivity.launchWithBlueDevice(this, finalSsid, psd, configMode, null, deviceAddType, blueDeviceType, blueDeviceUuid, blueDeviceAddress, blueDeviceMac);
            } else {
                TuYaDeviceScanActivity.launch(this, finalSsid, psd, configMode, null, deviceAddType);
            }
        } else {
            // On the IPC path an empty password passes. Otherwise the password needs at most 64
            // chars, all printable ASCII. For example, "abc123xyz" (9 chars, none outside range)
            // is saved for the SSID and used; a 65-char password gives the too-long toast.
            if (psdLength == 0 || (psdLength <= maxPsdLength && sb.length() == 0)) {
                GlobalPrefs.getInstance(BaseApplication.mCtx).saveWifiPassword(finalSsid, psd);
                DorbevoWifiScanActivity.start(finalSsid, psd, ipcType.getType(), "BELL_CONNECT_WIRELESS");
            } else {
                if (psdLength > maxPsdLength) {
                    ToastUtil.showToast(this, getString(R.string.password_too_long));
                } else {
                    // The listed characters are the printable ASCII set that collectNonPrintable
                    // accepts.
                    String illegalMessage = String.format(getString(R.string.add_camera_input_psd_illegal_message), "0~9,A~Z,a~z,,~,`,!,@,#,$,%,^,&,*,(,),-,_,+,=,{,},[,],\\,|,;,:,\"',,,<,.,>,/,?");
                    ToastUtil.showToast(this, illegalMessage);
                }
            }
        }
    }

    private StringBuilder collectNonPrintable(String psd) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < psd.length(); i++) {
            if (psd.charAt(i) >= ' ' && psd.charAt(i) <= '~') {
                continue;
            }
            sb.append(psd.charAt(i));
        }
        return sb;
    }

    private void dismissWarningDialog() {
        if (null != warningDialog) {
            warningDialog.dismiss();
            warningDialog = null;
        }
    }

    private void dismissNotConnectDialog() {
        if (notConnectDialog != null) {
            notConnectDialog.dismiss();
            notConnectDialog = null;
        }
    }

    private void dismissHotspotDialog() {
        if (null != changeWifiDialog) {
            changeWifiDialog.dismiss();
            changeWifiDialog = null;
        }
    }

    /**
     * Confirming sends an empty password on through goToConnect; cancelling leaves the user on
     * this screen.
     */
    final void showEmptyPsdDialog() {
        dismissEmptyPsdDialog();
        emptyPsdDialog = DialogUtils.createConfirmWithSubmessageDialog(this, getString(R.string.add_camera_input_empty_psd_title), getString(R.string.add_camera_input_empty_psd_content), R.string.dorbevo_cancel, R.string.dorbevo_next, new DialogUtils.OnClickConfirmButtonListener() {
            @Override
            public void onOkClick() {
                goToConnect();
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    private void dismissEmptyPsdDialog() {
        if (emptyPsdDialog != null) {
            emptyPsdDialog.dismiss();
            emptyPsdDialog = null;
        }
    }

    private void dismissSsidInputDialog() {
        if (ssidInputDialog != null) {
            ssidInputDialog.dismiss();
            ssidInputDialog = null;
        }
    }

    /**
     * The presenter and Wi-Fi scan observer are created only when a launch intent exists.
     * Otherwise presenter stays null, which onResume guards against. The observer is bound to this
     * activity's lifecycle.
     */
    private boolean parseIntent() {
        if (getLaunchIntent() != null) {
            ipcType = IpcType.getIpcType(getLaunchIntent().getStringExtra("IPC_MODEL"));
            configMode = getLaunchIntent().getIntExtra("INTENT_KEY_CONFIG_MODE", 2);
            deviceAddType = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ADD_TYPE");
            if (configMode == 3) {
                blueDeviceType = getLaunchIntent().getIntExtra("INTENT_KEY_BLUE_DEVICE_TYPE", 301);
                blueDeviceUuid = getLaunchIntent().getStringExtra("INTENT_KEY_BLUE_DEVICE_UUID");
                blueDeviceAddress = getLaunchIntent().getStringExtra("INTENT_KEY_BLUE_DEVICE_ADDRESS");
                blueDeviceMac = getLaunchIntent().getStringExtra("INTENT_KEY_BLUE_DEVICE_MAC");
            }
            presenter = new InputWiFiPsdPresenterImpl(this);
            wifiListLiveData.observe(this, wifiInfoList -> {
                onWifiListChanged(wifiInfoList);
            });
            wifiListLiveData.startScan();
            return true;
        }
        return false;
    }

    private void onWifiListChanged(List<ScanResult> wifiInfoList) {
        DorbevoLog.debugCaller("-->> debug InputWiFiPsdActivity mWifiListLiveData  observe mSsid " + ssid);
        // Scan results are cached only once an SSID is known; earlier results are dropped.
        final String currentSsid = this.ssid;
        if (currentSsid != null && !TextUtils.isEmpty(currentSsid)) {
            if (wifiInfoList != null) {
                WifiScanResultCache.INSTANCE.setScanResults(wifiInfoList);
            }
        }
    }

    private void updateDoorbellLink() {
        // Shown only on the IPC path for supported IPC types.
        if (TextUtils.isEmpty(deviceAddType) && DorbevoDeviceHelper.isSupportedIpcType(ipcType.getType())) {
            tvDoorbellLink.setVisibility(View.VISIBLE);
            tvDoorbellLink.setText(R.string.add_wifi_info_tips_middle);
            tvDoorbellLink.setGravity(Gravity.LEFT);
        } else {
            tvDoorbellLink.setVisibility(View.GONE);
        }
    }

    private void initInputViews() {
        ipvSsid.setInputTitle(getString(R.string.add_camera_input_current_network))
                .setInputBtnType(2)
                .setTextInputBtn(getString(R.string.change))
                .setInputBtnIsShow(true).setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
            @Override
            public void onEtInputClick() {

            }

            @Override
            public void onInputBtnClick() {
                // Unsupported IPC types pick a network in ChangeWifiDialogFragment, which answers
                // through the "change_wifi" fragment result below; supported types go to system
                // Wi-Fi settings.
                if (!DorbevoDeviceHelper.isSupportedIpcType(ipcType.getType())) {
                    DorbevoLog.debugCaller("-->> debug InputWiFiPsdActivity ChangeWifiDialogFragment().show ");
                    new ChangeWifiDialogFragment().show(getSupportFragmentManager(), "ChangeWifiDialogFragment");
                } else {
                    InputWiFiPsdActivity.this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            }

            @Override
            public void onEditorAction() {
                hideKeyboard();
            }
        }).setInputTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the ssid field in step with typing so other callbacks see the current
                // value.
                ssid = ipvSsid.getInputTextNoTrim();
                updateDoneButton();
            }
        });
        ipvPsd.setInputTitle(getString(R.string.password))
                .setEtInputToggle(true)
                .setInputBtn(com.dorbevo.home.R.drawable.eye_open_icon_state_list)
                .setEtInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onEtInputClick() {

                    }

                    @Override
                    public void onInputBtnClick() {

                    }

                    @Override
                    public void onEditorAction() {
                        hideKeyboard();
                        // The keyboard action on the password field acts like tapping Done,
                        // including all doNext checks.
                        onViewClicked(btnDone);
                    }
                }).setInputTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateDoneButton();
            }
        });

        // Make changes when the passed value is successfully obtained
        getSupportFragmentManager().setFragmentResultListener("change_wifi", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String ch, Bundle res) {
                DorbevoLog.debugCaller("-->> debug InputWiFiPsdActivity onFragmentResult requestKey " + ch);
                String receivedSsid = res.getString("ssid");
                if (!TextUtils.isEmpty(receivedSsid) &&
                        (receivedSsid.equalsIgnoreCase("WIFI_CLOSE") || receivedSsid.equalsIgnoreCase("ACTION_WIFI_SETTING"))) {
                    DorbevoLog.debugCaller("-->> debug InputWiFiPsdActivity onFragmentResult not need show 5G toast ");
                } else if (!TextUtils.isEmpty(receivedSsid)) {
                    ssid = receivedSsid;
                    // A chosen network fills the SSID, disables the field and loads any saved
                    // password for it.
                    fillSsidAndPsd(ssid, false, false);
                    updateDoneButton();
                }
            }
        });

        // Sets the initial button state before any text is entered.
        updateDoneButton();
    }

    private void updateTip() {
        String tipText;
        // The device-add-type path always shows the 2.4G tip. Supported IPC types show the hub tip
        // and return early, skipping the link styling. Other IPC types get the password tip.
        if (!TextUtils.isEmpty(deviceAddType)) {
            tipText = String.format(getString(R.string.only_support_24G), "");
        } else {
            if (DorbevoDeviceHelper.isSupportedIpcType(ipcType.getType())) {
                tipText = getString(R.string.hub_wifi_info);
                ivBaseStation.setVisibility(View.VISIBLE);
                tvTip.setTextSize(16);
                tvTip.setTextColor(getResources().getColor(R.color.dorbevo_text_assistant));
                tvTip.setGravity(Gravity.LEFT);
                tvTip.setText(tipText);
                imageView.setVisibility(View.GONE);
                findViewById(R.id.tvLearnMore).setVisibility(View.GONE);
                return;
            }
            tipText = String.format(getString(R.string.add_camera_input_wifi_pas_tip), "");
        }
        SpannableStringBuilder spb = new SpannableStringBuilder();
        spb.append(tipText);
        spb.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            RouterSettingActivity.start(InputWiFiPsdActivity.this);
                        }
                    }, tipText.indexOf(""),
                tipText.indexOf(""),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(spb);
        spb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_blue)),
                tipText.indexOf(""),
                tipText.indexOf(""),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvTip.setText(spb);
    }

    private void showLocationDialog() {
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        locationDialog = DialogUtils.createConfirmWithSubmessageDialogFromResource(this, R.string.dialog_tip_title, R.string.add_camera_input_wifi_psd_location_enable, R.string.cancel_upper_case, R.string.settings, new DialogUtils.OnClickConfirmButtonListener() {
            @Override
            public void onCancelClick() {
            }
            @Override
            public void onOkClick() {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
    }

    public void updateDoneButton() {
        String psd = ipvPsd.getInputTextNoTrim();
        int psdLength = psd != null ? psd.length() : 0;
        // Done is enabled only with a non-empty SSID and a password that is empty or at least 8
        // chars. For example, 7 chars keeps it disabled and 8 enables it.
        if (!TextUtils.isEmpty(ipvSsid.getInputTextNoTrim()) && (psdLength == 0 || psdLength > 7)) {
            btnDone.setEnabled(true);
        } else {
            btnDone.setEnabled(false);
        }
    }

    @Override
    public void onWifiCredentials(String result, String ssid) {
        DorbevoLog.debugCaller("-->> debug InputWiFiPsdActivity result " + result + "  ssid " + ssid + "  mSsid  " + this.ssid);
        if (TextUtils.isEmpty(ssid)) {
            checkLocationPermission(this.ssid);
        } else {
            fillSsidAndPsd(ssid, true, false);
        }
    }

    @Override
    public void setPasswordVisible(boolean isConnected) {
        // Guards against callbacks that arrive after destruction, when no dialog can be shown.
        if (isDestroyed()) return;
        DorbevoLog.debugCaller("-->> debug InputWiFiPsdActivity onIsWifiConnected  result " + isConnected);
        if (!isConnected) {
            showNotConnectDialog();
            return;
        }
        // Asks for the SSID 300 ms later and checks again that the activity is still alive first.
        CommonUtil.runDelayed(300, new CommonUtil.OnDelayTimeFinishListener() {
            @Override
            public void onFinish() {
                if (isDestroyed()) return;
                presenter.loadSsid();
            }
        });
    }

    @Override
    public void onPermissionsDenied(int requestCode, List perms) {
        DorbevoLog.debugCaller("-->> debug InputWiFiPsdActivity onPermissionsDenied somePermissionPermanentlyDenied=" + EasyPermissions.somePermissionPermanentlyDenied(this, perms) + " mIsNormalDenied=" + normalPermissionDenied);
        // Opens the app details settings only on a permanent denial that was not already in place
        // before the request. Failure to start settings is caught and logged.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms) && !normalPermissionDenied) {
            normalPermissionDenied = false;
            try {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DorbevoLog.debugCaller("-->> debug InputWiFiPsdActivity onResume");
        if (presenter != null) {
            // Runs on every resume, so returning from Wi-Fi or location settings re-checks the
            // connection.
            presenter.checkWifiConnected();
        }
    }
}
