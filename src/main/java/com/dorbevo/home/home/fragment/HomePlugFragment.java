/*
 * Shows the home device list by merging cloud devices and groups from DeviceManager with devices
 * from IotCorePlatformDeviceManager into one HomePlugAdapter list, plus a bottom banner counting
 * devices that need activation. onCreateView binds the views, registers the platform callback,
 * registers this fragment with DeviceManager, creates the presenter and then builds the adapter;
 * onDestroyView unbinds and unregisters. Switch toggles and row taps are sent, according to the
 * row kind, to the presenter, the platform processor or a detail activity. Per-device and
 * per-group results come back through the notify methods, which replace or remove matching rows
 * and recompute the banner, while the loading dialog is shown and hidden through HomeLoadingEvent
 * posts on EventBus.
 */
package com.dorbevo.home.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mivizo.logger.YRLog;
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
import com.dorbevo.home.platformbridge.iot.IotCoreDeviceManagerCallback;
import com.dorbevo.home.platformbridge.iot.IotCoreDeviceProcessor;
import com.dorbevo.home.platformbridge.iot.IotCoreMqttProcessor;
import com.dorbevo.home.platformbridge.iot.IotCorePlatformDeviceManager;
import com.dorbevo.home.push.TrackAnalytics;
import com.dorbevo.home.tuya.TuyaManager;
import com.dorbevo.home.tuya.device.activity.DeviceActivationActivity;
import com.dorbevo.home.tuya.device.adapter.HomePlugAdapter;
import com.dorbevo.home.tuya.device.deviceManager.DeviceManager;
import com.dorbevo.home.tuya.group.activity.GroupDetailActivity;
import com.dorbevo.home.tuya.group.activity.LampGroupActivity;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the listener for four kinds of DeviceManager callback and as the view of its presenter,
 * so every list change reaches the adapter through methods of this class.
 */
