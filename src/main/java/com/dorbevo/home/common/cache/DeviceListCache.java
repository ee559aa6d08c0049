/*
 * Holds the device list as a BaseCache of ListDeviceItem keyed by device id, with a keep-id list
 * used to prune entries. Incoming items are merged into cached ones through updateItem and
 * mergeItem. removeStaleDevices, deleteDevice and deleteDevicesByPuuid remove entries here and in
 * the database through DeviceCacheService, and deleteDevice also drops the matching
 * DeviceInfoCache entry. Keep ids must be collected with addKeepIds before removeStaleDevices
 * runs, and clearKeepIds resets them. persistAll writes qualifying items to the database on an IO
 * thread.
 */
package com.dorbevo.home.common.cache;

import android.text.TextUtils;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.bean.camera.ListDeviceItem;
import com.dorbevo.home.common.db.dao.DeviceCacheService;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DeviceListCache extends BaseCache<ListDeviceItem> {

    private static volatile DeviceListCache instance;

    private DeviceListCache() {
        super();
    }

    /**
     * Uses double-checked locking on BaseCache.class. The volatile field lets other threads see a
     * fully built instance.
     */
    public static DeviceListCache getInstance() {
        if (instance == null) {
            synchronized (BaseCache.class) {
                if (instance == null) {
                    instance = new DeviceListCache();
                }
            }
        }
        return instance;
    }

    /**
     * Adds ids to the keep list without duplicates, checking each one with a linear contains.
     */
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
     * A known device id is merged into the cached object. A new id stores the given item itself.
     */
    public void updateItem(ListDeviceItem item) {
        if (item == null) {
            return;
        }
        if (containsKey(item.getDeviceId())) {
            mergeItem(item);
        } else {
            put(item.getDeviceId(), item);
        }
    }

    public void updateItems(List<ListDeviceItem> items) {
        for (ListDeviceItem item : CollectionUtil.safeFor(items)) {
            updateItem(item);
        }
    }

    public void clearKeepIds() {
        if (keys != null) {
            keys.clear();
        }
    }

    // Drops cached devices whose ids are not in the keep list, also from the database.
    public void removeStaleDevices(String userId) {
        if (map == null || map.isEmpty()) return;
        // An empty or null keep list stops the sweep, so nothing is dropped rather than
        // everything.
        if (CollectionUtil.isEmpty(keys)) {
            return;
        }
        Iterator<Map.Entry<String, ListDeviceItem>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ListDeviceItem> item = it.next();
            if (item != null && item.getValue() != null) {
                if (!keys.contains(item.getKey())) {
                    DeviceCacheService.getInstance().removeDevice(userId, item.getKey());
                    // Removing through the iterator allows deletion while walking the entry set.
                    // The database row for the same key is removed just before.
                    it.remove();
                }
            }
        }
    }

    /**
     * Matches items whose bound device passes isTryRelayDevice and whose puuid equals the
     * argument, ignoring case. Items with a null bound device are skipped.
     */
    public List<ListDeviceItem> findItemsByPuuid(String puuid) {
        List<ListDeviceItem> ret = new ArrayList<>();
        if (CollectionUtil.isEmpty(values())) {
            return ret;
        }
        for (ListDeviceItem item : CollectionUtil.safeFor(values())) {
            if (item != null && item.getBindDevice() != null &&
                    DorbevoDeviceHelper.isTryRelayDevice(item.getBindDevice().getPuuid(), item.getBindDevice().getType()) &&
            puuid.equalsIgnoreCase(item.getBindDevice().getPuuid())) {
                ret.add(item);
            }
        }
        return ret;
    }

    public void logCache(String prefix) {
        if (map == null) {
            return;
        }
        try {
            Iterator<Map.Entry<String, ListDeviceItem>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, ListDeviceItem> item = it.next();
                if (item != null && item.getValue() != null) {
                    DorbevoLog.debugCaller("-->> DeviceListCache log id=" + item.getValue().getDeviceId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs in this order: database, DeviceInfoCache, then this cache by exact key and again
     * ignoring case. Any exception is printed and swallowed, so once one step throws the later
     * steps are skipped and the caller is not told.
     */
    public void deleteDevice(String userId, String uuid) {
        try {
            DeviceCacheService.getInstance().removeDevice(userId, uuid);
            DeviceInfoCache.getInstance().removeDeviceInfo(uuid);
            remove(uuid);
            removeIgnoreCase(uuid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes by the bound device's uuid, not by the list item's device id.
     */
    public void deleteDevicesByPuuid(String userId, String puuid) {
        try {
            List<ListDeviceItem> items = findItemsByPuuid(puuid);
            for (ListDeviceItem item : CollectionUtil.safeFor(items)) {
                if (item != null && item.getBindDevice() != null) {
                    deleteDevice(userId, item.getBindDevice().getUuid());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on an already cached id. The cached object absorbs the incoming fields through
     * updateItemByEffect and stays the stored instance; an unknown id is ignored.
     */
    public void mergeItem(ListDeviceItem item) {
        if (item == null) {
            return;
        }
        ListDeviceItem cacheItem = get(item.getDeviceId());
        if (cacheItem != null) {
            cacheItem.updateItemByEffect(item);
            put(item.getDeviceId(), cacheItem);
        }
    }

    /**
     * Runs on the IO scheduler over the items from values(). It writes only items with a non-empty
     * model whose open_cloud data is marked effective, passing -1 for one argument. The result and
     * any error go to an observer that ignores them.
     */
    public void persistAll(String userId) {
        Observable.from(values())
                .flatMap(new Func1<ListDeviceItem, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(ListDeviceItem item) {
                        if (item != null && !TextUtils.isEmpty(item.getModel()) && item.isDataEffectByKey("open_cloud")) {
                            DeviceCacheService.getInstance().updateDevice(userId, item.getDeviceId(), item.getDevicePlatform(),
                                    item.getVersion(), item.getModel(), item.isOpenCloud(), item.isSubscribeCloud(), item.isMountedSDCard(), item.getCloudTime(),
                                    -1, item.getBindDevice());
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
