/*
 * Shows the home screen's combined list of single devices and device groups and keeps it in step
 * with device events. On view creation it binds views, registers with the DeviceManager singleton
 * for refresh, device-list, device and group callbacks, creates the presenter, and sets up
 * pull-to-refresh and the list adapter. A loaded device list replaces the adapter data. A change
 * to one device or group makes the presenter reload it, and the row is replaced when that load
 * succeeds. Removals drop rows. After each list change it recounts devices waiting for activation
 * and shows or hides a bottom tip.
 */
package com.dorbevo.home.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.bean.eventBus.HomeEvent;
import com.dorbevo.home.bean.eventBus.HomeLoadingEvent;
import com.dorbevo.home.bean.tuya.MixDeviceBean;
import com.dorbevo.home.common.helper.tuya.GroupHelper;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.home.presenter.HomePlugPresenterImpl;
import com.dorbevo.home.home.presenter.IHomePLugPresenter;
import com.dorbevo.home.home.view.IHomePlugView;
import com.dorbevo.home.push.TrackAnalytics;
import com.dorbevo.home.tuya.TuyaManager;
import com.dorbevo.home.tuya.device.activity.DeviceActivationActivity;
import com.dorbevo.home.tuya.device.adapter.MixDeviceAdapter;
import com.dorbevo.home.tuya.device.deviceManager.DeviceManager;
import com.dorbevo.home.tuya.group.activity.GroupDetailActivity;
import com.dorbevo.home.tuya.group.activity.LampGroupActivity;
import com.dorbevo.home.tuya.lamp.activity.LampActivity;
import com.dorbevo.home.tuya.plug.activity.DeviceActivity;
import com.dorbevo.home.tuya.powerStrip.activity.PowerStripActivity;
import com.dorbevo.home.tuya.scan.activity.TuYaDeviceAddSelectActivity;
import com.dorbevo.home.tuya.scan.activity.WrongDeviceActivity;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeAllFragment extends Fragment implements OnRefreshListener, DeviceManager.IHomeRefreshListenerCallBack, DeviceManager.IPetFeederListCallback, DeviceManager.IDeviceListenerCallBack, DeviceManager.IGroupListenerCallBack, IHomePlugView {

    @BindView(R.id.content_frame)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView rcvDevices;
    @BindView(R.id.bottom_layout)
    View bottomLayout;
    @BindView(R.id.tv_activate_title)
    TextView tvActivateTitle;
    private Unbinder unbinder;
    private MixDeviceAdapter deviceAdapter;
    /**
     * Device ids counted by the last updateActivateTip pass; the activate button passes this same
     * field to DeviceActivationActivity, so it is cleared and refilled rather than reassigned.
     */
    private final List<String> pendingActivateIds = new ArrayList<>();

    /**
     * Built in initData with this fragment as its IHomePlugView, so its results come back through
     * the notify methods below.
     */
    private IHomePLugPresenter presenter;

    public HomeAllFragment() {
    }

    /**
     * Runs from onCreateView on every view creation. It registers this fragment for all four
     * DeviceManager callbacks before it builds the presenter.
     */
    private void initData() {
        DeviceManager.getInstance().addHomeRefreshListener(this);
        DeviceManager.getInstance().addPetFeederListCallback(this);
        DeviceManager.getInstance().addDeviceListener(this);
        DeviceManager.getInstance().addGroupListener(this);
        presenter = new HomePlugPresenterImpl(this);
    }

    private void initRefreshLayout() {
        // A pull only posts an onRefresh HomeEvent; loading is left to the event's subscriber, and
        // onRefreshFinished stops the spinner.
        swipeToLoadLayout.setOnRefreshListener(refreshLayout -> postRefreshEvent(refreshLayout));
        swipeToLoadLayout.setEnableLoadMore(false);
        initDeviceAdapter();
    }

    private void initDeviceAdapter() {
        deviceAdapter = new MixDeviceAdapter(true);
        deviceAdapter.setListener(new MixDeviceAdapter.DeviceItemListener() {
            @Override
            public void onBrightnessChanged(MixDeviceBean deviceBean, int progress) {
                if (deviceBean == null)
                    return;
                // In white mode the slider sets the brightness data point directly; in any other
                // mode it rewrites the value part of the colour data point.
                Object mode = deviceBean.getDeviceBean().getDps().get(PowerStripHelper.getInstance().getWorkModeDpId());
                if ("white".equals(mode)) {
                    presenter.changeBrightness(deviceBean.getDeviceBean().getDevId(), PowerStripHelper.getInstance().getBrightnessDpId(), progress);
                } else {
                    // progress is on a 0-1000 scale
                    float[] powerStripHSV = PowerStripHelper.getInstance().colourDataToHsv(PowerStripHelper.getInstance().getColourData(deviceBean.getDeviceBean().getDps()));
                    // Example: progress 500 sets the value to 0.5, while hue and saturation stay
                    // as read from the current colour data.
                    powerStripHSV[2] = progress / 1000f;
                    String value = PowerStripHelper.getInstance().hsvToColourData(powerStripHSV);
                    presenter.changeColor(deviceBean.getDeviceBean().getDevId(), PowerStripHelper.getInstance().getColourDpId(), value);
                }
            }

            @Override
            public void onSwitchChanged(MixDeviceBean deviceBean, boolean checked) {
                // Every switch logs device_action tagged with brand ty. A stored flag that
                // defaults to true makes the very first action also log device_first_action once,
                // after which the flag is cleared.
                Map<String, String> params = new HashMap<>();
                params.put("brand", "ty");
                TrackAnalytics.INSTANCE.logEvent(requireContext(), "device_action", params);
                if (GlobalPrefs.getBoolean(requireContext(), "global.prefs.name", "isFirstDeviceAction", true)) {
                    GlobalPrefs.putBoolean(requireContext(), "global.prefs.name", "isFirstDeviceAction", false);
                    TrackAnalytics.INSTANCE.logEvent(requireContext(), "device_first_action", params);
                }
                // Lamp groups are switched through the lamp switch data point; every other group
                // uses the plain group switch call.
                if (deviceBean.isGroupBean()) {
                    if (GroupHelper.getInstance().isLampGroup(deviceBean.getGroupBean())) {
                        presenter.controlGroup(deviceBean.getGroupBean().getId(), PowerStripHelper.getInstance().getLampSwitchDpId(), checked);
                    } else {
                        presenter.switchGroup(deviceBean.getGroupBean().getId(), checked);
                    }
                } else {
                    if (deviceBean.getDeviceBean() != null) {
                        // The loading dialog is shown only for single devices, not groups.
                        // notifyControlDeviceState and notifyControlDeviceSuccess post the event
                        // that hides it.
                        EventBus.getDefault().post(new HomeLoadingEvent("showLoadingDialog"));
                        if (PowerStripHelper.getInstance().isPowerStrip(deviceBean.getDeviceBean())) {
                            // The row shows the strip on while any socket is on, so it switches every socket.
                            for (String dpId : PowerStripHelper.getInstance().getPowerStripSwitchDps()) {
                                presenter.controlDevice(deviceBean.getDeviceBean().getDevId(), dpId, checked);
                            }
                        } else if (PowerStripHelper.getInstance().isLamp(deviceBean.getDeviceBean())) {
                            // Lamps switch their lamp switch data point; any other device falls
                            // through to the plain switchDevice call.
                            presenter.controlDeviceDp(deviceBean.getDeviceBean().getDevId(), PowerStripHelper.getInstance().getLampSwitchDpId(), checked);
                        } else {
                            presenter.switchDevice(deviceBean.getDeviceBean().devId, checked);
                        }
                    }
                }
            }

            @Override
            public void onItemClicked(MixDeviceBean deviceBean) {
                Map<String, String> params = new HashMap<>();
                params.put("brand", "ty");
                TrackAnalytics.INSTANCE.logEvent(requireContext(), "device_action", params);
                if (GlobalPrefs.getBoolean(requireContext(), "global.prefs.name", "isFirstDeviceAction", true)) {
                    GlobalPrefs.putBoolean(requireContext(), "global.prefs.name", "isFirstDeviceAction", false);
                    TrackAnalytics.INSTANCE.logEvent(requireContext(), "device_first_action", params);
                }
                // Opens a screen chosen by kind. For groups: a lamp group or any other group. For
                // devices: plug, lamp, power strip, then a panel device by any of three checks,
                // and WrongDeviceActivity for the rest. The checks run in this order, so a device
                // matching several goes to the first.
                if (deviceBean != null) {
                    if (deviceBean.isGroupBean()) {
                        if (PowerStripHelper.getInstance().isLampGroup(deviceBean.getGroupBean())) {
                            LampGroupActivity.launch(getActivity(), deviceBean.getGroupBean().getId());
                        } else {
                            GroupDetailActivity.start(getActivity(), deviceBean.getGroupBean().getId());
                        }
                    } else {
                        if (deviceBean.getDeviceBean() != null) {
                            if (PowerStripHelper.getInstance().isPlug(deviceBean.getDeviceBean())) {
                                DeviceActivity.start(getActivity(), deviceBean.getDeviceBean().getDevId());
                            } else if (PowerStripHelper.getInstance().isLamp(deviceBean.getDeviceBean())) {
                                LampActivity.launch(getActivity(), deviceBean.getDeviceBean().getDevId());
                            } else if (PowerStripHelper.getInstance().isPowerStrip(deviceBean.getDeviceBean())) {
                                PowerStripActivity.start(getActivity(), deviceBean.getDeviceBean().getDevId());
                            } else if (PowerStripHelper.getInstance().isPanelDevice(deviceBean.getDeviceBean()) || PowerStripHelper.getInstance().isPanelDeviceType(deviceBean.getDeviceBean()) || PowerStripHelper.getInstance().isPanelDeviceModel(deviceBean.getDeviceBean())) {
                                TuyaManager.INSTANCE.goPanel(requireActivity(), deviceBean.getDeviceBean().devId);
                            } else {
                                WrongDeviceActivity.start(getActivity(), deviceBean.getDeviceBean().getDevId());
                            }
                        }
                    }
                }
            }

            @Override
            public void onAddDeviceClicked() {
                TuYaDeviceAddSelectActivity.launch(getActivity());
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rcvDevices.setLayoutManager(manager);
        rcvDevices.setAdapter(deviceAdapter);
        ((SimpleItemAnimator) rcvDevices.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * A null list is ignored and leaves the current rows and tip as they are.
     */
    private void updateDeviceList(List<MixDeviceBean> mixDeviceBeans) {
        if (mixDeviceBeans != null) {
            deviceAdapter.setData(mixDeviceBeans);
            updateActivateTip();
        }
    }

    /**
     * Looks for rows holding a single device with this id and skips group rows. The tip is
     * recounted only when the list was not empty.
     */
    private void removeDevice(String devId) {
        List<MixDeviceBean> deviceBeans = deviceAdapter.getData();
        if (CollectionUtil.isNotEmpty(deviceBeans)) {
            for (int i = 0; i < deviceBeans.size(); i++) {
                if (!deviceBeans.get(i).isGroupBean()) {
                    if (deviceBeans.get(i).getDeviceBean().getDevId().equals(devId)) {
                        deviceAdapter.removeItem(i);
                    }
                }
            }
            updateActivateTip();
        }
    }

    /**
     * Works like removeDevice, but matches group rows by group id and skips single-device rows.
     */
    private void removeGroup(long groupId) {
        List<MixDeviceBean> deviceBeans = deviceAdapter.getData();
        if (CollectionUtil.isNotEmpty(deviceBeans)) {
            for (int i = 0; i < deviceBeans.size(); i++) {
                if (deviceBeans.get(i).isGroupBean()) {
                    if (deviceBeans.get(i).getGroupBean().getId() == groupId) {
                        deviceAdapter.removeItem(i);
                    }
                }
            }
            updateActivateTip();
        }
    }

    private void updateActivateTip() {
        // onDestroyView's unbind sets these views to null, so after that the tip is left alone.
        if (bottomLayout == null || tvActivateTitle == null) {
            return;
        }
        List<MixDeviceBean> deviceBeanList = deviceAdapter.getData();
        pendingActivateIds.clear();
        // A device counts only when it is online over BLE, has meta, and that meta holds
        // wifiEnable set to false. A missing wifiEnable is treated as true, so such a device is
        // not counted.
        int inactiveCount = 0;
        for (MixDeviceBean mixDeviceBean : deviceBeanList) {
            DeviceBean deviceBean = mixDeviceBean.getDeviceBean();
            // Rows without a device bean are skipped and never counted.
            if (deviceBean == null) continue;
            Map<String, Object> meta = deviceBean.getMeta();
            boolean bleOnline = deviceBean.getCommunicationOnline(CommunicationEnum.BLE);
            boolean wifiEnable = true;
            if (meta != null && meta.get("wifiEnable") != null) {
                wifiEnable = (boolean) meta.get("wifiEnable");
            }
            // Example: BLE online with meta {wifiEnable=false} is counted. The same device is not
            // counted if wifiEnable is true or absent, if meta is null, or if it is offline over
            // BLE.
            if (!bleOnline || meta == null || wifiEnable) continue;
            inactiveCount++;
            pendingActivateIds.add(deviceBean.devId);
        }
        if (inactiveCount > 0) {
            bottomLayout.setVisibility(View.VISIBLE);
            // The count is passed as a string, so two inactive devices format the tip with "2".
            tvActivateTitle.setText(getString(R.string.activatedevice_device_active_tip, "" + inactiveCount));
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    private void postRefreshEvent(@NonNull RefreshLayout refreshLayout) {
        // A refresh request is dropped once the fragment is detached.
        if (isDetached()) {
            return;
        }
        EventBus.getDefault().post(new HomeEvent("onRefresh"));
    }

    @Override
    public void onRefreshFinished() {
        if (isDetached()) {
            return;
        }
        // Only an ongoing refresh is finished, and nothing is done once the views are unbound.
        if (swipeToLoadLayout == null || !swipeToLoadLayout.isRefreshing()) {
            return;
        }
        swipeToLoadLayout.finishRefresh();
    }

    @Override
    public void notifyLoadGroupSuccess(long groupId, GroupBean groupBean) {
        if (isDetached()) {
            return;
        }
        //change single group device item data
        List<MixDeviceBean> deviceBeans = deviceAdapter.getData();
        if (CollectionUtil.isNotEmpty(deviceBeans)) {
            for (int i = 0; i < deviceBeans.size(); i++) {
                if (deviceBeans.get(i).isGroupBean()) {
                    if (deviceBeans.get(i).getGroupBean().getId() == groupId) {
                        // Swaps in a fresh MixDeviceBean holding only the newly loaded group bean
                        // instead of editing the old item.
                        MixDeviceBean mixDeviceBean = new MixDeviceBean();
                        mixDeviceBean.setGroupBean(groupBean);
                        deviceAdapter.updateItem(i, mixDeviceBean);
                    }
                }
            }
            updateActivateTip();
        }
    }

    @Override
    public void notifyLoadDeviceSuccess(String devId, DeviceBean deviceBean) {
        if (isDetached()) {
            return;
        }
        //change single device item data
        List<MixDeviceBean> deviceBeans = deviceAdapter.getData();
        if (CollectionUtil.isNotEmpty(deviceBeans)) {

            for (int i = 0; i < deviceBeans.size(); i++) {
                if (!deviceBeans.get(i).isGroupBean()) {
                    if (deviceBeans.get(i).getDeviceBean().getDevId().equals(devId)) {
                        // Swaps in a fresh MixDeviceBean holding only the newly loaded device
                        // bean.
                        MixDeviceBean mixDeviceBean = new MixDeviceBean();
                        mixDeviceBean.setDeviceBean(deviceBean);
                        deviceAdapter.updateItem(i, mixDeviceBean);
                    }
                }
            }
            updateActivateTip();
        }
    }

    @Override
    public void notifyControlDeviceState(String code, String msg) {
        // A control result hides the loading dialog that onSwitchChanged showed for single
        // devices.
        EventBus.getDefault().post(new HomeLoadingEvent("hideLoadingDialog"));
    }

    @Override
    public void notifyControlGroupState(String result) {
    }

    @Override
    public void notifyControlDeviceSuccess(String devId) {
        EventBus.getDefault().post(new HomeLoadingEvent("hideLoadingDialog"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_all, container, false);
        // Binding must come first, because initRefreshLayout and the adapter setup use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initRefreshLayout();
        // The tip's button activates the devices the tip counted.
        view.findViewById(R.id.btn_activate).setOnClickListener(v -> DeviceActivationActivity.start(pendingActivateIds));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; updateActivateTip and onRefreshFinished check for that
        // and return.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        DorbevoLog.debugCaller("-->> debug AllFragment onDpUpdate() devId " + devId + " dpStr " + dpStr);
        if (isDetached()) {
            return;
        }
        // A data point change reloads the whole device through the presenter;
        // notifyLoadDeviceSuccess then replaces its row.
        presenter.loadDevice(devId);
    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
        DorbevoLog.debugCaller("-->> debug AllFragment onStatusChanged() devId " + devId + "  online " + online);
        if (isDetached()) {
            return;
        }
        // An online or offline change reloads the device in the same way as a data point change.
        presenter.loadDevice(devId);
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        DorbevoLog.debugCaller("-->> debug AllFragment onDevInfoUpdate（） devId " + devId);
    }

    @Override
    public void onDpUpdate(long groupId, String dps) {
        DorbevoLog.debugCaller("-->> debug AllFragment onDpUpdate（） groupId " + groupId + " dps " + dps);
        if (isDetached()) {
            return;
        }
        // Group data point and info changes reload the group; notifyLoadGroupSuccess then replaces
        // its row.
        presenter.loadGroup(groupId);
    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
        DorbevoLog.debugCaller("->> debug AllFragment onGroupInfoUpdate（） groupId " + groupId);
        if (isDetached()) {
            return;
        }
        presenter.loadGroup(groupId);
    }

    @Override
    public void onGroupRemoved(long groupId) {
        DorbevoLog.errorCaller("-->> debug AllFragment onGroupRemoved（） groupId " + groupId);
        if (isDetached()) {
            return;
        }
        removeGroup(groupId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (isDetached()) {
            return;
        }
        // Posts the same onRefresh HomeEvent as the pull handler set in initRefreshLayout.
        EventBus.getDefault().post(new HomeEvent("onRefresh"));
    }

    @Override
    public void onDeviceListLoaded(List deviceBeans) {
        if (isDetached()) {
            return;
        }
        // DeviceHelper turns the raw list into mixed rows before they replace the adapter data.
        updateDeviceList(DeviceHelper.toMixDeviceBeans(deviceBeans));
    }

    @Override
    public void onRemoved(String devId) {
        DorbevoLog.debugCaller("-->> debug AllFragment onRemoved() devId " + devId);
        if (isDetached()) {
            return;
        }
        removeDevice(devId);
    }
}
