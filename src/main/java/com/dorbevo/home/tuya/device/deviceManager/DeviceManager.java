/*
 * Holds one shared instance that sits between the Tuya SDK and the app's screens. Screens join
 * per-kind listener lists through put, which keeps one object per class. updateHomeDevices sorts a
 * home's devices and groups into plug, lamp and appliance lists, hands them to the list callbacks
 * and attaches a forwarder to every device and group. listenHomeStatus and the first
 * registerHomeChangeListener hook the other forwarders to the SDK, and each forwarder passes SDK
 * events on to a snapshot of its list. stop() unhooks the device, group and home-status
 * forwarders, and release() also unhooks the home-change forwarder and empties every list.
 */
package com.dorbevo.home.tuya.device.deviceManager;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeStatusListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the current home's devices and groups and hands them to the home tabs: plugs and power
 * strips with their groups, lamps with theirs, and every other device as an appliance. It listens
 * to the SDK for the home list, the current home and each of its devices and groups, and passes
 * what it hears to the screens registered here. A screen registered again (a new instance of the
 * same class) replaces the earlier one.
 */
public class DeviceManager {

    /**
     * These four add nothing to the SDK interfaces they extend. Each gives its listener list its
     * own type, so a screen receives only the events of the list it joined.
     */
    public interface IHomeChangeListenerCallBack extends ITuyaHomeChangeListener {
    }

    public interface IHomeStatusListenerCallBack extends ITuyaHomeStatusListener {
    }

    public interface IDeviceListenerCallBack extends IDevListener {
    }

    public interface IGroupListenerCallBack extends IGroupListener {
    }

    public interface IHomeChangedListener {
        void onHomeChangedSuccess();
    }

    public interface IHomeDataListener {
        /**
         * Receives its own copy of the list from setHomeList, or an empty list when null was
         * passed there.
         */
        void notifyLoadHomesSuccess(List list);

        /**
         * Called by setCurrentHome with the home exactly as passed there, null included.
         */
        void showTitle(HomeBean bean);
    }

    public interface IHomeRefreshListenerCallBack {
        /**
         * Called at the end of each updateHomeDevices, after all three list callbacks have run.
         */
        void onRefreshFinished();
    }

    public interface IPetFeederListCallback {
        /**
         * Receives the appliance list: every device that is neither a lamp nor a plug, power strip
         * or outlet.
         */
        void onDeviceListLoaded(List deviceBeans);
    }

    public interface IPlugDeviceListCallback {
        /**
         * Receives the plug, power-strip and outlet devices together with every group that is not
         * a lamp group.
         */
        void onDevicesLoaded(List deviceBeans, List groupBeans);

        void onGroupListUpdated(String groupId, List groupBeans);
    }

    public interface ILampDeviceListCallback {
        /**
         * Receives the lamp devices and the lamp groups.
         */
        void onDevicesLoaded(List deviceList, List groupList);
    }

    /**
     * Created when the class loads, so getInstance always returns this same object.
     */
    private static final DeviceManager INSTANCE = new DeviceManager();

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    /**
     * One list per kind of listener. Each list holds at most one object per concrete class, as put
     * enforces.
     */
    private final List<IHomeChangeListenerCallBack> homeChangeListeners = new ArrayList<>();
    private final List<IHomeStatusListenerCallBack> homeStatusListeners = new ArrayList<>();
    private final List<IDeviceListenerCallBack> deviceListeners = new ArrayList<>();
    private final List<IGroupListenerCallBack> groupListeners = new ArrayList<>();
    private final List<IHomeChangedListener> homeChangedListeners = new ArrayList<>();
    private final List<IHomeDataListener> homeDataListeners = new ArrayList<>();
    private final List<IHomeRefreshListenerCallBack> refreshListeners = new ArrayList<>();
    private final List<IPetFeederListCallback> petFeederListCallbacks = new ArrayList<>();
    private final List<IPlugDeviceListCallback> plugDeviceListCallbacks = new ArrayList<>();
    private final List<ILampDeviceListCallback> lampDeviceListCallbacks = new ArrayList<>();

