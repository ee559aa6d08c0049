/*
 * Caches gateway devices for each user in a local table and converts between the stored entity and
 * the network-layer GatewayDevice bean. saveDevice writes a bean as a row. getGatewayDevice and
 * listDevicesWithChildren read rows back as beans, and listDevicesWithChildren also attaches child
 * devices fetched from DeviceCacheService with the gateway's id as parent id. queryEntity,
 * matching on user and device id, is the shared lookup behind deleteDevice and getGatewayDevice.
 * Errors are caught and end as null, partial or empty results.
 */
package com.dorbevo.home.common.db.dao;

import android.text.TextUtils;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.common.db.base.core.DbManager;
import com.dorbevo.home.common.db.entity.GatewayDeviceEntity;
import com.dorbevo.home.common.db.entity.GatewayDeviceEntityDao;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.network.base.bean.entity.GatewayDevice;

import java.util.ArrayList;
import java.util.List;

public class GatewayDeviceService {
    private GatewayDeviceEntityDao gatewayDao;

    private GatewayDeviceService() {
        try {
            gatewayDao = DbManager.getInstance().getDaoSession()
                    .getGatewayDeviceEntityDao();
        } catch (Exception e) {
            DorbevoLog.printException(e);
        }
    }

    private static class SingleTon {
        private static final GatewayDeviceService instance = new GatewayDeviceService();
    }

    public static GatewayDeviceService getInstance() {
        return SingleTon.instance;
    }

    /**
     * Requires a non-null device and non-empty uuid and user; the row is built fresh from the bean
     * and written with insertOrReplace, so every column, secret included, comes from this bean.
     */
    public void saveDevice(String user, GatewayDevice device) {
        if (device == null || TextUtils.isEmpty(device.getUuid()) || TextUtils.isEmpty(user)) {
            return;
        }
        try {
            GatewayDeviceEntity entity = new GatewayDeviceEntity();
            entity.setUser(user);
            entity.setDeviceId(device.getUuid());
            entity.setName(device.getName());
            entity.setHbDomain(device.getHb_domain());
            entity.setHbServer(device.getHb_server());
            entity.setHbPort(device.getHb_port());
            entity.setSn(device.getSn());
            entity.setMac(device.getMac());
            entity.setVersion(device.getVersion());
            entity.setLocalIp(device.getLocal_ip());
            entity.setWanIp(device.getWanip());
            entity.setType(device.getType());
            entity.setOpenStatus(device.getOpen_status());
            entity.setOnline(device.getOnline());
            entity.setTime(device.getTime());
            entity.setZone(device.getZone());
            entity.setRegion(device.getRegion());
            entity.setSecret(device.getSecret());
            gatewayDao.insertOrReplace(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The row is loaded first because delete takes an entity; if no row matches, nothing happens.
     */
    public void deleteDevice(String user, String deviceId) {
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return;
        }
        try {
            GatewayDeviceEntity entity = queryEntity(user, deviceId);
            if (entity != null) {
                gatewayDao.delete(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a raw list of GatewayDeviceEntity rows for the user, and null only when the query
     * throws.
     */
    public List listDevices(String user) {
        List devices = null;
        try {
            devices = gatewayDao.queryBuilder().where(GatewayDeviceEntityDao.Properties.User.eq(user)).build().forCurrentThread().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return devices;
    }

    /**
     * Returns null when no row matches or when the copy throws; this bean carries every stored
     * column, including hb_domain and secret.
     */
    public GatewayDevice getGatewayDevice(String user, String deviceId) {
        try {
            GatewayDeviceEntity entity = queryEntity(user, deviceId);
            if (entity == null) {
                return null;
            }
            GatewayDevice device = new GatewayDevice();
            device.setUuid(entity.getDeviceId());
            device.setName(entity.getName());
            device.setHb_domain(entity.getHbDomain());
            device.setHb_server(entity.getHbServer());
            device.setHb_port(entity.getHbPort());
            device.setSn(entity.getSn());
            device.setMac(entity.getMac());
            device.setVersion(entity.getVersion());
            device.setLocal_ip(entity.getLocalIp());
            device.setWanip(entity.getWanIp());
            device.setType(entity.getType());
            device.setOpen_status(entity.getOpenStatus());
            device.setOnline(entity.getOnline());
            device.setTime(entity.getTime());
            device.setZone(entity.getZone());
            device.setRegion(entity.getRegion());
            device.setSecret(entity.getSecret());
            return device;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Always returns a list, never null; these beans leave hb_domain and secret unset.
     */
    public List listDevicesWithChildren(String user) {
        List<GatewayDevice> list = new ArrayList<>();
        try {
            List<GatewayDeviceEntity> rows = listDevices(user);
            for (GatewayDeviceEntity r : CollectionUtil.safeFor(rows)) {
                GatewayDevice device = new GatewayDevice();
                device.setUuid(r.getDeviceId());
                device.setName(r.getName());
                device.setHb_server(r.getHbServer());
                device.setHb_port(r.getHbPort());
                device.setSn(r.getSn());
                device.setMac(r.getMac());
                device.setVersion(r.getVersion());
                device.setLocal_ip(r.getLocalIp());
                device.setWanip(r.getWanIp());
                device.setType(r.getType());
                device.setOpen_status(r.getOpenStatus());
                device.setOnline(r.getOnline());
                device.setTime(r.getTime());
                device.setZone(r.getZone());
                device.setRegion(r.getRegion());
                // An exception here or anywhere in the loop ends the loop, and the beans already
                // added are still returned.
                device.setChild(DorbevoDeviceHelper.toBindDevices(DeviceCacheService.getInstance().queryDevicesByPuuid(user, r.getDeviceId())));
                list.add(device);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Returns null on no match or on any exception, and the exception is swallowed without being
     * printed.
     */
    public GatewayDeviceEntity queryEntity(String user, String deviceId) {
        GatewayDeviceEntity entity = null;

        try {
            entity = gatewayDao.queryBuilder().where(GatewayDeviceEntityDao.Properties.User.eq(user),
                    GatewayDeviceEntityDao.Properties.DeviceId.eq(deviceId)).build().unique();
        } catch (Exception e) {

        }

        return entity;
    }
}
