/*
 * Runs the add-device screen, showing a fixed grid of product types and a horizontal list of
 * nearby Bluetooth devices collected by two scanners: TuYaBlueToothScanHelper, which reports
 * through the AddTuYaBleListener callbacks, and BluetoothController with IotSmartBleProcessor,
 * which publishes a LiveData map of scan results. refreshScanState runs on resume, on Bluetooth
 * on/off changes and after a successful enable request. It either shows a prompt card, when
 * permission, location (below API 31) or Bluetooth is missing, or restarts both scans. Every
 * result path ends in refreshBluetoothDevices, which merges both sources into the adapter and lets
 * updateScanResultView choose between the device list and the "no device found" retry state.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.lib.yriotcore.bluetooth.BluetoothController;
import com.mivizo.router.ARouterUtils;
import com.dylanc.viewbinding.base.SimpleListAdapter;
import com.dorbevo.common.bluetooth.BluetoothHelper;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseBluetoothActivity;
import com.dorbevo.home.bean.tuya.DeviceBleInfoBean;
import com.dorbevo.home.common.helper.tuya.bluetooth.AddTuYaBleListener;
import com.dorbevo.home.common.helper.tuya.bluetooth.TuYaBlueToothScanHelper;
import com.dorbevo.home.platformbridge.iot.IotSmartBleProcessor;
import com.dorbevo.home.platformbridge.iot.IotSmartConfigNetProcessor;
import com.dorbevo.home.tuya.YRTuyaSdkHelper;
import com.dorbevo.home.tuya.scan.adapter.AddTuyaDevice;
import com.dorbevo.home.tuya.scan.adapter.AddTuyaDeviceAdapter;
import com.dorbevo.home.tuya.scan.adapter.TuYaBluetoothScanAdapter;
import com.dorbevo.home.util.ConstantValue;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.widget.FButton;
import com.tuya.smart.android.ble.api.ScanDeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements AddTuYaBleListener so the helper singleton can call back here; the listener is set in
 * onCreate and cleared in onDestroy so the singleton stops pointing at a finished activity.
 */
