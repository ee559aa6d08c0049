/*
 * Shows hubs of each generation in their own list, with one selection shared between the two
 * lists. Picking a row in either list clears the other list and enables Next. Next caches the
 * chosen hub and opens the add step that fits its generation. After the first layout, a
 * second-generation hub is picked automatically if one is available, otherwise a first-generation
 * one. Other opens GatewayModeActivity with the camera model.
 */
package com.dorbevo.home.camera.hub.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.camera.hub.adapter.GatewayListAdapter;
import com.dorbevo.home.camera.scan.hub.activity.DoorbellScanSuccessActivity;
import com.dorbevo.home.camera.scan.hub.activity.SubDeviceAddSelectActivity;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.databinding.ActivityGatewayListBinding;
import com.dorbevo.network.base.bean.entity.GatewayDevice;

import java.util.List;

/**
 * Picks the hub a new camera of the given model joins. First-generation hubs (IPC300) take one
 * doorbell; second-generation hubs (IPC500) take up to four cameras of either kind. Other opens the
 * flow that adds a new hub.
 */
public class GatewayListActivity extends BaseActivity {
    private ActivityGatewayListBinding binding;
    private GatewayListAdapter v1Adapter;
    private GatewayListAdapter v2Adapter;
    /**
     * The one selection across both lists. It is null until a pick, and Next stays disabled while
     * it is null.
     */
    private GatewayDevice selectedGateway;
    private String ipcModel;

    public static void launch(Context context, String ipcModel) {
        Intent intent = new Intent(context, GatewayListActivity.class);
        intent.putExtra("IPC_MODEL", ipcModel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGatewayListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The model stays null when there is no launch intent, and it is passed on as is to the
        // helper checks and the next screens.
        ipcModel = getLaunchIntent() == null ? null : getLaunchIntent().getStringExtra("IPC_MODEL");
        initView();
    }

    private void initView() {
        binding.titleBar.tvTitle.setText(R.string.base_station);
        binding.titleBar.ivLeft.setOnClickListener(v -> finish());
        binding.tvInfo.setText(R.string.gateway_list_info);
        binding.tvGateway1.setText(R.string.gateway_list_v1);
        binding.tvGateway2.setText(R.string.gateway_list_v2);

        // A second-generation camera can only join a second-generation hub.
        v1Adapter = new GatewayListAdapter(false, !DorbevoDeviceHelper.isIpc500CamOrAType(ipcModel));
        v2Adapter = new GatewayListAdapter(true, true);
        // Each list's click clears the other adapter, so at most one row is selected across both
        // lists.
        v1Adapter.setOnItemClickListener((position, device, alarmCheck) -> onGatewaySelected(device, v2Adapter));
        v2Adapter.setOnItemClickListener((position, device, alarmCheck) -> onGatewaySelected(device, v1Adapter));
        binding.gatewayV1List.setLayoutManager(new LinearLayoutManager(this));
        binding.gatewayV2List.setLayoutManager(new LinearLayoutManager(this));
        binding.gatewayV1List.setAdapter(v1Adapter);
        binding.gatewayV2List.setAdapter(v2Adapter);

        List v1Gateways = DorbevoDeviceHelper.getIpc300HubDevices();
        List v2Gateways = DorbevoDeviceHelper.getIpc500HubDevices();
        v1Adapter.setData(v1Gateways);
        v2Adapter.setData(v2Gateways);
        // An empty list hides both its header and its list.
        setViewsVisible(CollectionUtil.isNotEmpty(v1Gateways), binding.tvGateway1, binding.gatewayV1List);
        setViewsVisible(CollectionUtil.isNotEmpty(v2Gateways), binding.tvGateway2, binding.gatewayV2List);

        // Starts disabled; only onGatewaySelected with a non-null device enables it.
        binding.btnNext.setEnabled(false);
        binding.btnNext.setOnClickListener(v -> addToSelectedGateway());
        binding.btnOther.setOnClickListener(v -> GatewayModeActivity.start(ipcModel));

        // The adapters find their first available hub while binding, so this waits for a layout.
        binding.getRoot().post(() -> {
            // The posted task can run after the screen has finished, so it stops there.
            if (isDestroyed()) {
                return;
            }
            // Second-generation hubs are preferred. If neither list has an available row, nothing
            // is applied and Next stays disabled.
            if (v2Adapter.hasAvailableSelection()) {
                v2Adapter.applyFirstAvailable();
            } else if (v1Adapter.hasAvailableSelection()) {
                v1Adapter.applyFirstAvailable();
            }
        });
    }

    private void onGatewaySelected(GatewayDevice device, GatewayListAdapter otherAdapter) {
        selectedGateway = device;
        otherAdapter.clearSelection();
        // A null device, such as a cleared selection, disables Next again.
        binding.btnNext.setEnabled(device != null);
    }

    /**
     * Same start as adding a device from the hub's own page.
     */
    private void addToSelectedGateway() {
        // Guards against a click while no hub is selected.
        if (selectedGateway == null) {
            return;
        }
        DorbevoDeviceHelper.updateGatewayScanCache(selectedGateway);
        // The hub's type picks the flow. The empty strings fill the slots that GatewayNameActivity
        // fills with the SSID, the password and the bell connect mode.
        if (DorbevoDeviceHelper.isIpc500HubType(selectedGateway.getType())) {
            SubDeviceAddSelectActivity.launch(this, selectedGateway.getUuid(), "", "", ipcModel, "", true);
        } else {
            DoorbellScanSuccessActivity.start(this, selectedGateway.getUuid(), "", "", ipcModel, "");
        }
    }
}
