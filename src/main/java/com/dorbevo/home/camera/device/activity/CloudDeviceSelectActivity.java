/*
 * Shows a camera list for choosing which camera a cloud plan is for. onCreate shows the loading
 * dialog and asks the presenter for pack data. The presenter replies through showDeviceList,
 * showSelectableDevices or showErrorMessage, and each of these ends the loading state. Tapping a
 * row hands that row's PackInfoResult to the DorbevoRNManager subscriber page, and only one such
 * request may be open at a time.
 */
package com.dorbevo.home.camera.device.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.camera.device.adapter.CloudDeviceSelectedAdapter;
import com.dorbevo.home.camera.device.presenter.CloudDeviceSelectPresenterImpl;
import com.dorbevo.home.camera.device.presenter.ICloudDeviceSelectPresenter;
import com.dorbevo.home.camera.device.view.ICloudDeviceSelectView;
import com.dorbevo.home.databinding.ActivityCloudDeviceSelectBinding;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.network.base.bean.entity.PackInfoResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the user's cameras with their cloud plan state; picking one opens the cloud plan page for
 * that camera.
 */
public class CloudDeviceSelectActivity extends BaseActivity implements ICloudDeviceSelectView {
    private ActivityCloudDeviceSelectBinding binding;
    private CloudDeviceSelectedAdapter adapter;
    private ICloudDeviceSelectPresenter presenter;
    /**
     * True from a row tap until the subscriber call answers. Further taps in between are ignored,
     * so the page is not requested twice.
     */
    private boolean panelRequestPending;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CloudDeviceSelectActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCloudDeviceSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.includeMenuBar.tvTitle.setText(R.string.dorbevo_cloud);
        binding.includeMenuBar.ivLeft.setOnClickListener(v -> finish());
        binding.tvInfo.setText(R.string.cloud_select_device);
        adapter = new CloudDeviceSelectedAdapter();
        adapter.setListener(this::openCloudPlan);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        presenter = new CloudDeviceSelectPresenterImpl(this);
        showLoading();
        presenter.fetchPackInfo();
    }

    private void openCloudPlan(PackInfoResult packInfoResult) {
        if (panelRequestPending) {
            return;
        }
        panelRequestPending = true;
        showLoading();
        // Passes the uuid, model and name of the picked pack, plus type 2, to openSubscriber.
        HashMap<String, Object> params = new HashMap<>();
        params.put("uuid", packInfoResult.getUuid());
        params.put("model", packInfoResult.getModel());
        params.put("deviceName", packInfoResult.getName());
        params.put("type", 2);
        DorbevoRNManager.INSTANCE.openSubscriber(params, response -> {
            // The answer can arrive after the activity is gone; views are not touched then.
            if (isDestroyed()) {
                return;
            }
            hideLoading();
            panelRequestPending = false;
            // Any code other than 1000 is shown as a failure toast. On 1000 nothing more happens
            // here.
            if (response.getCode() != 1000) {
                ToastUtil.showToast(this, R.string.open_panel_fail_tip);
            }
        });
    }

    @Override
    public void showDeviceList(List deviceList) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        adapter.setData(CollectionUtil.safeFor(deviceList));
    }

    /**
     * Devices that carry their cloud pack are listed by that pack.
     */
    @Override
    public void showSelectableDevices(List deviceList) {
        // Devices without a pack are left out: three devices where one has no pack give two rows.
        // The list then goes through showDeviceList, which does the destroyed check and hides the
        // loading dialog.
        List<PackInfoResult> packs = new ArrayList<>();
        for (Object item : CollectionUtil.safeFor(deviceList)) {
            DeviceInfo deviceInfo = (DeviceInfo) item;
            if (deviceInfo.getPackInfoResult() != null) {
                packs.add(deviceInfo.getPackInfoResult());
            }
        }
        showDeviceList(packs);
    }

    @Override
    public void showErrorMessage(String errMsg) {
        if (isDestroyed()) {
            return;
        }
        // Ends the loading dialog started in onCreate before the error is shown.
        hideLoading();
        ErrorHandleUtil.toastRequestError(this, errMsg);
    }
}