public class TuYaDeviceAddSelectActivity extends BaseBluetoothActivity implements AddTuYaBleListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTopInfo)
    TextView tvTopInfo;
    @BindView(R.id.tvTopInfoScan)
    TextView tvTopInfoScan;
    @BindView(R.id.ivSearchLoading)
    ImageView ivSearchLoading; // 雷达搜索扫描
    @BindView(R.id.cslBlueTooth)
    ConstraintLayout cslBlueTooth;
    @BindView(R.id.recycler_bluetooth)
    RecyclerView recycler_bluetooth;
    @BindView(R.id.btnTryAgain)
    FButton btnTryAgain;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Passed to BluetoothHelper.startBluetooth; onActivityResult matches it and rescans only when
     * the user actually turned Bluetooth on.
     */
    private final int BLUETOOTH_ACTION_REQUEST = 1025;
    /**
     * UI states for showViewState; DIALOG and DIALOG2 render identically, DIALOG2 is chosen when a
     * permission is missing and DIALOG when location or Bluetooth is off.
     */
    private final int VIEW_STATE_DIALOG = 0;
    private final int VIEW_STATE_DIALOG2 = 1;
    private final int VIEW_STATE_SCAN_FLOW = 2;
    private final int VIEW_STATE_DEVICE_LIST = 3;
    private final int VIEW_STATE_NO_SCAN_DEVICES = 4;
    private AlertDialog mainDialog;
    /**
     * Records the last state passed to showViewState.
     */
    private int viewState = VIEW_STATE_DIALOG;
    private TuYaBluetoothScanAdapter bluetoothScanAdapter;
    private ObjectAnimator rotateAnimator = null;
    private AlertDialog permissionDialog3 = null; // 蓝牙/定位权限Dialog
    /**
     * Set true by onScanTimeOut and reset to false whenever scanning is blocked by the checks in
     * refreshScanState or the user retries.
     */
    private boolean scanTimedOut = false;
    /**
     * Rebuilt from scratch by refreshBluetoothDevices on each update, holding Tuya helper devices
     * followed by IoT BLE devices, then handed to the adapter.
     */
    private List bluetoothDeviceList = new ArrayList<>();
    /**
     * Accumulates bean maps from every LiveData emission through putAll, so devices persist
     * between emissions and an equal key overwrites its older entry; only resetScan empties it.
     */
    private Map scanResultMap = new HashMap<>();

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, TuYaDeviceAddSelectActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Nulling the field after dismiss makes repeated calls, such as from onDestroy after a dialog
     * already closed, a no-op.
     */
    private void dismissPermissionDialog3() {
        if(this.permissionDialog3 != null) {
            this.permissionDialog3.dismiss();
            this.permissionDialog3 = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSlideable(false);
        setContentView(R.layout.activity_tuya_device_add_select);
        // Must run before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
        registerBluetoothObservers();
        TuYaBlueToothScanHelper.getInstance().setListener(this);
        // Registers after the listener so both scan sources feed the same list from the first
        // result.
        observeScanResults();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshScanState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == BLUETOOTH_ACTION_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                refreshScanState();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dismiss helpers close the shared mainDialog; the permission dialog is separate and
        // closed next.
        dismissDialog();
        dismissPermissionDialog3();
        dismissLocationDialog();
        TuYaBlueToothScanHelper.getInstance().stopScan();
        TuYaBlueToothScanHelper.getInstance().setListener(null);
        // Stops the IoT BLE processor scan and clears its data so no results arrive after
        // destruction.
        stopBleProcessor();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List perms) {
        // If the permissions are still missing after a denial, the app details settings page is
        // opened so the user can grant them there; otherwise the base class handles it.
        if (lacksBluetoothPermission()) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", this.getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 16);
        } else {
            super.onPermissionsDenied(requestCode, perms);
        }
    }

    // AddTuYaBleListener
    @Override
    public void onStartLeScanSuccess(DeviceBleInfoBean deviceBleInfo) {
        // Any new Tuya scan result rebuilds the merged list from both sources.
        refreshBluetoothDevices();
    }

    @Override
    public void onSelectSmartClick(DeviceBleInfoBean deviceBleInfo) {

    }

    @Override
    public void onFirstScanSuccess(DeviceBleInfoBean deviceBleInfo) {
        refreshBluetoothDevices();
    }

    @Override
    public void onMoreDevice(List<DeviceBleInfoBean> deviceBleInfoList) {

    }

    @Override
    public void onScanTimeOut() {
        DorbevoLog.debugCaller("-->> debug onScanTimeOut");
        // Guards against updating views of an activity that has already been destroyed.
        if (isDestroyed()) {
            return;
        }
        scanTimedOut = true;
        // With an empty list this shows the retry button; with devices it leaves the list visible.
        updateScanResultView();
    }

    @Override
    public void closePopView() {

    }

    @OnClick({R.id.cslBlueTooth, R.id.btnTryAgain, R.id.ivLeft})
    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ivLeft) {
            onBackPressed();
        } else if (viewId == R.id.btnTryAgain) {
            retryScan();
        } else if (viewId == R.id.cslBlueTooth) {
            ensureBluetoothReady();
        }
    }

    private void initView() {
        tvTitle.setText(R.string.add_device);
        initDeviceList();
        initBluetoothList();
        initSearchTip();
    }

    /**
     * The type strings drive onAddTypeClick: "add_device" opens the routed model page,
     * "add_air_purifier" starts smart config, and the rest open TuyaDeviceAddActivity with their
     * type.
     */
    private void initDeviceList() {
        AddTuyaDeviceAdapter adapter = new AddTuyaDeviceAdapter();
        recyclerView.setAdapter(adapter);
        List<AddTuyaDevice> dataList = new ArrayList<>();
        dataList.add(new AddTuyaDevice(R.drawable.ty_plug, R.string.dorbevo_plug, "add_device"));
        dataList.add(new AddTuyaDevice(R.drawable.ty_power_strip, R.string.dorbevo_strip, "add_power_strip"));
        dataList.add(new AddTuyaDevice(R.drawable.ty_lamp, R.string.dorbevo_light, "add_lamp"));
        dataList.add(new AddTuyaDevice(R.drawable.ty_pet, R.string.key_petfeeder_dorbevo_pet_feeder, "add_pet_feeder"));
        dataList.add(new AddTuyaDevice(R.drawable.dorbevo_home_air_purifier_net, R.string.pairingmodeproduct_airpurifier, "add_air_purifier"));
        adapter.submitList(dataList);
        adapter.doOnItemClick(new SimpleListAdapter.OnItemClickListener<AddTuyaDevice>() {
            @Override
            public void onItemClick(AddTuyaDevice data, int position) {
                if(data != null) {
                    onAddTypeClick(data.getType());
                }
            }
        });
    }

    private void initBluetoothList() {
        bluetoothScanAdapter = new TuYaBluetoothScanAdapter();
        recycler_bluetooth.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recycler_bluetooth.setAdapter(bluetoothScanAdapter);
        // A device found by the Tuya scanner is connected through its ScanDeviceBean first; only a
        // bean without one falls back to the IoT BLE device and the Wi-Fi input page.
        bluetoothScanAdapter.setExtra(new TuYaBluetoothScanAdapter.TuyaBluetoothDeviceListener() {
            @Override
            public void onDeviceClicked(DeviceBleInfoBean deviceBean) {
                if(deviceBean != null && deviceBean.getScanDeviceBean() != null) {
                    ScanDeviceBean scanDeviceBean = deviceBean.getScanDeviceBean();
                    connectScanDevice(scanDeviceBean);
                } else if(deviceBean != null && deviceBean.iotBleDeviceBean != null) {
                    gotoInputWifiPage(deviceBean.iotBleDeviceBean.getDevice());
                }
            }
        });
    }

    /**
     * Shows a dialog only for the first failing check, in the same order as refreshScanState; when
     * everything passes, a tap on the card does nothing.
     */
    private void ensureBluetoothReady() {
        DorbevoLog.debugCaller("-->> debug checkBluetooth isLocationEnabled " + BluetoothHelper.isLocationEnabled(BaseApplication.mCtx) + "  isBluetoothEnable  " + BluetoothHelper.isBluetoothEnable() + " isBluetoothOn " + BluetoothHelper.isBluetoothOn());
        if (lacksBluetoothPermission()) {
            showPermissionDialog();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !BluetoothHelper.isLocationEnabled(BaseApplication.mCtx)) {
            showLocationDialog();
        } else if (!BluetoothHelper.isBluetoothEnable() || !BluetoothHelper.isBluetoothOn()) {
            showBluetoothOffDialog();
        }
    }

    /**
     * Picks one state from the checks in order. For example, on API 30 with permissions granted
     * but location off, the screen shows the Bluetooth-off card and the Tuya scan is stopped; only
     * when all checks pass are both scans restarted.
     */
    private void refreshScanState() {
        DorbevoLog.debugCaller("-->> debug isLocationEnabled " + BluetoothHelper.isLocationEnabled(BaseApplication.mCtx) + " isBluetoothOn " + BluetoothHelper.isBluetoothOn());
        if (lacksBluetoothPermission()) {
            showViewState(VIEW_STATE_DIALOG2);
            // stopBleScan stops the Tuya helper scan only; the BluetoothController scan is not
            // touched here.
            stopBleScan();
            scanTimedOut = false;
        } else if (Build.VERSION.SDK_INT < 31 && !BluetoothHelper.isLocationEnabled(BaseApplication.mCtx)) {
            showViewState(VIEW_STATE_DIALOG);
            stopBleScan();
            scanTimedOut = false;
        } else if (!BluetoothHelper.isBluetoothOn()) {
            showViewState(VIEW_STATE_DIALOG);
            stopBleScan();
            scanTimedOut = false;
        } else {
            showViewState(VIEW_STATE_SCAN_FLOW);
            resetScan();
        }
    }

    /**
     * Each branch sets all six status views, so switching states never leaves a view from the
     * previous state visible; the product-type grid is never changed here.
     */
    private void showViewState(int state) {
        DorbevoLog.debugCaller("-->> debug showTypeView " + state);
        viewState = state;
        if (state == VIEW_STATE_DIALOG || state == VIEW_STATE_DIALOG2) {
            // Bluetooth Off
            tvTopInfo.setVisibility(View.VISIBLE);
            tvTopInfo.setText(getResources().getString(R.string.nearby_device_bluetooth_off));
            tvTopInfoScan.setVisibility(View.GONE);
            ivSearchLoading.setVisibility(View.GONE);
            cslBlueTooth.setVisibility(View.VISIBLE);
            recycler_bluetooth.setVisibility(View.GONE);
            btnTryAgain.setVisibility(View.GONE);
            stopSearchAnimation();
        } else if (state == VIEW_STATE_SCAN_FLOW) {
            tvTopInfo.setVisibility(View.GONE);
            tvTopInfoScan.setVisibility(View.VISIBLE);
            ivSearchLoading.setVisibility(View.VISIBLE);
            cslBlueTooth.setVisibility(View.GONE);
            recycler_bluetooth.setVisibility(View.GONE);
            btnTryAgain.setVisibility(View.GONE);
            startSearchAnimation();
        } else if (state == VIEW_STATE_DEVICE_LIST) {
            tvTopInfo.setVisibility(View.GONE);
            tvTopInfoScan.setVisibility(View.VISIBLE);
            ivSearchLoading.setVisibility(View.GONE);
            cslBlueTooth.setVisibility(View.GONE);
            recycler_bluetooth.setVisibility(View.VISIBLE);
            btnTryAgain.setVisibility(View.GONE);
            stopSearchAnimation();
        } else if (state == VIEW_STATE_NO_SCAN_DEVICES) {
            tvTopInfo.setVisibility(View.VISIBLE);
            tvTopInfo.setText(getResources().getString(R.string.nearby_device_no_device_found));
            tvTopInfoScan.setVisibility(View.GONE);
            ivSearchLoading.setVisibility(View.GONE);
            cslBlueTooth.setVisibility(View.GONE);
            recycler_bluetooth.setVisibility(View.GONE);
            btnTryAgain.setVisibility(View.VISIBLE);
            stopSearchAnimation();
        }
    }

    /**
     * Confirming opens system location settings; when the user comes back, onResume runs
     * refreshScanState again.
     */
    private void showLocationDialog() {
        dismissLocationDialog();
        mainDialog = DialogNewStyleUtil.showConfirmDialogWithSubMessage(this, getString(R.string.scan_wifi_dialog_turn_on_location_title), getString(R.string.alert_description_location), R.string.dorbevo_cancel, R.string.alert_action_turn_on, false, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onConfirm4() {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                TuYaDeviceAddSelectActivity.this.startActivity(intent);
            }

            @Override
            public void onCancel3() {
            }
        });
    }

    /**
     * Called after every list rebuild as well as on timeout, so the first found device switches
     * the screen from the scanning animation to the list, and an empty list from any caller shows
     * the retry state.
     */
    private void updateScanResultView() {
        if(bluetoothScanAdapter != null && CollectionUtil.isNotEmpty(bluetoothScanAdapter.getData())) {
            showViewState(VIEW_STATE_DEVICE_LIST);
        } else {
            showViewState(VIEW_STATE_NO_SCAN_DEVICES);
        }
    }

    private void startBleScan() {
        BluetoothController bluetoothController = BluetoothController.INSTANCE;
        // Stopping first replaces any scan already running, and resetting the processor drops its
        // earlier results before the new scan begins.
        bluetoothController.stopScan();
        IotSmartBleProcessor.INSTANCE.reset();
        // Uses the same timeout as the Tuya helper so both scans run for the same length of time.
        bluetoothController.startScan(TuYaBlueToothScanHelper.scanTimeoutMillis, 4000L, () -> null);
    }

    private void retryScan() {
        scanTimedOut = false;
        refreshScanState();
    }

    private void resetScan() {
        // Clears local results before restarting both scans; the adapter keeps showing old data
        // until the next refreshBluetoothDevices.
        bluetoothDeviceList.clear();
        scanResultMap.clear();
        TuYaBlueToothScanHelper.getInstance().startScan();
        startBleScan();
    }

    private void stopBleScan() {
        TuYaBlueToothScanHelper.getInstance().stopScan();
    }

    /**
     * Formats the tip with the pairing-mode title and spans that substring as a link and in the
     * theme color. The localized tip must contain the title, because indexOf returning -1 would
     * give setSpan negative bounds and throw. For example, a title at index 14 with length 12 gets
     * a span from 14 to 26.
     */
    private void initSearchTip() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String pairingModeText = getString(R.string.pairing_mode_title);
        String infoText = String.format(getString(R.string.nearby_device_searching_tip), pairingModeText);
        spannableStringBuilder.append(infoText);
        spannableStringBuilder.setSpan(new ClickableSpan() {
                                           @Override
                                           public void onClick(@NonNull View widget) {
                                               TuYaBlueToothParingModeActivity.start(TuYaDeviceAddSelectActivity.this);
                                           }
                                       }
                , (infoText.indexOf(pairingModeText)), (infoText.indexOf(pairingModeText) + pairingModeText.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTopInfoScan.setText(spannableStringBuilder);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_blue)), (infoText.indexOf(pairingModeText)), (infoText.indexOf(pairingModeText) + pairingModeText.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what makes the ClickableSpan receive taps inside the TextView.
        tvTopInfoScan.setMovementMethod(LinkMovementMethod.getInstance());
        tvTopInfoScan.setText(spannableStringBuilder);
    }


    private void startSmartConfigNet(String cfgNwProtocol, String cfgNwMode, String productType) {
        Map<String, Object> params = new HashMap<>();
        params.put("cfgnw_protocol", cfgNwProtocol);
        params.put("cfgnw_mode", cfgNwMode);
        params.put("product_type", productType);
        // The three keys describe protocol, mode and product type for the smart-device tip page.
        IotSmartConfigNetProcessor.INSTANCE.openSmartDeviceTip(params, map -> null);
    }

    private void showBluetoothOffDialog() {
        dismissDialog();
        mainDialog = DialogNewStyleUtil.showConfirmDialogWithSubMessage(this, getString(R.string.alert_title_bluetooth), getString(R.string.alert_description_bluetooth), R.string.dorbevo_cancel, R.string.alert_action_turn_on, false, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onConfirm4() {
                // The result returns to onActivityResult under BLUETOOTH_ACTION_REQUEST.
                BluetoothHelper.startBluetooth(TuYaDeviceAddSelectActivity.this, BLUETOOTH_ACTION_REQUEST);
            }

            @Override
            public void onCancel3() {
            }
        });
    }

    /**
     * Uses its own field, not mainDialog, and requests the same permission sets that
     * lacksBluetoothPermission checks; a denial then goes through onPermissionsDenied.
     */
    private void showPermissionDialog() {
        dismissPermissionDialog3();
        String titleTxt;
        String descriptionTxt;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            titleTxt = getString(R.string.altert_title_bluetooth_permission);
            descriptionTxt = getString(R.string.alert_description_bluetooth_permission);
        } else {
            titleTxt = getString(R.string.alert_title_location_permission);
            descriptionTxt = getString(R.string.alert_description_location_permission);
        }
        permissionDialog3 = DialogNewStyleUtil.showConfirmDialogWithSubMessage(this, titleTxt, descriptionTxt, R.string.dorbevo_cancel, R.string.dorbevo_settings, false, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onConfirm4() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    TuYaDeviceAddSelectActivity.this.requestPermissionsIfNeeded(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT});
                } else {
                    TuYaDeviceAddSelectActivity.this.requestPermissionsIfNeeded(ConstantValue.locationPermissions);
                }
            }

            @Override
            public void onCancel3() {
            }
        });
    }

    private void startSearchAnimation() {
        // A fresh animator is built on each start: 1500 ms per full turn, linear, with -1 meaning
        // infinite repeat.
        initRotateAnimator();
        if (rotateAnimator != null) {
            rotateAnimator.start();
        }
        ivSearchLoading.setVisibility(View.VISIBLE);
    }

    private void stopSearchAnimation() {
        // Rebuilding cancels the running animator, which is what stops the rotation; the pause
        // applies to the new, unstarted instance.
        initRotateAnimator();
        if (rotateAnimator != null) {
            rotateAnimator.pause();
        }
        ivSearchLoading.setVisibility(View.GONE);
    }

    private void initRotateAnimator() {
        // stop the previous animator before it is replaced
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        rotateAnimator = ObjectAnimator.ofFloat(ivSearchLoading, "Rotation", 0f, 360f);
        rotateAnimator.setDuration(1500);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(-1);
    }

    /**
     * Closes whichever dialog currently sits in mainDialog, either the location or the Bluetooth
     * one.
     */
    private void dismissDialog() {
        if (mainDialog != null) {
            mainDialog.dismiss();
            mainDialog = null;
        }
    }

    private void dismissLocationDialog() {
        if (mainDialog != null) {
            mainDialog.dismiss();
            mainDialog = null;
        }
    }

    /**
     * API 31 and above needs both BLUETOOTH_SCAN and BLUETOOTH_CONNECT. Lower levels need
     * ConstantValue.locationPermissions. showPermissionDialog requests the same sets.
     */
    private boolean lacksBluetoothPermission() {
        return !(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S ?
                EasyPermissions.hasPermissions(BaseApplication.mCtx, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT) :
                EasyPermissions.hasPermissions(BaseApplication.mCtx, ConstantValue.locationPermissions));
    }

    private void onAddTypeClick(String type) {
        // Clears any previously connected BLE device before starting a new add flow.
        IotSmartBleProcessor.INSTANCE.setConnectedDevice(null);
        // Matching is case-insensitive; "add_device" also stops the BLE processor before leaving
        // for the routed page.
        if ("add_device".equalsIgnoreCase(type)) {
            stopBleProcessor();
            ARouterUtils.startActivity("/yrxconfignetwork/iotselectmodel", new Pair[]{}, new Bundle());
        } else if ("add_air_purifier".equalsIgnoreCase(type)) {
            startSmartConfigNet("tuya", "smart_iot_ble", YRTuyaSdkHelper.INSTANCE.getTUYA_PRODUCT_CATEGORY_AIR_PURIFIER());
        } else {
            TuyaDeviceAddActivity.start(this, type);
        }
    }

    private void connectScanDevice(ScanDeviceBean item) {
        // A null bean returns without opening anything.
        if (item == null) {
            return;
        }
        IotSmartConfigNetProcessor.INSTANCE.openTuyaInputWifi(item, map -> null);
    }

    private void gotoInputWifiPage(BluetoothDevice device) {
        // Stops the BLE scan and clears its results before the Wi-Fi page is opened for the chosen
        // device.
        stopBleProcessor();
        IotSmartConfigNetProcessor.INSTANCE.openPlugInputWifi(device, map -> null);
    }

    private void observeScanResults() {
        // Observed with this activity as lifecycle owner, so emissions stop once it is destroyed.
        IotSmartBleProcessor.INSTANCE.getDeviceMapLiveData().observe(this, new Observer<Map<String, ScanResult>>() {
            @Override
            public void onChanged(Map<String, ScanResult> allDevices) {
                // Raw results are filtered and converted to beans; only a non-empty result is
                // merged, so an empty emission never clears devices already found.
                Map filteredDevices = IotSmartBleProcessor.INSTANCE.filterBleDevices(allDevices);
                Map deviceBleInfoMap = IotSmartBleProcessor.INSTANCE.toBeanMap(filteredDevices);
                if(deviceBleInfoMap != null && !deviceBleInfoMap.isEmpty()) {
                    scanResultMap.putAll(deviceBleInfoMap);
                    refreshBluetoothDevices();
                }
                if (null != allDevices && !allDevices.isEmpty()) {
                    // Logs every raw result, including those filtered out above.
                    for (Map.Entry<String, ScanResult> e : allDevices.entrySet()) {
                        DorbevoLog.debugCaller("-->> debug scan result key = " + e.getKey() + " name=" + e.getValue().getDevice().getName() + " address=" + e.getValue().getDevice().getAddress());
                    }
                }
            }
        });
    }

    private void refreshBluetoothDevices() {
        // Tuya helper devices come first, then IoT BLE devices. For example, 2 Tuya devices and 3
        // map entries give 5 items and the list state.
        bluetoothDeviceList.clear();
        bluetoothDeviceList.addAll(TuYaBlueToothScanHelper.getInstance().getScanDeviceList());
        bluetoothDeviceList.addAll(IotSmartBleProcessor.INSTANCE.toBeanList(scanResultMap));
        bluetoothScanAdapter.setData(bluetoothDeviceList);
        updateScanResultView();
    }

    private void stopBleProcessor() {
        IotSmartBleProcessor.INSTANCE.stopAndClear();
    }

    @Override
    public void onBluetoothStateOnChange() {
        super.onBluetoothStateOnChange();
        DorbevoLog.debugCaller("-->> debug bluetoothStateOnChange");
        // Bluetooth turning on triggers the full checks and, when they pass, a fresh scan.
        refreshScanState();
    }

    @Override
    public void onBluetoothStateOffChange() {
        super.onBluetoothStateOffChange();
        // Bluetooth turning off stops the Tuya scan and shows the Bluetooth-off card.
        refreshScanState();
        DorbevoLog.debugCaller("-->> debug bluetoothStateOffChange");
    }

}
