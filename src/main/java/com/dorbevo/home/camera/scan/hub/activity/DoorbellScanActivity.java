package com.dorbevo.home.camera.scan.hub.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dylanc.loadingstateview.LoadingStateView;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.configure.CountryUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.AddedState;
import com.dorbevo.home.bean.camera.DeviceInfoEntity;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.bean.camera.OnlineType;
import com.dorbevo.home.camera.hub.activity.GatewayNameActivity;
import com.dorbevo.home.camera.scan.hub.presenter.DoorbellScanPresenterImpl;
import com.dorbevo.home.camera.scan.hub.presenter.IDoorbellScanPresenter;
import com.dorbevo.home.camera.scan.hub.view.DoorbellConnectingViewDelegate;
import com.dorbevo.home.camera.scan.hub.view.DoorbellErrorViewDelegate;
import com.dorbevo.home.camera.scan.hub.view.IDoorbellScanView;
import com.dorbevo.home.common.cache.DevInfoEntityCache;
import com.dorbevo.home.common.cache.DorbevoScanDeviceCache;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.push.TrackAnalytics;
import com.dorbevo.home.util.MD5Util;
import com.dorbevo.home.util.Util;
import com.dorbevo.home.util.WifiTools;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.DeviceBindStatusResult;
import com.dorbevo.sdk.device.bean.APNetCfg;
import com.dorbevo.sdk.device.bean.APPairStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoorbellScanActivity extends BaseActivity implements IDoorbellScanView {
    public String tag = DoorbellScanActivity.class.getSimpleName();
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.ivConnectSuccess)
    ImageView ivConnectSuccess;
    @BindView(R.id.ivConnectFail)
    ImageView ivConnectFail;
    @BindView(R.id.btnSolve)
    Button btnSolve;
    @BindView(R.id.tvHelp)
    TextView tvHelp;
    @BindView(R.id.pbParing)
    ProgressBar pbParing;
    private String ssid;
    private String password;
    /**
     * Device uuid, null until onApPairSucceeded or a SUCCESS onPairStatusChanged sets it.
     * queryChimeInfo, removeHub and GatewayNameActivity all receive it as it stands.
     */
    private String uuid;
    /**
     * Parsed from the IPC_MODEL extra. Its type string picks the super-cam path, configures the
     * error view delegate and filters the cache in gotoResultActivity.
     */
    private IpcType ipcType;
    /**
     * Compared with BELL_CONNECT_WIRELESS to set the isWifi flag passed to the presenter, and
     * forwarded unchanged to GatewayNameActivity.
     */
    private String connectMode;
    private IDoorbellScanPresenter presenter;
    private LoadingStateView loadingStateView;
    /**
     * True when the requested model is an IPC500 type. When set, a successful chime result whose
     * device type fails isIpc500OrV2Type ends as a failure after removeHub.
     */
    private boolean addSuperCam = false;
    /**
     * Read when the presenter timer ends (onTimerFinished) to choose success or failure. Set by scan
     * or bind success and cleared by a register result.
     */
    private boolean paringSuccess = false;
    /**
     * Lets showConnectFailed and onDestroy together send the camera update broadcast at most once.
     * onDestroy resets it after its own check.
     */
    private boolean sendConnected = false;
    /**
     * Set in startApPairing. onDestroy treats a non-null value as the sign that the request must
     * be unregistered and the process network binding cleared.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doorbell_scan);
        // Views must be bound before initView uses them. initData must run before initView because
        // initView reads ipcType and, through startConnecting, presenter.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null only when initData returned early on a null launch intent, so this
        // call and releasePresenterTasks both check it.
        if (presenter != null) {
            presenter.destroy();
        }
        releasePresenterTasks();
        if (networkCallback != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
            // Passing null undoes the process-wide binding made in onAvailable, so later sockets
            // follow the system default network again. API 23+ uses bindProcessToNetwork, older
            // versions use the static setProcessDefaultNetwork.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager.bindProcessToNetwork(null);
            } else {
                ConnectivityManager.setProcessDefaultNetwork(null);
            }
        }
        DorbevoLog.debug("-->> debug onDestroy checkUpdateCamera ");
        // Sends the update broadcast only if showConnectFailed has not already sent it during this
        // screen's life.
        checkUpdateCamera();
        sendConnected = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearKeepScreenOn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        keepScreenOn();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void checkUpdateCamera() {
        DorbevoLog.debug("-->> debug checkUpdateCamera mIsSendConnected " + sendConnected);
        // The first call sets the flag, so for example showConnectFailed followed by onDestroy
        // yields one broadcast, not two.
        if (!sendConnected) {
            sendUpdateCameraBroadcast();
            sendConnected = true;
        }
    }

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.btnSolve, R.id.tvHelp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // ivLeft stays invisible until showConnectFailed reveals it, so this close path is
            // only reachable after a failure.
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                HomeActivity.startHomeWithRefresh(this, "TYPE_ADD_DEVICE");
                break;
            // Restarts the add flow for the same model type through gotoAddDevice, which also
            // finishes this screen.
            case R.id.btnSolve:
                gotoAddDevice();
                finish();
                break;
            case R.id.tvHelp:
                DoorebellScanHelpActivity.start(this);
                finish();
                break;
            default:
                break;
        }
    }

    private void initData() {
        // Extras come from getLaunchIntent rather than getIntent. With no launch intent the screen
        // finishes and no presenter is created.
        Intent intent = getLaunchIntent();
        if (intent == null) {
            finish();
            return;
        }
        ssid = getLaunchIntent().getStringExtra("INTENT_KEY_SSID");
        password = getLaunchIntent().getStringExtra("INTENT_KEY_PSD");
        ipcType = IpcType.getIpcType(getLaunchIntent().getStringExtra("IPC_MODEL"));
        connectMode = getLaunchIntent().getStringExtra("INTENT_KEY_BELL_CONNECT_MODE");
        presenter = new DoorbellScanPresenterImpl(this);
        // Both caches are emptied before pairing starts, so device entries from an earlier attempt
        // do not reach the check in gotoResultActivity.
        clearScanCache();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is ignored while pairing
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        // Both title icons start hidden. Only ivLeft is revealed later, by showConnectFailed.
        ivLeft.setVisibility(View.INVISIBLE);
        ivRight.setVisibility(View.INVISIBLE);
        ivRight.setImageResource(R.drawable.close_gray);
        tvTitle.setText(R.string.add_camera_paring);

        loadingStateView = new LoadingStateView(findViewById(R.id.content_view));
        // The error delegate receives the model type. startConnecting, showConnectFailed and
        // gotoResultActivity then switch between the loading, error and content views.
        loadingStateView.register(new DoorbellConnectingViewDelegate(), new DoorbellErrorViewDelegate(this, ipcType.getType()));
        setupHelpText();
        // Must run after initData sets ipcType and before any chime result arrives, because
        // onChimeInfoLoaded reads addSuperCam.
        checkAddSuperCam();
        hideResultViews();
        // Called last, so the timer and AP pairing only start once every view and the state
        // delegates are ready.
        startConnecting();
    }

    private void sendUpdateCameraBroadcast() {
        // Sent through LocalBroadcastManager, so only receivers registered with it inside this app
        // process get it.
        Intent intent = new Intent("BROADCAST.KEY.UPDATE.CAMERA");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void setupHelpText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String helpText = this.getString(R.string.bell_install_help);
        spannableStringBuilder.append(helpText);
        // The whole help string is one link to the help screen. The LinkMovementMethod set below
        // is what lets the ClickableSpan receive taps.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                DoorebellScanHelpActivity.start(DoorbellScanActivity.this);
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, 0, helpText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHelp.setText(spannableStringBuilder);
        // The text is set again after the colour span is added, so the view shows both spans over
        // the full string.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant));
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, helpText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHelp.setMovementMethod(LinkMovementMethod.getInstance());
        tvHelp.setText(spannableStringBuilder);
    }

    private void hideResultViews() {
        ivConnectSuccess.setVisibility(View.GONE);
        ivConnectFail.setVisibility(View.GONE);
        btnSolve.setVisibility(View.GONE);
        tvHelp.setVisibility(View.GONE);
    }

    @Override
    public void showScanMessage(String msg) {

    }

    @Override
    public void onChimeInfoLoaded(String result, BindDevice device) {
        if (isDestroyed()) {
            return;
        }
        // Only a SUCCESS result with a typed device is checked against the model. For example,
        // with addSuperCam false any typed device goes to the naming flow; with addSuperCam true
        // and a device type that isIpc500OrV2Type rejects, the hub is removed and failure is
        // shown.
        if ("SUCCESS".equalsIgnoreCase(result) && device != null && !TextUtils.isEmpty(device.getType())) {
            boolean isHubV2 = DorbevoDeviceHelper.isIpc500OrV2Type(device.getType());
            DorbevoLog.debug("-->> debug notifyGetChimeStatus  mAddSuperCam " + addSuperCam + " isHubV2 " + isHubV2);
            if (!addSuperCam || isHubV2) {
                finishConnectSuccess();
            } else {
                handleSuperCamBind();
            }
        } else {
            // A failed or empty chime answer does not stop the flow: a bind_device event is logged
            // with fixed doorbell parameters and the device is then treated as connected.
            Map<String, String> param = new HashMap<>();
            param.put("category", "doorbell");
            param.put("brand", "yr");
            param.put("is_low_power", "0");
            TrackAnalytics.instance.logEvent(this, "bind_device", param);

            finishConnectSuccess();
        }
    }

    @Override
    public void onScanDeviceFailed(String msg) {
        DorbevoLog.debug("-->> debug onScanDeviceFailed  msg " + msg);
    }

    /**
     * uuid is only set by a successful AP pairing or a successful pair-status query, so it may still be null
     * here.
     */
    private void handleSuperCamBind() {
        // Removal is only requested here. Failure is shown at once, without waiting for the
        // outcome of removeHub.
        if (presenter != null) {
            presenter.removeHub(uuid);
        }
        showConnectFailed();
    }

    private void finishConnectSuccess() {
        showConnectSuccess();
        // Shows the success state first, then waits 1500 (in Util.delayTask's units) before
        // opening the naming screen. The destroyed check covers the screen closing during that
        // wait.
        Util.delayTask(1500, new Util.OnDelayTaskFinishListener() {
            @Override
            public void onFinish() {
                if (isDestroyed()) {
                    return;
                }
                gotoNameActivity();
            }
        });
    }

    private void gotoNameActivity() {
        if (isDestroyed()) {
            return;
        }
        DorbevoLog.debug("-->> debug DoorbellScanActivity gotoNameActivity");
        // Passes on the uuid, the Wi-Fi credentials, the model type and the connect mode gathered
        // here, then finishes this screen.
        GatewayNameActivity.launch(this, uuid, null, ssid, password, ipcType.getType(), connectMode, GatewayNameActivity.MODE_GATEWAY);
        finish();
    }

    private void gotoAddDevice() {
        GatewayAddActivity.launch(this, ipcType.getType());
        finish();
    }

    private void showConnectFailed() {
        // Shows the error view, hides the progress bar and reveals ivLeft as the way out, then
        // sends the update broadcast through checkUpdateCamera.
        loadingStateView.showErrorView();
        hideProgressBar();
        tvTitle.setText(R.string.add_baseStation_failed_title);
        ivLeft.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.INVISIBLE);
        checkUpdateCamera();
    }

    private void showConnectSuccess() {
        hideProgressBar();
        loadingStateView.showContentView();
        tvTitle.setText(R.string.connected);
        tvInfo.setText(R.string.doorbell_connect_success_info);
        pbParing.setProgress(100);
        ivConnectSuccess.setVisibility(View.VISIBLE);
    }

    /**
     * The presenter timer bounds the whole attempt. When it ends, onTimerFinished decides the result
     * from paringSuccess.
     */
    private void startConnecting() {
        presenter.startTimer();
        startApPairing();
        loadingStateView.showLoadingView();
    }

    private void releasePresenterTasks() {
        // Stops the timer, the release work, the device scan and the chime polling. It can run
        // twice in one attempt, for example from onScanStarted and later from onDestroy.
        if (presenter != null) {
            presenter.stopTimer();
            presenter.release();
            presenter.stopScanDevice();
            presenter.stopGetChimeInfo();
        }
    }

    @Override
    public void showProgress(int progress) {
        // Progress updates that arrive after the screen is destroyed are dropped.
        if (isDestroyed()) {
            return;
        }
        pbParing.setProgress(progress);
    }

    public static void launch(Context context, String ssid, String password, String model, String connectMode) {
        // The extras use the same keys initData reads. model is the string that IpcType.getIpcType
        // parses.
        Intent intent = new Intent(context, DoorbellScanActivity.class);
        intent.putExtra("INTENT_KEY_SSID", ssid);
        intent.putExtra("INTENT_KEY_PSD", password);
        intent.putExtra("IPC_MODEL", model);
        intent.putExtra("INTENT_KEY_BELL_CONNECT_MODE", connectMode);
        context.startActivity(intent);
    }

    private void gotoResultActivity() {
        if (isDestroyed()) {
            return;
        }
        DorbevoLog.debug("-->> debug DoorbellScanActivity toResultActivity");
        // Only cached devices of this screen's model type count. With none cached, the screen
        // stays on the error view instead of opening the result screen.
        List<DeviceInfoEntity> devices = DevInfoEntityCache.getInstance().getDevicesFor(ipcType.getType());
        if (CollectionUtil.isEmpty(devices)) {
            loadingStateView.showErrorView();
        } else {
            DoorbellScanResultActivity.start(this, ipcType.getType());
            finish();
        }
    }

    private void hideProgressBar() {
        pbParing.setVisibility(View.GONE);
    }

    private void startApPairing() {
        // The Wi-Fi request stays registered until onDestroy. Its callback binds the whole process
        // to a matching network, and the binding is cleared again when that network is lost.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder request = new NetworkRequest.Builder();
        request.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Bind the process to the Wi-Fi network while it is available
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                boolean ret;
                DorbevoLog.debug(tag, "-->> debug onAvailable: network" + network);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ret = connectivityManager.bindProcessToNetwork(network);
                } else {
                    ret = ConnectivityManager.setProcessDefaultNetwork(network);
                }
                DorbevoLog.info(tag, String.format("-->> debug bindProcessToNetwork %s", ret ? "success" : "failed"));
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    connectivityManager.bindProcessToNetwork(null);
                } else {
                    ConnectivityManager.setProcessDefaultNetwork(null);
                }
            }
        };
        connectivityManager.requestNetwork(request.build(), networkCallback);
        GlobalPrefs mPref = GlobalPrefs.getInstance(BaseApplication.mCtx);
        APNetCfg apNetCfg = new APNetCfg();
        apNetCfg.ssid = ssid;
        apNetCfg.psd = password;
        apNetCfg.uid = savedUserId;
        // A null or empty region passes through unchanged; any other value is upper-cased, so "us"
        // becomes "US".
        apNetCfg.region = TextUtils.isEmpty(mPref.getRegion()) ? mPref.getRegion() : mPref.getRegion().toUpperCase();
        apNetCfg.zone = CountryUtil.getCurrentTimeZone() + ".00";
        // isWifi is true only for the exact string BELL_CONNECT_WIRELESS; any other mode sends
        // false to the presenter.
        boolean isWifi = connectMode.equals("BELL_CONNECT_WIRELESS");
        DorbevoLog.debug("-->> debug" + " uid " + savedUserId + " ssid " + ssid + " isWifi " + isWifi);
        if (presenter != null) {
            presenter.startScanApDevice(apNetCfg, isWifi);
        }
    }

    private void checkAddSuperCam() {
        // Depends on ipcType, so it must follow initData.
        addSuperCam = DorbevoDeviceHelper.isIpc500Type(ipcType.getType());
    }

    @Override
    public void onTimerFinished() {
        if (isDestroyed()) {
            return;
        }
        // paringSuccess is true here only if onScanStarted or onDeviceBound ran and no later
        // onBindStatusChanged cleared it.
        DorbevoLog.info("-->> debug onTimerFinish mIsParingSuccess " + paringSuccess);
        releasePresenterTasks();
        handleParingResult(paringSuccess);
    }

    public void handleParingResult(boolean isParingSuccess) {
        if (isDestroyed()) {
            return;
        }
        // Success shows nothing yet: it asks for chime info on uuid, and the answer arrives in
        // onChimeInfoLoaded. Failure shows the error state at once and opens the result screen
        // after a delay.
        if (isParingSuccess) {
            presenter.queryChimeInfo(uuid);
        } else {
            showConnectFailed();
            hideProgressBar();
            gotoResultActivityDelayed();
        }
    }

    private void gotoResultActivityDelayed() {
        // Waits 1000 here, against 1500 on the success path. The destroyed check covers the screen
        // closing during the wait.
        Util.delayTask(1000, new Util.OnDelayTaskFinishListener() {
            @Override
            public void onFinish() {
                if (isDestroyed()) {
                    return;
                }
                gotoResultActivity();
            }
        });
    }

    private void clearScanCache() {
        DorbevoScanDeviceCache.getInstance().clearDevices();
        DevInfoEntityCache.getInstance().clear();
    }

    @Override
    public void onScanStarted() {
        if (isDestroyed()) {
            return;
        }
        DorbevoLog.info("-->> debug onScanDeviceSuccess ");
        // Unlike onDeviceBound, this also stops the presenter timer before taking the success
        // path.
        paringSuccess = true;
        releasePresenterTasks();
        handleParingResult(true);
    }

    /**
     * Unlike onScanStarted, this leaves the timer running. Only the scan and chime polling
     * stop.
     */
    @Override
    public void onDeviceBound(BindDevice device) {
        if (isDestroyed()) {
            return;
        }
        // Because paringSuccess stays true and the timer keeps running, a later onTimerFinished
        // would also take the success branch.
        paringSuccess = true;
        presenter.stopScanDevice();
        presenter.stopGetChimeInfo();
        handleParingResult(true);
    }

    /**
     * The uuid that comes with the pairing result is kept. Polling for it restarts after WifiTools
     * restores the network.
     */
    @Override
    public void onApPairSucceeded(int pairResult, int code, String uuid) {
        if (isDestroyed()) {
            return;
        }
        DorbevoLog.debug("-->> debug DoorbellScanActivity APPair uuid " + uuid);
        // The network is restored and the presenter released before scan and chime polling start
        // on the uuid reported by pairing.
        this.uuid = uuid;
        WifiTools.getInstance().restoreNetwork();
        presenter.release();
        presenter.startScanDevice(uuid);
        presenter.startGetChimeInfo(uuid);
    }

    @Override
    public void onPairStatusChanged(String result, APPairStatus status, String uuid) {
        if (isDestroyed()) {
            return;
        }
        DorbevoLog.debug("-->> debug onQueryAPPairStatus result " + result + "  uuid " + uuid);
        // Results other than SUCCESS are ignored. On SUCCESS the running scan is stopped and
        // restarted for the reported uuid, and chime polling starts for it.
        if ("SUCCESS".equalsIgnoreCase(result)) {
            this.uuid = uuid;
            presenter.stopScanDevice();
            presenter.startScanDevice(uuid);
            presenter.startGetChimeInfo(uuid);
        }
    }

    @Override
    public void onBindStatusChanged(DeviceBindStatusResult deviceBindStatusResult) {
        if (isDestroyed()) {
            return;
        }
        // Any bind status result ends the attempt as a failure, even after an earlier callback set
        // paringSuccess.
        paringSuccess = false;
        releasePresenterTasks();
        if (deviceBindStatusResult != null) {
            BindDevice device = new BindDevice();
            device.setUuid(MD5Util.computeMd5(Long.toString(System.currentTimeMillis())));
            device.setType(deviceBindStatusResult.getData().getProduct_model());
            device.setAccount(deviceBindStatusResult.getData().getAccount());
            device.setOnline(1);
            List<BindDevice> devices = new ArrayList<>();
            devices.add(device);
            // Once cached, gotoResultActivity can find this entry, but only if its product model
            // equals ipcType's type.
            saveBindDevices(devices);
        }
        handleParingResult(false);
    }

    private void saveBindDevices(List<BindDevice> bindDevices) {
        // Entries that are null, or lack an account or a type, are skipped. Each kept entry is
        // cached as OTHER_ADDED with platform 1, and is online only when getOnline() is exactly 1.
        for (BindDevice device : CollectionUtil.safeFor(bindDevices)) {
            if (device == null || TextUtils.isEmpty(device.getAccount()) || TextUtils.isEmpty(device.getType())) {
                continue;
            }
            DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
            deviceInfoEntity.setDeviceId(device.getUuid());
            deviceInfoEntity.setModel(device.getType());
            deviceInfoEntity.setOwnerAccount(device.getAccount());
            deviceInfoEntity.setOnlineType(device.getOnline() == 1 ? OnlineType.ONLINE : OnlineType.OFFLINE);
            deviceInfoEntity.setAddedState(AddedState.OTHER_ADDED);
            deviceInfoEntity.setPlatform(1);
            DevInfoEntityCache.getInstance().saveDevice(deviceInfoEntity);
        }
    }
}
