/*
 * Shows the sub devices paired to one gateway hub as a list and lets the user open, unpair or add
 * them. onCreateView binds the views, loads the hub from GatewayDeviceCache by the device id in
 * the arguments, fills the shared subDevices list that the adapter displays, and registers for
 * EventBus events. Taps on list items either start the live view or open a confirm dialog, whose
 * confirm button asks the presenter to remove the device. The presenter answers through
 * onSubDeviceRemoved, which updates the list, the cache and the add-button state. User actions are
 * refused with a toast while the upgrading flag, set from GatewayUpdateEvent, is true.
 */
package com.dorbevo.home.camera.hub.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.Fragment.BaseFragment;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.bean.eventBus.GatewayRefresh;
import com.dorbevo.home.bean.eventBus.GatewayUpdateEvent;
import com.dorbevo.home.camera.hub.adapter.GatewaySubDeviceAdapter;
import com.dorbevo.home.camera.hub.presenter.GatewaySubDevicePresenterImpl;
import com.dorbevo.home.camera.hub.presenter.IGatewaySubDevicePresenter;
import com.dorbevo.home.camera.hub.view.IGatewaySubDeviceView;
import com.dorbevo.home.camera.player.activity.DoorbellLiveActivity;
import com.dorbevo.home.camera.scan.hub.activity.DoorbellScanSuccessActivity;
import com.dorbevo.home.camera.scan.hub.activity.SubDeviceAddSelectActivity;
import com.dorbevo.home.common.cache.GatewayDeviceCache;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.GatewayDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GatewaySubDeviceFragment extends BaseFragment implements IGatewaySubDeviceView {

    private static final String TAG = GatewaySubDeviceFragment.class.getSimpleName();

    @BindView(R.id.rvSubDevices)
    RecyclerView rvSubDevices;
    @BindView(R.id.tvAddDevice)
    TextView tvAddDevice;
    @BindView(R.id.tvMaxTip)
    TextView tvMaxTip;

    private Unbinder unbinder;
    private GatewayDevice gatewayDevice;
    private String deviceId;
    private String deviceType;
    private GatewaySubDeviceAdapter adapter;
    /**
     * This list is cleared and refilled in place and never reassigned, so every setData call and
     * the setChild call in removeSubDevice pass this same instance.
     */
    private List<BindDevice> subDevices = new ArrayList<>();
    private IGatewaySubDevicePresenter presenter;
    /**
     * This is true only when the hub's getOnline() is 1. An offline hub hides the add-device
     * button whatever the child count.
     */
    private boolean online;
    /**
     * Set by onGatewayUpdateEvent and checked before every click action. It starts false, so
     * actions are allowed until the first update event arrives.
     */
    private boolean upgrading = false;
    /**
     * Tracked so that only one unpair dialog is open at a time and so that onDestroyView can close
     * it.
     */
    private AlertDialog unpairDialog;

    private void dismissUnpairDialog() {
        if (unpairDialog != null) {
            unpairDialog.dismiss();
            unpairDialog = null;
        }
    }

    private void setupViews() {
        updateAddDeviceState();
        setupAdapter();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Uses the same key that newInstance writes. Without arguments, deviceId stays null
            // and the hub falls back to the defaults below.
            deviceId = bundle.getString("INTENT_KEY_DEVICE_ID");
            gatewayDevice = (GatewayDevice) GatewayDeviceCache.getInstance().get(deviceId);
        }
        subDevices.clear();
        subDevices.addAll(gatewayDevice != null ? gatewayDevice.getChild() : new ArrayList<BindDevice>());
        // With no cached hub, the fragment acts as an IPC300_HUB type hub that is offline and has
        // an empty list, so the add button stays hidden.
        deviceType = gatewayDevice != null ? gatewayDevice.getType() : IpcType.IPC300_HUB.getType();
        online = gatewayDevice != null && gatewayDevice.getOnline() == 1;

        presenter = new GatewaySubDevicePresenterImpl(this);
    }

    public static Fragment newInstance(String deviceId) {
        GatewaySubDeviceFragment fragment = new GatewaySubDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_KEY_DEVICE_ID", deviceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void removeSubDevice(String cameraUuid) {
        // Removes at most the first entry whose uuid matches, ignoring case. Null entries are
        // skipped, and an empty uuid matches nothing. In that case the child list is still written
        // back to the hub and merged into the cache.
        if (subDevices == null) {
            return;
        }
        Iterator<BindDevice> iterator = subDevices.iterator();
        while (iterator.hasNext()) {
            BindDevice cameraDevice = iterator.next();
            if (cameraDevice == null) {
                continue;
            }
            if (!TextUtils.isEmpty(cameraUuid) && cameraUuid.equalsIgnoreCase(cameraDevice.getUuid())) {
                iterator.remove();
                break;
            }
        }
        if (gatewayDevice != null) {
            gatewayDevice.setChild(subDevices);
            GatewayDeviceCache.getInstance().mergeDevice(gatewayDevice);
        }
    }

    private void setupAdapter() {
        adapter = new GatewaySubDeviceAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvSubDevices.setLayoutManager(layoutManager);
        rvSubDevices.setAdapter(adapter);
        // The adapter gets the shared list before the listener is set, and later changes are
        // pushed by calling setData again.
        adapter.setData(subDevices);
        adapter.setOnItemClickListener(new GatewaySubDeviceAdapter.OnItemClickListener() {
            @Override
            public void onOfflineClick(int position, BindDevice device) {
                if (upgrading) {
                    ToastUtil.showToast(getActivity(),  getString(R.string.camera_setting_base_station_upgrading_tip));
                } else {
                    // For an offline item, the live view still opens if DorbevoDeviceHelper has
                    // info for the uuid and that info reports isOpenCloud. Missing info or cloud
                    // off leads to the unpair dialog instead.
                    boolean isOpenCloud = DorbevoDeviceHelper.getDeviceInfo(device.getUuid()) != null && DorbevoDeviceHelper.getDeviceInfo(device.getUuid()).isOpenCloud();
                    if (isOpenCloud) {
                        DoorbellLiveActivity.start(getActivity(), device.getUuid(), IpcType.getIpcType(device.getType()), -1);
                    } else {
                        showUnpairDialog(device, position);
                    }
                }
            }

            @Override
            public void onLinkClick(int position, BindDevice device) {
                if (upgrading) {
                    ToastUtil.showToast(getActivity(), getString(R.string.camera_setting_base_station_upgrading_tip));
                } else {
                    // A link tap always goes to the unpair dialog, whatever the device's online
                    // state.
                    if (device != null) {
                        showUnpairDialog(device, position);
                    }
                }
            }

            @Override
            public void onContainerClick(int position, BindDevice device) {
                if (upgrading) {
                    ToastUtil.showToast(getActivity(), getString(R.string.camera_setting_base_station_upgrading_tip));
                } else {
                    if (device == null) {
                        return;
                    }
                    // Online items (getOnline() == 1) open the live view with -1 as the last
                    // argument, the same call made for cloud-enabled offline items. Any other
                    // value offers unpairing.
                    if (device.getOnline() == 1) {
                        DoorbellLiveActivity.start(getActivity(), device.getUuid(), IpcType.getIpcType(device.getType()), -1);
                    } else {
                        showUnpairDialog(device, position);
                    }
                }
            }
        });
    }

    private void showUnpairDialog(final BindDevice device, final int position) {
            // Any earlier dialog is closed first, so unpairDialog always refers to the one on
            // screen.
            dismissUnpairDialog();
            unpairDialog = DialogNewStyleUtil.showConfirmCancelDialogButtonRes
                            (getActivity(), getResources().getString(R.string.unpair_device),
                                    String.format(getResources().getString(R.string.unpair_device_info), device.getName()),
                                    R.string.camera_settings_no_remove, R.string.camera_settings_remove, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                                        @Override
                                        public void onConfirm4() {
                                            showLoading();
                                            if (presenter != null) {
                                                showLoading();
                                                boolean isOnline = device.getOnline() == 1;
                                                // The online flag is read from the device when the
                                                // user confirms, and position is passed through so
                                                // that it comes back in onSubDeviceRemoved. userId
                                                // and userAccount are not declared in this class, so
                                                // they come from BaseFragment.
                                                presenter.removeDevice(userId, userAccount, device.getUuid(), deviceId, isOnline, position);
                                            }
                                        }

                                        @Override
                                        public void onCancel3() {

                                        }
                                    });
    }

    // Gateway v2 hubs accept up to 4 sub devices, v1 hubs only one.
    private void updateAddDeviceState() {
        // Example: an online v2 hub with 3 children shows the add button and hides the tip. At 4
        // children the tip appears and the add button hides. A v1 hub makes the same switch at 1
        // child. An offline hub never shows the add button, and with 0 children the tip stays
        // hidden as well.
        if (DorbevoDeviceHelper.isIpc500HubType(deviceType)) {
            tvMaxTip.setText(getString(R.string.gateway_v2_sub_reached_max));
            tvMaxTip.setVisibility(CollectionUtil.isNotEmpty(subDevices) && subDevices.size() >= 4 ? View.VISIBLE : View.GONE);
            tvAddDevice.setVisibility(online && subDevices != null && subDevices.size() < 4 ? View.VISIBLE : View.GONE);
        } else {
            tvMaxTip.setText(getString(R.string.gateway_v1_sub_reached_max));
            tvMaxTip.setVisibility(CollectionUtil.isNotEmpty(subDevices) && subDevices.size() >= 1 ? View.VISIBLE : View.GONE);
            tvAddDevice.setVisibility(online && subDevices != null && subDevices.size() < 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gateway_sub_device, container, false);
        // Binding must come before setupViews, which writes to tvMaxTip, tvAddDevice and
        // rvSubDevices.
        unbinder = ButterKnife.bind(this, view);
        initData();
        setupViews();
        // Registration comes after the views and adapter exist, since both subscribers below
        // update them.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown mirrors onCreateView: views are unbound, the dialog is closed so it does not
        // outlive the view, and EventBus is unregistered so events stop reaching this fragment.
        if (unbinder != null) {
            unbinder.unbind();
        }
        dismissUnpairDialog();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSubDeviceRemoved(String result, String uuid, String deviceId, int position) {
        // Presenter callback. Once isDestroyed2() is true it touches neither the loading state nor
        // the views.
        if (isDestroyed2()) {
            return;
        }
        // Loading is hidden for both outcomes, which closes the indicator shown in onConfirm4.
        hideLoading();
        // Only a case-insensitive "SUCCESS" counts as success. Any other result, null included,
        // shows the failure toast and leaves the list unchanged.
        if ("SUCCESS".equalsIgnoreCase(result)) {
            // The entry is removed first so that updateAddDeviceState counts the shorter list. For
            // example, an online v1 hub that drops from 1 child to 0 shows the add button again.
            removeSubDevice(uuid);
            updateAddDeviceState();
            adapter.setData(subDevices);
        } else {
            ToastUtil.showToast(getActivity(), R.string.dorbevo_fail);
        }
    }

    @OnClick({R.id.tvAddDevice})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvAddDevice) {
            if (upgrading) {
                ToastUtil.showToast(getActivity(), getString(R.string.camera_setting_base_station_upgrading_tip));
            } else {
                // The scan cache is filled from the hub before either add flow starts. v2 hubs go
                // to the sub-device type picker, and other hubs go straight to the doorbell scan
                // screen with the IPC300_CAM type.
                DorbevoDeviceHelper.updateGatewayScanCache(gatewayDevice);
                if (DorbevoDeviceHelper.isIpc500HubType(deviceType)) {
                    SubDeviceAddSelectActivity.launch(getActivity(), gatewayDevice.getUuid(), "", "", deviceType, "", true);
                } else {
                    DoorbellScanSuccessActivity.start(getActivity(), gatewayDevice.getUuid(), "", "", IpcType.IPC300_CAM.getType(), "");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGatewayRefresh(GatewayRefresh event) {
        if (isDestroyed2() || event == null) {
            return;
        }
        // Rebuilds from the gatewayDevice object already held. It copies that object's child list
        // before clearing subDevices, then recomputes type, online state and the add-button state
        // the same way initData does.
        List<BindDevice> children = gatewayDevice != null ? new ArrayList<BindDevice>(gatewayDevice.getChild()) : new ArrayList<BindDevice>();
        subDevices.clear();
        subDevices.addAll(children);
        deviceType = gatewayDevice != null ? gatewayDevice.getType() : IpcType.IPC300_HUB.getType();
        online = gatewayDevice != null && gatewayDevice.getOnline() == 1;
        updateAddDeviceState();
        if (adapter != null) {
            adapter.setData(subDevices);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGatewayUpdateEvent(GatewayUpdateEvent event) {
        if (isDestroyed2() || event == null) {
            return;
        }
        // The flag takes whatever isValidConnState returns for the update status, and every click
        // handler above checks it.
        upgrading = DorbevoDeviceHelper.isValidConnState(event.getUpdateStatus());
    }

}
