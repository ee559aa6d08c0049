/*
 * Shows the home screen's list of smart devices and device groups, and keeps each row in step with
 * live device events. At view creation the fragment binds its views and registers itself in four
 * callback slots on DeviceManager.getInstance(). It then creates the presenter and the list
 * adapter. DeviceManager hands it the full device and group lists, which are merged into one row
 * list. Later status, data-point and info events make the presenter reload a single device or
 * group, and the result comes back through the notify methods to replace only the matching rows.
 * Taps and switches on rows become presenter commands or screen launches, while loading and
 * refresh requests go out to other receivers through EventBus.
 */
package com.dorbevo.home.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorbevo.common.utils.collection.CollectionUtil;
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
import com.dorbevo.home.tuya.device.adapter.MixDeviceAdapter;
import com.dorbevo.home.tuya.device.deviceManager.DeviceManager;
import com.dorbevo.home.tuya.group.activity.GroupDetailActivity;
import com.dorbevo.home.tuya.group.activity.LampGroupActivity;
import com.dorbevo.home.tuya.lamp.activity.LampActivity;
import com.dorbevo.home.tuya.scan.activity.TuYaDeviceAddSelectActivity;
import com.dorbevo.home.tuya.scan.activity.WrongDeviceActivity;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeLampFragment extends Fragment
        implements OnRefreshListener, DeviceManager.IHomeRefreshListenerCallBack, DeviceManager.ILampDeviceListCallback,
        DeviceManager.IDeviceListenerCallBack, DeviceManager.IGroupListenerCallBack, IHomePlugView {
    @BindView(R.id.content_frame)
    SmartRefreshLayout slContentFrame;
    @BindView(R.id.bottom_layout)
    View bottomLayout;
    @BindView(R.id.swipe_target)
    RecyclerView rcvDevices;
    /**
     * Holds the current rows; every update and removal method reads the adapter's data list and
     * edits rows by index.
     */
    private MixDeviceAdapter adapter;
    private Unbinder unbinder;
    /**
     * Created in initData. Every reload and control request goes through it, and it reports back
     * through the IHomePlugView notify methods below.
     */
    private IHomePLugPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_all, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initData uses the bound slContentFrame straight away, so ButterKnife.bind has to run
        // before it.
        initData();
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind() nulls the bound view fields, which is why onRefreshFinished checks
        // slContentFrame for null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDevicesLoaded(List deviceList, List groupList) {
        // DeviceHelper merges the two raw lists into one list of rows that mixes group rows and
        // device rows, and that list replaces everything the adapter showed before.
        List<MixDeviceBean> mixDeviceBeans = DeviceHelper.buildMixDeviceList(deviceList, groupList);
        showDevices(mixDeviceBeans);
    }

    @Override
    public void onDevInfoUpdate(String devId) {

    }

    @Override
    public void onDpUpdate(long groupId, String dpStr) {
        // Each event handler returns early once the fragment is detached from its activity,
        // because the handlers touch the presenter and adapter.
        if (isDetached()) return;
        // A group data-point change does not patch the row from dpStr; the presenter reloads the
        // whole group, and the fresh GroupBean arrives in notifyLoadGroupSuccess.
        presenter.loadGroup(groupId);
    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
        if (isDetached()) return;
        presenter.loadGroup(groupId);
    }

    @Override
    public void onGroupRemoved(long groupId) {
        if (isDetached()) return;
        removeGroup(groupId);
    }

    @Override
    public void notifyControlGroupState(String result) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (isDetached()) return;
        // The refresh itself is not done here. Other receivers handle the posted event, and the
        // spinner is stopped later in onRefreshFinished.
        EventBus.getDefault().post(new HomeEvent("onRefresh"));
    }

    @Override
    public void onRefreshFinished() {
        // Only finishes while a refresh is in progress, so a call with no pull-to-refresh running
        // does nothing.
        if (slContentFrame != null && slContentFrame.isRefreshing()) {
            slContentFrame.finishRefresh();
        }
    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
        if (isDetached()) return;
        // An online-status change reloads the device in full, the same way a data-point update
        // does, and the result is applied in notifyLoadDeviceSuccess.
        presenter.loadDevice(devId);
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean online) {

    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        if (isDetached()) return;
        presenter.loadDevice(devId);
    }

    @Override
    public void onRemoved(String devId) {
        if (isDetached()) return;
        removeDevice(devId);
    }

    @Override
    public void notifyLoadDeviceSuccess(String devId, DeviceBean deviceBean) {
        // Runs after the presenter has reloaded one device. Each non-group row whose device ID
        // matches is replaced by a new row that holds only the fresh DeviceBean. The loop does not
        // stop at the first match, so duplicate rows for the same ID all update.
        List<MixDeviceBean> mixDeviceBeans = adapter.getData();
        if (CollectionUtil.isNotEmpty(mixDeviceBeans)) {
            for (int i = 0; i < mixDeviceBeans.size(); i++) {
                MixDeviceBean item = mixDeviceBeans.get(i);
                if (!item.isGroupBean() && item.getDeviceBean().getDevId().equals(devId)) {
                    MixDeviceBean itemUpdate = new MixDeviceBean();
                    itemUpdate.setDeviceBean(deviceBean);
                    adapter.updateItem(i, itemUpdate);
                }
            }
        }
    }

    @Override
    public void notifyLoadGroupSuccess(long groupId, GroupBean groupBean) {
        // Same replacement as notifyLoadDeviceSuccess, but for group rows matched by numeric group
        // ID, and the new row holds only the GroupBean.
        List<MixDeviceBean> mixDeviceBeans = adapter.getData();
        if (CollectionUtil.isNotEmpty(mixDeviceBeans)) {
            for (int i = 0; i < mixDeviceBeans.size(); i++) {
                MixDeviceBean item = mixDeviceBeans.get(i);
                if (item.isGroupBean() && item.getGroupBean().getId() == groupId) {
                    MixDeviceBean itemUpdate = new MixDeviceBean();
                    itemUpdate.setGroupBean(groupBean);
                    adapter.updateItem(i, itemUpdate);
                }
            }
        }
    }

    @Override
    public void notifyControlDeviceState(String code, String msg) {
        // Both control results, this failure path and the success path below, close the loading
        // dialog that onSwitchChanged opens before a device command.
        EventBus.getDefault().post(new HomeLoadingEvent("hideLoadingDialog"));
    }

    @Override
    public void notifyControlDeviceSuccess(String devId) {
        EventBus.getDefault().post(new HomeLoadingEvent("hideLoadingDialog"));
    }

    private void removeGroup(long groupId) {
        List<MixDeviceBean> mixDeviceBeans = adapter.getData();
        if (CollectionUtil.isNotEmpty(mixDeviceBeans)) {
            for (int i = 0; i < mixDeviceBeans.size(); i++) {
                MixDeviceBean item = mixDeviceBeans.get(i);
                if (item.isGroupBean() && item.getGroupBean().getId() == groupId) {
                    adapter.removeItem(i);
                }
            }
        }
    }

    private void initViews() {
        initAdapter();
    }

    private void initAdapter() {
        adapter = new MixDeviceAdapter();
        // The listener reads presenter only when a row is touched, so it relies on initData having
        // created the presenter before any user interaction.
        adapter.setListener(new MixDeviceAdapter.DeviceItemListener() {
            @Override
            public void onBrightnessChanged(MixDeviceBean mixDeviceBean, int brightness) {
                if (mixDeviceBean != null) {
                    // The device's work-mode data point decides how brightness is sent. In "white"
                    // mode the value goes straight to the brightness data point; in any other mode
                    // it replaces the V part of the current colour.
                    if ("white".equals(mixDeviceBean.getDeviceBean().getDps().get(PowerStripHelper.getInstance().getWorkModeDpId()))) {
                        presenter.changeBrightness(mixDeviceBean.getDeviceBean().getDevId(), PowerStripHelper.getInstance().getBrightnessDpId(), brightness);
                    } else {
                        float[] hsv = PowerStripHelper.getInstance().colourDataToHsv(PowerStripHelper.getInstance().getColourData(mixDeviceBean.getDeviceBean().getDps()));
                        // V is the brightness divided by 1000, so a slider value of 500 gives 0.5.
                        // Hue and saturation are kept from the device's current colour data.
                        hsv[2] = brightness / 1000f;
                        String jsonString = PowerStripHelper.getInstance().hsvToColourData(hsv);
                        presenter.changeColor(mixDeviceBean.getDeviceBean().getDevId(), PowerStripHelper.getInstance().getColourDpId(), jsonString);
                    }
                }
            }

            @Override
            public void onSwitchChanged(MixDeviceBean mixDeviceBean, boolean on) {
                //埋点
                Map<String, String> params = new HashMap<>();
                params.put("brand", "ty");
                TrackAnalytics.INSTANCE.logEvent(
                        requireContext(),
                        "device_action",
                        params);
                // The first-action flag is shared with onItemClicked and defaults to true. The
                // first switch or tap ever made logs device_first_action once and stores false,
                // and later actions log only device_action.
                if (GlobalPrefs.getBoolean(
                        requireContext(),
                        "global.prefs.name",
                        "isFirstDeviceAction",
                        true)) {
                    GlobalPrefs.putBoolean(
                            requireContext(),
                            "global.prefs.name",
                            "isFirstDeviceAction",
                            false);
                    //首次执行点
                    TrackAnalytics.INSTANCE.logEvent(requireContext(), "device_first_action", params);
                }
                // Groups are switched without a loading dialog. Lamp groups, as GroupHelper judges
                // them, are driven through the lamp switch data point, and other groups through a
                // plain group switch.
                if (mixDeviceBean.isGroupBean()) {
                    if (GroupHelper.getInstance().isLampGroup(mixDeviceBean.getGroupBean())) {
                        presenter.controlGroup(mixDeviceBean.getGroupBean().getId(), PowerStripHelper.getInstance().getLampSwitchDpId(), on);
                    } else {
                        presenter.switchGroup(mixDeviceBean.getGroupBean().getId(), on);
                    }
                } else {
                    if (mixDeviceBean.getDeviceBean() != null) {
                        // The dialog is shown before the command is sent and is closed only by
                        // notifyControlDeviceState or notifyControlDeviceSuccess.
                        EventBus.getDefault().post(new HomeLoadingEvent("showLoadingDialog"));
                        // Power strips are checked before lamps, so a device matching both takes
                        // the power-strip path. Devices matching neither get a generic switch.
                        if (PowerStripHelper.getInstance().isPowerStrip(mixDeviceBean.getDeviceBean())) {
                            presenter.controlDevice(mixDeviceBean.getDeviceBean().getDevId(), PowerStripHelper.getInstance().getPowerStripSwitchDpId(), on);
                        } else if (PowerStripHelper.getInstance().isLamp(mixDeviceBean.getDeviceBean())) {
                            presenter.controlDeviceDp(mixDeviceBean.getDeviceBean().getDevId(), PowerStripHelper.getInstance().getLampSwitchDpId(), on);
                        } else {
                            presenter.switchDevice(mixDeviceBean.getDeviceBean().devId, on);
                        }
                    }
                }
            }

            @Override
            public void onItemClicked(MixDeviceBean mixDeviceBean) {
                Map<String, String> params = new HashMap<>();
                params.put("brand", "ty");
                TrackAnalytics.INSTANCE.logEvent(
                        requireContext(),
                        "device_action",
                        params);
                if (GlobalPrefs.getBoolean(
                        requireContext(),
                        "global.prefs.name",
                        "isFirstDeviceAction",
                        true)) {
                    GlobalPrefs.putBoolean(
                            requireContext(),
                            "global.prefs.name",
                            "isFirstDeviceAction",
                            false);
                    //首次执行点
                    TrackAnalytics.INSTANCE.logEvent(requireContext(), "device_first_action", params);
                }
                // Group rows open the lamp group screen when PowerStripHelper sees a lamp group,
                // and the generic group screen otherwise. Device rows open the lamp screen for
                // lamps and WrongDeviceActivity for any other device.
                if (mixDeviceBean != null && mixDeviceBean.isGroupBean()) {
                    if (PowerStripHelper.getInstance().isLampGroup(mixDeviceBean.getGroupBean())) {
                        LampGroupActivity.launch(getActivity(), mixDeviceBean.getGroupBean().getId());
                    } else {
                        GroupDetailActivity.start(getActivity(), mixDeviceBean.getGroupBean().getId());
                    }
                } else {
                    if (mixDeviceBean != null && mixDeviceBean.getDeviceBean() != null) {
                        if (PowerStripHelper.getInstance().isLamp(mixDeviceBean.getDeviceBean())) {
                            LampActivity.launch(getActivity(), mixDeviceBean.getDeviceBean().getDevId());
                        } else {
                            WrongDeviceActivity.start(getActivity(), mixDeviceBean.getDeviceBean().getDevId());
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
        rcvDevices.setAdapter(adapter);
        ((SimpleItemAnimator) rcvDevices.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initData() {
        // Registers this fragment in all four DeviceManager callback slots; the handlers guard
        // with isDetached against events that arrive after the fragment has left its activity.
        DeviceManager.getInstance().setHomeRefreshCallback(this);
        DeviceManager.getInstance().setLampDeviceListCallback(this);
        DeviceManager.getInstance().setDeviceListenerCallback(this);
        DeviceManager.getInstance().setGroupListenerCallback(this);
        presenter = new HomePlugPresenterImpl(this);
        // Needs the bound slContentFrame, so this only works after ButterKnife.bind has run.
        slContentFrame.setOnRefreshListener(this);
    }

    private void showDevices(List<MixDeviceBean> mixDeviceBeans) {
        // A null list is ignored and the adapter keeps its previous rows. An empty list clears the
        // rows and hides the bottom hint.
        if (mixDeviceBeans != null) {
            adapter.setData(mixDeviceBeans);
            //wifi未连接提示
            int unNetworkCount = 0;
            for (MixDeviceBean mixBean : mixDeviceBeans) {
                DeviceBean deviceBean = mixBean.getDeviceBean();
                // Group rows have no device bean and never count toward the hint.
                if (deviceBean == null) continue;
                Map<String, Object> meta = deviceBean.getMeta();
                boolean bleEnable = deviceBean.getCommunicationOnline(CommunicationEnum.BLE);
                // wifiEnable defaults to true when meta or the key is missing, so only devices
                // that explicitly report false can count. The stored value must be a Boolean for
                // the cast to succeed.
                boolean wifiEnable = true;
                if (meta != null && meta.get("wifiEnable") != null) {
                    wifiEnable = (boolean) meta.get("wifiEnable");
                }
                // A device counts when it is reachable over BLE but has Wi-Fi off. For example,
                // BLE online with meta {wifiEnable=false} adds one, and any count above zero shows
                // bottomLayout.
                if (bleEnable && meta != null && !wifiEnable) {
                    unNetworkCount++;
                }
            }
            if (bottomLayout != null) {
                bottomLayout.setVisibility(unNetworkCount > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void removeDevice(String devId) {
        // The index steps back after each removal because the next row shifts into slot i.
        // Removing "A" from [A, A, B] removes index 0, rechecks index 0, removes the second A and
        // leaves [B].
        List<MixDeviceBean> mixDeviceBeans = adapter.getData();
        if (CollectionUtil.isNotEmpty(mixDeviceBeans)) {
            for (int i = 0; i < mixDeviceBeans.size(); i++) {
                MixDeviceBean item = mixDeviceBeans.get(i);
                if (!item.isGroupBean() && item.getDeviceBean().getDevId().equals(devId)) {
                    adapter.removeItem(i);
                    i--;
                }
            }
        }
    }
}
