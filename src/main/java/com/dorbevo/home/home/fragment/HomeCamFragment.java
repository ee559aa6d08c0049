/*
 * Shows the home camera screen: a vertical list of bound cameras and a horizontal row of gateways,
 * filled by a presenter that calls back through the view interface. Pull-to-refresh, load-more,
 * EventBus events, MQTT messages and connection-manager callbacks all lead back to
 * presenter.refreshDeviceList or presenter.getDeviceInfo. onLoadFinished rebuilds deviceItems from
 * DeviceInfoCache, hands it to the adapter and starts connecting online devices. After a load, and
 * whenever the home tab at position 0 becomes current, a startup chain runs: an optional tip
 * dialog, then a one-time highlight guide over the message icon, then a rate event. Views, the
 * EventBus subscription and both connect listeners are acquired in onCreateView and released in
 * onDestroyView, and several callbacks guard with isDestroyed2.
 */
package com.dorbevo.home.home.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obtafen.yrbridge.YRMiddleRequestManger;
import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.json.GsonHelper;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.network.IPv4IntTransformer;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.Fragment.BaseFragment;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.bean.camera.ListDeviceItem;
import com.dorbevo.home.bean.eventBus.CamRemoveEvent;
import com.dorbevo.home.bean.eventBus.GoogleRateEvent;
import com.dorbevo.home.bean.eventBus.HomeDeviceEvent;
import com.dorbevo.home.bean.eventBus.HomePositionEvent;
import com.dorbevo.home.bean.eventBus.MsgCountUpdateEvent;
import com.dorbevo.home.bean.eventBus.MsgUpdateEvent;
import com.dorbevo.home.bean.message.AbstractMessage;
import com.dorbevo.home.bean.message.DevMsgUnreadInfo;
import com.dorbevo.home.camera.device.activity.DorbevoAddDeviceSelectActivity;
import com.dorbevo.home.camera.device.activity.DorbevoDeviceSortActivity;
import com.dorbevo.home.camera.hub.activity.GatewayInfoActivity;
import com.dorbevo.home.camera.player.activity.DoorbellLiveActivity;
import com.dorbevo.home.camera.player.activity.DorbevoDoorbellPlaybackActivity;
import com.dorbevo.home.camera.player.activity.DorbevoLiveActivity;
import com.dorbevo.home.camera.player.activity.DorbevoMultiLiveActivity;
import com.dorbevo.home.common.cache.DeviceConnectionCache;
import com.dorbevo.home.common.cache.DeviceInfoCache;
import com.dorbevo.home.common.cache.DeviceListCache;
import com.dorbevo.home.common.helper.camera.IpcControlHelper;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.home.adapter.DevicesAdapter;
import com.dorbevo.home.home.adapter.GatewaysAdapter;
import com.dorbevo.home.home.event.LiveSnapShotEvent;
import com.dorbevo.home.home.presenter.CameraListPresenterImpl;
import com.dorbevo.home.home.presenter.ICameraListPresenter;
import com.dorbevo.home.platformbridge.iot.IpcCoreMqttProcessor;
import com.dorbevo.home.platformbridge.iot.bean.IpcConnectModel;
import com.dorbevo.home.push.TrackAnalytics;
import com.dorbevo.home.tuya.device.view.ICameraListView;
import com.dorbevo.home.util.DeviceConnectManager;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.DoubleClickUtils;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.home.widget.component.NotifyComponent;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.DeviceOnlineResult;
import com.dorbevo.network.base.bean.entity.DeviceStatusResult;
import com.dorbevo.network.base.bean.entity.GatewayDevice;
import com.dorbevo.sdk.listener.OnConnectStateChangedListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view (ICameraListView), as the refresh layout's refresh and load-more
 * listener, and as a connection-state listener registered under tagName.
 */
public class HomeCamFragment extends BaseFragment implements OnRefreshListener, ICameraListView, OnLoadMoreListener, OnConnectStateChangedListener {
    /**
     * Key used to register with DeviceConnectManager and the MQTT connect manager;
     * unregisterConnectListeners removes both by the same key, so it must stay the same for the
     * fragment's lifetime.
     */
    private final String tagName = HomeCamFragment.class.getSimpleName();

    /**
     * true: when this page show to user the guide page will be show to user
     * false: this page is in backgroup don't show the guide page
     */
    private boolean camItemShowing = true;

    /**
     * Dialog handles are kept so each can be dismissed before a replacement is shown and all can
     * be closed in onDestroyView.
     */
    private AlertDialog babyCamTipDialog;
    private AlertDialog actionDialog;
    private AlertDialog multiFeedDialog;
    private AlertDialog confirmDialog;
    private AlertDialog offlineDialog;

