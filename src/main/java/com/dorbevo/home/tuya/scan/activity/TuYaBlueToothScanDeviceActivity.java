/*
 * Lists nearby Bluetooth devices from two sources and hands the chosen device to a Wi-Fi setup
 * flow. The Tuya scan helper's list and generic BLE beans derived from IotSmartBleProcessor's live
 * scan map are merged into one shared list that backs the adapter, and the title shows the count.
 * A pull-down starts a presenter count-down and a scan round on both scanners; when the count-down
 * finishes, the presenter calls back, the scans stop and the next pull may scan again. Both scans
 * are stopped when the screen finishes, and the helper listener is cleared on destroy.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.lib.yriotcore.bluetooth.BluetoothController;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.tuya.DeviceBleInfoBean;
import com.dorbevo.home.common.helper.tuya.bluetooth.AddTuYaBleListener;
import com.dorbevo.home.common.helper.tuya.bluetooth.TuYaBlueToothScanHelper;
import com.dorbevo.home.platformbridge.iot.IotSmartBleProcessor;
import com.dorbevo.home.platformbridge.iot.IotSmartConfigNetProcessor;
import com.dorbevo.home.tuya.scan.adapter.TuYaBluetoothDeviceAdapter;
import com.dorbevo.home.tuya.scan.presenter.ITuyaBluetoothDevicePresenter;
import com.dorbevo.home.tuya.scan.presenter.TuyaBluetoothDeviceImpl;
import com.dorbevo.home.tuya.scan.view.ITuyaBluetoothDeviceView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tuya.smart.android.ble.api.ScanDeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

public class TuYaBlueToothScanDeviceActivity extends BaseActivity implements ITuyaBluetoothDeviceView, OnRefreshListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvBluetooth)
    RecyclerView rvBluetoothScanList;
    @BindView(R.id.content_frame)
    SmartRefreshLayout swipeToLoadLayout;

    /**
     * Backing list handed to the adapter. It is rebuilt in place with clear and addAll: Tuya
     * helper devices first, then generic BLE beans.
     */
    private List deviceList = new ArrayList();
    private TuYaBluetoothDeviceAdapter deviceAdapter;
    private ITuyaBluetoothDevicePresenter presenter;
    /**
     * Accumulates generic BLE beans from the observer, keyed as toBeanMap returns them. putAll
     * replaces an entry with a repeated key, and only startScan empties the map.
     */
    private Map scanResultMap= new HashMap<>();
    @Override
    public void showProgress(int notFoundTryLangId) {

    }

    @Override
    public void showConnectStatus(int errorCode) {

    }

    @Override
    public void onDeviceConnected() {
        finishRefreshing();
    }

    /**
     * Gate for one scan round. It starts true, goes false when a round starts and becomes true
     * again in onCountDownFinished, so a pull during a running round only restarts the refresh
     * count-down.
     */
    private boolean shouldScan = true;
    private void startScan() {
        if (shouldScan) {
            deviceList.clear();
        scanResultMap.clear();
        deviceList.addAll(TuYaBlueToothScanHelper.getInstance().getScanDeviceList());
        deviceList.addAll(IotSmartBleProcessor.INSTANCE.toBeanList(scanResultMap));
        deviceAdapter.setList(deviceList);
        updateTitle();
        shouldScan = false;
            // The count-down is started before the scans, and its end in onCountDownFinished is
            // what stops them.
            presenter.startCountDown();
            startBleScan();

    }
    }
    /**
     * Sends the scanned device to the plug Wi-Fi flow. The callback ignores its result, and unlike
     * the Tuya branch the screen stays open.
     */
    private void connectScanResult(ScanResult result){
        BluetoothDevice bluetoothDevice = result.getDevice();
        IotSmartConfigNetProcessor.INSTANCE.openPlugInputWifi(bluetoothDevice, new Function1<Map<String, ? extends Object   >, Unit>() {
            @Override
            public Unit invoke(Map<String, ? extends Object> stringMap) {
                return null;
            }
        });


    }

    private void setupAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvBluetoothScanList.setLayoutManager(layoutManager);
        deviceAdapter = new TuYaBluetoothDeviceAdapter(deviceList);
        deviceAdapter.setListener(new TuYaBluetoothDeviceAdapter.TuyaBluetoothDeviceListener() {
            @Override
            public void onDeviceClicked(DeviceBleInfoBean bean) {
                // A generic BLE bean takes precedence over a Tuya bean. A null bean, or one with
                // neither bean set, does nothing.
                if (bean != null && bean.iotBleDeviceBean != null) {
                    connectScanResult(bean.iotBleDeviceBean);
                } else if (bean != null && bean.getScanDeviceBean() != null) {
                    ScanDeviceBean deviceBean = bean.getScanDeviceBean();
                    connectScanDevice(deviceBean);
                    // The screen closes after the Tuya handoff, and onPause then stops the scans
                    // because isFinishing is true.
                    finish();
                }
            }
        });
        // The first fill uses the processor's cached devices rather than scanResultMap, which is
        // still empty, so results from an earlier scan show at once.
        deviceList.addAll(TuYaBlueToothScanHelper.getInstance().getScanDeviceList());
        List diyList=IotSmartBleProcessor.INSTANCE.getCachedBleDevices();
        deviceList.addAll(diyList);
        deviceAdapter.setList(deviceList);
        rvBluetoothScanList.setAdapter(deviceAdapter);
        deviceAdapter.addFooterView(createFooterView());

    }

    @NonNull
    private View createFooterView() {
        // Inflating against the RecyclerView without attaching gives the footer that parent's
        // layout params, while the adapter adds the view itself.
        return getLayoutInflater().inflate(R.layout.layout_blue_tooth_scan_device, rvBluetoothScanList, false);
    }

    private void connectScanDevice(ScanDeviceBean scanDeviceBean) {
        if (scanDeviceBean == null) {
            return;
        }

        IotSmartConfigNetProcessor.INSTANCE.openTuyaInputWifi(scanDeviceBean, new Function1<Map<String, ? extends Object>, Unit>() {
            @Override
            public Unit invoke(Map<String, ? extends Object> stringMap) {
                return null;
            }
        });
    }

    private void observeScanResults() {
        Observer<Map<String, ScanResult>> observer = new Observer<Map<String, ScanResult>>() {
            @Override
            public void onChanged(@Nullable Map<String, ScanResult> results) {
                // Raw results are filtered and converted before merging. The list is rebuilt only
                // when conversion yields at least one bean, so an empty update leaves the screen
                // unchanged.
                Map<String, ScanResult> diyMap = IotSmartBleProcessor.INSTANCE.filterBleDevices(results);
                Map<String, DeviceBleInfoBean> bleBeanMap = IotSmartBleProcessor.INSTANCE.toBeanMap(diyMap);

                if (bleBeanMap != null && !bleBeanMap.isEmpty()) {
                    scanResultMap.putAll(bleBeanMap);
                    refreshDeviceList();
                }

                if (results != null && !results.isEmpty()) {
                    Iterator iterator = results.entrySet().iterator();

                    while (iterator.hasNext()) {
                        Map.Entry resultEntry = (Map.Entry) iterator.next();
                        DorbevoLog.debugCaller("-->> debug scan result key = " + resultEntry.getKey() + " address=" + ((ScanResult) resultEntry.getValue()).getDevice().getAddress());
                    }
                }
            }
        };
        // Observing with this activity as lifecycle owner ties delivery to the screen's lifecycle.
        IotSmartBleProcessor.INSTANCE.getDeviceMapLiveData().observe(this, observer);
    }

    private void registerScanListener() {
        // Of the listener's callbacks, only the two scan-success ones act, and both rebuild the
        // whole list. The helper is a shared instance, which is why onDestroy sets the listener
        // back to null.
        TuYaBlueToothScanHelper.getInstance().setListener(new AddTuYaBleListener() {
            @Override
            public void onMoreDevice(List<DeviceBleInfoBean> list) {

            }

            @Override
            public void onScanTimeOut() {

            }

            @Override
            public void onStartLeScanSuccess(DeviceBleInfoBean bean) {
                refreshDeviceList();
            }

            @Override
            public void onFirstScanSuccess(DeviceBleInfoBean bean) {
                refreshDeviceList();
            }

            @Override
            public void onSelectSmartClick(DeviceBleInfoBean deviceBleInfoBean) {

            }

            @Override
            public void closePopView() {

            }
        });
    }

    private void setupRefreshLayout() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setEnableRefresh(true);
        // Only pull-down is enabled, so onRefresh is the only way the user starts a scan round.
        swipeToLoadLayout.setEnableLoadMore(false);
    }


    /**
     * Counts the adapter's data rather than deviceList, and uses zero when it is empty. For
     * example, 3 helper devices plus 2 BLE beans format the title with 5.
     */
    private void updateTitle() {
        if(deviceAdapter!=null){
            int size=0;
            List data=deviceAdapter.getData();
            if(CollectionUtil.isNotEmpty(data)){
                size=data.size();
            }
            tvTitle.setText(String.format(getString(R.string.title_device_found), size));
        }
    }

    private void startBleScan() {
        resetScanHelper();
        startTimedScan();
    }

    private void startTimedScan() {
        // The previous scan is stopped and the processor reset first, so a new timed scan never
        // overlaps an old one. The helper's scanTimeoutMillis and 4000L are passed, and the
        // completion callback does nothing.
        stopBleScan();
        BluetoothController.INSTANCE.startScan(TuYaBlueToothScanHelper.scanTimeoutMillis, 4000L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return null;
            }
        });
    }

    // Stops the Tuya helper scan and starts it again.
    private void resetScanHelper() {
        stopScanHelper();
        TuYaBlueToothScanHelper.getInstance().startScan();
    }

    /**
     * Stops the count-down and both scans but keeps the current list on screen.
     */
    private void resetScan() {
        presenter.stopCountDown();
        stopBleScan();
        stopScanHelper();
    }

    private void stopBleScan() {
        BluetoothController.INSTANCE.stopScan();
        IotSmartBleProcessor.INSTANCE.reset();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TuYaBlueToothScanDeviceActivity.class));
    }

    /**
     * Keeps the same order as the other fills and also ends any pull-to-refresh spinner, since new
     * results count as a finished refresh.
     */
    private void refreshDeviceList() {
        deviceList.clear();
        deviceList.addAll(TuYaBlueToothScanHelper.getInstance().getScanDeviceList());
        List diyList=IotSmartBleProcessor.INSTANCE.toBeanList(scanResultMap);
        deviceList.addAll(diyList);
        deviceAdapter.setList(deviceList);
        updateTitle();
        finishRefreshing();
    }

    private void finishRefreshing() {
        // finishRefresh is called only while a pull is in progress.
        if (swipeToLoadLayout != null && swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_blue_tooth_scan_device);

        // Binding must come before the setup calls, because they use the bound RecyclerView,
        // refresh layout and title.
        ButterKnife.bind(this);

        setupAdapter();
        setupRefreshLayout();
        registerScanListener();
        observeScanResults();
        // The presenter is created only after the listener and observer are registered; their
        // callbacks never touch it, and onRefresh checks it for null.
        initData();
        initView();
    }

    @Override
    public void onCountDownFinished() {
        // Reopens the gate before stopping, so the next pull can start a fresh round.
        shouldScan = true;
        resetScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopped before the screen under this one resumes, as Home restarts the shared scan then.
        if (isFinishing()) {
            // A pause without finishing, such as moving to the background, leaves the scans and
            // the processor state as they are.
            stopScanHelper();
            releaseBle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the count-down here means onCountDownFinished cannot run on a destroyed screen.
        presenter.stopCountDown();
        TuYaBlueToothScanHelper.getInstance().setListener(null);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if(presenter!=null){
            // The refresh count-down starts on every pull, even when startScan skips scanning
            // because a round is already running.
            presenter.startRefreshCountDown();
        }
        startScan();
    }

    @OnClick(R.id.ivLeft)
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            this.finish();
        }

    }

    private void initData() {
        presenter = new TuyaBluetoothDeviceImpl(this);
    }

    private void initView() {
        updateTitle();
    }

    private void releaseBle() {
        IotSmartBleProcessor.INSTANCE.stopAndClear();
    }
    private void stopScanHelper() {
        TuYaBlueToothScanHelper.getInstance().stopScan();
    }
}