    /**
     * The home whose status events are forwarded, or null before listenHomeStatus is called and
     * after stop.
     */
    private ITuyaHome listenedHome;
    /**
     * True while homeChangeForwarder is registered with the SDK home manager, so it is registered
     * once however many screens join.
     */
    private boolean homeChangeRegistered;
    /**
     * The device and group instances made by updateHomeDevices, kept so stopDevices can unregister
     * the forwarders from those same instances.
     */
    private final List<ITuyaDevice> listenedDevices = new ArrayList<>();
    private final List<ITuyaGroup> listenedGroups = new ArrayList<>();

    private DeviceManager() {
    }

    /**
     * Adds a listener after removing any listener of exactly the same runtime class, so a
     * recreated screen replaces its earlier instance and is not notified twice. Null is ignored.
     * The scan runs backwards so that removing index i does not shift entries still to be checked.
     * For example, with [A1, B1] and a new A2, A1 is removed and the list becomes [B1, A2].
     * Because getClass is compared exactly, a subclass counts as a different class.
     */
    private static <T> void put(List<T> list, T listener) {
        if (listener == null) return;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getClass() == listener.getClass()) list.remove(i);
        }
        list.add(listener);
    }

    // region registration

    public void registerHomeChangeListener(IHomeChangeListenerCallBack listener) {
        put(homeChangeListeners, listener);
        // Only the first registration hooks the forwarder to the SDK; later screens just join the
        // list. release() resets the flag.
        if (!homeChangeRegistered) {
            TuyaHomeSdk.getHomeManagerInstance().registerTuyaHomeChangeListener(homeChangeForwarder);
            homeChangeRegistered = true;
        }
    }

    public void registerHomeStatusListener(IHomeStatusListenerCallBack listener) {
        put(homeStatusListeners, listener);
    }

    public void registerHomeChangedListener(IHomeChangedListener listener) {
        put(homeChangedListeners, listener);
    }

    public void registerHomeDataListener(IHomeDataListener listener) {
        put(homeDataListeners, listener);
    }

    /**
     * registerDeviceListener, addDeviceListener, setDeviceListener and setDeviceListenerCallback
     * all call put on deviceListeners, so they behave alike. The same holds for the four group
     * methods and the three refresh methods.
     */
    public void registerDeviceListener(IDeviceListenerCallBack listener) {
        put(deviceListeners, listener);
    }

    public void addDeviceListener(IDeviceListenerCallBack listener) {
        put(deviceListeners, listener);
    }

    public void setDeviceListener(IDeviceListenerCallBack listener) {
        put(deviceListeners, listener);
    }

    public void setDeviceListenerCallback(IDeviceListenerCallBack listener) {
        put(deviceListeners, listener);
    }

    public void registerGroupListener(IGroupListenerCallBack listener) {
        put(groupListeners, listener);
    }

    public void addGroupListener(IGroupListenerCallBack listener) {
        put(groupListeners, listener);
    }

    public void setGroupListener(IGroupListenerCallBack listener) {
        put(groupListeners, listener);
    }

    public void setGroupListenerCallback(IGroupListenerCallBack listener) {
        put(groupListeners, listener);
    }

    public void addHomeRefreshListener(IHomeRefreshListenerCallBack listener) {
        put(refreshListeners, listener);
    }

    public void setHomeRefreshListener(IHomeRefreshListenerCallBack listener) {
        put(refreshListeners, listener);
    }

    public void setHomeRefreshCallback(IHomeRefreshListenerCallBack listener) {
        put(refreshListeners, listener);
    }

    public void addPetFeederListCallback(IPetFeederListCallback callback) {
        put(petFeederListCallbacks, callback);
    }

    public void setPlugDeviceListCallback(IPlugDeviceListCallback callback) {
        put(plugDeviceListCallbacks, callback);
    }

    public void setLampDeviceListCallback(ILampDeviceListCallback callback) {
        put(lampDeviceListCallbacks, callback);
    }

    // endregion

    // region homes

    public void setHomeList(List<HomeBean> homes) {
        // Loops over a copy, so a listener that registers or is replaced during the call does not
        // disturb the loop.
        for (IHomeDataListener listener : new ArrayList<>(homeDataListeners)) {
            // Each listener gets its own copy, since the home tab removes the current home from it.
            listener.notifyLoadHomesSuccess(homes == null ? new ArrayList<>() : new ArrayList<>(homes));
        }
    }

    /**
     * Passes the home to each home-data listener as given, null included.
     */
    public void setCurrentHome(HomeBean homeBean) {
        for (IHomeDataListener listener : new ArrayList<>(homeDataListeners)) {
            listener.showTitle(homeBean);
        }
    }

    /**
     * Calls only the home-changed listeners; it carries no home and changes no state here.
     */
    public void notifyHomeChanged() {
        for (IHomeChangedListener listener : new ArrayList<>(homeChangedListeners)) {
            listener.onHomeChangedSuccess();
        }
    }

    /**
     * Listens to the devices and groups that are added to or removed from this home.
     */
    public void listenHomeStatus(long homeId) {
        // Unregisters from the previous home first; otherwise both homes' events would keep
        // reaching homeStatusListeners. For example, switching from home 1 to home 2 leaves only
        // home 2 forwarded.
        if (listenedHome != null) listenedHome.unRegisterHomeStatusListener(homeStatusForwarder);
        // Each call makes a new SDK home instance, even when the id is the same as before.
        listenedHome = TuyaHomeSdk.newHomeInstance(homeId);
        listenedHome.registerHomeStatusListener(homeStatusForwarder);
    }

    // endregion

    // region devices

    private List<DeviceBean> plugDevices = new ArrayList<>();
    /**
     * These are the lists last handed to the callbacks by updateHomeDevices; each call replaces
     * them with new lists.
     */
    private List<GroupBean> plugGroups = new ArrayList<>();
    private List<DeviceBean> lampDevices = new ArrayList<>();
    private List<GroupBean> lampGroups = new ArrayList<>();
    private List<DeviceBean> appliances = new ArrayList<>();

    /**
     * Sorts the home's own and shared devices and groups into the tabs, listens to each of them and
     * tells the tabs, then ends their refresh.
     */
    public void updateHomeDevices(HomeBean homeBean) {
        // Unregisters the forwarders from the previous devices and groups first, so calling this
        // again does not leave the old instances forwarding alongside the new ones.
        stopDevices();
        // Uses new lists rather than clear(), so lists already handed to callbacks are not emptied
        // by this call.
        plugDevices = new ArrayList<>();
        plugGroups = new ArrayList<>();
        lampDevices = new ArrayList<>();
        lampGroups = new ArrayList<>();
        appliances = new ArrayList<>();
        // With a null home all five lists stay empty, and the list callbacks and refresh listeners
        // are still called.
        if (homeBean != null) {
            // Own devices come first, then shared ones, and a null list is skipped. Nothing
            // removes a device that appears in both lists, so such a device would be sorted and
            // listened to twice.
            List<DeviceBean> devices = new ArrayList<>();
            if (homeBean.getDeviceList() != null) devices.addAll(homeBean.getDeviceList());
            if (homeBean.getSharedDeviceList() != null) devices.addAll(homeBean.getSharedDeviceList());
            List<GroupBean> groups = new ArrayList<>();
            if (homeBean.getGroupList() != null) groups.addAll(homeBean.getGroupList());
            if (homeBean.getSharedGroupList() != null) groups.addAll(homeBean.getSharedGroupList());
            PowerStripHelper helper = PowerStripHelper.getInstance();
            for (DeviceBean device : devices) {
                // The lamp check runs first, so a device the helper counts as both lamp and plug
                // goes to the lamp list. A device matching none of the four checks becomes an
                // appliance.
                if (helper.isLamp(device)) {
                    lampDevices.add(device);
                } else if (helper.isPlug(device) || helper.isPowerStrip(device) || helper.isOutlet(device)) {
                    plugDevices.add(device);
                } else {
                    appliances.add(device);
                }
                // Every device gets the forwarder whatever its tab, so deviceListeners hear from
                // all of them.
                ITuyaDevice tuyaDevice = TuyaHomeSdk.newDeviceInstance(device.getDevId());
                tuyaDevice.registerDevListener(devForwarder);
                listenedDevices.add(tuyaDevice);
            }
            for (GroupBean group : groups) {
                // Groups have only two outcomes: anything that is not a lamp group goes with the
                // plugs.
                if (helper.isLampGroup(group)) {
                    lampGroups.add(group);
                } else {
                    plugGroups.add(group);
                }
                ITuyaGroup tuyaGroup = TuyaHomeSdk.newGroupInstance(group.getId());
                tuyaGroup.registerGroupListener(groupForwarder);
                listenedGroups.add(tuyaGroup);
            }
        }
        DorbevoLog.debugCaller("-->> DeviceManager updateHomeDevices plugs " + plugDevices.size() + " lamps " + lampDevices.size() + " appliances " + appliances.size());
        // The callbacks run in this order: plugs, lamps, appliances, then refresh finished, so
        // refresh listeners run after every list has been delivered. The callbacks get the stored
        // lists themselves, not copies.
        for (IPlugDeviceListCallback callback : new ArrayList<>(plugDeviceListCallbacks)) {
            callback.onDevicesLoaded(plugDevices, plugGroups);
        }
        for (ILampDeviceListCallback callback : new ArrayList<>(lampDeviceListCallbacks)) {
            callback.onDevicesLoaded(lampDevices, lampGroups);
        }
        for (IPetFeederListCallback callback : new ArrayList<>(petFeederListCallbacks)) {
            callback.onDeviceListLoaded(appliances);
        }
        for (IHomeRefreshListenerCallBack listener : new ArrayList<>(refreshListeners)) {
            listener.onRefreshFinished();
        }
    }

    /**
     * Unregisters each device and group instance made by updateHomeDevices and forgets them; the
     * tab lists keep their contents.
     */
    private void stopDevices() {
        for (ITuyaDevice device : listenedDevices) device.unRegisterDevListener();
        listenedDevices.clear();
        for (ITuyaGroup group : listenedGroups) group.unRegisterGroupListener();
        listenedGroups.clear();
    }

    // endregion

    // region lifecycle

    /**
     * Stops listening to the current home and its devices and groups; the screens stay registered.
     */
    public void stop() {
        // The SDK home-change forwarder stays registered, and the tab lists keep their contents.
        stopDevices();
        if (listenedHome != null) {
            listenedHome.unRegisterHomeStatusListener(homeStatusForwarder);
            listenedHome = null;
        }
    }

    /**
     * Starts again from no home, as after signing in again.
     */
    public void reset() {
        stop();
    }

    /**
     * Stops all listening and forgets every registered screen.
     */
    public void release() {
        reset();
        // Unhooks the home-change forwarder only if it was hooked, then empties all ten listener
        // lists, so screens must register again afterwards.
        if (homeChangeRegistered) {
            TuyaHomeSdk.getHomeManagerInstance().unRegisterTuyaHomeChangeListener(homeChangeForwarder);
            homeChangeRegistered = false;
        }
        homeChangeListeners.clear();
        homeStatusListeners.clear();
        deviceListeners.clear();
        groupListeners.clear();
        homeChangedListeners.clear();
        homeDataListeners.clear();
        refreshListeners.clear();
        petFeederListCallbacks.clear();
        plugDeviceListCallbacks.clear();
        lampDeviceListCallbacks.clear();
    }

    // endregion

    // region forwarders

    private final ITuyaHomeChangeListener homeChangeForwarder = new ITuyaHomeChangeListener() {
        @Override
        public void onHomeAdded(long homeId) {
            // Each forwarder method loops over a copy of its list, so a listener that registers
            // another screen while being called does not break the iteration.
            for (IHomeChangeListenerCallBack l : new ArrayList<>(homeChangeListeners)) l.onHomeAdded(homeId);
        }

        @Override
        public void onHomeInvite(long homeId, String homeName) {
            for (IHomeChangeListenerCallBack l : new ArrayList<>(homeChangeListeners)) l.onHomeInvite(homeId, homeName);
        }

        @Override
        public void onHomeRemoved(long homeId) {
            for (IHomeChangeListenerCallBack l : new ArrayList<>(homeChangeListeners)) l.onHomeRemoved(homeId);
        }

        @Override
        public void onHomeInfoChanged(long homeId) {
            for (IHomeChangeListenerCallBack l : new ArrayList<>(homeChangeListeners)) l.onHomeInfoChanged(homeId);
        }

        @Override
        public void onSharedDeviceList(List<DeviceBean> sharedDeviceList) {
            for (IHomeChangeListenerCallBack l : new ArrayList<>(homeChangeListeners)) l.onSharedDeviceList(sharedDeviceList);
        }

        @Override
        public void onSharedGroupList(List<GroupBean> sharedGroupList) {
            for (IHomeChangeListenerCallBack l : new ArrayList<>(homeChangeListeners)) l.onSharedGroupList(sharedGroupList);
        }

        @Override
        public void onServerConnectSuccess() {
            for (IHomeChangeListenerCallBack l : new ArrayList<>(homeChangeListeners)) l.onServerConnectSuccess();
        }
    };

    /**
     * This forwarder is registered only on the home set by listenHomeStatus and sends its events
     * to homeStatusListeners.
     */
    private final ITuyaHomeStatusListener homeStatusForwarder = new ITuyaHomeStatusListener() {
        @Override
        public void onDeviceAdded(String devId) {
            for (IHomeStatusListenerCallBack l : new ArrayList<>(homeStatusListeners)) l.onDeviceAdded(devId);
        }

        @Override
        public void onDeviceRemoved(String devId) {
            for (IHomeStatusListenerCallBack l : new ArrayList<>(homeStatusListeners)) l.onDeviceRemoved(devId);
        }

        @Override
        public void onGroupAdded(long groupId) {
            for (IHomeStatusListenerCallBack l : new ArrayList<>(homeStatusListeners)) l.onGroupAdded(groupId);
        }

        @Override
        public void onGroupRemoved(long groupId) {
            for (IHomeStatusListenerCallBack l : new ArrayList<>(homeStatusListeners)) l.onGroupRemoved(groupId);
        }

        @Override
        public void onMeshAdded(String meshId) {
            for (IHomeStatusListenerCallBack l : new ArrayList<>(homeStatusListeners)) l.onMeshAdded(meshId);
        }
    };

    /**
     * This forwarder is registered on every device instance made in updateHomeDevices; devId tells
     * listeners which device an event is for.
     */
    private final IDevListener devForwarder = new IDevListener() {
        @Override
        public void onDpUpdate(String devId, String dpStr) {
            for (IDeviceListenerCallBack l : new ArrayList<>(deviceListeners)) l.onDpUpdate(devId, dpStr);
        }

        @Override
        public void onRemoved(String devId) {
            for (IDeviceListenerCallBack l : new ArrayList<>(deviceListeners)) l.onRemoved(devId);
        }

        @Override
        public void onStatusChanged(String devId, boolean online) {
            for (IDeviceListenerCallBack l : new ArrayList<>(deviceListeners)) l.onStatusChanged(devId, online);
        }

        @Override
        public void onNetworkStatusChanged(String devId, boolean status) {
            for (IDeviceListenerCallBack l : new ArrayList<>(deviceListeners)) l.onNetworkStatusChanged(devId, status);
        }

        @Override
        public void onDevInfoUpdate(String devId) {
            for (IDeviceListenerCallBack l : new ArrayList<>(deviceListeners)) l.onDevInfoUpdate(devId);
        }
    };

    /**
     * This forwarder is registered on every group instance made in updateHomeDevices; groupId
     * identifies the group.
     */
    private final IGroupListener groupForwarder = new IGroupListener() {
        @Override
        public void onDpUpdate(long groupId, String dps) {
            for (IGroupListenerCallBack l : new ArrayList<>(groupListeners)) l.onDpUpdate(groupId, dps);
        }

        @Override
        public void onGroupInfoUpdate(long groupId) {
            for (IGroupListenerCallBack l : new ArrayList<>(groupListeners)) l.onGroupInfoUpdate(groupId);
        }

        @Override
        public void onGroupRemoved(long groupId) {
            for (IGroupListenerCallBack l : new ArrayList<>(groupListeners)) l.onGroupRemoved(groupId);
        }
    };

    // endregion
}
