/*
 * Single shared cache of device connection details keyed by device uuid, each wrapped in CacheData
 * with a last update time and a mark count. cacheConnections stores entries with the current time
 * and a mark of 0; refreshBindDevices and refreshGatewayDevices first purge stale entries, then
 * evict those whose heartbeat server, port or secret no longer match the given device list;
 * getConnInfos hands the surviving details back. removeDevice and SameSubUuidsConnectionRemover
 * also tell DeviceCmdService to drop its connection, whereas the refresh methods change only this
 * cache.
 */
package com.dorbevo.home.common.cache;

import android.text.TextUtils;

import com.dorbevo.common.bean.CacheData;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.data.StringHelper;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.network.IPv4IntTransformer;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.GatewayDevice;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.DeviceConnInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.functions.Func1;

public class DeviceConnectionCache extends BaseCache<CacheData<String, DeviceConnInfo>> {
    /**
     * Created lazily on first call through the holder class, which the JVM initialises exactly
     * once.
     */
    public static DeviceConnectionCache getInstance() {
        return DeviceConnectionCacheHolder.instance;
    }

    private static final class DeviceConnectionCacheHolder {
        private static final DeviceConnectionCache instance = new DeviceConnectionCache();
    }

    /**
     * True only when the map, not the key list, holds the uuid and its entry passes isValidData.
     */
    public boolean hasValidEntry(String uuid) {
        return containsKey(uuid)
                && isValidData(get(uuid));
    }

    /**
     * Valid means a wrapper with connection details whose own uuid is non-empty; the wrapper's key
     * is not checked here.
     */
    public boolean isValidData(CacheData<String, DeviceConnInfo> data) {
        return data != null
                && data.getData() != null
                && !TextUtils.isEmpty(data.getData().getUuid());
    }

    /**
     * Stores under the wrapper's key, which must be non-empty, and only valid data; invalid input
     * is dropped silently, and an existing entry with the same key is replaced.
     */
    public void putIfValid(CacheData<String, DeviceConnInfo> data) {
        if (data != null && !TextUtils.isEmpty(data.getKey())) {
            if (isValidData(data)) {
                put(data.getKey(), data);
            }
        }
    }

    /**
     * Each entry is keyed by the info's own uuid and starts with a mark count of 0, so isStale
     * cannot report it until its count exceeds 2; an info with an empty uuid is skipped by
     * putIfValid.
     */
    public void cacheConnections(List<DeviceConnInfo> connInfos) {
        if (CollectionUtil.isEmpty(connInfos)) {
            return;
        }
        for (DeviceConnInfo info : CollectionUtil.safeFor(connInfos)) {
            CacheData<String, DeviceConnInfo> connCache = new CacheData<>();
            connCache.setKey(info.getUuid());
            connCache.setData(info);
            connCache.setLastUpdateTime(System.currentTimeMillis());
            connCache.setMarkNum(0);
            putIfValid(connCache);
        }
    }

