/*
 * Asks the user to join the device's Wi-Fi network, then opens DoorbellScanActivity. Done opens
 * the system Wi-Fi settings and sets connectPending. Each resume calls the presenter's
 * checkNetworkConnected. In onNetworkChecked, a disconnected result can show a dialog, and a
 * connected result asks the presenter to load the Wi-Fi name. WifiReceiver passes the SSID of each
 * newly connected network to onWifiNameLoaded, which either rejects it with a toast or moves on to
 * scanning. scanStarted records whether scanning was reached; onDestroy sends the camera-update
 * broadcast only when it was not, then removes the pending runnable and the receiver.
 */
package com.dorbevo.home.camera.scan.hub.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.camera.scan.hub.presenter.DoorbellApPresenterImpl;
import com.dorbevo.home.camera.scan.hub.presenter.IDoorbellApPresenter;
import com.dorbevo.home.camera.scan.hub.view.IDoorbellApView;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.LocationChecker;
import com.dorbevo.home.util.ToastUtil;

import kotlin.Unit;

public class DoorbellAPActivity extends BaseActivity implements IDoorbellApView {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    private String ssid;
    private String password;
    /**
     * Set when Done opens Wi-Fi settings; onWifiNameLoaded acts only while it is true, and repeat
     * Done taps do nothing until a rejected network clears it.
     */
    private boolean connectPending;
    private IpcType ipcType;
    private IDoorbellApPresenter presenter;
    /**
     * Becomes true once the move to the scan screen is underway; while it is still false,
     * onDestroy sends the update broadcast.
     */
    private boolean scanStarted = false;
    /**
     * Read from the launch extra, which defaults to true; when false, a failed network check shows
     * no dialog.
     */
    private boolean wifiInfoEnabled;
    private WifiReceiver wifiReceiver;
    /**
     * Static and bound to the looper of the thread that initializes the class, so it outlives each
     * activity instance; onDestroy removes scanRunnable from it.
     */
    private static final Handler mainHandler = new Handler(Looper.myLooper());
    private final LocationChecker locationChecker;
    private String bellConnectModel;
    private AlertDialog connectDialog = null;
    private Runnable scanRunnable;

    public DoorbellAPActivity() {
        // A false location result finishes the screen through onLocationChecked.
        this.locationChecker = LocationChecker.createChecker(this, (Boolean checked) -> this.onLocationChecked(checked));
        connectDialog = null;
        // Reads ssid and password when it runs, not when it is created; the isDestroyed check
        // stops a delayed post from launching the scan after the screen has gone.
        scanRunnable = new Runnable() {
            public void run() {
                if (isDestroyed()) {
                    return;
                }
                DoorbellScanActivity.launch(DoorbellAPActivity.this, ssid, password, ipcType.getType(), bellConnectModel);
                finish();
            }
        };
        wifiDialog = null;
    }

    /**
     * Despite its name, this runs the presenter's network check; the check is skipped when the
     * presenter is null, as it is after initData found no launch intent.
     */
    private void stopPresenter() {
        if (this.presenter != null) {
            this.presenter.checkNetworkConnected();
        }
    }
    /**
     * Sends the broadcast at most once per instance, because it sets scanStarted afterwards.
     */
    private void sendUpdateIfNeeded() {
        if (!scanStarted) {
            sendUpdateBroadcast();
            scanStarted = true;
        }
    }

    private AlertDialog wifiDialog = null;

    private void dismissConnectDialog() {
        if (connectDialog != null) {
            connectDialog.dismiss();
            connectDialog = null;
        }
    }

    private void dismissWifiDialog() {
        if (wifiDialog != null) {
            wifiDialog.dismiss();
            wifiDialog = null;
        }
    }

    /**
     * The Kotlin callback type requires a Unit result; null is returned in its place.
     */
    private Unit onLocationChecked(Boolean checked) {
        if (!checked) {
            finish();
        }
        return null;
    }

    /**
     * INTENT_KEY_WIFI_INFO defaults to true when absent; the string extras are null when absent.
     */
    private void initData() {
        if (getLaunchIntent() == null) {
            finish();
        } else {
            this.ssid = getLaunchIntent().getStringExtra("INTENT_KEY_SSID");
            this.password = getLaunchIntent().getStringExtra("INTENT_KEY_PSD");
            this.wifiInfoEnabled = getLaunchIntent().getBooleanExtra("INTENT_KEY_WIFI_INFO", true);
            // ipcType.getType() is later passed to the scan screen.
            this.ipcType = IpcType.getIpcType(getLaunchIntent().getStringExtra("IPC_MODEL"));
            this.bellConnectModel = getLaunchIntent().getStringExtra("INTENT_KEY_BELL_CONNECT_MODEL");
            presenter = new DoorbellApPresenterImpl(this);
        }
    }

    private void initView() {
        // bellConnectModel must be non-null here. BELL_CONNECT_WIRELESS shows the tip with the
        // failed-to-find title, and every other mode hides it.
        if (this.bellConnectModel.equals("BELL_CONNECT_WIRELESS")) {
            tvTip.setVisibility(View.VISIBLE);
            tvTitle.setText(R.string.scan_wifi_failed_to_find_device_title);
        } else {
            tvTip.setVisibility(View.GONE);
            tvTitle.setText(R.string.add_baseStation_connect);
        }
    }

    private void sendUpdateBroadcast() {
        // Sent through LocalBroadcastManager, so only receivers inside this app's process get it.
        Intent it = new Intent("BROADCAST.KEY.UPDATE.CAMERA");
        LocalBroadcastManager.getInstance(this).sendBroadcast(it);
    }