    /**
     * Raw list of bound-device uuids rebuilt by updateUuidList and passed to
     * presenter.loadUnreadInfo.
     */
    private List uuidList = new ArrayList<>();
    /**
     * Current device rows, replaced wholesale in onLoadFinished from DeviceInfoCache;
     * updateOpenStatus and onOnlineStatus edit entries in place between loads.
     */
    private List<ListDeviceItem> deviceItems = new ArrayList<>();
    /**
     * Assigned only after showGuide passes its visibility and shown checks; onGuideDismissed is
     * reachable only from the component added in that same method, so guide is set by then.
     */
    private Guide guide;
    /**
     * Row count from the last onLoadFinished; drives header icon visibility and the no-device case
     * in openMultiLive.
     */
    private int deviceCount = 0;
    @BindView(R.id.rvDevice)
    RecyclerView rvDevice;
    private DevicesAdapter devicesAdapter;
    @BindView(R.id.swipe_to_load_layout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.tvCamTitle)
    TextView tvCamTitle;
    @BindView(R.id.tvHubTitle)
    TextView tvHubTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivMultiLive)
    ImageView ivMultiLive;
    @BindView(R.id.ivSort)
    ImageView ivSort;
    @BindView(R.id.ivMessage)
    ImageView ivMessage;
    @BindView(R.id.gatewayRv)
    RecyclerView gatewayRv;
    private GatewaysAdapter gatewaysAdapter;
    @BindView(R.id.ivSecondRight)
    ImageView ivSecondRight;
    @BindView(R.id.vEmpty)
    View vEmpty;
    @BindView(R.id.cslCloudActive)
    ConstraintLayout clsCloudActive;
    private View rootView;
    private Unbinder unbinder;
    /**
     * Shared guard for openCloudPanel and openRnPanel, so while either panel request is pending, a
     * request for the other is ignored too.
     */
    private boolean requestInProgress;
    /**
     * Created in initData; null before onCreateView runs, which is why some callbacks check it.
     */
    private ICameraListPresenter presenter;

    /**
     * Order matters: ButterKnife must bind before initViews touches the views, and initViews
     * creates the adapters before initData starts the first load that fills them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_cam, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        initViews();
        initData();
        registerConnectListeners();
        return rootView;
    }

    /**
     * Rows are cleared only at full destruction; onDestroyView leaves them, and the next
     * onLoadFinished replaces them anyway.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        deviceItems.clear();
    }

    /**
     * Releases everything acquired in onCreateView plus any open dialogs, so EventBus and
     * connection callbacks stop once the views are unbound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        dismissOfflineDialog();
        dismissMultiFeedDialog();
        dismissConfirmDialog();
        dismissActionDialog();
        dismissBabyCamTipDialog();
        unregisterConnectListeners();
    }

    /**
     * Position 0 means the camera tab is current; any other position, or a null event, marks it
     * hidden. Switching back to tab 0 replays the startup chain, for example when the list loaded
     * while another tab was showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePositionEvent(HomePositionEvent event) {
        camItemShowing = event != null && event.getPosition() == 0;
        DorbevoLog.errorCaller("-->> debug event index " + event.getPosition() + " mCamItemShowing " + camItemShowing);
        if (camItemShowing) {
            showPendingDialogs();
        }
    }

    /**
     * Picks the bell icon from the event's isNewDeviceMsg flag; the isDestroyed2 check keeps it
     * away from an unbound ivMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgUnreadResult(MsgUpdateEvent event) {
        if (isDestroyed2()) {
            return;
        }
        if (event == null) {
            return;
        }
        ivMessage.setImageResource(event.isNewDeviceMsg? R.drawable.ic_public_notification_new_message : R.drawable.ic_public_notification_no_message);
    }

    /**
     * A live snapshot event triggers a full list reload through the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveSnapShotEvent(LiveSnapShotEvent event) {
        presenter.refreshDeviceList(userId, userAccount);
    }

    /**
     * A camera removal also reloads the whole list through the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCamRemoveEvent(CamRemoveEvent event) {
        presenter.refreshDeviceList(userId, userAccount);
    }

    /**
     * Runs the startup chain only while the camera tab is current. It is called after every load
     * finish and every switch to tab 0, so the chain can start many times; showGuide's shown flag
     * limits the guide itself to one showing.
     */
    private void showPendingDialogs() {
        if (camItemShowing) {
            DorbevoLog.debugCaller("-->> debug dialog 26");
            showStartupDialog();
        }
    }

    /**
     * Sets fixed header content, then wires the refresh layout and both lists.
     */
    private void initViews() {
        tvTitle.setText(getResources().getString(R.string.camera_list));
        ivSecondRight.setImageResource(R.drawable.multi_home_add);
        ivMessage.setVisibility(View.VISIBLE);
        setRefreshListeners();
        initDeviceList();
        initGatewayList();
    }

    /**
     * Gateways scroll horizontally; a tap opens the gateway info screen by uuid, and entries with
     * a null or empty name are ignored.
     */
    private void initGatewayList() {
        gatewaysAdapter = new GatewaysAdapter();
        gatewayRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        gatewayRv.setAdapter(gatewaysAdapter);
        gatewaysAdapter.setOnItemClickListener(new GatewaysAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, GatewayDevice gatewayDevice) {
                if (gatewayDevice == null || TextUtils.isEmpty(gatewayDevice.getName())) {
                    return;
                }
                GatewayInfoActivity.start(getActivity(), gatewayDevice.getUuid());
            }
        });
    }

    /**
     * This fragment handles both gestures: pull-down calls onRefresh, pull-up calls onLoadMore.
     */
    private void setRefreshListeners() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setEnableLoadMore(true);
    }

    /**
     * itemClickListener is a field initializer, so it already exists when this runs after
     * construction.
     */
    private void initDeviceList() {
        devicesAdapter = new DevicesAdapter();
        rvDevice.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDevice.setAdapter(devicesAdapter);
        devicesAdapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * Opens the subscription panel with type 4 through DorbevoRNManager and shows loading until
     * the callback. Every path through the callback hides loading and clears requestInProgress;
     * only a code other than 1000, with an attached activity, also shows the failure toast.
     */
    private void openCloudPanel() {
        if (requestInProgress) {
            return;
        }
        requestInProgress = true;
        showLoading();
        HashMap paramMap = new HashMap();
        paramMap.put("type", 4);
        DorbevoRNManager.INSTANCE.openSubscriber(paramMap, new YRMiddleServiceListener() {
            @Override
            public void onCall(YRMiddleServiceResponse response) {
                // If the callback arrives after the view is gone, it clears requestInProgress and
                // returns.
                if (isDestroyed2()) {
                    hideLoading();
                    requestInProgress = false;
                    return;
                }
                if (response.getCode() == 1000) {
                    hideLoading();
                    requestInProgress = false;
                } else {
                    hideLoading();
                    requestInProgress = false;
                    if (getActivity() != null) {
                        ToastUtil.showToast(getActivity(), getActivity().getString(R.string.open_panel_fail_tip));
                    }
                }
            }
        });
    }

    /**
     * Creates the presenter with this fragment as its view and starts the first load.
     */
    private void initData() {
        presenter = new CameraListPresenterImpl(this);
        presenter.refreshDeviceList(userId, userAccount);
    }

    /**
     * Example: deviceCount 0 hides the title, multi-live and sort; 1 shows the title and
     * multi-live but hides sort; 2 or more shows all three. The tvCamTitle null check skips the
     * update once ButterKnife has unbound the views.
     */
    private void updateTitleVisibility() {
        if (tvCamTitle == null) {
            return;
        }
        tvCamTitle.setVisibility(deviceCount == 0? View.GONE : View.VISIBLE);
        ivMultiLive.setVisibility(deviceCount > 0? View.VISIBLE : View.GONE);
        ivSort.setVisibility(deviceCount > 1? View.VISIBLE : View.GONE);
    }

    /**
     * A row counts as unable to stream when it is offline or its open status is 0. With no
     * devices, the add-camera tip shows (type 0); if every row is unable, the open-device tip
     * shows (type 1); otherwise multi-live opens. Example: three rows, two offline and one closed,
     * give countNoLive 3, equal to the size, so type 1.
     */
    private void openMultiLive() {
        int countNoLive = 0;
        for (int i = 0; i < deviceItems.size(); i++) {
            ListDeviceItem deviceItem = deviceItems.get(i);
            if (deviceItem.getOnline() == 0 || deviceItem.getOpenStatus() == 0) {
                countNoLive++;
            }
        }
        if (deviceCount == 0) {
            showFeedStreamDialog(0);
        } else if (countNoLive == deviceItems.size()) {
            showFeedStreamDialog(1);
        } else {
            DorbevoMultiLiveActivity.launch(getActivity(), getOpenDeviceJson());
        }
    }

    /**
     * Sorting needs at least two adapter rows; the whole adapter list goes to the sort screen as
     * JSON.
     */
    private void openDeviceSort() {
        if (devicesAdapter == null || CollectionUtil.isEmpty(devicesAdapter.getData()) || devicesAdapter.getData().size() <= 1) {
            return;
        }
        String deviceData = GsonHelper.convertToJson(devicesAdapter.getData());
        DorbevoDeviceSortActivity.start(getActivity(), deviceData);
    }

    /**
     * btnAddDevice and ivSecondRight share the add-device action. The message icon drops rapid
     * repeat taps via DoubleClickUtils before opening the activity center panel.
     */
    @OnClick({R.id.ivMultiLive, R.id.btnAddDevice, R.id.ivSecondRight, R.id.ivSort, R.id.ivMessage, R.id.cslCloudInfo})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddDevice:
            case R.id.ivSecondRight:
                DorbevoAddDeviceSelectActivity.launch(getActivity());
                break;
            case R.id.cslCloudInfo:
                openCloudPanel();
                break;
            case R.id.ivMultiLive:
                openMultiLive();
                break;
            case R.id.ivSort:
                openDeviceSort();
                break;
            case R.id.ivMessage:
                if (DoubleClickUtils.isDoubleClick()) {
                    return;
                }
                openRnPanel(true);
                break;
            default:
                break;
        }
    }

    /**
     * Reloads each time the fragment becomes visible in a pager; the presenter check covers a call
     * that arrives before onCreateView has run initData.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            DorbevoLog.errorCaller("-->> debug isVisibleToUser " + isVisibleToUser);
            if (presenter != null) {
                presenter.refreshDeviceList(userId, userAccount);
            }
        }
    }

    /**
     * Pull-down reload; finishRefreshUi stops the header when onLoadFinished or showDeviceList
     * runs.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refreshDeviceList(userId, userAccount);
    }

    /**
     * Pull-up asks the presenter for the next page; finishLoadMoreUi ends the footer in the same
     * two callbacks.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMoreDevices(userId, userAccount);
    }

    /**
     * Drops the uuid from the list, info and connection caches, then starts a visible refresh that
     * reloads from the presenter.
     */
    @Override
    public void onDeviceError(String uuid) {
        DeviceListCache.getInstance().remove(uuid);
        DeviceInfoCache.getInstance().removeDeviceInfo(uuid);
        DeviceConnectionCache.getInstance().removeDevice(uuid);
        autoRefreshLayout();
    }

    @Override
    public void onDeviceDeleted(String status) {

    }

    /**
     * Writes the bound device both to the helper's per-account store and to the matching adapter
     * row; a null device changes nothing.
     */
    @Override
    public void onDeviceBound(BindDevice bindDevice) {
        if (isDestroyed2()) {
            return;
        }
        if (bindDevice != null) {
            DorbevoDeviceHelper.updateBindDevice(userAccount, bindDevice);
            devicesAdapter.updateBindDevice(bindDevice);
        }
    }

    /**
     * Shows the status string as a request-error toast.
     */
    @Override
    public void onDeviceRemoved(String status) {
        ErrorHandleUtil.toastRequestError(getActivity(), status);
    }

    /**
     * Stops both spinners, refreshes DeviceInfoCache from the device list, and rebuilds
     * deviceItems from its sorted contents. Order matters: uuidList is rebuilt before the unread
     * query, deviceCount is set before updateTitleVisibility, and saveBindDevices then removes
     * offline devices and connects online ones before the startup chain runs.
     */
    @Override
    public void onLoadFinished() {
        finishRefreshUi();
        finishLoadMoreUi();
        uuidList.clear();
        deviceItems.clear();
        DeviceInfoCache.getInstance().refreshFromDeviceList();
        deviceItems.addAll(DorbevoDeviceHelper.toSortedListItems(DeviceInfoCache.getInstance().getAllDeviceInfos()));
        updateUuidList(deviceItems);
        devicesAdapter.setData(deviceItems);
        deviceCount = deviceItems.size();
        saveBindDevices(deviceItems);
        updateTitleVisibility();
        DorbevoLog.debugCaller("-->> debug dialog 25");
        showPendingDialogs();
    }

    /**
     * The flag only controls the cloud-active banner: true shows clsCloudActive and false hides
     * it.
     */
    @Override
    public void setRefreshing(boolean status) {
        if (isDestroyed2()) {
            return;
        }
        clsCloudActive.setVisibility(status? View.VISIBLE: View.GONE);
    }

    @Override
    public void onDeviceStatusChanged(String uuid, int errorCode) {
        // Only errorCode 1 marks the device open. The raw code is passed unchanged to
        // DorbevoDeviceHelper.
        if (isDestroyed2() || TextUtils.isEmpty(uuid)) {
            return;
        }
        updateOpenStatus(uuid, errorCode == 1);
        DorbevoDeviceHelper.updateOpenStatus(1, uuid, errorCode);
        // Ends the loading indicator that onSleepSwitchChanged shows.
        hideLoading();
    }

    /**
     * Ignores the passed list; it only stops spinners and broadcasts HOME_LOAD_DEVICE_SUCCESS,
     * while the rows themselves come from onLoadFinished.
     */
    @Override
    public void showDeviceList(List listDeviceItems) {
        finishRefreshUi();
        finishLoadMoreUi();
        EventBus.getDefault().post(new HomeDeviceEvent("HOME_LOAD_DEVICE_SUCCESS"));
    }

    /**
     * Collects uuids of rows that have a bound device, skipping null rows, then asks the presenter
     * for unread counts for those devices.
     */
    private void updateUuidList(List<ListDeviceItem> items) {
        uuidList.clear();
        for (ListDeviceItem item : CollectionUtil.safeFor(items)) {
            if (item != null && item.getBindDevice() != null) {
                uuidList.add(item.getBindDevice().getUuid());
            }
        }
        if (presenter != null) {
            presenter.loadUnreadInfo(uuidList);
        }
    }

    @Override
    public void onStartLiveResult(String uuid, int code, String msg) {

    }

    /**
     * Keeps adapter rows whose bound device reports online 1 and open_status 1 and serializes them
     * as JSON; a null or empty adapter list gives JSON for an empty list.
     */
    public String getOpenDeviceJson() {
        List<ListDeviceItem> allDevices = devicesAdapter.getData();
        List<ListDeviceItem> openList = new ArrayList<>();
        for (ListDeviceItem item: CollectionUtil.safeFor(allDevices)) {
            if (item != null && item.getBindDevice() != null && item.getBindDevice().getOnline() == 1 && item.getBindDevice().getOpen_status() == 1) {
                openList.add(item);
            }
        }
        return GsonHelper.convertToJson(openList);
    }

    /**
     * SmartRefreshLayout's autoRefresh shows the header and fires onRefresh, so the list reloads
     * through the presenter.
     */
    private void autoRefreshLayout() {
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.autoRefresh();
        }
    }

    /**
     * finishRefresh is called only while a refresh is actually running.
     */
    private void finishRefreshUi() {
        if (swipeToLoadLayout != null && swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh();
        }
    }

    private void finishLoadMoreUi() {
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.finishLoadMore();
        }
    }

    /**
     * Visibility follows the gateway list whatever the status, but the adapter receives the list
     * only when the status equals SUCCESS, ignoring case. syncDevices runs for any status and
     * returns early on an empty list or empty account.
     */
    @Override
    public void onSubDevices(String status, List gatewayDevices) {
        if (isDestroyed2()) {
            return;
        }
        updateViewVisibility(gatewayDevices);
        if ("SUCCESS".equalsIgnoreCase(status)) {
            gatewaysAdapter.setData(gatewayDevices);
        }
        syncDevices(gatewayDevices, userId, userAccount);
    }

    @Override
    public void onDeviceOffline(String deviceId) {

    }

    @Override
    public void onShareResult(String uuid, String status) {

    }

    /**
     * Returns early when detached; otherwise re-reads the device status and shows the
     * sleep-setting failure toast.
     */
    @Override
    public void onRenameResult(String uuid, String status) {
        if (getActivity() == null) {
            return;
        }
        hideLoading();
        presenter.getDeviceStatus(uuid);
        ToastUtil.showToast(getActivity(), R.string.camera_setting_warn_msg_set_sleep_fail);
    }

    /**
     * Sets the online value on every row whose device id equals uuid, comparing case-sensitively;
     * a null result changes nothing.
     */
    @Override
    public void onOnlineStatus(String uuid, DeviceOnlineResult result) {
        if (isDestroyed2()) {
            return;
        }
        if (result != null) {
            for (int i = 0; i < deviceItems.size(); i++) {
                if (deviceItems.get(i) != null && deviceItems.get(i).getDeviceId().equals(uuid)) {
                    deviceItems.get(i).setOnline(result.getOnline());
                }
            }
        }
    }

    /**
     * open_status 1 marks the row open and any other value closed, while the raw value goes to the
     * helper.
     */
    @Override
    public void onDeviceStatus(String uuid, DeviceStatusResult result) {
        updateOpenStatus(uuid, result.getOpen_status() == 1);
        DorbevoDeviceHelper.updateOpenStatus(1, uuid, result.getOpen_status());
    }

    /**
     * Sums per-device unread counts. The icon reflects device messages only, while the posted
     * event carries the total, system and device counts. Example: system 2 and devices with 1 and
     * 3 give deviceUnreadCount 4, the new-message icon, and an event of (6, 2, 4).
     */
    @Override
    public void onUnreadInfo(AbstractMessage.MsgUnreadInfo data) {
        if (isDestroyed2()) {
            return;
        }
        if (data == null) {
            return;
        }
        int systemUnreadCount = data.getSystemUnreadCount();
        int deviceUnreadCount = 0;
        for (int i = 0; i < data.getDevMsgUnreadInfos().size(); i++) {
            deviceUnreadCount += ((DevMsgUnreadInfo) data.getDevMsgUnreadInfos().get(i)).getUnreadCount();
        }
        if (deviceUnreadCount > 0) {
            ivMessage.setImageResource(R.drawable.ic_public_notification_new_message);
        } else {
            ivMessage.setImageResource(R.drawable.ic_public_notification_no_message);
        }
        DorbevoLog.debugCaller("-->> debug systemUnreadCount " + systemUnreadCount + "  deviceUnreadCount  " + deviceUnreadCount);
        EventBus.getDefault().post(new MsgCountUpdateEvent(systemUnreadCount + deviceUnreadCount, systemUnreadCount, deviceUnreadCount));
    }

    /**
     * The hub header and row show only when gateways exist, the device list only when rows exist,
     * and the empty view only when both are empty. deviceItems is whatever the last onLoadFinished
     * produced.
     */
    private void updateViewVisibility(List<GatewayDevice> gatewayDevices) {
        tvHubTitle.setVisibility(CollectionUtil.isEmpty(gatewayDevices)? View.GONE : View.VISIBLE);
        gatewayRv.setVisibility(CollectionUtil.isEmpty(gatewayDevices)? View.GONE : View.VISIBLE);
        rvDevice.setVisibility(CollectionUtil.isEmpty(deviceItems)? View.GONE : View.VISIBLE);
        vEmpty.setVisibility(CollectionUtil.isEmpty(deviceItems) && CollectionUtil.isEmpty(gatewayDevices)? View.VISIBLE : View.GONE);
    }

    /**
     * Per-attempt connection callbacks do nothing here; only loop exit and server change act.
     */
    @Override
    public void onConnected(String uuid) {

    }

    @Override
    public void onDisconnected(String uuid) {

    }

    @Override
    public void onEveryConnectTimeStart(String uuid, int connIdx) {

    }

    @Override
    public void onEveryConnectTimeResult(String uuid,final int resultCode,final int connIdx) {

    }

    /**
     * When a device's connection loop ends, its cached connection is dropped and device info is
     * requested again.
     */
    @Override
    public void onConnLoopExit(String uuid) {
        if (isDestroyed2()) {
            return;
        }
        DeviceConnectionCache.getInstance().remove(uuid);
        if (presenter != null) {
            presenter.getDeviceInfo(uuid);
        }
    }

    /**
     * A server change requests device info again but keeps the cached connection.
     */
    @Override
    public void onChangeServer(String uuid) {
        if (isDestroyed2()) {
            return;
        }
        if (presenter != null) {
            presenter.getDeviceInfo(uuid);
        }
    }

    /**
     * Offline gateways are removed from the helper's state before it tries to connect the rest.
     */
    private void syncDevices(List<GatewayDevice> gatewayDevices, String uid, String account) {
        if (CollectionUtil.isEmpty(gatewayDevices) || TextUtils.isEmpty(account)) {
            return;
        }
        DorbevoDeviceHelper.removeOfflineGatewayDevices(account, gatewayDevices);
        DorbevoDeviceHelper.tryConnectGatewayDevices(account, gatewayDevices, false);
    }

    /**
     * Logs device_action on every open and device_first_action only while the isFirstDeviceAction
     * flag is still true, then clears it. The model falls back to DeviceInfoCache when the row has
     * none, and hb_server is converted from its numeric form to IPv4 text. Types accepted by
     * isCameraIpcType open the doorbell live screen, others the general live screen; both also
     * receive the JSON of the currently online rows.
     */
    private void openLive(ListDeviceItem deviceItem) {
        DorbevoLog.debugCaller("-->> debug onClickItem 00000 ");
        if (deviceItem == null || deviceItem.getBindDevice() == null) {
            return;
        }
        Map details = new HashMap();
        details.put("model", deviceItem.getModel());
        details.put("brand", "yr");
        details.put("is_low_power", "0");
        TrackAnalytics.instance.logEvent(requireContext(),
                "device_action",
                details);
        if (GlobalPrefs.getBoolean(requireContext(), "global.prefs.name", "isFirstDeviceAction", true)) {
            GlobalPrefs.putBoolean(requireContext(), "global.prefs.name", "isFirstDeviceAction", false);
            TrackAnalytics.instance.logEvent(requireContext(),
                    "device_first_action",
                    details);
        }
        String deviceId = deviceItem.getDeviceId();
        String deviceModel = TextUtils.isEmpty(deviceItem.getModel()) ? DeviceInfoCache.getInstance().getDeviceModel(deviceId) : deviceItem.getModel();
        String hbServer = IPv4IntTransformer.longToIpAddress(deviceItem.getBindDevice().getHb_server());
        int hbPort = deviceItem.getBindDevice().getHb_port();
        String deviceData = GsonHelper.convertToJson(getOnlineDevices());
        IpcType type = IpcType.getIpcType(deviceItem.getBindDevice().getType());
        if (DorbevoDeviceHelper.isCameraIpcType(type)) {
            DoorbellLiveActivity.launch(getActivity(), deviceId, IpcType.getIpcType(deviceModel), hbServer, hbPort, deviceData, 0);
        } else {
            DorbevoLiveActivity.launch(getActivity(), deviceId, IpcType.getIpcType(deviceModel), hbServer, hbPort, deviceData, 0);
        }
        DorbevoLog.debugCaller("-->> debug onClickItem 00001 ");
    }

    /**
     * Keeps rows whose item-level online equals 1, skipping null rows; returns an empty list when
     * there is no adapter.
     */
    private List getOnlineDevices() {
        List<ListDeviceItem> items = new ArrayList<>();
        if (devicesAdapter != null) {
            for (ListDeviceItem deviceItem: CollectionUtil.safeFor(devicesAdapter.getData())) {
                if (deviceItem == null || deviceItem.getOnline() != 1) {
                    continue;
                }
                items.add(deviceItem);
            }
        }
        return items;
    }




    /**
     * Tapping an online row opens live view; tapping an offline row opens the offline dialog.
     */
    private DevicesAdapter.OnItemClickListener itemClickListener = new DevicesAdapter.OnItemClickListener() {
        @Override
        public void onDeviceClick(ListDeviceItem item) {
            if (item == null) {
                DorbevoLog.debugCaller("-->> onRightClickItem device null ");
                return;
            }
            if (item.getOnline() == 1) {
                openLive(item);
            } else {
                showOfflineDialog(item);
            }
        }

        // Maps the switch to 1 for open and 0 for closed and shows loading; onDeviceStatusChanged
        // and onRenameResult both hide it.
        @Override
        public void onSleepSwitchChanged(ListDeviceItem item, boolean open) {
            if (item == null || getContext() == null) {
                return;
            }
            Map details = new HashMap();
            details.put("model", item.getModel());
            details.put("brand", "yr");
            details.put("is_low_power", "0");
            TrackAnalytics.instance.logEvent(requireContext(),
                    "device_action",
                    details);
            showLoading();
            presenter.switchDeviceStatus(userAccount, item.getDeviceId(), open ? 1 : 0);
        }

        @Override
        public void onVideoHistoryClick(ListDeviceItem item) {
            openPlayback(item);
        }
    };

    /**
     * bindType becomes 1 when the row's bind type is 1 and 2 for any other value. Types accepted
     * by isCameraIpcType pass model code 5; others pass the code IpcControlHelper derives from the
     * model, which falls back to DeviceInfoCache when the row's model is empty.
     */
    private void openPlayback(ListDeviceItem deviceItem) {
        DorbevoLog.debugCaller("-->> debug openPlayBack 00000 ");
        if (deviceItem == null || deviceItem.getBindDevice() == null) {
            return;
        }
        String deviceId = deviceItem.getDeviceId();
        String deviceModel = TextUtils.isEmpty(deviceItem.getModel())? DeviceInfoCache.getInstance().getDeviceModel(deviceId) : deviceItem.getModel();
        int modelCode = IpcControlHelper.INSTANCE.getModelCode(IpcType.getIpcType(deviceModel));
        int bindType = deviceItem.getBindType() == 1? 1 : 2;
        IpcType type = IpcType.getIpcType(deviceItem.getBindDevice().getType());
        DorbevoLog.debugCaller("-->> debug  openPlayBack deviceId " + deviceId + " model " + deviceModel + " modelType " + modelCode + " bindType " + bindType);
        if (DorbevoDeviceHelper.isCameraIpcType(type)) {
            DorbevoDoorbellPlaybackActivity.startFromActivity(getActivity(), deviceId, 5, true, bindType, 0);
        } else {
            DorbevoDoorbellPlaybackActivity.startFromActivity(getActivity(), deviceId, modelCode, true, bindType, 0);
        }
        DorbevoLog.debugCaller("-->> debug openPlayBack 00001 ");
    }

    /**
     * Splits rows by the bound device's own online flag, skipping rows without one; offline
     * devices are removed first, then online ones are connected. Example: online values 1, 0, 1
     * give one removal and two connects.
     */
    private void saveBindDevices(List<ListDeviceItem> deviceItems) {
        List<BindDevice> onlineBindDevices = new ArrayList<>();
        List<BindDevice> offlineBindList = new ArrayList<>();
        for (ListDeviceItem deviceItem : CollectionUtil.safeFor(deviceItems)) {
            if (deviceItem != null && deviceItem.getBindDevice() != null && deviceItem.getBindDevice().getOnline() == 1) {
                onlineBindDevices.add(deviceItem.getBindDevice());
            } else if (deviceItem != null && deviceItem.getBindDevice() != null) {
                offlineBindList.add(deviceItem.getBindDevice());
            }
        }
        DorbevoDeviceHelper.removeOfflineBindDevices(userAccount, offlineBindList);
        DorbevoDeviceHelper.connectCommonDevices(userAccount, onlineBindDevices);
    }

    /**
     * Runs from the guide component's second action: clears the overlay, then posts the rate
     * event.
     */
    private void onGuideDismissed() {
        guide.clear();
        DorbevoLog.debugCaller("-->> debug dialog 37");
        postGoogleRateEvent();
    }

    /**
     * Does nothing while the fragment is not visible. If the guide has already been shown, it goes
     * straight to the rate event; otherwise it sets the shown flag before building, so later calls
     * skip it. The overlay highlights ivMessage, dismisses itself and blocks outside touches, and
     * its component's first action closes the activity center panel.
     */
    public void showGuide() {
        DorbevoLog.debugCaller("-->> debug dialog 32");
        if (!isVisible()) {
            DorbevoLog.debugCaller("-->> debug dialog but fragment isn't visible");
            return;
        }
        YRMiddleRequestManger yrMiddleRequestManger = YRMiddleRequestManger.INSTANCE;
        if (yrMiddleRequestManger.isGuideShown()) {
            DorbevoLog.debugCaller("-->> debug dialog 34");
            postGoogleRateEvent();
            return;
        }
        DorbevoLog.debugCaller("-->> debug dialog 35");
        yrMiddleRequestManger.setGuideShown();
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(ivMessage)
                .setAlpha(150)
                .setHighTargetCorner(1)
                .setHighTargetPadding(0)
                .setHighTargetGraphStyle(1)
                .setAutoDismiss(true)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                DorbevoLog.debugCaller("-->> debug dialog 36");
                postGoogleRateEvent();
            }
        });
        builder.addComponent(new NotifyComponent(() -> closeRnPanel(), () -> {
            onGuideDismissed();
        }));
        guide = builder.createGuide();
        guide.show(requireActivity());
    }

    /**
     * If the tip has already been acknowledged for this account, it goes straight to the guide.
     * Otherwise the tip appears only when a supported camera is online, and the guide follows its
     * button; with no such device the guide shows and the tip remains pending for a later run.
     */
    private synchronized void showStartupDialog() {
        DorbevoLog.debugCaller("-->> debug dialog 28");
        if (BasisData.getInstance().isBabyCamTip(userAccount)) {
            DorbevoLog.debugCaller("-->> debug dialog 29");
            showGuide();
            return;
        }
        if (hasOnlineDevice()) {
            DorbevoLog.debugCaller("-->> debug dialog 31-0");
            showBabyCamTip();
        } else {
            DorbevoLog.debugCaller("-->> debug dialog 31");
            showGuide();
        }
    }

    /**
     * Each dismiss helper nulls its field, so later isShowing checks and onDestroyView see no
     * stale dialog.
     */
    private void dismissBabyCamTipDialog() {
        if (babyCamTipDialog != null) {
            babyCamTipDialog.dismiss();
            babyCamTipDialog = null;
        }
    }

    private void dismissOfflineDialog() {
        if (offlineDialog != null) {
            offlineDialog.dismiss();
            offlineDialog = null;
        }
    }

    private void dismissMultiFeedDialog() {
        if (multiFeedDialog != null) {
            multiFeedDialog.dismiss();
            multiFeedDialog = null;
        }
    }

    private void dismissConfirmDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    private void dismissActionDialog() {
        if (actionDialog != null) {
            actionDialog.dismiss();
            actionDialog = null;
        }
    }

    /**
     * Removes both registrations by tagName, matching registerConnectListeners.
     */
    private void unregisterConnectListeners() {
        DeviceConnectManager.INSTANCE.removeListener(tagName);
        IpcCoreMqttProcessor.IpcCoreMqttConnectManager.INSTANCE.unregisterCallback(tagName);
    }

    /**
     * Each MQTT message is parsed by IpcCoreMqttProcessor, and a null result is dropped. Hub or
     * camera types trigger a full list reload; for other types, an online value of 1 marks the
     * device online and updates its connection, then device info is requested.
     */
    private void registerConnectListeners() {
        DeviceConnectManager.INSTANCE.addListener(tagName, this);
        IpcCoreMqttProcessor.IpcCoreMqttConnectManager.INSTANCE.registerCallback(tagName, new IpcCoreMqttProcessor.IpcCoreMqttConnectManager.IpcCoreMqttConnectManagerCallback() {

            @Override
            public void onConnectState(boolean success) {

            }

            @Override
            public void onData(Map map) {
                IpcConnectModel ipcConnectModel = IpcCoreMqttProcessor.INSTANCE.handleMqttMessage(map);
                if (ipcConnectModel == null) {
                    DorbevoLog.debugCaller("-->> debug onReceiveMqttMessage ipcConnectModel null");
                    return;
                }
                DorbevoLog.debugCaller("-->> debug onReceiveMqttMessage ipcConnectModel " + ipcConnectModel.toString());
                if (IpcControlHelper.INSTANCE.isHubOrCamera(IpcType.getIpcType(ipcConnectModel.getModel_type()))) {
                    DorbevoLog.debugCaller("-->> debug onReceiveMqttMessage isLowPower true");
                    presenter.refreshDeviceList(userId, userAccount);
                } else {
                    if (ipcConnectModel.getOnline() == 1) {
                        DorbevoDeviceHelper.markDeviceOnline(ipcConnectModel.getUuid());
                        DorbevoDeviceHelper.updateIpcDeviceConnection(userAccount, ipcConnectModel);
                    }
                    if (presenter != null) {
                        presenter.getDeviceInfo(ipcConnectModel.getUuid());
                    }
                }
            }
        });
    }

    /**
     * Returns true at the first row that is online, has a bound device with a non-empty type, and
     * whose type isSupportedCameraType accepts; false for an empty list.
     */
    private boolean hasOnlineDevice() {
        for (ListDeviceItem deviceItem: deviceItems) {
            if (deviceItem != null
                    && deviceItem.getBindDevice() != null
                    && deviceItem.getOnline() == 1
                    && !TextUtils.isEmpty(deviceItem.getBindDevice().getType())
                    && DorbevoDeviceHelper.isSupportedCameraType(deviceItem.getBindDevice().getType())) {
                DorbevoLog.debugCaller("-->> debug dialog 30");
                return true;
            }
        }
        return false;
    }

    /**
     * Returns if the tip is already on screen, so repeated chain runs don't stack it. The button
     * stores the acknowledgement for this account, so later runs skip to the guide, and then shows
     * the guide.
     */
    private void showBabyCamTip() {
        if (babyCamTipDialog != null && babyCamTipDialog.isShowing()) {
            return;
        }
        babyCamTipDialog = DialogNewStyleUtil.showSingleButtonDialog(
                getActivity(),
                getResources().getString(R.string.baby_cam_tip_title),
                getResources().getString(R.string.baby_cam_tip_content),
                getResources().getString(R.string.add_camera_guide_got_it),
                false,
                new DialogNewStyleUtil.OnClickSingleButtonListener() {
                    @Override
                    public void onClick() {
                        BasisData.getInstance().setBabyCamTip(userAccount, true);
                        showGuide();
                    }
                });
    }

    /**
     * Used by the guide component; it shares the requestInProgress guard, so it is ignored while
     * another panel request is pending.
     */
    private void closeRnPanel() {
        openRnPanel(false);
    }

    /**
     * Same pattern as openCloudPanel: guard, loading, then every response code clears the flag and
     * hides loading, with a toast only for codes other than 1000 while attached.
     */
    private void openRnPanel(boolean isOpen) {
        if (requestInProgress) {
            return;
        }
        requestInProgress = true;
        showLoading();
        DorbevoRNManager.INSTANCE.openActivityCenter(isOpen, new YRMiddleServiceListener() {
            @Override
            public void onCall(YRMiddleServiceResponse response) {
                if (response.getCode() == 1000) {
                    hideLoading();
                    requestInProgress = false;
                } else {
                    hideLoading();
                    requestInProgress = false;
                    if (getActivity() != null) {
                        ToastUtil.showToast(getActivity(), getActivity().getString(R.string.open_panel_fail_tip));
                    }
                }
            }
        });
    }

    /**
     * Ends the startup chain; reached when the guide is skipped or dismissed.
     */
    private void postGoogleRateEvent() {
        DorbevoLog.debugCaller("-->> debug dialog 38");
        EventBus.getDefault().post(new GoogleRateEvent(1));
    }

    /**
     * Changes only the first row whose id matches case-insensitively, setting both the boolean and
     * the 1/0 status, and notifies that one position; with no match nothing changes.
     */
    private void updateOpenStatus(String uuid, boolean open) {
        for (int i = 0; i < deviceItems.size(); i++) {
            if (deviceItems.get(i).getDeviceId().equalsIgnoreCase(uuid)) {
                deviceItems.get(i).setOpenCamera(open);
                deviceItems.get(i).setOpenStatus(open? 1 : 0);
                devicesAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Replaces any open offline dialog. onConfirm4 re-queries the device's online status;
     * onCancel3 opens the remove dialog only when the row is cloud-bound (bind type 1) and
     * subscribed to cloud, and otherwise the plain delete confirmation.
     */
    private void showOfflineDialog(ListDeviceItem deviceItem) {
        if (deviceItem == null || deviceItem.getBindDevice() == null) {
            return;
        }
        dismissOfflineDialog();
        offlineDialog = DialogNewStyleUtil.showConfirmCancelDialogButtonRes(getActivity(), deviceItem.getName(), getResources().getString(R.string.devices_offline_tip), R.string.delete, R.string.refresh, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onConfirm4() {
                if (presenter != null) {
                    presenter.getDeviceOnline(deviceItem.getDeviceId());
                }
            }

            @Override
            public void onCancel3() {
                boolean isCameraCloudBind = deviceItem.getBindType() == 1;
                if (!isCameraCloudBind || !deviceItem.isSubscribeCloud()) {
                    showDeleteConfirmDialog(deviceItem);
                } else {
                    showRemoveCameraDialog(deviceItem);
                }
            }
        });
    }

    /**
     * On confirm, unbindDevice is used unless the bound device has bind_type 1 and a type that
     * isIpc300Or500Cam accepts; in that case deleteDevice runs with the parent puuid and the
     * stored uid and account. Example: bind_type 1 with another type still unbinds.
     */
    private void showDeleteConfirmDialog(ListDeviceItem deviceItem) {
        dismissConfirmDialog();
        actionDialog = DialogNewStyleUtil.showConfirmCancelDialogButtonRes(getActivity(), getResources().getString(R.string.camera_settings_remove_camera_confirm), String.format(getString(R.string.camera_settings_remove_info_confirm), deviceItem == null ? "" : deviceItem.getName()), R.string.dorbevo_cancel, R.string.delete, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onConfirm4() {
                if (deviceItem != null) {
                    boolean isOnline = deviceItem.getOnline() == 1;
                    boolean isCameraCloudBind = deviceItem.getBindDevice() != null && deviceItem.getBindDevice().getBind_type() == 1;
                    boolean isIpc300Or500 = deviceItem.getBindDevice() != null && DorbevoDeviceHelper.isIpc300Or500Cam(deviceItem.getBindDevice().getType());
                    GlobalPrefs globalPrefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
                    if (!isCameraCloudBind || !isIpc300Or500) {
                        presenter.unbindDevice(globalPrefs.getAccount(), deviceItem.getDeviceId(), isCameraCloudBind);
                    } else {
                        String account = globalPrefs.getAccount();
                        String userId = globalPrefs.getUid();
                        presenter.deleteDevice(deviceItem.getBindDevice().getPuuid(), deviceItem.getDeviceId(), userId, account, isCameraCloudBind, isOnline);
                    }
                }
            }

            @Override
            public void onCancel3() {

            }
        });
    }

    /**
     * Id, parent puuid and online state are captured when the dialog opens, so confirming uses
     * those values even if the row changes afterwards.
     */
    private void showRemoveCameraDialog(ListDeviceItem deviceItem) {
        if (deviceItem == null || deviceItem.getBindDevice() == null) {
            return;
        }
        boolean isIpc300 = deviceItem.getBindDevice() != null && DorbevoDeviceHelper.isIpc300Or500Cam(deviceItem.getBindDevice().getType());
        String deviceName = deviceItem.getName();
        String deviceId = deviceItem.getBindDevice().getUuid();
        String puuid = deviceItem.getBindDevice().getPuuid();
        boolean isOnline = deviceItem.getOnline() == 1;
        dismissActionDialog();
        actionDialog = DialogNewStyleUtil.showConfirmCancelDialogButtonRes(getActivity(), getResources().getString(R.string.camera_settings_remove_camera), String.format(getResources().getString(R.string.camera_setting_remove_device_cloud), deviceName), R.string.camera_settings_no_remove, R.string.camera_settings_remove, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onConfirm4() {
                if (presenter != null) {
                    presenter.checkPackAndBind(puuid, deviceId, userAccount, userId, isIpc300, true, isOnline);
                }
            }

            @Override
            public void onCancel3() {

            }
        });
    }

    /**
     * type 1 selects the open-device tip text and any other value the general tip; confirm opens
     * add-device selection.
     */
    private void showFeedStreamDialog(int type) {
        dismissMultiFeedDialog();
        multiFeedDialog = DialogNewStyleUtil.showConfirmDialogWithTitleRes(getActivity(), R.string.multi_feed_stream, type== 1? R.string.operation_tips_open_device : R.string.operation_tips, R.string.dorbevo_cancel, R.string.add_camera, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onConfirm4() {
                DorbevoAddDeviceSelectActivity.launch(getActivity());
            }

            @Override
            public void onCancel3() {

            }
        });
    }
}