public class HomePlugFragment extends Fragment implements OnRefreshListener
        , DeviceManager.IHomeRefreshListenerCallBack
        , DeviceManager.IPlugDeviceListCallback
        , DeviceManager.IDeviceListenerCallBack
        , DeviceManager.IGroupListenerCallBack, IHomePlugView {
  private Unbinder unbinder;

  @BindView(R.id.sl_content_frame)
  SmartRefreshLayout slContentFrame;

  @BindView(R.id.rcv_device)
  RecyclerView rcvDevices;

  @BindView(R.id.bottom_view)
  View bottomLayout;

  @BindView(R.id.tv_activate_title)
  TextView tvActivateTitle;

  private IHomePLugPresenter presenter;

  private HomePlugAdapter adapter;

  /**
   * Rebuilt by each updateActivateTip call and passed to DeviceActivationActivity when the
   * activate button is pressed; it holds the ids of devices that are online over BLE and have
   * Wi-Fi disabled.
   */
  private final List needActivateIds = new ArrayList();
  /**
   * The converted cloud devices and groups from the latest onDevicesLoaded, before platform
   * devices are appended.
   */
  private List allDevices = null;

  /**
   * Removes the non-group rows whose device id matches, then recomputes the banner. When the
   * adapter is empty, nothing changes and the banner is left as it was.
   */
  private void removeDeviceById(String deviceId) {
    List<MixDeviceBean> devices = adapter.getData();
    if(CollectionUtil.isNotEmpty(devices)) {
      for(int i = 0; i < devices.size(); i++) {
        if(!devices.get(i).isGroupBean()
                && devices.get(i).getDeviceBean() != null
                && devices.get(i).getDeviceBean().getDevId().equals(deviceId)) {
          adapter.removeItem(i);
        }
      }
      updateActivateTip();
    }
  }

  /**
   * Group ids are primitive longs, so == compares their values.
   */
  private void removeGroupById(long groupId) {
    List<MixDeviceBean> devices = adapter.getData();
    if(CollectionUtil.isNotEmpty(devices)) {
      for(int i = 0; i < devices.size(); i++) {
        if(devices.get(i).isGroupBean()
                && devices.get(i).getGroupBean().getId() == groupId) {
          adapter.removeItem(i);
        }
      }
      updateActivateTip();
    }
  }

  /**
   * Change animations are turned off so that updateItem swaps a row in place without the default
   * cross-fade.
   */
  private void initAdapter() {
    adapter = new HomePlugAdapter();
    adapter.setDeviceItemListener(new HomePlugAdapter.DeviceItemListener() {
      @Override
      public void onSwitchChanged(MixDeviceBean deviceBean, boolean isSwitch) {
        // Platform devices bypass the presenter: the loading dialog is shown here and hidden by
        // the switchIotDevice callback.
        if (deviceBean.isPlatformDeviceModel()) {
          YRLog yrLog = YRLog.INSTANCE;
          String tag = getClass().getName();
          yrLog.debug(tag, "-->> debug platformDevice item swich device showLoading ");
          EventBus.getDefault().post(new HomeLoadingEvent("showLoadingDialog"));
          // device_action is logged on every toggle. device_first_action is logged only while the
          // global flag is still true, and the flag is set to false at once. For example, the
          // first toggle after install logs both events and every later toggle logs only
          // device_action.
          Map params = new HashMap();
          params.put("brand", "ty");
          TrackAnalytics.INSTANCE.logEvent(requireContext(), "device_action", params);
          if (GlobalPrefs.getBoolean(requireContext(), "global.prefs.name", "isFirstDeviceAction", true)) {
            GlobalPrefs.putBoolean(requireContext(), "global.prefs.name", "isFirstDeviceAction", false);
            TrackAnalytics.INSTANCE.logEvent(requireContext(), "device_first_action", params);
          }
          IotCoreDeviceProcessor.INSTANCE
                  .switchIotDevice(HomePlugFragment.this.getViewLifecycleOwner(), deviceBean.getPlatformDeviceModel(), isSwitch, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean result) {
                      YRLog yrLog = YRLog.INSTANCE;
                      String tag = getClass().getName();
                      yrLog.debug(tag, "-->> debug platformDevice item swich device result " + result);
                      result.booleanValue();
                      yrLog.debug(tag, "-->> debug platformDevice item swich device hideLoading ");
                      // Loading is hidden whether the switch result is true or false.
                      EventBus.getDefault().post(new HomeLoadingEvent("hideLoadingDialog"));
                      return null;
                    }
                  });
        } else {
          Map params = new HashMap();
          params.put("brand", "ty");
          TrackAnalytics.INSTANCE.logEvent(requireContext(), "device_action", params);
          if (GlobalPrefs.getBoolean(requireContext(), "global.prefs.name", "isFirstDeviceAction", true)) {
            GlobalPrefs.putBoolean(requireContext(), "global.prefs.name", "isFirstDeviceAction", false);
            TrackAnalytics.INSTANCE.logEvent(requireContext(), "device_first_action", params);
          }
          // Group commands show no loading dialog. Groups with a switch data point get
          // controlGroup with the strip's switch dp, and all other groups get switchGroup.
          if (deviceBean.isGroupBean()) {
            if (GroupHelper.getInstance().isSwitchDpGroup(deviceBean.getGroupBean())) {
              presenter.controlGroup(deviceBean.getGroupBean().getId(), PowerStripHelper.getInstance().getSwitchDp(), isSwitch);
            } else {
              presenter.switchGroup(deviceBean.getGroupBean().getId(), isSwitch);
            }
          } else {
            if (deviceBean.getDeviceBean() != null) {
              // Shown only for a non-null device. It is hidden by notifyControlDeviceState or
              // notifyControlDeviceSuccess when the presenter reports back.
              EventBus.getDefault().post(new HomeLoadingEvent("showLoadingDialog"));
              if (PowerStripHelper.getInstance().isPowerStrip(deviceBean.getDeviceBean())) {
                // The row shows the strip on while any socket is on, so it switches every socket.
                for (String dpId : PowerStripHelper.getInstance().getPowerStripSwitchDps()) {
                  presenter.controlDevice(deviceBean.getDeviceBean().getDevId(), dpId, isSwitch);
                }
              } else if (PowerStripHelper.getInstance().isSwitchDpDevice(deviceBean.getDeviceBean())) {
                // Single-switch devices get the shared switch dp, and any other device falls back
                // to switchDevice. Because the strip check comes first, a device matching both
                // checks is treated as a strip.
                presenter.controlDeviceDp(deviceBean.getDeviceBean().getDevId(), PowerStripHelper.getInstance().getSwitchDp(), isSwitch);
              } else {
                presenter.switchDevice(deviceBean.getDeviceBean().devId, isSwitch);
              }
            }
          }
        }
      }

      @Override
      public void onItemClicked(MixDeviceBean deviceBean) {
        // Platform device taps only ask the processor to open the device, and the result is logged
        // and nothing else.
        if(deviceBean.isPlatformDeviceModel()) {
          Map params = new HashMap();
          params.put("brand", "ty");
          TrackAnalytics.INSTANCE.logEvent(requireContext(), "device_action", params);
          if (GlobalPrefs.getBoolean(requireContext(), "global.prefs.name", "isFirstDeviceAction", true)) {
            GlobalPrefs.putBoolean(requireContext(), "global.prefs.name", "isFirstDeviceAction", false);
            TrackAnalytics.INSTANCE.logEvent(requireContext(), "device_first_action", params);
          }
          IotCoreDeviceProcessor.INSTANCE
                  .requestDeviceClick(deviceBean.getPlatformDeviceModel(), new Function2<Boolean, String, Unit>() {
                    @Override
                    public Unit invoke(Boolean result, String errorMsg) {
                      YRLog yrLog = YRLog.INSTANCE;
                      String tag = getClass().getName();
                      yrLog.debug(tag, "-->> debug platformDevice item click open device result " + result + " error " + errorMsg);
                      return null;
                    }
                  });
        } else {
          // The tapped row's device bean becomes DeviceHelper's current device before any screen
          // is launched.
          DeviceHelper.getInstance().setCurrentDevice(deviceBean.getDeviceBean());
          Map params = new HashMap();
          params.put("brand", "ty");
          TrackAnalytics.INSTANCE.logEvent(requireContext(), "device_action", params);
          if (GlobalPrefs.getBoolean(requireContext(), "global.prefs.name", "isFirstDeviceAction", true)) {
            GlobalPrefs.putBoolean(requireContext(), "global.prefs.name", "isFirstDeviceAction", false);
            TrackAnalytics.INSTANCE.logEvent(requireContext(), "device_first_action", params);
          }
          // Routing order matters: lamp groups go to LampGroupActivity and other groups to
          // GroupDetailActivity. A device goes to PowerStripActivity if it is a power strip,
          // otherwise to DeviceActivity if it is a plug, otherwise to the Tuya panel if any of the
          // three panel checks passes, and to WrongDeviceActivity if none of these match.
          if (deviceBean.isGroupBean()) {
            if (PowerStripHelper.getInstance().isLampGroup(deviceBean.getGroupBean())) {
              LampGroupActivity.launch(getActivity(), deviceBean.getGroupBean().getId());
            } else {
              GroupDetailActivity.start(getActivity(), deviceBean.getGroupBean().getId());
            }
          } else {
            if (deviceBean.getDeviceBean() != null) {
              if (PowerStripHelper.getInstance().isPowerStrip(deviceBean.getDeviceBean())) {
                PowerStripActivity.start(getActivity(), deviceBean.getDeviceBean().getDevId());
              } else if (PowerStripHelper.getInstance().isPlug(deviceBean.getDeviceBean())) {
                DeviceActivity.start(getActivity(), deviceBean.getDeviceBean().getDevId());
              } else if (PowerStripHelper.getInstance().supportsPanel(deviceBean.getDeviceBean())
                      || PowerStripHelper.getInstance().supportsPanelByCategory(deviceBean.getDeviceBean())
                      || PowerStripHelper.getInstance().supportsPanelByProduct(deviceBean.getDeviceBean())) {
                TuyaManager.INSTANCE.goPanel(requireActivity(), deviceBean.getDeviceBean().devId);
              } else {
                WrongDeviceActivity.start(getActivity(), deviceBean.getDeviceBean().getDevId());
              }
            }
          }
        }
      }

      @Override
      public void onBrightnessChanged(MixDeviceBean deviceBean, int value) {

      }

      @Override
      public void onAddDeviceClicked() {
        TuYaDeviceAddSelectActivity.launch(getActivity());
      }
    });
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    rcvDevices.setLayoutManager(layoutManager);
    rcvDevices.setAdapter(adapter);
    ((SimpleItemAnimator) rcvDevices.getItemAnimator()).setSupportsChangeAnimations(false);
  }

  /**
   * A null list leaves the current rows untouched, while an empty list clears them.
   */
  private void setDevices(List deviceBeans) {
    if(deviceBeans == null) {
      return;
    }
    adapter.setData(deviceBeans);
    updateActivateTip();
  }

  /**
   * The early return covers calls made after onDestroyView, when unbind has nulled both views.
   */
  private void updateActivateTip() {
    if(bottomLayout == null || tvActivateTitle == null) {
      return;
    }
    List<MixDeviceBean> deviceBeans = adapter.getData();
    int needActivateSize = 0;
    needActivateIds.clear();

    // Rows without a device bean are skipped, so group rows and platform rows never count. Wi-Fi
    // counts as enabled unless the meta map holds a wifiEnable entry, and that entry must be a
    // Boolean for the cast. For example, A (BLE online, wifiEnable false) counts; B (BLE online,
    // no wifiEnable key) does not; C (BLE offline, wifiEnable false) does not. The count is 1, so
    // the banner shows "1".
    for(MixDeviceBean mixDeviceBean : deviceBeans) {
      DeviceBean deviceBean = mixDeviceBean.getDeviceBean();
      if(deviceBean == null) {
        continue;
      }
      Map<String, Object> devCache = deviceBean.getMeta();
      boolean isBleOnline = deviceBean.getCommunicationOnline(CommunicationEnum.BLE);
      boolean isWifiEnable = true;
      if(devCache != null && devCache.get("wifiEnable") != null) {
        isWifiEnable = (boolean)(devCache.get("wifiEnable"));
      }
      DorbevoLog.debugCaller("-->> debug showNeedActivateDevice devcieId " + deviceBean.getDevId()
        + "  wifiEnable  " + isWifiEnable + "  communicationOnline  " + isBleOnline);

      // reachable over BLE but with Wi-Fi disabled: the device still needs activation
      if(isBleOnline && devCache != null && !isWifiEnable) {
        needActivateSize++;
        needActivateIds.add(deviceBean.devId);
      }
    }

    if(needActivateSize > 0) {
      bottomLayout.setVisibility(View.VISIBLE);
      // The count is passed to the format string as text.
      tvActivateTitle.setText(getString(R.string.activatedevice_device_active_tip, needActivateSize + ""));
    } else {
      bottomLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Cloud rows come first and platform rows after them. A null or empty input is skipped, so the
   * result is always a new, non-null list.
   */
  private List mergeDevices(List tuyaDevices, List platformDeviceModels) {
    List devices = new ArrayList();
    if (CollectionUtil.isNotEmpty(tuyaDevices)) {
      devices.addAll(tuyaDevices);
    }
    if (CollectionUtil.isNotEmpty(platformDeviceModels)) {
      devices.addAll(platformDeviceModels);
    }
    return devices;
  }

  /**
   * Registers this fragment as all four DeviceManager listeners and creates the presenter that the
   * adapter callbacks and update handlers use. It needs the bound slContentFrame.
   */
  private void initData() {
    DeviceManager.getInstance().setHomeRefreshListener(this);
    DeviceManager.getInstance().setPlugDeviceListCallback(this);
    DeviceManager.getInstance().setDeviceListener(this);
    DeviceManager.getInstance().setGroupListener(this);
    presenter = new HomePlugPresenterImpl(this);
    slContentFrame.setOnRefreshListener(this);
  }

  @Override
  public void onRefreshFinished() {
    // isDetached is true only once the fragment has left its activity; after onDestroyView it is
    // still false, and the null check below covers that case.
    if(isDetached()) {
      return;
    }
    if(slContentFrame != null && slContentFrame.isRefreshing()) {
      slContentFrame.finishRefresh();
    }
  }

  @Override
  public void onDevicesLoaded(List deviceBeans, List groupBeans) {
    if(isDetached()) {
      return;
    }
    allDevices = DeviceHelper.convertToMixDevices(deviceBeans, groupBeans);
    List platformDeviceModels = IotCorePlatformDeviceManager.INSTANCE.getDevices();
    List<MixDeviceBean> modelList = DeviceHelper.convertPlatformToMixDevices(platformDeviceModels);
    List finalList = mergeDevices(allDevices, modelList);
    setDevices(finalList);
  }

  @Override
  public void onDevInfoUpdate(String devId) {
    // Only logs; the row is not refreshed.
    DorbevoLog.debugCaller("onDevInfoUpdate: " + devId);
  }

  @Override
  public void onDpUpdate(String devId, String dps) {
    if(isDetached()) {
      return;
    }
    presenter.loadDevice(devId);
  }

  @Override
  public void onDpUpdate(long groupId, String dps) {
    if(isDetached()) {
      return;
    }
    presenter.loadGroup(groupId);
  }

  @Override
  public void notifyLoadDeviceSuccess(String devId, DeviceBean deviceBean) {
    if(isDetached()) {
      return;
    }
    List<MixDeviceBean> devices = adapter.getData();
    if(CollectionUtil.isNotEmpty(devices)) {
      for(int i = 0; i < devices.size(); i++) {
        if(!devices.get(i).isGroupBean()  && devices.get(i).getDeviceBean() != null && devices.get(i).getDeviceBean().getDevId().equals(devId)) {
          MixDeviceBean mixDeviceBean = new MixDeviceBean();
          mixDeviceBean.setDeviceBean(deviceBean);
          adapter.updateItem(i, mixDeviceBean);
        }
      }
      updateActivateTip();
    }

  }

  @Override
  public void notifyLoadGroupSuccess(long groupId, GroupBean groupBean) {
    List<MixDeviceBean> devices = adapter.getData();
    if(CollectionUtil.isNotEmpty(devices)) {
      for(int i = 0; i < devices.size(); i++) {
        if(devices.get(i).isGroupBean() && devices.get(i).getGroupBean().getId() == groupId) {
          MixDeviceBean mixDeviceBean = new MixDeviceBean();
          mixDeviceBean.setGroupBean(groupBean);
          adapter.updateItem(i, mixDeviceBean);
        }
      }
      updateActivateTip();
    }
  }

  @Override
  public void notifyControlDeviceState(String code, String msg) {
    EventBus.getDefault().post(new HomeLoadingEvent("hideLoadingDialog"));
  }

  @Override
  public void notifyControlDeviceSuccess(String devId) {
    EventBus.getDefault().post(new HomeLoadingEvent("hideLoadingDialog"));
  }

  @Override
  public void notifyControlGroupState(String result) {

  }

  @Override
  public void onStatusChanged(String devId, boolean online) {
    if(isDetached()) {
      return;
    }
    presenter.loadDevice(devId);
  }

  @Override
  public void onNetworkStatusChanged(String devId, boolean status) {

  }

  @Override
  public void onRemoved(String devId) {
    if(isDetached()) {
      return;
    }
    removeDeviceById(devId);
  }

  @Override
  public void onGroupListUpdated(String groupId, List groupBeans) {

  }

  @Override
  public void onGroupInfoUpdate(long groupId) {
    if(isDetached()) {
      return;
    }
    presenter.loadGroup(groupId);
  }

  @Override
  public void onGroupRemoved(long groupId) {
    if(isDetached()) {
      return;
    }
    removeGroupById(groupId);
  }

  @OnClick({R.id.btn_activate})
  public void onClick(View view) {
    if(view.getId() == R.id.btn_activate) {
      DeviceActivationActivity.start(needActivateIds);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View root = inflater.inflate(R.layout.fragment_home_all, container, false);
    // Binding must happen first, because initData and setupViews use slContentFrame and
    // rcvDevices.
    unbinder = ButterKnife.bind(this, root);
    initIotCore();
    initData();
    setupViews();
    return root;
  }

  @Override
  public void onDestroyView() {
    // unbind() nulls the bound views. updateActivateTip and onRefreshFinished check for null, so late
    // callbacks do not touch them.
    super.onDestroyView();
    if(unbinder != null) {
      unbinder.unbind();
    }
    // Unregisters the platform callback under the same class-name key that initIotCore registered
    // it with, so each view creation leaves one registration.
    unregisterIotCallback();
  }

  @Override
  public void onResume() {
    // Each resume asks the platform processor to refresh; any changes come back through the
    // callbacks registered in initIotCore.
    super.onResume();
    refreshIotDevices();
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    EventBus.getDefault().post(new HomeEvent("onRefresh"));
    refreshIotDevices();
  }

  private void setupViews() {
    initAdapter();
  }

  /**
   * Keeps the current non-platform rows in order and replaces all platform rows with the manager's
   * latest list. For example, rows [cloud A, group G, platform P1] with manager list [P2, P3]
   * become [A, G, P2, P3].
   */
  private void reloadDevices() {
    List platformDeviceModels = IotCorePlatformDeviceManager.INSTANCE.getDevices();
    List<MixDeviceBean> modelList = DeviceHelper.convertPlatformToMixDevices(platformDeviceModels);
    List cloudDevices = new ArrayList();
    List<MixDeviceBean> currentRows = adapter.getData();
    if (CollectionUtil.isNotEmpty(currentRows)) {
      for (MixDeviceBean row : currentRows) {
        if (!row.isPlatformDeviceModel()) {
          cloudDevices.add(row);
        }
      }
    }
    List finalList = mergeDevices(cloudDevices, modelList);
    setDevices(finalList);
  }

  private void refreshIotDevices() {
    IotCoreDeviceProcessor.INSTANCE.refreshDevices(getActivity(), true, true);
  }

  private void unregisterIotCallback() {
    IotCorePlatformDeviceManager.INSTANCE.unregisterCallback(getClass().getName());
  }

  /**
   * The callback is registered under this class's name, so registering again replaces nothing
   * else, and unregisterIotCallback removes it.
   */
  private void initIotCore(){
    IotCorePlatformDeviceManager.INSTANCE.registerCallback(getClass().getName(), new IotCoreDeviceManagerCallback() {
      @Override
      public void onSuccess(boolean result) {
        DorbevoLog.debugCaller("-->> debug initIotCore onConnectResult " + result);
        // Only a successful connection does anything: it subscribes the current platform devices
        // over MQTT, tied to the view lifecycle, and marks the processor as connected. A false
        // result is only logged.
        if (result) {
          DorbevoLog.debugCaller("-->> debug initIotCore onConnectResult true 01");
          IotCoreMqttProcessor.INSTANCE.subscribeDevices(IotCorePlatformDeviceManager.INSTANCE.getDevices(), HomePlugFragment.this.getViewLifecycleOwner());
          IotCoreDeviceProcessor.INSTANCE.setMqttConnected(true);
        }
      }


      @Override
      public void onDevicesAdded(List platformDeviceModels) {
        YRLog yrLog = YRLog.INSTANCE;
        yrLog.debug(getClass().getName(), "-->> debug onUpdateDevices platformDeviceModels \n" + platformDeviceModels);
        if(isDetached()) {
          return;
        }
        reloadDevices();
      }

      @Override
      public void onDevicesRemoved(List platformDeviceModels) {
        YRLog yrLog = YRLog.INSTANCE;
        yrLog.debug(getClass().getName(), "-->> debug onRefreshDevices platformDeviceModels \n" + platformDeviceModels);
        if(isDetached()) {
          return;
        }
        // The received list becomes the manager's whole device list before reloadDevices reads it
        // back.
        IotCorePlatformDeviceManager.INSTANCE.setDevices(platformDeviceModels);
        reloadDevices();
      }


      @Override
      public void onStatusChanged(Map statusMap) {

      }
    });
  }

}
