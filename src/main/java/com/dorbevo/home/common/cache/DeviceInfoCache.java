/*
 * Keeps a process-wide, in-memory record of per-device details keyed by device id, plus a separate
 * id-to-model map. Writes go through updateDeviceInfo, which merges into an existing entry or
 * inserts a new one and then records the model. convertToDeviceInfos and refreshFromDeviceList
 * feed it by turning DeviceListCache items into DeviceInfo objects. clearAll sets both maps to
 * null, and every write path calls initMaps first to recreate them. Readers treat a null map as
 * empty.
 */
package com.dorbevo.home.common.cache;

import android.text.TextUtils;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.bean.camera.ListDeviceItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceInfoCache {

    private static class DeviceInfoCacheHolder {
        private static final DeviceInfoCache INSTANCE = new DeviceInfoCache();
    }

    private DeviceInfoCache() {

    }

    public static DeviceInfoCache getInstance() {
        return DeviceInfoCacheHolder.INSTANCE;
    }

    /**
     * Maps a device id to its DeviceInfo. clearAll sets it to null and initMaps recreates it on
     * the next write, so readers must check for null.
     */
    private ConcurrentHashMap<String, DeviceInfo> deviceInfos = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, String> deviceModels = new ConcurrentHashMap<>();

    /**
     * Unlike clearDeviceInfos, this also empties the model map and nulls both fields.
     * getDeviceModel then returns an empty string until a new model is put.
     */
    public void clearAll() {
        if (deviceInfos != null) {
            deviceInfos.clear();
            deviceInfos = null;
        }
        if (deviceModels != null) {
            deviceModels.clear();
            deviceModels = null;
        }
    }

    public void clearDeviceInfos() {
        if (deviceInfos != null) {
            deviceInfos.clear();
        }
    }

    /**
     * A null list is ignored. Each element goes through the single-item merge, which skips null
     * elements.
     */
    public void updateDeviceInfos(List<DeviceInfo> deviceInfos) {
        if (deviceInfos == null) {
            return;
        }
        for (DeviceInfo info : deviceInfos) {
            updateDeviceInfo(info);
        }
    }

    /**
     * Must run before any write, because clearAll leaves both maps null.
     */
    private void initMaps() {
        if (deviceInfos == null) {
            deviceInfos = new ConcurrentHashMap<>();
        }
        if (deviceModels == null) {
            deviceModels = new ConcurrentHashMap<>();
        }
    }

    public void updateDeviceInfo(DeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return;
        }
        DorbevoLog.debugCaller("-->> debug DeviceInfoCache updateCache: " + deviceInfo);
        initMaps();
        // check contain and then update by same fields
        DeviceInfo item = deviceInfos.get(deviceInfo.getDeviceId());
        if (item == null) {
            deviceInfos.put(deviceInfo.getDeviceId(), deviceInfo);
        } else {
            // The existing entry is updated in place, so callers holding this object see the new
            // values. Fields not copied here, such as loop record status, keep their cached
            // values.
            item.setDeviceId(deviceInfo.getDeviceId());
            item.setDorbevoDevice(deviceInfo.getDorbevoDevice());
            item.setVersionCode(deviceInfo.getVersionCode());
            item.setModel(deviceInfo.getModel());
            item.setOpenCamera(deviceInfo.isOpenCamera());
            item.setOpenCloud(deviceInfo.isOpenCloud());
            item.setSubscribeCloud(deviceInfo.isSubscribeCloud());
            item.setDevicePlatform(deviceInfo.getDevicePlatform());
            item.setCloudTime(deviceInfo.getCloudTime());
            deviceInfos.put(deviceInfo.getDeviceId(), item);
        }
        // Runs for both inserts and merges. putDeviceModel skips an empty model, so the model
        // already stored for this id stays.
        putDeviceModel(deviceInfo.getDeviceId(), deviceInfo.getModel());
    }

    public void putDeviceModel(String id, String model) {
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(model)) {
            initMaps();
            deviceModels.put(id, model);
        }
    }

    /**
     * An empty string comes back only for an empty id or a cleared map. An unknown id yields the
     * map's null.
     */
    public String getDeviceModel(String id) {
        if (!TextUtils.isEmpty(id) && deviceModels != null) {
            return deviceModels.get(id);
        }
        return "";
    }

    /**
     * The model map entry is kept, so getDeviceModel still answers for a removed id.
     */
    public void removeDeviceInfo(String uuid) {
        if (deviceInfos != null && deviceInfos.containsKey(uuid)) {
            deviceInfos.remove(uuid);
        }
    }

    public DeviceInfo getDeviceInfo(String uuid) {
        DorbevoLog.debug("DeviceInfoHelper", "getFromCache");
        // Reads the field once into a local, so a concurrent clearAll that sets it to null cannot
        // break the check-then-get.
        ConcurrentHashMap<String, DeviceInfo> infos = deviceInfos;
        if (infos != null) {
            return infos.get(uuid);
        }
        return null;
    }

    public List<DeviceInfo> getAllDeviceInfos() {
        // Returns a new list on each call. An empty or cleared cache gives an empty list, never
        // null.
        if (deviceInfos != null && !deviceInfos.isEmpty()) {
            List<DeviceInfo> ret = new ArrayList<DeviceInfo>();
            Iterator<Map.Entry<String, DeviceInfo>> it = deviceInfos.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, DeviceInfo> item = it.next();
                if (item != null && item.getValue() != null) {
                    ret.add(item.getValue());
                }
            }
            return ret;
        }
        return new ArrayList<>();
    }

    public List<DeviceInfo> getDeviceInfosByPlatform(int platform) {
        if (deviceInfos != null && !deviceInfos.isEmpty()) {
            List<DeviceInfo> ret = new ArrayList<DeviceInfo>();
            Iterator<Map.Entry<String, DeviceInfo>> it = deviceInfos.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, DeviceInfo> item = it.next();
                if (item != null && item.getValue() != null && item.getValue().getDevicePlatform() == platform) {
                    ret.add(item.getValue());
                }
            }
            return ret;
        }
        return new ArrayList<>();
    }

    /**
     * Keeps input order and duplicates, and drops ids with no cached info. For example, ids [a, b,
     * a] where only a is cached on the platform give [a, a].
     */
    public List<String> filterIdsByPlatform(List<String> ids, int platform) {
        ConcurrentHashMap<String, DeviceInfo> infos = deviceInfos;
        if (CollectionUtil.isEmpty(ids) || infos == null) return new ArrayList<>();
        List<String> ret = new ArrayList<String>();
        for (String id : CollectionUtil.safeFor(ids)) {
            DeviceInfo info = infos.get(id);
            if (info != null && info.getDevicePlatform() == platform) {
                ret.add(id);
            }
        }
        return ret;
    }

    /**
     * Only the info map is emptied and models stay. The info map is then rebuilt from the current
     * DeviceListCache contents through the merge path.
     */
    public void refreshFromDeviceList() {
        if (deviceInfos != null) {
            deviceInfos.clear();
        }
        List<ListDeviceItem> listDeviceItems = DeviceListCache.getInstance().values();
        convertToDeviceInfos(listDeviceItems, true);
    }

    /**
     * Builds a fresh DeviceInfo for each list item, in list order. With updateCache true, each one
     * is also merged into this cache, and for new ids the stored object is the same one returned.
     */
    public List<DeviceInfo> convertToDeviceInfos(List<ListDeviceItem> list, boolean updateCache) {
        List<DeviceInfo> ret = new ArrayList<DeviceInfo>();
        DeviceInfo deviceInfo;
        for (ListDeviceItem item : list) {
            deviceInfo = new DeviceInfo();
            deviceInfo.setDeviceId(item.getDeviceId());
            // An open status of 1 maps to true. Any other value, such as 0 or 2, maps to false.
            deviceInfo.setOpenCamera(item.getOpenStatus() == 1);
            deviceInfo.setOpenCloud(item.isOpenCloud());
            deviceInfo.setSubscribeCloud(item.isSubscribeCloud());
            deviceInfo.setDevicePlatform(item.getDevicePlatform());
            deviceInfo.setVersionCode(item.getVersion());
            deviceInfo.setModel(item.getModel());
            // Loop recording is always marked on here, whatever the list item holds.
            deviceInfo.setLoopRecordStatus(true);
            deviceInfo.setCloudTime(item.getCloudTime());
            deviceInfo.setDorbevoDevice(item.getBindDevice());
            ret.add(deviceInfo);
        }
        if (updateCache) {
            updateDeviceInfos(ret);
        }
        return ret;
    }

    /**
     * Logs the size and each id for debugging. Any exception during iteration is printed and
     * swallowed.
     */
    public void logCache(String prefix) {
        if (deviceInfos == null) {
            DorbevoLog.debugCaller("-->> DeviceInfoCache log cache empty");
            return;
        }
        try {
            DorbevoLog.debugCaller("-->> DeviceInfoCache log " + prefix + " total size=" + deviceInfos.size());
            Iterator<Map.Entry<String, DeviceInfo>> it = deviceInfos.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, DeviceInfo> item = it.next();
                if (item != null && item.getValue() != null) {
                    DorbevoLog.debugCaller("-->> DeviceInfoCache log id=" + item.getValue().getDeviceId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