    /**
     * Closes any connect dialog already open before showing a new one; its button opens Wi-Fi
     * settings for a result with request code 53.
     */
    private void showWifiNotConnectedDialog() {
        dismissConnectDialog();
        connectDialog = DialogNewStyleUtil.showSingleButtonDialogResButton(this,
                this.getString(R.string.not_connect), this.getString(R.string.not_connect_ipc_wifi_tip),R.string.connect, false, new DialogNewStyleUtil.OnClickSingleButtonListener() {
                    @Override
                    public void onClick() {
                        startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 53);
                    }
                });
    }

    /**
     * scanStarted is set before finish so that the following onDestroy skips the update broadcast.
     */
    private void jumpToScan() {
        dismissWifiDialog();
        scanStarted = true;
        DoorbellScanActivity.launch(this, DoorbellAPActivity.this.ssid, DoorbellAPActivity.this.password, this.ipcType.getType(), bellConnectModel);
        finish();
    }

    /**
     * Defaults wifiInfoEnable to true, so a failed network check shows the dialog.
     */
    public static void start(Context context, String ssid, String password, String ipcModel, String bellConnectModel) {
        start(context, ssid, password, ipcModel, bellConnectModel, true);
    }

    public static void start(Context context, String ssid, String password, String ipcModel, String bellConnectModel, boolean wifiInfoEnable) {
        Intent intent = new Intent(context, DoorbellAPActivity.class);
        intent.putExtra("INTENT_KEY_PSD", password);
        intent.putExtra("INTENT_KEY_SSID", ssid);
        intent.putExtra("IPC_MODEL", ipcModel);
        intent.putExtra("INTENT_KEY_BELL_CONNECT_MODEL", bellConnectModel);
        intent.putExtra("INTENT_KEY_WIFI_INFO", wifiInfoEnable);
        context.startActivity(intent);
    }

    @Override
    public void onWifiNameLoaded(String result, String ssid) {
        DorbevoLog.debugCaller("-->> debug onGetSSID  error " + result + " ssid " + ssid);
        if (isDestroyed()) {
            return;
        }
        // Handled only after the Done tap opened Wi‑Fi settings. The "dorbevo-" test ignores case
        // and the quotes getSSID adds. A non-matching network shows a toast and clears
        // connectPending, so Done opens settings again.
        if (!TextUtils.isEmpty(ssid) && !ssid.toLowerCase().contains("dorbevo-") && connectPending) {
            connectPending = false;
            ToastUtil.showToast(this, getString(R.string.connection_to_wifi_find_no_ap));
        } else if (connectPending && TextUtils.isEmpty(ssid)) {
            jumpToScan();
        } else if (connectPending) {
            // For a matching name, any earlier post is removed first, so a burst of connect events
            // opens the scan screen only once, 200 ms after the last one.
            scanStarted = true;
            mainHandler.removeCallbacks(scanRunnable);
            mainHandler.postDelayed(scanRunnable, 200);
        }
    }

    @Override
    public void onNetworkChecked(boolean connected) {
        if (isDestroyed()) {
            return;
        }
        // This result arrives after the resume-time check, so coming back from settings either
        // prompts again or continues to reading the Wi-Fi name.
        if (!connected) {
            if (wifiInfoEnabled) {
                showWifiNotConnectedDialog();
            }
        } else {
            if (presenter != null) {
                presenter.loadWifiName();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doorbell_ap);
        ButterKnife.bind(this);
        initData();
        initView();
        // Location is checked at creation; a denial finishes the screen.
        locationChecker.checkLocationService();
        DorbevoDeviceHelper.removeAllConnDevices();
        // Wi‑Fi state changes feed onWifiNameLoaded through WifiReceiver.
        IntentFilter wifiTstateIntentFilter = new IntentFilter();
        wifiTstateIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        wifiReceiver = new WifiReceiver();
        // API 33 added the export flag for runtime receivers; NOT_EXPORTED still lets this system
        // broadcast arrive.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(wifiReceiver, wifiTstateIntentFilter,  Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wifiReceiver, wifiTstateIntentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissWifiDialog();
        dismissConnectDialog();
        // This runs before scanStarted is reset, so the broadcast depends on whether this instance
        // reached scanning.
        sendUpdateIfNeeded();
        scanStarted = false;
        if (mainHandler != null) {
            // The handler is static, so without this removal a pending scanRunnable would still
            // run after the activity is destroyed.
            mainHandler.removeCallbacks(scanRunnable);
        }
        // Pairs with the registration in onCreate.
        unregisterReceiver(wifiReceiver);
    }

    @OnClick({R.id.ivLeft, R.id.btnDone})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.btnDone) {
            // Only the first tap opens settings; later taps are ignored while connectPending is
            // set.
            if (!connectPending) {
                openWifiSettings();
                connectPending = true;
            }
        }
    }

    private void openWifiSettings() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
    }

    /**
     * Runs from onResume, so returning from the Wi-Fi settings screen reruns the network check.
     */
    public void checkPresenterOnResume() {
        stopPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkPresenterOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Inner class, so it calls onWifiNameLoaded on this activity; it reacts only to CONNECTED
     * states that carry a non-empty SSID.
     */
    public class WifiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo info =intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    String wifiSSID = wifiInfo.getSSID();
                    if (wifiSSID != null && !TextUtils.isEmpty(wifiSSID)) {
                        onWifiNameLoaded("SUCCESS", wifiSSID);
                    }
                }
            }
        }
    }
}
