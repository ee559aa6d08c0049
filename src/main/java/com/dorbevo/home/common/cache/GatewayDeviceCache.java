/*
 * Caches gateway devices, each carrying a list of child devices, in a BaseCache keyed by gateway
 * uuid, with a keep-id list used to prune it. Writes replace whole gateway objects.
 * removeStaleDevices and deleteDevice also delete database rows through GatewayDeviceService, and
 * deleteDevice cascades into DeviceListCache to remove list items bound under that gateway.
 * persistAll saves every cached gateway on an IO thread.
 */
package com.dorbevo.home.common.cache;

import android.text.TextUtils;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.common.db.dao.GatewayDeviceService;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.GatewayDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GatewayDeviceCache extends BaseCache<GatewayDevice> {

    private static class GatewayDeviceCacheHolder {
        private static final GatewayDeviceCache INSTANCE = new GatewayDeviceCache();
    }

    private GatewayDeviceCache() {
        super();
    }

    public static GatewayDeviceCache getInstance() {
        return GatewayDeviceCacheHolder.INSTANCE;
    }

    public void addKeepIds(List<String> ids) {
        if (keys == null) {
            keys = new ArrayList<>();
        }
        for (String id : CollectionUtil.safeFor(ids)) {
            if (!keys.contains(id)) {
                keys.add(id);
            }
        }
    }

    /**
     * Replaces any cached gateway with the same uuid outright, with no field-level merge.
     */
    public void updateDevice(GatewayDevice device) {
        if (device == null) {
            return;
        }
        put(device.getUuid(), device);
    }

    public void updateDevices(List<GatewayDevice> devices) {
        for (GatewayDevice device : CollectionUtil.safeFor(devices)) {
            updateDevice(device);
        }
    }

    public void clearKeepIds() {
        if (keys != null) {
            keys.clear();
        }
    }

    // Drops cached gateways whose ids are not in the keep list, also from the database.
    public void removeStaleDevices(String userId) {
        if (map == null || map.isEmpty()) return;
        // Only a null keep list stops the sweep. After clearKeepIds the list is empty but not
        // null, so every cached gateway and its database row is removed.
        if (keys == null) {
            return;
        }
        Iterator<Map.Entry<String, GatewayDevice>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, GatewayDevice> item = it.next();
            if (item != null) {
                if (!keys.contains(item.getKey())) {
                    GatewayDeviceService.getInstance().deleteDevice(userId, item.getKey());
                    it.remove();
                }
            }
        }
    }

    /**
     * Looks up the gateway by exact uuid, then scans its children for a uuid equal ignoring case,
     * and returns the first match. Empty ids or a missing gateway give null.
     */
    public BindDevice findChildDevice(String childUuid, String gatewayUuid) {
        if (TextUtils.isEmpty(childUuid) || TextUtils.isEmpty(gatewayUuid)) {
            return null;
        }
        GatewayDevice device = get(gatewayUuid);
        if (device == null || device.getChild() == null) {
            return null;
        }
        for (int i = 0; i < device.getChild().size(); i++) {
            if (device.getChild().get(i) != null &&
                    device.getChild().get(i).getUuid().equalsIgnoreCase(childUuid)) {
                return device.getChild().get(i);
            }
        }
        return null;
    }

    public void deleteDevice(String userId, String uuid) {
        try {
            GatewayDeviceService.getInstance().deleteDevice(userId, uuid);
            remove(uuid);
            removeIgnoreCase(uuid);
            // The gateway uuid is passed as puuid, so list items whose bound device names this
            // gateway as parent are deleted too.
            DeviceListCache.getInstance().deleteDevicesByPuuid(userId, uuid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike DeviceListCache.mergeItem, the incoming object replaces the cached one. Nothing
     * happens when the uuid is not already cached.
     */
    public void mergeDevice(GatewayDevice device) {
        if (device == null) {
            return;
        }
        GatewayDevice cacheItem = get(device.getUuid());
        if (cacheItem != null) {
            put(device.getUuid(), device);
        }
    }

    /**
     * Runs the saves on the IO scheduler. Completion and errors reach an observer that ignores
     * them.
     */
    public void persistAll(String userId) {
        Observable.from(values())
                .flatMap(new Func1<GatewayDevice, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(GatewayDevice item) {
                        // A try around each item means one failed save does not stop the remaining
                        // gateways from being saved.
                        try {
                            if (item != null) {
                                GatewayDeviceService.getInstance().saveDevice(userId, item);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return Observable.just(true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean unused) {

                    }
                });
    }

}
