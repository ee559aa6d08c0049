/*
 * Gives the home page one access point to the device, group, home, blue mesh and user SDK plugins,
 * each looked up from PluginManager when this object is created. Bean lookups read through the
 * plugins' device, group-cache and home data instances. Other methods return per-id handles from
 * the plugins' new...Instance methods. No state of its own is kept beyond the five plugin
 * references.
 */
package com.tuya.smart.homepage.repo;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.api.ITuyaRoom;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.interior.api.ITuyaUserPlugin;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.api.ITuyaUser;
import com.tuya.smart.sdk.api.bluemesh.ISigMeshManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.List;

public class HomePageDeviceCoreProxyImpl implements IHomePageDeviceCoreProxy {

    /**
     * Resolved once per proxy instance; the getters below return these stored references and never
     * query PluginManager again.
     */
    private ITuyaDevicePlugin iTuyaDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
    private ITuyaGroupPlugin iTuyaGroupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
    private ITuyaHomePlugin iTuyaHomePlugin = PluginManager.service(ITuyaHomePlugin.class);
    private ITuyaBlueMeshPlugin iTuyaBlueMeshPlugin = PluginManager.service(ITuyaBlueMeshPlugin.class);
    private ITuyaUserPlugin iTuyaUserPlugin = PluginManager.service(ITuyaUserPlugin.class);

    private ITuyaDevicePlugin getDevicePlugin() {
        return iTuyaDevicePlugin;
    }

    private ITuyaGroupPlugin getGroupPlugin() {
        return iTuyaGroupPlugin;
    }

    private ITuyaBlueMeshPlugin getTuyaBlueMesh() {
        return iTuyaBlueMeshPlugin;
    }

    private ITuyaHomePlugin getTuyaHome() {
        return iTuyaHomePlugin;
    }

    @Override
    public DeviceBean getDeviceBean(String deviceId) {
        // Goes through the device plugin's smart device instance; getProductBean uses the same
        // instance to look up a product by pid.
        return getDevicePlugin().getTuyaSmartDeviceInstance().getDev(deviceId);
    }

    @Override
    public GroupBean getGroupBean(long groupId) {
        // Reads from the group plugin's cache instance rather than creating a group handle as
        // getTuyaGroup does.
        return getGroupPlugin().getGroupCacheInstance().getGroupBean(groupId);
    }

    @Override
    public HomeBean getHomeBean(long homeId) {
        // getHomeBean and getHomeDeviceList both go through getHomeCacheDataInstance, so they read
        // from the same home data manager.
        return getHomeCacheDataInstance().getHomeBean(homeId);
    }

    @Override
    public ITuyaHomeDataManager getHomeCacheDataInstance() {
        return getTuyaHome().getDataInstance();
    }

    @Override
    public ITuyaHome getHomeDataInstance(long homeId) {
        // Returns a handle for the given home id from newHomeInstance, unlike getHomeBean, which
        // returns the bean held by the data manager.
        return getTuyaHome().newHomeInstance(homeId);
    }

    @Override
    public List<DeviceBean> getHomeDeviceList(long homeId) {
        return getHomeCacheDataInstance().getHomeDeviceList(homeId);
    }

    @Override
    public ITuyaHomeManager getHomeManager() {
        return getTuyaHome().getHomeManagerInstance();
    }

    @Override
    public ProductBean getProductBean(String pid) {
        return getDevicePlugin().getTuyaSmartDeviceInstance().getProductBean(pid);
    }

    @Override
    public ISigMeshManager getSigMeshInstance() {
        return getTuyaBlueMesh().getSigMeshInstance();
    }

    @Override
    public ITuyaDevice getTuyaDevice(String deviceId) {
        return getDevicePlugin().newDeviceInstance(deviceId);
    }

    @Override
    public ITuyaGroup getTuyaGroup(long groupId) {
        return getGroupPlugin().newGroupInstance(groupId);
    }

    @Override
    public ITuyaRoom getTuyaRoomInstance(long roomId) {
        return getTuyaHome().newRoomInstance(roomId);
    }

    @Override
    public ITuyaUser getTuyaUserInstance() {
        // The user plugin is read straight from its field, since no private getter wraps it.
        return iTuyaUserPlugin.getUserInstance();
    }

    @Override
    public User getUser() {
        // Chains getUserInstance().getUser(), so it returns the same User that
        // getTuyaUserInstance().getUser() would.
        return iTuyaUserPlugin.getUserInstance().getUser();
    }

    /**
     * The four mesh methods form pairs: devices take a node id string and groups take a mesh id,
     * with blue mesh and sig mesh variants delegated separately to the plugin.
     */
    @Override
    public ITuyaBlueMeshDevice newBlueMeshDeviceInstance(String nodeId) {
        return getTuyaBlueMesh().newBlueMeshDeviceInstance(nodeId);
    }

    @Override
    public ITuyaBlueMeshGroup newBlueMeshGroupInstance(long meshId) {
        return getTuyaBlueMesh().newBlueMeshGroupInstance(meshId);
    }

    @Override
    public ITuyaBlueMeshDevice newSigMeshDeviceInstance(String nodeId) {
        return getTuyaBlueMesh().newSigMeshDeviceInstance(nodeId);
    }

    @Override
    public ITuyaBlueMeshGroup newSigMeshGroupInstance(long meshId) {

        return getTuyaBlueMesh().newSigMeshGroupInstance(meshId);
    }
}
