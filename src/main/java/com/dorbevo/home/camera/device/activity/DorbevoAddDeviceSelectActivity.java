/*
 * Shows the add-device screen: a fixed list of camera models that open a binding flow, and a row
 * of nearby Bluetooth devices found by a timed scan. onResume, the retry button and the
 * Bluetooth-enable result all go through startScanIfReady. It checks permissions, location (below
 * API 31) and Bluetooth, then picks one of the states of showTypeView. A scan clears the shared
 * scannedDevices map, starts a countdown and starts the BLE scan. Results arrive through a
 * LiveData observer that merges them into scannedDevices and rebuilds the list; the end of the
 * countdown shows either the list or the empty state with a retry button.
 */
package com.dorbevo.home.camera.device.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.lib.yriotcore.bluetooth.BluetoothController;
import com.mivizo.logger.YRLog;
import com.dylanc.viewbinding.base.SimpleListAdapter;
import com.dorbevo.common.bluetooth.BluetoothHelper;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseBluetoothActivity;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.bean.tuya.DeviceBleInfoBean;
import com.dorbevo.home.camera.device.adapter.AddIpcDevice;
import com.dorbevo.home.camera.device.adapter.AddIpcDeviceAdapter;
import com.dorbevo.home.camera.hub.activity.GatewayListActivity;
import com.dorbevo.home.camera.hub.activity.GatewayModeActivity;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.common.helper.tuya.bluetooth.TuYaBlueToothScanHelper;
import com.dorbevo.home.platformbridge.iot.IotSmartBleProcessor;
import com.dorbevo.home.tuya.scan.activity.TuYaBlueToothParingModeActivity;
import com.dorbevo.home.tuya.scan.adapter.TuYaBluetoothScanAdapter;
import com.dorbevo.home.util.ConstantValue;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.FButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DorbevoAddDeviceSelectActivity extends BaseBluetoothActivity {
    static final String TAG = "DorbevoAddDeviceSelectActivity";
    /**
     * Adapter for the horizontal nearby-device row. It is created in initBluetoothList, which
     * onCreate runs before any onResume scan, so updateBluetoothDevices uses it without a null
     * check.
     */
    private TuYaBluetoothScanAdapter bluetoothScanAdapter;
    @BindView(R.id.btnTryAgain)
    FButton btnTryAgain;
    @BindView(R.id.cslBlueTooth)
    ConstraintLayout cslBlueTooth;
    @BindView(R.id.ivSearchLoading)
    ImageView ivSearchLoading;
    @BindView(R.id.recycler_bluetooth)
    RecyclerView recycler_bluetooth;
    @BindView(R.id.recycler_view)
    RecyclerView rcv_data_select;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTopInfo)
    TextView tvTopInfo;
    @BindView(R.id.tvTopInfoScan)
    TextView tvTopInfoScan;
    /**
     * Holds the location or Bluetooth prompt; both dialogs share this field, so opening one
     * dismisses whichever is showing.
     */
    private AlertDialog alertDialog;
    /**
     * Active countdown timer, replaced on each startCountDown and unsubscribed by stopCountDown,
     * including from onDestroy.
     */
    private Subscription countDownSubscription;
    /**
     * Set while a bind panel request is pending, so repeated taps on the model list open only one
     * panel.
     */
    private boolean loading = false;
    /**
     * Permission prompt, kept apart from alertDialog so it can be dismissed on its own before a
     * new one is shown.
     */
    private AlertDialog permissionDialog2 = null;
    private int showType = 0;
    private ObjectAnimator rotateAnimator = null;
    /**
     * Backing list handed to the adapter, rebuilt from scannedDevices on each update.
     */
    private List bluetoothDevices = new ArrayList();
    /**
     * Accumulates the current scan's results by key; an entry whose key is already present is
     * replaced, so a device seen repeatedly stays one entry. Cleared by resetScan.
     */
    Map scannedDevices = new HashMap();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1025: request to turn on bluetooth
        if (requestCode == 1025 && resultCode == -1) {
            // resultCode -1 is Activity.RESULT_OK, so the state is rechecked and the scan restarts
            // only when the request was accepted.
            startScanIfReady();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a fresh infinite rotation for the search icon, starts it and makes the icon visible
     * (0 is View.VISIBLE).
     */
    private void showSearchLoading() {
        initRotateAnimator();
        ObjectAnimator objectAnimator = this.rotateAnimator;
        if (objectAnimator != null) {
            objectAnimator.start();
        }
        this.ivSearchLoading.setVisibility(0);
    }

    /**
     * Confirm opens the system location settings; cancel only closes the dialog. Coming back from
     * settings triggers onResume, which rechecks and starts the scan.
     */
    private void showLocationDialog() {
        dismissPendingDialog();
        this.alertDialog = DialogNewStyleUtil.showConfirmDialogWithSubMessage(this, getString(R.string.scan_wifi_dialog_turn_on_location_title), getString(R.string.alert_description_location), R.string.dorbevo_cancel, R.string.alert_action_turn_on, false, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override // com.dorbevo.home.util.DialogNewStyleUtil.OnClickConfirmButtonListener
            public void onCancel3() {
            }

            @Override // com.dorbevo.home.util.DialogNewStyleUtil.OnClickConfirmButtonListener
            public void onConfirm4() {
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                DorbevoAddDeviceSelectActivity.this.startActivity(intent);
            }
        });
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, DorbevoAddDeviceSelectActivity.class));
    }

    /**
     * Asks DorbevoRNManager to open the binding flow for a model. The loading flag drops calls
     * made while a request is pending. The listener clears the flag on every response, and a code
     * other than 1000 also shows the open-failure toast.
     */
    private void openPanel(int flag, String type, boolean networkMode) {
        if (this.loading) {
            return;
        }
        this.loading = true;
        showLoading();
        DorbevoRNManager.INSTANCE.openBindDevice(flag, type, networkMode, new YRMiddleServiceListener() {
            @Override // com.mivizo.base.middleservice.YRMiddleServiceListener
            public void onCall(YRMiddleServiceResponse response) {
                if (response.getCode() == 1000) {
                    DorbevoAddDeviceSelectActivity.this.hideLoading();
                    DorbevoAddDeviceSelectActivity.this.loading = false;
                    return;
                }
                DorbevoAddDeviceSelectActivity.this.hideLoading();
                DorbevoAddDeviceSelectActivity.this.loading = false;
                ToastUtil.showToast((Activity) DorbevoAddDeviceSelectActivity.this, DorbevoAddDeviceSelectActivity.this.getString(R.string.open_panel_fail_tip));
            }
        });
    }

    /**
     * Fills the model list with seven fixed entries; a tap passes the entry's IpcType string to
     * onIpcTypeSelected. Only the two 360 entries pass a description resource; the rest pass 0.
     */
    private void initDeviceList() {
        AddIpcDeviceAdapter adapter = new AddIpcDeviceAdapter();
        this.rcv_data_select.setAdapter(adapter);
        List<AddIpcDevice> list = new ArrayList<>();
        list.add(new AddIpcDevice(R.drawable.dorbevo360_cam, R.string.add_dorbevo_cam_360, R.string.add_dorbevo_cam_360_des, IpcType.IPC_100.getType()));
        list.add(new AddIpcDevice(R.drawable.dorbevo360_cam, R.string.add_dorbevo_cam_360_5g, R.string.add_dorbevo_cam_360_5g_des, IpcType.IPC_100G.getType()));
        list.add(new AddIpcDevice(R.drawable.dorbevo_cam, R.string.add_dorbevo_cam_indoor, 0, IpcType.IPC_1080.getType()));
        list.add(new AddIpcDevice(R.drawable.dorbevo_cam, R.string.add_dorbevo_cam_baby_cam, 0, IpcType.IPC_007D.getType()));
        list.add(new AddIpcDevice(R.drawable.dorbevo_outdoor_cam, R.string.add_dorbevo_cam_outdoor, 0, IpcType.IPC_200.getType()));
        list.add(new AddIpcDevice(R.drawable.dorbevo_door_bell, R.string.add_dorbevo_cam_doorbell, 0, IpcType.IPC300_CAM.getType()));
        list.add(new AddIpcDevice(R.drawable.dorbevo_super_cam, R.string.add_dorbevo_cam_pro, 0, IpcType.IPC500_CAM.getType()));
        adapter.submitList(list);
        adapter.doOnItemClick(new SimpleListAdapter.OnItemClickListener<AddIpcDevice>() {
            @Override
            public void onItemClick(AddIpcDevice data, int position) {
                if (data != null) {
                    DorbevoAddDeviceSelectActivity.this.onIpcTypeSelected(data.getType());
                }
            }
        });
    }

    private void dismissAlertDialog() {
        AlertDialog alertDialog = this.alertDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
            this.alertDialog = null;
        }
    }

    private void dismissPermissionDialog2() {
        AlertDialog alertDialog = this.permissionDialog2;
        if (alertDialog != null) {
            alertDialog.dismiss();
            this.permissionDialog2 = null;
        }
    }

    private void dismissPendingDialog() {
        AlertDialog alertDialog = this.alertDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
            this.alertDialog = null;
        }
    }

    /**
     * Ends the rotation and hides the icon (8 is View.GONE). A new animator is built first, so
     * this also works when none was running.
     */
    private void stopSearchLoading() {
        initRotateAnimator();
        ObjectAnimator objectAnimator = this.rotateAnimator;
        if (objectAnimator != null) {
            objectAnimator.end();
        }
        this.ivSearchLoading.setVisibility(8);
    }

    // 0/1: bluetooth, location or permission unavailable, 2: scanning, 3: devices found, 4: no device found
    private void showTypeView(int type) {
        DorbevoLog.debugCaller("-->> debug showTypeView " + type);
        this.showType = type;
        // Both unavailable states show the same Bluetooth-off text and the tap-to-enable card. The
        // card's click runs checkBluetooth, which finds out which check failed.
        if (type == 1 || type == 0) {
            this.tvTopInfo.setVisibility(0);
            this.tvTopInfo.setText(getResources().getString(R.string.nearby_device_bluetooth_off));
            this.tvTopInfoScan.setVisibility(8);
            this.ivSearchLoading.setVisibility(8);
            this.cslBlueTooth.setVisibility(0);
            this.recycler_bluetooth.setVisibility(8);
            this.btnTryAgain.setVisibility(8);
            stopSearchLoading();
            return;
        }
        // Scanning shows the tip with the pairing-mode link and the spinning icon.
        if (type == 2) {
            this.tvTopInfo.setVisibility(8);
            this.tvTopInfoScan.setVisibility(0);
            this.ivSearchLoading.setVisibility(0);
            this.cslBlueTooth.setVisibility(8);
            this.recycler_bluetooth.setVisibility(8);
            this.btnTryAgain.setVisibility(8);
            showSearchLoading();
            return;
        }
        // The list state keeps the tip and shows the device row. It is entered from each scan
        // update, so the spinner stops as soon as the first device appears.
        if (type == 3) {
            this.tvTopInfo.setVisibility(8);
            this.tvTopInfoScan.setVisibility(0);
            this.ivSearchLoading.setVisibility(8);
            this.cslBlueTooth.setVisibility(8);
            this.recycler_bluetooth.setVisibility(0);
            this.btnTryAgain.setVisibility(8);
            stopSearchLoading();
            return;
        }
        // The empty result shows the no-device text and the retry button; any type outside 0 to 4
        // leaves every view unchanged.
        if (type == 4) {
            this.tvTopInfo.setVisibility(0);
            this.tvTopInfo.setText(getResources().getString(R.string.nearby_device_no_device_found));
            this.tvTopInfoScan.setVisibility(8);
            this.ivSearchLoading.setVisibility(8);
            this.cslBlueTooth.setVisibility(8);
            this.recycler_bluetooth.setVisibility(8);
            this.btnTryAgain.setVisibility(0);
            stopSearchLoading();
        }
    }

    /**
     * Chooses state 3 when the adapter holds at least one device, otherwise 4; a null adapter also
     * counts as empty.
     */
    private void showDeviceListOrEmpty() {
        TuYaBluetoothScanAdapter tuYaBluetoothScanAdapter = this.bluetoothScanAdapter;
        if (tuYaBluetoothScanAdapter != null && CollectionUtil.isNotEmpty(tuYaBluetoothScanAdapter.getData())) {
            showTypeView(3);
        } else {
            showTypeView(4);
        }
    }

    /**
     * Resets IotSmartBleProcessor before the controller starts scanning. The completion callback
     * does nothing, so the countdown decides when the result state is shown.
     */
    private void startBleScan() {
        IotSmartBleProcessor.INSTANCE.reset();
        BluetoothController.instance.startScan(TuYaBlueToothScanHelper.scanTimeoutMillis, 4000L, new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                return null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound before initView because initView uses the bound fields; the scan itself
        // starts in onResume, not here.
        super.onCreate(savedInstanceState);
        setSlideable(false);
        setContentView(R.layout.activity_dorbevo_add_device_select);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        this.tvTitle.setText(R.string.add_device);
        initDeviceList();
        initBluetoothList();
    }

    /** The nearby-device block: its list and tap handler, the scan's results, and the searching tip. */
    private void initBluetoothList() {
        this.bluetoothScanAdapter = new TuYaBluetoothScanAdapter();
        // Horizontal, not reversed, so found devices scroll sideways in one row.
        this.recycler_bluetooth.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        this.recycler_bluetooth.setAdapter(this.bluetoothScanAdapter);
        this.bluetoothScanAdapter.setExtra(new ScannedDeviceClickListener());
        BleScanResultObserver scanObserver = new BleScanResultObserver();
        scanObserver.activity = this;
        // Observing with this activity as owner ties updates to its lifecycle. The observer's
        // activity field is set first because onChanged dereferences it.
        IotSmartBleProcessor.INSTANCE.getDeviceMapLiveData().observe(this, scanObserver);
        String pairingModeText = getString(R.string.pairing_mode_title);
        String infoText = String.format(getString(R.string.nearby_device_searching_tip), pairingModeText);
        SpannableString tip = new SpannableString(infoText);
        PairingModeLinkSpan pairingModeLink = new PairingModeLinkSpan();
        pairingModeLink.activity = this;
        // The link covers the first place the pairing-mode title appears in the formatted tip, so
        // the format string must contain it; otherwise indexOf gives -1 and setSpan rejects the
        // range.
        int linkStart = infoText.indexOf(pairingModeText);
        tip.setSpan(pairingModeLink, linkStart, linkStart + pairingModeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the text to the ClickableSpan; without it the link
        // text does not respond.
        this.tvTopInfoScan.setMovementMethod(LinkMovementMethod.getInstance());
        this.tvTopInfoScan.setText(tip);
    }

    @OnClick({R.id.cslBlueTooth, R.id.btnTryAgain, R.id.ivLeft})
    public void onViewClicked(View view) {
        // Retry rechecks and rescans, the Bluetooth card explains the failed check in a dialog,
        // and the back arrow closes the screen; any other id is ignored.
        int id = view.getId();
        if (id == R.id.btnTryAgain) {
            retryScan();
        } else if (id == R.id.cslBlueTooth) {
            checkBluetooth();
        } else {
            if (id != R.id.ivLeft) {
                return;
            }
            finish();
        }
    }

    private void resetScan() {
        // Both collections are cleared so results of an earlier scan are not merged into this one.
        // Then the countdown that ends the scan state is started before the scan itself.
        this.bluetoothDevices.clear();
        this.scannedDevices.clear();
        startCountDown();
        startBleScan();
    }

    private void retryScan() {
        startScanIfReady();
    }

    /**
     * Checks run in a fixed order and the first failure picks the state. Missing permissions give
     * 1; location off below API 31, or Bluetooth off, give 0. Only when every check passes does it
     * show scanning (2) and reset the scan. Example: on API 30 with permissions granted but
     * location off, it stops at state 0 without scanning.
     */
    private void startScanIfReady() {
        DorbevoLog.debugCaller("-->> debug isLocationEnabled " + BluetoothHelper.isLocationEnabled(BaseApplication.mCtx) + " isBluetoothOn " + BluetoothHelper.isBluetoothOn());
        if (lacksBluetoothPermissions()) {
            showTypeView(1);
            return;
        }
        if (Build.VERSION.SDK_INT < 31 && !BluetoothHelper.isLocationEnabled(BaseApplication.mCtx)) {
            showTypeView(0);
        } else if (!BluetoothHelper.isBluetoothOn()) {
            showTypeView(0);
        } else {
            showTypeView(2);
            resetScan();
        }
    }

    /**
     * Shows a dialog for the first failing check, in the same order as startScanIfReady. Bluetooth
     * counts as off when either isBluetoothEnable or isBluetoothOn is false. When nothing fails it
     * does nothing, since onResume already handles the scan.
     */
    private void checkBluetooth() {
        DorbevoLog.debugCaller("-->> debug checkBluetooth isLocationEnabled " + BluetoothHelper.isLocationEnabled(BaseApplication.mCtx) + "  isBluetoothEnable  " + BluetoothHelper.isBluetoothEnable() + " isBluetoothOn " + BluetoothHelper.isBluetoothOn());
        if (lacksBluetoothPermissions()) {
            showPermissionDialog();
            return;
        }
        if (Build.VERSION.SDK_INT < 31 && !BluetoothHelper.isLocationEnabled(BaseApplication.mCtx)) {
            showLocationDialog();
        } else if (!BluetoothHelper.isBluetoothEnable() || !BluetoothHelper.isBluetoothOn()) {
            showBluetoothDisabledDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer first so no countdown callback reaches this screen once it is being
        // destroyed.
        stopCountDown();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks on every resume, so coming back from system settings or a permission screen
        // restarts the scan. When all checks pass, each resume starts a new scan and countdown.
        startScanIfReady();
    }

    /**
     * From API 31, Bluetooth scanning needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT; below that it
     * relies on the location permissions in ConstantValue. Returns true when any required
     * permission is missing.
     */
    private boolean lacksBluetoothPermissions() {
        return !(Build.VERSION.SDK_INT >= 31 ? EasyPermissions.hasPermissions(BaseApplication.mCtx, "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT") : EasyPermissions.hasPermissions(BaseApplication.mCtx, ConstantValue.locationPermissions));
    }

    private void showBluetoothDisabledDialog() {
        dismissAlertDialog();
        this.alertDialog = DialogNewStyleUtil.showConfirmDialogWithSubMessage(this, getString(R.string.alert_title_bluetooth), getString(R.string.alert_description_bluetooth), R.string.dorbevo_cancel, R.string.alert_action_turn_on, false, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override // com.dorbevo.home.util.DialogNewStyleUtil.OnClickConfirmButtonListener
            public void onCancel3() {
            }

            @Override // com.dorbevo.home.util.DialogNewStyleUtil.OnClickConfirmButtonListener
            public void onConfirm4() {
                // Request code 1025 brings the user's answer back through onActivityResult.
                BluetoothHelper.startBluetooth(DorbevoAddDeviceSelectActivity.this, 1025);
            }
        });
    }

    /**
     * Title, text and the permissions requested on confirm follow the same API 31 split as
     * lacksBluetoothPermissions; cancel only closes the dialog.
     */
    private void showPermissionDialog() {
        String title;
        String description;
        dismissPermissionDialog2();
        if (Build.VERSION.SDK_INT >= 31) {
            title = getString(R.string.altert_title_bluetooth_permission);
            description = getString(R.string.alert_description_bluetooth_permission);
        } else {
            title = getString(R.string.alert_title_location_permission);
            description = getString(R.string.alert_description_location_permission);
        }
        this.permissionDialog2 = DialogNewStyleUtil.showConfirmDialogWithSubMessage(this, title, description, R.string.dorbevo_cancel, R.string.dorbevo_settings, false, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override // com.dorbevo.home.util.DialogNewStyleUtil.OnClickConfirmButtonListener
            public void onCancel3() {
            }

            @Override // com.dorbevo.home.util.DialogNewStyleUtil.OnClickConfirmButtonListener
            public void onConfirm4() {
                if (Build.VERSION.SDK_INT >= 31) {
                    DorbevoAddDeviceSelectActivity.this.requestPermissionsIfNeeded(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"});
                } else {
                    DorbevoAddDeviceSelectActivity.this.requestPermissionsIfNeeded(ConstantValue.locationPermissions);
                }
            }
        });
    }

    /**
     * Rebuilds the adapter data from every entry gathered so far, then picks the list or empty
     * state. The observer calls it each time new devices arrive.
     */
    final void updateBluetoothDevices() {
        this.bluetoothDevices.clear();
        this.bluetoothDevices.addAll(IotSmartBleProcessor.INSTANCE.toBeanList(this.scannedDevices));
        this.bluetoothScanAdapter.setData(this.bluetoothDevices);
        showDeviceListOrEmpty();
    }

    /**
     * Countdown end path; the views are left alone when the activity is already destroyed.
     */
    private void refreshIfAlive() {
        if (isDestroyed()) {
            return;
        }
        showDeviceListOrEmpty();
    }

    /**
     * Ends any previous animator before replacing it, so an old infinite rotation cannot keep
     * running. The new one turns the icon from 0 to 360 degrees every 1500 ms at constant speed
     * and repeats without end (-1 is ObjectAnimator.INFINITE).
     */
    private void initRotateAnimator() {
        if (this.rotateAnimator != null) {
            this.rotateAnimator.end();
        }
        this.rotateAnimator = ObjectAnimator.ofFloat(this.ivSearchLoading, "Rotation", 0.0f, 360.0f);
        this.rotateAnimator.setDuration(1500L);
        this.rotateAnimator.setInterpolator(new LinearInterpolator());
        this.rotateAnimator.setRepeatCount(-1);
    }

    /**
     * Emits a tick every second, starting at 0 after the first second. Ticks are produced on the
     * io scheduler and delivered on the main thread. onNext ends the timer at the tick equal to
     * countDownSeconds and refreshes the view. The flatMap error after that tick is a second stop
     * path that onError recognises by the message "end". Example: were countDownSeconds 10, ticks
     * 0 to 10 arrive from 1 s to 11 s, and tick 10 stops it. stopCountDown runs first so only one
     * timer is live.
     */
    public void startCountDown() {
        stopCountDown();
        this.countDownSubscription = Observable.interval(1000L, TimeUnit.MILLISECONDS).flatMap(new Func1<Long, Observable<Long>>() {
            @Override // rx.functions.Func1
            public Observable<Long> call(Long time) {
                if (time.longValue() > TuYaBlueToothScanHelper.countDownSeconds) {
                    return Observable.error(new Throwable("end"));
                }
                return Observable.just(time);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override // rx.Observer
            public void onCompleted() {
            }

            @Override // rx.Observer
            public void onError(Throwable throwable) {
                DorbevoLog.debugCaller("-->> debug startCountDown onError msg=" + throwable.getMessage());
                // Errors with any other message are only logged and leave the current state as it
                // is.
                if ("end".equalsIgnoreCase(throwable.getMessage())) {
                    DorbevoAddDeviceSelectActivity.this.stopCountDown();
                    DorbevoAddDeviceSelectActivity.this.refreshIfAlive();
                }
            }

            @Override // rx.Observer
            public void onNext(Long time) {
                DorbevoLog.debugCaller("-->> debug startCountDown onNext time=" + time);
                if (time.longValue() >= TuYaBlueToothScanHelper.countDownSeconds) {
                    DorbevoAddDeviceSelectActivity.this.stopCountDown();
                    DorbevoAddDeviceSelectActivity.this.refreshIfAlive();
                }
            }
        });
    }

    /**
     * Unsubscribes only a live subscription. The field is not cleared, so calling this twice, or
     * before any countdown, does nothing.
     */
    public void stopCountDown() {
        Subscription subscription = this.countDownSubscription;
        if (subscription != null && !subscription.isUnsubscribed()) {
            this.countDownSubscription.unsubscribe();
        }
    }

    /**
     * Maps the model's IpcType string to a bind request. The 360, indoor, baby and outdoor models
     * use flag 2 without network mode, and the 5G 360 uses flag 1 with network mode. The doorbell
     * and pro models start the gateway flow instead: the gateway list when hasGatewayDevices is
     * true, otherwise the gateway mode screen. An unmatched type does nothing, and type must not
     * be null.
     */
    private void onIpcTypeSelected(String type) {
        if (type.equals(IpcType.IPC_100.getType())) {
            openPanel(2, "Cam360", false);
            return;
        }
        if (type.equals(IpcType.IPC_100G.getType())) {
            openPanel(1, "Cam360", true);
            return;
        }
        if (type.equals(IpcType.IPC_1080.getType())) {
            openPanel(2, "CamIndoor", false);
            return;
        }
        if (type.equals(IpcType.IPC_007D.getType())) {
            openPanel(2, "CamIndoor", false);
            return;
        }
        if (type.equals(IpcType.IPC_200.getType())) {
            openPanel(2, "CamOutdoor", false);
            return;
        }
        if (type.equals(IpcType.IPC300_CAM.getType())) {
            if (DorbevoDeviceHelper.hasGatewayDevices()) {
                GatewayListActivity.launch(this, IpcType.IPC300_CAM.getType());
                return;
            } else {
                GatewayModeActivity.start(IpcType.IPC300_CAM.getType());
                return;
            }
        }
        if (type.equals(IpcType.IPC500_CAM.getType())) {
            if (DorbevoDeviceHelper.hasGatewayDevices()) {
                GatewayListActivity.launch(this, IpcType.IPC500_CAM.getType());
            } else {
                GatewayModeActivity.start(IpcType.IPC500_CAM.getType());
            }
        }
    }

    /**
     * Receives the scan map from IotSmartBleProcessor's LiveData and keeps only what its filter
     * accepts. The rest is converted to beans and merged into the activity's scannedDevices. A
     * null or empty conversion leaves the list untouched.
     */
    static class BleScanResultObserver implements androidx.lifecycle.Observer<Map<String, ScanResult>> {
        DorbevoAddDeviceSelectActivity activity;

        @Override // androidx.lifecycle.Observer
        public void onChanged(Map<String, ScanResult> foundDevices) {
            Map filterBleDevices = IotSmartBleProcessor.INSTANCE.filterBleDevices(foundDevices);
            Map deviceBleInfoBeanMap = IotSmartBleProcessor.INSTANCE.toBeanMap(filterBleDevices);
            if (deviceBleInfoBeanMap != null && !deviceBleInfoBeanMap.isEmpty()) {
                this.activity.scannedDevices.putAll(deviceBleInfoBeanMap);
                this.activity.updateBluetoothDevices();
            }
            if (foundDevices != null) {
                foundDevices.isEmpty();
            }
        }
    }

    /**
     * Opens the network configuration page through YRMiddleServiceManager for the tapped device,
     * passing type 2 and its Bluetooth address as peripheralID. Entries without a BLE bean are
     * ignored, and the response is only logged.
     */
    static class ScannedDeviceClickListener implements TuYaBluetoothScanAdapter.TuyaBluetoothDeviceListener {
        @Override // com.dorbevo.home.tuya.scan.adapter.TuYaBluetoothScanAdapter.TuyaBluetoothDeviceListener
        public void onDeviceClicked(DeviceBleInfoBean deviceInfoBean) {
            if (deviceInfoBean == null || deviceInfoBean.iotBleDeviceBean == null) {
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("type", 2);
            params.put("peripheralID", deviceInfoBean.iotBleDeviceBean.getDevice().getAddress());
            YRMiddleServiceManager.requestAsync("yrcx://yrconfignet/openpage", params, new YRMiddleServiceListener() {
                @Override // com.mivizo.base.middleservice.YRMiddleServiceListener
                public void onCall(YRMiddleServiceResponse response) {
                    YRLog.INSTANCE.d(DorbevoAddDeviceSelectActivity.TAG, "initTuYaBlueToothScanDevice onItemClick response=" + response.toString());
                }
            });
        }
    }

    /**
     * Click target for the pairing-mode phrase in the scanning tip; it opens
     * TuYaBlueToothParingModeActivity from the activity set in initBluetoothList.
     */
    static class PairingModeLinkSpan extends ClickableSpan {
        DorbevoAddDeviceSelectActivity activity;

        @Override // android.text.style.ClickableSpan
        public void onClick(View view) {
            TuYaBlueToothParingModeActivity.start(this.activity);
        }
    }
}