    /**
     * Purges stale entries first so only survivors are compared. Each non-null bind device with a
     * valid cached entry has that entry removed when isSameBindDevice finds a different server,
     * port or secret; cached uuids missing from the list are left alone. An exception ends the
     * loop for the remaining devices.
     */
    public void refreshBindDevices(List<BindDevice> bindDevices) {
        removeStaleEntries();
        if (CollectionUtil.isEmpty(bindDevices)) {
            return;
        }
        try {
            for (BindDevice bd : bindDevices) {
                if (bd != null) {
                    if (hasValidEntry(bd.getUuid())) {
                        CacheData<String, DeviceConnInfo> data = get(bd.getUuid());
                        DeviceConnInfo info = data.getData();
                        if (!isSameBindDevice(bd, info)) {
                            remove(bd.getUuid());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same purge-and-compare pass as refreshBindDevices, using isSameGatewayDevice for gateway
     * entries.
     */
    public void refreshGatewayDevices(List<GatewayDevice> gatewayDevices) {
        removeStaleEntries();
        if (CollectionUtil.isEmpty(gatewayDevices)) {
            return;
        }
        try {
            for (GatewayDevice gd : gatewayDevices) {
                if (gd != null) {
                    if (hasValidEntry(gd.getUuid())) {
                        CacheData<String, DeviceConnInfo> data = get(gd.getUuid());
                        DeviceConnInfo info = data.getData();
                        if (!isSameGatewayDevice(gd, info)) {
                            remove(gd.getUuid());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removing while iterating a ConcurrentHashMap entry set does not throw
     * ConcurrentModificationException. Entries are removed by the wrapper's key, which equals the
     * map key for entries added through putIfValid, and remove also drops that key from the key
     * list.
     */
    public void removeStaleEntries() {
        if (isEmpty()) {
            return;
        }
        try {
            for (ConcurrentHashMap.Entry<String, CacheData<String, DeviceConnInfo>> entry : map.entrySet()) {
                if (entry != null && entry.getValue() != null) {
                    if (isStale(entry.getValue())) {
                        DorbevoLog.debugCaller("-->> DeviceConnectionCache filterStaleCache deviceId=" + entry.getValue().getKey());
                        remove(entry.getValue().getKey());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new list from a snapshot of the values, skipping wrappers with no details; an empty
     * or cleared cache yields an empty list, never null.
     */
    public List<DeviceConnInfo> getConnInfos() {
        List<DeviceConnInfo> connInfos = new ArrayList<>();
        if (isEmpty()) {
            return connInfos;
        }
        for (CacheData<String, DeviceConnInfo> data : CollectionUtil.safeFor(values())) {
            if (data == null || data.getData() == null) {
                continue;
            }
            connInfos.add(data.getData());
        }
        return connInfos;
    }

    // Stale when empty, or older than two minutes and marked more than twice
    public boolean isStale(CacheData<String, DeviceConnInfo> data) {
        // Example: an entry last updated 180000 ms ago with a mark count of 3 is stale; with a
        // count of 2 it is kept however old it is, and with a count of 5 but updated 60000 ms ago
        // it is kept too.
        return data == null
                || data.getData() == null
                || (System.currentTimeMillis() - data.getLastUpdateTime() > 120 * 1000 && data.getMarkNum() > 2);
    }

    public boolean isSameBindDevice(BindDevice bd, DeviceConnInfo connInfo) {
        boolean isSame = false;
        if (bd == null || connInfo == null) {
            return isSame;
        }
        String deviceHbDomain = TextUtils.isEmpty(bd.getHb_domain()) ? StringHelper.nullToEmpty(IPv4IntTransformer.longToIpAddress(bd.getHb_server())) : bd.getHb_domain();
        if (connInfo.getHbServer() != null
                && !"0.0.0.0".equals(connInfo.getHbServer())
                && connInfo.getHbServer().equals(deviceHbDomain)
                && connInfo.getHbPort() == bd.getHb_port()
                && !TextUtils.isEmpty(connInfo.getSecret())
                && !TextUtils.isEmpty(bd.getSecret())
                && connInfo.getSecret().equals(bd.getSecret())) {
            isSame = true;
        }

        return isSame;
    }

    /**
     * Applies the same server, port and secret rules as isSameBindDevice to a gateway device.
     */
    public boolean isSameGatewayDevice(GatewayDevice gd, DeviceConnInfo info) {
        boolean isSame = false;
        if (gd == null || info == null) {
            return isSame;
        }
        String deviceHbDomain = TextUtils.isEmpty(gd.getHb_domain()) ? StringHelper.nullToEmpty(IPv4IntTransformer.longToIpAddress(gd.getHb_server())) : gd.getHb_domain();
        if (info.getHbServer() != null
                && !"0.0.0.0".equals(info.getHbServer())
                && info.getHbServer().equals(deviceHbDomain)
                && info.getHbPort() == gd.getHb_port()
                && !TextUtils.isEmpty(info.getSecret())
                && !TextUtils.isEmpty(gd.getSecret())
                && info.getSecret().equals(gd.getSecret())) {
            isSame = true;
        }

        return isSame;
    }

    /**
     * Compares all four sub uuids of the incoming details with the cached entry for the same uuid,
     * ignoring case; false when that uuid has no valid cached entry. Example: incoming sub1 AB12
     * with the rest null matches a cached sub1 ab12 with the rest empty.
     */
    public boolean isSameSubUuids(DeviceConnInfo connInfo) {
        boolean isSame = false;
        if (connInfo == null) {
            return isSame;
        }
        if (!hasValidEntry(connInfo.getUuid())) {
            return isSame;
        }
        CacheData<String, DeviceConnInfo> cachedConnInfo = get(connInfo.getUuid());
        if (cachedConnInfo.getData() == null) {
            return isSame;
        }
        // A null sub uuid, incoming or cached, becomes "", so a null matches a null or an empty
        // value.
        String subuuid1 = StringHelper.nullToEmpty(connInfo.getSub1UUID());
        String subuuid2 = StringHelper.nullToEmpty(connInfo.getSub2UUID());
        String subuuid3 = StringHelper.nullToEmpty(connInfo.getSub3UUID());
        String subuuid4 = StringHelper.nullToEmpty(connInfo.getSub4UUID());
        return subuuid1.equalsIgnoreCase(StringHelper.nullToEmpty(cachedConnInfo.getData().getSub1UUID()))
                && subuuid2.equalsIgnoreCase(StringHelper.nullToEmpty(cachedConnInfo.getData().getSub2UUID()))
                && subuuid3.equalsIgnoreCase(StringHelper.nullToEmpty(cachedConnInfo.getData().getSub3UUID()))
                && subuuid4.equalsIgnoreCase(StringHelper.nullToEmpty(cachedConnInfo.getData().getSub4UUID()));
    }

    /**
     * Unlike the refresh methods, this also asks DeviceCmdService to remove its connection for the
     * uuid, not only the cache entry.
     */
    public void removeDevice(String uuid) {
        remove(uuid);
        DeviceCmdService.getInstance(BaseApplication.mCtx).removeConnDevice(uuid);
    }

    /**
     * Writes one debug line per cached entry with its key, last update time formatted as
     * yyyyMMdd-HHmmss and mark count, plus the connection details when present; an uninitialised
     * or empty cache logs a single empty notice.
     */
    public void logAllConnections() {
        if (map == null || map.isEmpty()) {
            DorbevoLog.debugCaller("-->> DeviceConnectionCache DORBEVO- log connection empty");
            return;
        }
        for (ConcurrentHashMap.Entry<String, CacheData<String, DeviceConnInfo>> entry : map.entrySet()) {
            if (entry == null || entry.getValue() == null) {
                continue;
            }
            StringBuilder connLog = new StringBuilder();
            connLog.append("key=").append(entry.getValue().getKey()).append(" ");
            connLog.append("lastUpdateTime=").append(DateTimeUtil.formatDate(entry.getValue().getLastUpdateTime(), "yyyyMMdd-HHmmss")).append(" ");
            connLog.append("markNum=").append(entry.getValue().getMarkNum()).append(" ");
            if (entry.getValue().getData() != null) {
                connLog.append("user=").append(entry.getValue().getData().getUserName()).append(" ");
                connLog.append("deviceId=").append(entry.getValue().getData().getUuid()).append(" ");
                connLog.append("modeType=").append(entry.getValue().getData().getModeType()).append(" ");
                connLog.append("hbServer=").append(entry.getValue().getData().getHbServer()).append(" ");
                connLog.append("hbPort=").append(entry.getValue().getData().getHbPort()).append(" ");
                connLog.append("connType=").append(entry.getValue().getData().getConnType().getIntValue()).append(" ");
                connLog.append("sub1UUID=").append(entry.getValue().getData().getSub1UUID()).append(" ");
                connLog.append("sub2UUID=").append(entry.getValue().getData().getSub2UUID()).append(" ");
                connLog.append("sub3UUID=").append(entry.getValue().getData().getSub3UUID()).append(" ");
                connLog.append("sub4UUID=").append(entry.getValue().getData().getSub4UUID()).append(" ");
                // The secret itself is masked in the log
                connLog.append("secret=").append(TextUtils.isEmpty(entry.getValue().getData().getSecret()) ? entry.getValue().getData().getSecret() : "***").append(" ");
                connLog.append("cmdConfig=").append(entry.getValue().getData().getCmdConfig()).append(" ");
                connLog.append("isTryP2pRelaySimultaneously=").append(entry.getValue().getData().getIsTryP2pRelaySimultaneously()).append(" ");
                connLog.append("relayDelayMs=").append(entry.getValue().getData().getRelayDelayMs());
            }
            DorbevoLog.debugCaller("-->> DeviceConnectionCache DORBEVO- log all connection " + connLog.toString());
        }
    }

    /**
     * Logs the given list rather than the cache, one line per non-null connection prefixed by tag;
     * an empty list logs a single empty notice.
     */
    public void logConnections(String tag, List<DeviceConnInfo> connInfos) {
        if (CollectionUtil.isEmpty(connInfos)) {
            DorbevoLog.debugCaller("-->> DeviceConnectionCache DORBEVO- log connection empty");
            return;
        }
        for (DeviceConnInfo info : CollectionUtil.safeFor(connInfos)) {
            if (info == null) {
                continue;
            }
            String user = info.getUserName();
            String deviceId = info.getUuid();
            int modeType = info.getModeType();
            String hbServer = info.getHbServer();
            int hbPort = info.getHbPort();
            int connType = info.getConnType().getIntValue();
            String sub1UUID = info.getSub1UUID();
            String sub2UUID = info.getSub2UUID();
            String sub3UUID = info.getSub3UUID();
            String sub4UUID = info.getSub4UUID();
            String secret = info.getSecret();
            String cmdConfig = info.getCmdConfig();
            int isTryP2pRelaySimultaneously = info.getIsTryP2pRelaySimultaneously();
            int relayDelayMs = info.getRelayDelayMs();
            StringBuilder head = new StringBuilder();
            head.append(tag);
            StringBuilder body = new StringBuilder();
            body.append("user=" + user);
            body.append(" deviceId=" + deviceId);
            body.append(" modeType=" + modeType);
            body.append(" hbServer=" + hbServer);
            body.append(" hbPort=" + hbPort);
            body.append(" connType=" + connType);
            body.append(" sub1UUID=" + sub1UUID);
            body.append(" sub2UUID=" + sub2UUID);
            body.append(" sub3UUID=" + sub3UUID);
            body.append(" sub4UUID=" + sub4UUID);
            // The secret itself is masked in the log
            body.append(" secret=" + (TextUtils.isEmpty(secret) ? secret : "***"));
            body.append(" cmdConfig=" + cmdConfig);
            body.append(" isTryP2pRelaySimultaneously=" + isTryP2pRelaySimultaneously);
            body.append(" relayDelayMs=" + relayDelayMs);
            DorbevoLog.debugCaller("-->> DeviceConnectionCache DORBEVO- log connection " + head.toString() + " " + body.toString());
        }
    }

    /**
     * Rx mapping step that checks each incoming connection against the cache. When its sub uuids
     * match the cached entry, DeviceCmdService is told to remove the connection for that uuid and
     * the info is emitted; otherwise a single null item is emitted, which downstream steps must
     * handle. In both cases the cache entry itself stays in place.
     */
    static class SameSubUuidsConnectionRemover implements Func1<DeviceConnInfo, Observable<DeviceConnInfo>> {
        DeviceConnectionCache cache;

        SameSubUuidsConnectionRemover(DeviceConnectionCache cache) {
            this.cache = cache;
        }

        @Override
        public Observable<DeviceConnInfo> call(DeviceConnInfo info) {
            if (cache.isSameSubUuids(info)) {
                DeviceCmdService.getInstance(BaseApplication.mCtx).removeConnDevice(info.getUuid());
                return Observable.just(info);
            } else {
                return Observable.just(null);
            }
        }
    }
}
