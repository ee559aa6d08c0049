/*
 * Process-wide store of device info entities keyed by device id, created lazily through
 * double-checked locking on a volatile field. saveDevice merges incoming data into the stored
 * entity, the getters hand out fresh list snapshots of the values, and getDevicesFor filters such
 * a snapshot with isCloudDevice and isMatchingType. sortDevices orders a list the caller owns in
 * place and does not touch the stored map.
 */
package com.dorbevo.home.common.cache;

import android.text.TextUtils;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.bean.camera.AddedState;
import com.dorbevo.home.bean.camera.DeviceInfoEntity;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.bean.camera.OnlineType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DevInfoEntityCache {

    private static volatile DevInfoEntityCache instance;

    /**
     * ConcurrentHashMap rejects null keys and values, so every saved entity needs a non-null
     * device id; copying values() for a snapshot does not lock out concurrent saves.
     */
    private Map<String, DeviceInfoEntity> devices = new ConcurrentHashMap<>();

    private DevInfoEntityCache() {

    }

    public static final DevInfoEntityCache getInstance() {
        if (instance == null) {
            synchronized (DevInfoEntityCache.class) {
                if (instance == null) {
                    instance = new DevInfoEntityCache();
                }
            }
        }
        return instance;
    }

    public void clear() {
        if (this.devices.size() > 0) {
            this.devices.clear();
        }
    }

    /**
     * Keeps cloud devices whatever their model, plus devices whose model maps to the same known
     * IPC type as the requested model; when the requested type is unknown only cloud devices are
     * returned.
     */
    public List<DeviceInfoEntity> getDevicesFor(String model) {
        List<DeviceInfoEntity> allList = new ArrayList<>(devices.values());
        List<DeviceInfoEntity> deviceInfoEntityList = new ArrayList<>();
        for (DeviceInfoEntity ie : CollectionUtil.safeFor(allList)) {
            if (isCloudDevice(ie) || isMatchingType(ie, model)) {
                deviceInfoEntityList.add(ie);
            }
        }
        return deviceInfoEntityList;
    }

    /**
     * An existing entry for the id is updated in place, so anyone holding that object sees the
     * change; otherwise a new entity built from the argument is stored, not the argument object
     * itself.
     */
    public void saveDevice(DeviceInfoEntity entity) {
        if (entity != null) {
            DeviceInfoEntity old = devices.get(entity.getDeviceId());
            if (old != null) {
                old.update(entity);
            } else {
                old = new DeviceInfoEntity(entity);
            }
            devices.put(entity.getDeviceId(), old);
        }
    }

    public List<DeviceInfoEntity> getAllDevices() {
        return new ArrayList<>(devices.values());
    }

    /**
     * Every condition must hold: a NOT_ADDED or OFFLINE device fails even when its model maps to
     * the requested type, and so does any device when the requested type resolves to IPC_UNKNOWN.
     */
    public boolean isMatchingType(DeviceInfoEntity ie, String type) {
        if (ie == null) {
            return false;
        }
        return ie.getAddedState() != AddedState.NOT_ADDED &&
                ie.getOnlineType() != OnlineType.OFFLINE &&
                !TextUtils.isEmpty(ie.getModel()) &&
                !TextUtils.isEmpty(ie.getOwnerAccount()) &&
                IpcType.getIpcType(type) != IpcType.IPC_UNKNOWN &&
                IpcType.getIpcType(type) == IpcType.getIpcType(ie.getModel());
    }

    /**
     * A device whose platform equals 1 qualifies regardless of its added or online state, as long
     * as model and owner account are set.
     */
    public boolean isCloudDevice(DeviceInfoEntity ie) {
        if (ie == null) {
            return false;
        }
        return ie.getPlatform() == 1 &&
                !TextUtils.isEmpty(ie.getModel()) &&
                !TextUtils.isEmpty(ie.getOwnerAccount());
    }

    /**
     * Sorts in place: ascending by added-state number, then descending by online-type number, then
     * by device id compared case-insensitively character by character. Example: ids cam1 and CAM10
     * lower to cam1 and cam10, the first four characters match, so the length difference 4 - 5 =
     * -1 puts cam1 first.
     */
    public void sortDevices(List<DeviceInfoEntity> list) {
        Collections.sort(list, new Comparator<DeviceInfoEntity>() {
            @Override
            public int compare(DeviceInfoEntity entity1, DeviceInfoEntity entity2) {
                AddedState state1 = entity1.getAddedState();
                AddedState state2 = entity2.getAddedState();
                // A missing added state sorts after any present one; two missing states compare
                // equal, so later keys are skipped.
                if (state1 == null || state2 == null) {
                    return state1 == state2 ? 0 : (state1 == null ? 1 : -1);
                }
                if (state1.getNum() < state2.getNum()) {
                    return -1;
                }
                if (state1.getNum() > state2.getNum()) {
                    return 1;
                }
                OnlineType onlineType1 = entity1.getOnlineType();
                OnlineType onlineType2 = entity2.getOnlineType();
                if (onlineType1.getNum() > onlineType2.getNum()) {
                    return -1;
                }
                if (onlineType1.getNum() < onlineType2.getNum()) {
                    return 1;
                }
                // Ids that differ only in case compare equal, and Collections.sort is stable, so
                // such devices keep their incoming order.
                String deviceId1 = entity1.getDeviceId().toLowerCase();
                String deviceId2 = entity2.getDeviceId().toLowerCase();
                int leng = Math.min(deviceId1.length(), deviceId2.length());
                for (int i = 0; i < leng; i ++) {
                    int c = deviceId1.charAt(i) - deviceId2.charAt(i);
                    if (c != 0) {
                        return c;
                    }
                }
                return deviceId1.length() - deviceId2.length();
            }
        });
    }
}
