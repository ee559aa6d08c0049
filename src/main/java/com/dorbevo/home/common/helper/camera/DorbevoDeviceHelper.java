/*
 * Static helpers that keep the app's device caches in step, convert device records between the
 * database, list, detail and connection forms, and map rectangles between view pixels and fixed
 * device coordinate spaces. The connection path runs from bind or gateway devices through
 * convertToConnInfos, convertDeviceConnInfos or buildHubConnInfos into DeviceConnInfo lists.
 * connectDevicesWithCache hands those lists to DeviceCmdService and then records them in
 * DeviceConnectionCache, which later calls consult to skip devices already connected. Update
 * methods write the same change into both DeviceListCache and DeviceInfoCache. getDeviceInfo and
 * getBindDevice always read from DeviceListCache, so a device missing there is invisible to most
 * lookups here.
 */
package com.dorbevo.home.common.helper.camera;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.data.StringHelper;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.network.IPv4IntTransformer;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.bean.camera.ListDeviceItem;
import com.dorbevo.home.camera.hybrid.webview.HybridWebViewActivity;
import com.dorbevo.home.common.cache.DeviceConfigureCache;
import com.dorbevo.home.common.cache.DeviceConnectionCache;
import com.dorbevo.home.common.cache.DeviceInfoCache;
import com.dorbevo.home.common.cache.DeviceListCache;
import com.dorbevo.home.common.cache.GatewayDeviceCache;
import com.dorbevo.home.common.cache.GatewayDeviceScanCache;
import com.dorbevo.home.common.db.DeviceCmdCacheApi;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.common.db.entity.DeviceConfigureEntity;
import com.dorbevo.home.common.db.entity.DeviceEntity;
import com.dorbevo.home.platformbridge.iot.bean.IpcConnectModel;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.DeviceConnectManager;
import com.dorbevo.home.util.Util;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.GatewayDevice;
import com.dorbevo.network.base.bean.entity.TwoAuthDevice;
import com.dorbevo.network.util.EncryptHelper;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.AreaRect;
import com.dorbevo.sdk.device.bean.ConnType;
import com.dorbevo.sdk.device.bean.DeviceConnInfo;
import com.dorbevo.sdk.device.bean.hub.ZoneRect;
import com.dorbevo.sdk.jni.DorbevoNative;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every member is static and there are no fields, so all state lives in the singleton caches the
 * methods read and write.
 */
public class DorbevoDeviceHelper {
    /**
     * The DeviceInfo comes from getDeviceInfo, which rebuilds it from the list cache, so it
     * carries a device object only for platform 1. Each cache is written only when its entry
     * matches devicePlatform and has a device attached; otherwise that cache is left as it was.
     */
    public static void updateOpenStatus(int devicePlatform, String deviceId, int isOpen) {
        DeviceInfo deviceInfo = getDeviceInfo(deviceId);
        if (deviceInfo != null && deviceInfo.getDevicePlatform() == devicePlatform) {
            if (deviceInfo.getDorbevoDevice() != null) {
                deviceInfo.getDorbevoDevice().setOpen_status(isOpen);
                DeviceInfoCache.getInstance().updateDeviceInfo(deviceInfo);
            }
        }

        ListDeviceItem item = DeviceListCache.getInstance().get(deviceId);
        if (item != null
                && item.getDevicePlatform() == devicePlatform
                && item.getBindDevice() != null) {
            // Only isOpen == 1 counts as open. The stored status is then read back from
            // isopenCamera, so the list item gets 0 or 1 rather than the raw argument.
            item.updateOpenCameraDe(isOpen == 1);
            item.setOpenStatus(item.isopenCamera() ? 1 : 0);
            DeviceListCache.getInstance().mergeItem(item);
        }
    }

    /**
     * Both cache lookups are used without a null check, so the uuid must already be present in the
     * list cache and the info cache before this is called.
     */
    public static void updateBindDevice(String userAccount, BindDevice bindDevice) {
        ListDeviceItem listDeviceItem = DeviceListCache.getInstance().get(bindDevice.getUuid());
        listDeviceItem.setBindDevice(bindDevice);
        listDeviceItem.setOnline(bindDevice.getOnline());
        DeviceListCache.getInstance().mergeItem(listDeviceItem);

        DeviceInfo deviceInfo = DeviceInfoCache.getInstance().getDeviceInfo(bindDevice.getUuid());
        deviceInfo.setDorbevoDevice(bindDevice);
        DeviceInfoCache.getInstance().updateDeviceInfo(deviceInfo);

        // Once the device reports offline (0), its cached command results for this account are
        // dropped as well.
        if (bindDevice.getOnline() == 0) {
            DeviceCmdCacheApi.getInstance().deleteCache(userAccount, bindDevice.getUuid(), true);
        }
    }

    /**
     * Does nothing when the gateway id is not in the gateway cache; a cached gateway is renamed
     * and merged back.
     */
    public static void updateGatewayName(String id, String name) {
        GatewayDevice gatewayDevice = GatewayDeviceCache.getInstance().get(id);
        if(gatewayDevice != null){
            gatewayDevice.setName(name);
            GatewayDeviceCache.getInstance().mergeDevice(gatewayDevice);
        }
    }

    /**
     * Only 0 and 1 count; any other state value returns false.
     */
    public static boolean isDeviceStateOnOrOff(int state) {
        return state == 0 || state == 1 ;
    }

    /**
     * A null device or an empty version counts as older. Both sides go through Util.getVersionNum,
     * so the comparison follows that helper's numbering rather than string order. A true result
     * makes the connection builders set the simultaneous P2P/relay flag to 0.
     */
    private static boolean isVersionAtLeast4318(BindDevice device) {
        if (device == null || TextUtils.isEmpty(device.getVersion())) {
            return false;
        }
        return Util.getVersionNum(device.getVersion()) >= Util.getVersionNum("4.3.18");
    }

    /**
     * Maps a zone given in a 1024 x 768 space onto a view of the given pixel size and truncates
     * each edge to a whole pixel. Example: left 512 in a 1080-wide view gives 512 / 1024 * 1080 =
     * 540, and top 384 in a 720-high view gives 360. A null zone or a non-positive view size
     * returns null.
     */
    public static RectF zoneToRectF(ZoneRect zoneRect, int viewWidth, int viewHeight) {
        if (zoneRect == null || viewWidth <= 0 || viewHeight <= 0) {
            return null;
        }
        DorbevoLog.debugCaller("-->> debug DorbevoDeviceHelper zoneRect.left " + zoneRect.left + " zoneRect.top " + zoneRect.top + " zoneRect.right " + zoneRect.right + " zoneRect.bottom " + zoneRect.bottom);
        int left = (int) (zoneRect.left / 1024.0F * viewWidth);
        int top = (int) (zoneRect.top / 768.0F * viewHeight);
        int right = (int) (zoneRect.right / 1024.0F * viewWidth);
        int bottom = (int) (zoneRect.bottom / 768.0F * viewHeight);
        DorbevoLog.debugCaller("-->> debug DorbevoDeviceHelper left " + left + " top " + top + " right " + right + " bottom " + bottom);
        return new RectF(left, top, right, bottom);
    }

    /**
     * Converts a rectangle in 1920 x 1080 coordinates into cell indices on a showWidth x
     * showHeight grid. A width or height under 1, or a rect rejected by isInvalidRect, returns
     * null. toRectF performs the reverse mapping.
     */
    public static AreaRect toAreaRect(int showWidth, int showHeight, RectF rectF) {
        if (showWidth < 1 ||
                showHeight < 1 ||
                isInvalidRect(rectF)) {
            return null;
        }

        try {
            AreaRect areaRect = new AreaRect();
            // Cell size is 1920 / showWidth rounded up, so the grid always covers the full width.
            // Example: showWidth 22 gives 1920 / 22 = 87 with remainder 6, so 88; a left edge of
            // 100 then lands in cell 100 / 88 = 1.
            int itemWidth = 1920 % showWidth == 0 ? 1920 / showWidth : 1920 / showWidth + 1;
            int itemHeight = 1080 % showHeight == 0 ? 1080 / showHeight : 1080 / showHeight + 1;
            // An edge at or beyond 1920 (or 1080 for the vertical edges) is clamped to the last
            // cell instead of producing an index past the grid.
            areaRect.ltX = rectF.left < 1920.0F ? ((int) rectF.left) / itemWidth : showWidth - 1;
            areaRect.rbX = rectF.right < 1920.0F ? ((int) rectF.right) / itemWidth : showWidth - 1;
            areaRect.ltY = rectF.top < 1080.0F ? ((int) rectF.top) / itemHeight : showHeight - 1;
            areaRect.rbY = rectF.bottom < 1080.0F ? ((int) rectF.bottom) / itemHeight : showHeight - 1;

            return areaRect;
        } catch (Exception e) {
            DorbevoLog.printException(e);
        }

        return null;
    }

    /**
     * Fixed JSON that every connection builder here attaches as the command config when isVersion4
     * accepts the device's version.
     */
    private static String getCmdConfigJson() {
        return "{\"code\":200,\"msg\":\"ok\",\"data\":[\"CMD_START_AV\"]}";
    }

    /**
     * A delay of 0 means unset and becomes 1000; any other value, including a negative one, is
     * passed through unchanged.
     */
    private static int getRelayDelay(int delayRelay) {
        return delayRelay == 0?1000:delayRelay;
    }

    /**
     * A rect is invalid when it is null, any edge is negative, or it has zero or negative width or
     * height. Example: left 10, right 10 is rejected because the width is 0.
     */
    public static boolean isInvalidRect(RectF rect) {

        if (rect == null || rect.left < 0 || rect.right < 0 || rect.top < 0 || rect.bottom < 0) {
            return true;
        }

        if (rect.left >= rect.right) {
            return true;
        }

        if (rect.top >= rect.bottom) {
            return true;
        }

        return false;
    }

    /**
     * Converts grid cell indices back into a 1920 x 1080 rectangle using an unrounded float cell
     * size, so the edges may be fractional. Example: showWidth 22 gives a cell width of about
     * 87.27, and ltX 1 starts at about 87.27.
     */
    public static RectF toRectF(int showWidth, int showHeight, AreaRect areaRect) {
        if (showWidth < 1 ||
                showHeight < 1 ||
                areaRect == null) {
            return null;
        }

        try {
            RectF rectF = new RectF();
            float itemWidth = 1920.0F / showWidth;
            float itemHeight = 1080.0F / showHeight;
            rectF.left = areaRect.ltX * itemWidth;
            // The right and bottom edges use index + 1 so the rect covers the whole last cell.
            // Example: rbX 3 with showWidth 22 ends at 4 * 87.27, about 349.09.
            rectF.right = (areaRect.rbX + 1) * itemWidth;
            rectF.top = areaRect.ltY * itemHeight;
            rectF.bottom = (areaRect.rbY + 1) * itemHeight;

            return rectF;
        } catch (Exception e) {
            DorbevoLog.printException(e);
        }

        return null;
    }

    /**
     * Scales a rect measured in view pixels into 1920 x 1080 space and truncates each edge to an
     * integer. Example: left 540 in a 1080-wide view becomes 540 / 1080 * 1920 = 960.
     */
    public static RectF scaleRectTo1920(RectF rect, int measuredWidth, int measuredHeight) {
        if (rect == null || measuredWidth <= 0 || measuredHeight <= 0) {
            return null;
        }

        return new RectF((int)(rect.left / measuredWidth * 1920), (int)(rect.top / measuredHeight * 1080), (int)(rect.right / measuredWidth * 1920), (int)(rect.bottom / measuredHeight * 1080));
    }

    /**
     * Same as scaleRectTo1920 but targets the 1024 x 768 space that zoneToRectF reads. Only the
     * sizes are checked here, so rect must be non-null.
     */
    public static RectF scaleRectTo1024(RectF rect, int measuredWidth, int measuredHeight) {
        if (measuredWidth <= 0 || measuredHeight <= 0) {
            return null;
        }
        return new RectF((int)(rect.left / measuredWidth * 1024), (int)(rect.top / measuredHeight * 768), (int)(rect.right / measuredWidth * 1024), (int)(rect.bottom / measuredHeight * 768));
    }

    /**
     * Inverse of scaleRectTo1920. rect's float fields make the division floating point, so 960 /
     * 1920 * 1080 gives 540 before truncation. Fractions lost in a round trip through both methods
     * are not recovered.
     */
    public static RectF scaleRectFrom1920(RectF rect, int measuredWidth, int measuredHeight) {
        if (rect == null || measuredWidth <= 0 || measuredHeight <= 0) {
            return null;
        }
        return new RectF((int)(rect.left / 1920 * measuredWidth), (int)(rect.top / 1080 * measuredHeight), (int)(rect.right / 1920 * measuredWidth), (int)(rect.bottom / 1080 * measuredHeight));
    }


    /**
     * Opens the cloud package list page under the stored base URL only when the list cache has a
     * device for uuid; otherwise it logs an error and opens nothing.
     */
    public static void openCloudBuyPage(Context context, String uid,String uuid) {
        DeviceInfo deviceInfo = getDeviceInfo(uuid);
        if(deviceInfo != null && deviceInfo.getDorbevoDevice() != null) {
            // The page's uuid query parameter takes the uid argument, not the uuid used for the
            // lookup, and the model parameter takes the bound device's type. The title comes from
            // the cloud string resource.
            HybridWebViewActivity.open(context, GlobalPrefs.getInstance(BaseApplication.mCtx).getBaseUrl() + "/pack/list?uuid=" + uid + "&model=" + deviceInfo.getDorbevoDevice().getType(), context.getString(R.string.dorbevo_cloud));
        }else{
            DorbevoLog.errorChunked("toCloudBuyPage","deviceInfo is  null");
        }
    }

    /**
     * A null entity yields an empty BindDevice rather than null, so callers can always dereference
     * the result.
     */
    public static BindDevice toBindDevice(DeviceEntity deviceEntity) {
        BindDevice bindDevice = new BindDevice();

        if (deviceEntity == null) {
            return bindDevice;
        }

        bindDevice.setBind_type(deviceEntity.getBindType());
        bindDevice.setAccount(deviceEntity.getAccount());
        bindDevice.setNickname(deviceEntity.getNickname());
        bindDevice.setUid(deviceEntity.getUid());
        bindDevice.setName(deviceEntity.getName());
        bindDevice.setUuid(deviceEntity.getDeviceId());
        bindDevice.setSn(deviceEntity.getSn());
        bindDevice.setMac(deviceEntity.getMac());
        bindDevice.setVersion(deviceEntity.getVersion());
        bindDevice.setLocal_ip(deviceEntity.getLocalIp());
        bindDevice.setWanip(deviceEntity.getWanIp());
        // The entity's model feeds both the type and the model of the BindDevice, so the two
        // always match after this conversion.
        bindDevice.setType(deviceEntity.getModel());
        bindDevice.setOnline(deviceEntity.getOnline());
        bindDevice.setTime(deviceEntity.getTime());
        bindDevice.setHb_domain(deviceEntity.getHbDomain());
        bindDevice.setHb_server(deviceEntity.getHbServer());
        bindDevice.setHb_port(deviceEntity.getHbPort());
        bindDevice.setOpen_status(deviceEntity.getOpenStatus());
        bindDevice.setZone(deviceEntity.getZone());
        bindDevice.setModel(deviceEntity.getModel());
        bindDevice.setRegion(deviceEntity.getRegion());
        bindDevice.setSort(deviceEntity.getSort());
        bindDevice.setIs_google(deviceEntity.getIs_google());
        bindDevice.setIs_alexa(deviceEntity.getIs_alexa());
        bindDevice.setPuuid(deviceEntity.getPuuid());
        bindDevice.setWifi_level(deviceEntity.getWifi_level());
        bindDevice.setBattery_level(deviceEntity.getBattery_level());
        bindDevice.setP_model(deviceEntity.getPModel());
        bindDevice.setP_version(deviceEntity.getPVersion());
        bindDevice.setModel_type(deviceEntity.getModelType());
        bindDevice.setSecret(deviceEntity.getSecret());
        bindDevice.setIs_theft(deviceEntity.getIsTheft());
        bindDevice.setIs_notice(deviceEntity.getIsNotice());
        bindDevice.setDelay_relay(deviceEntity.getDelayRelay());
        return bindDevice;
    }

    /**
     * Null entities are skipped, so the result can be shorter than the input. The raw List type
     * leaves the element cast to run time.
     */
    public static List toBindDevices(List deviceEntities) {
        List<BindDevice> bindDevices = new ArrayList<>();
        for (Iterator iterator = CollectionUtil.safeFor(deviceEntities).iterator(); iterator.hasNext();) {
            DeviceEntity deviceEntity = (DeviceEntity) iterator.next();
            if (deviceEntity != null) {
                bindDevices.add(toBindDevice(deviceEntity));
            }
        }
        return bindDevices;
    }

    /**
     * Like toBindDevices, but wraps each converted device in a ListDeviceItem; null entities are
     * skipped.
     */
    public static List toListDeviceItems(List deviceEntities) {
        List<ListDeviceItem> items = new ArrayList<>();
        for (Iterator iterator = CollectionUtil.safeFor(deviceEntities).iterator(); iterator.hasNext();) {
            DeviceEntity deviceEntity = (DeviceEntity) iterator.next();
            if (deviceEntity != null) {
                items.add(new ListDeviceItem(toBindDevice(deviceEntity)));
            }
        }
        return items;
    }

    /**
     * Builds connection entries for bound devices. Devices that go through a hub (see
     * isTryRelayDevice) are grouped by parent uuid into one CONN_TYPE_HUB entry holding up to four
     * child uuids. Other devices get their own CONN_TYPE_IPC entry unless the connection cache
     * already has a valid one. Direct entries come first in the result and hub entries are
     * appended after them.
     */
    public static List convertToConnInfos(List bindDevices, String uid) {
        // The device list is handed to the connection cache before any entry is built, so the
        // hasValidEntry and isSameSubUuids checks below see the refreshed state.
        DeviceConnectionCache.getInstance().refreshBindDevices(bindDevices);
        List<DeviceConnInfo> deviceConnInfos = new ArrayList<>();
        try {
            Map<String, DeviceConnInfo> deviceConnInfoMap = new HashMap<>();
            for (BindDevice bindDevice : (List<BindDevice>) CollectionUtil.safeFor(bindDevices)) {
                // A hub-routed device with an empty parent uuid matches neither inner branch and
                // produces no entry.
                if (bindDevice != null && isTryRelayDevice(bindDevice.getPuuid(), bindDevice.getType())) {
                    if ((TextUtils.isEmpty(IPv4IntTransformer.longToIpAddress(bindDevice.getHb_server())) && TextUtils.isEmpty(bindDevice.getHb_domain())) || "0.0.0.0".equalsIgnoreCase(IPv4IntTransformer.longToIpAddress(bindDevice.getHb_server())) || bindDevice.getHb_port() == 0) {
                        continue;
                    }

                    // A later child of a parent already in the map fills the first empty sub slot,
                    // unless isSubUuid finds it already listed. With all four slots taken, the
                    // child is not added.
                    if (!TextUtils.isEmpty(bindDevice.getPuuid()) && deviceConnInfoMap.containsKey(bindDevice.getPuuid()) && deviceConnInfoMap.get(bindDevice.getPuuid()) != null) {
                        if (!isSubUuid(bindDevice.getUuid(), deviceConnInfoMap.get(bindDevice.getPuuid()))) {
                            if (TextUtils.isEmpty(deviceConnInfoMap.get(bindDevice.getPuuid()).getSub1UUID())) {
                                deviceConnInfoMap.get(bindDevice.getPuuid()).setSub1UUID(StringHelper.nullToEmpty(bindDevice.getUuid()));
                            } else if (TextUtils.isEmpty(deviceConnInfoMap.get(bindDevice.getPuuid()).getSub2UUID())) {
                                deviceConnInfoMap.get(bindDevice.getPuuid()).setSub2UUID(StringHelper.nullToEmpty(bindDevice.getUuid()));
                            } else if (TextUtils.isEmpty(deviceConnInfoMap.get(bindDevice.getPuuid()).getSub3UUID())) {
                                deviceConnInfoMap.get(bindDevice.getPuuid()).setSub3UUID(StringHelper.nullToEmpty(bindDevice.getUuid()));
                            } else if (TextUtils.isEmpty(deviceConnInfoMap.get(bindDevice.getPuuid()).getSub4UUID())) {
                                deviceConnInfoMap.get(bindDevice.getPuuid()).setSub4UUID(StringHelper.nullToEmpty(bindDevice.getUuid()));
                            }
                        }
                    } else if (!TextUtils.isEmpty(bindDevice.getPuuid())) {
                        DeviceConnInfo deviceConnInfo = new DeviceConnInfo();
                        deviceConnInfo.setUuid(StringHelper.nullToEmpty(bindDevice.getPuuid()));
                        // The heartbeat server is the dotted IP converted from the numeric value,
                        // falling back to the domain when the conversion is empty.
                        deviceConnInfo.setHbServer(TextUtils.isEmpty(StringHelper.nullToEmpty(IPv4IntTransformer.longToIpAddress(bindDevice.getHb_server()))) ? bindDevice.getHb_domain() : StringHelper.nullToEmpty(IPv4IntTransformer.longToIpAddress(bindDevice.getHb_server())));
                        deviceConnInfo.setHbPort(bindDevice.getHb_port());
                        deviceConnInfo.setUserName(StringHelper.nullToEmpty(uid));
                        int modelCode = IpcControlHelper.INSTANCE.getModelCode(IpcType.getIpcType(bindDevice.getType()));
                        deviceConnInfo.setModeType(modelCode);
                        deviceConnInfo.setConnType(ConnType.CONN_TYPE_HUB);
                        deviceConnInfo.setSub1UUID(StringHelper.nullToEmpty(bindDevice.getUuid()));
                        deviceConnInfo.setSecret(StringHelper.nullToEmpty(bindDevice.getSecret()));
                        if (isVersion4(bindDevice)) {
                            deviceConnInfo.setCmdConfig(getCmdConfigJson());
                        }
                        // Version 4.3.18 or later sets the simultaneous P2P/relay flag to 0, older
                        // or unknown versions set it to 1.
                        deviceConnInfo.setIsTryP2pRelaySimultaneously(isVersionAtLeast4318(bindDevice) ? 0 : 1);
                        deviceConnInfo.setRelayDelayMs(getRelayDelay(bindDevice.getDelay_relay()));
                        deviceConnInfoMap.put(bindDevice.getPuuid(), deviceConnInfo);
                    }
                } else if (bindDevice != null && !TextUtils.isEmpty(bindDevice.getUuid())) {
                    // An existing valid connection entry means this device is already connected,
                    // so no new entry is built and it is not reconnected.
                    if (!DeviceConnectionCache.getInstance().hasValidEntry(bindDevice.getUuid())) {
                        DeviceConnInfo deviceConnInfo = new DeviceConnInfo();
                        deviceConnInfo.setUuid(StringHelper.nullToEmpty(bindDevice.getUuid()));
                        deviceConnInfo.setHbServer(TextUtils.isEmpty(StringHelper.nullToEmpty(IPv4IntTransformer.longToIpAddress(bindDevice.getHb_server()))) ? bindDevice.getHb_domain() : StringHelper.nullToEmpty(IPv4IntTransformer.longToIpAddress(bindDevice.getHb_server())));
                        deviceConnInfo.setHbPort(bindDevice.getHb_port());
                        deviceConnInfo.setUserName(StringHelper.nullToEmpty(uid));
                        int modelCode = IpcControlHelper.INSTANCE.getModelCode(IpcType.getIpcType(bindDevice.getType()));
                        deviceConnInfo.setModeType(modelCode);
                        deviceConnInfo.setConnType(ConnType.CONN_TYPE_IPC);
                        deviceConnInfo.setSecret(StringHelper.nullToEmpty(bindDevice.getSecret()));
                        if (isVersion4(bindDevice)) {
                            deviceConnInfo.setCmdConfig(getCmdConfigJson());
                        }
                        deviceConnInfo.setIsTryP2pRelaySimultaneously(isVersionAtLeast4318(bindDevice) ? 0 : 1);
                        deviceConnInfo.setRelayDelayMs(getRelayDelay(bindDevice.getDelay_relay()));
                        deviceConnInfos.add(deviceConnInfo);
                    }
                }
            }

            // collectConnInfos builds a fresh filtered copy on each call, so the list that is
            // checked and the list that is added are separate copies with the same content.
            if (CollectionUtil.isNotEmpty(collectConnInfos(deviceConnInfoMap))) {
                deviceConnInfos.addAll(collectConnInfos(deviceConnInfoMap));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deviceConnInfos;
    }

    /**
     * Copies the map's values and drops any entry whose child uuids the connection cache reports
     * as unchanged. The map itself is not altered. An empty or null map yields a new empty list.
     */
    private static List<DeviceConnInfo> collectConnInfos(Map<String, DeviceConnInfo> map) {
        if (map == null || map.isEmpty()) {
            return new ArrayList<>();
        }
        List<DeviceConnInfo> deviceConnInfos = new ArrayList<>(map.values());
        for (Iterator<DeviceConnInfo> iterator = deviceConnInfos.iterator(); iterator.hasNext();) {
            DeviceConnInfo deviceConnInfo = iterator.next();
            DorbevoLog.debugCaller("-->> debug convertNotReadyDeviceConnInfo DeviceConnInfo " + deviceConnInfo.toString());
            if (DeviceConnectionCache.getInstance().isSameSubUuids(deviceConnInfo)) {
                iterator.remove();
                DorbevoLog.debugCaller("-->> debug convertNotReadyDeviceConnInfo remove uid " + deviceConnInfo.getUuid());
            }
        }
        return deviceConnInfos;
    }

    /**
     * Case-insensitive match against the four child slots. A non-empty uuid never equals an unset
     * slot because equalsIgnoreCase returns false for null.
     */
    public static boolean isSubUuid(String uuid, DeviceConnInfo deviceConnInfo) {
        if (TextUtils.isEmpty(uuid) || deviceConnInfo == null) {
            return false;
        }

        return uuid.equalsIgnoreCase(deviceConnInfo.getSub1UUID()) ||
                uuid.equalsIgnoreCase(deviceConnInfo.getSub2UUID()) ||
                uuid.equalsIgnoreCase(deviceConnInfo.getSub3UUID()) ||
                uuid.equalsIgnoreCase(deviceConnInfo.getSub4UUID());
    }

    /**
     * True only when the version has at least three dot-separated parts and the first part parses
     * to 4. Examples: 4.3.18 is true, 4.2 is false because it has too few parts, 5.0.1 is false. A
     * non-numeric first part throws inside the try and also gives false.
     */
    private static boolean isVersion4(BindDevice d) {
        if (d != null && !TextUtils.isEmpty(d.getVersion())) {
            try {
                String[] versions = d.getVersion().split("\\.");
                if (versions.length < 3) {
                    return false;
                }

                if (Integer.parseInt(versions[0]) == 4) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * True when the gateway cache holds at least one gateway.
     */
    public static boolean hasGatewayDevices() {
        return CollectionUtil.safeFor(GatewayDeviceCache.getInstance().values()).size() > 0;
    }

    /**
     * Marks both the list item and its bound device online, then does the same in the info cache.
     * A uuid missing from the list cache returns before either cache is touched.
     */
    public static void markDeviceOnline(String uuid) {
        ListDeviceItem listDeviceItem = DeviceListCache.getInstance().get(uuid);
        if (listDeviceItem == null) {
            return;
        }

        if (listDeviceItem.getBindDevice() != null) {
            listDeviceItem.getBindDevice().setOnline(1);
        }
        listDeviceItem.setOnline(1);
        DeviceListCache.getInstance().mergeItem(listDeviceItem);

        // The info cache result is dereferenced without a null check, so a uuid present in the
        // list cache is expected to be present here too.
        DeviceInfo deviceInfo = DeviceInfoCache.getInstance().getDeviceInfo(uuid);
        if (deviceInfo.getDorbevoDevice() != null) {
            deviceInfo.getDorbevoDevice().setOnline(1);
        }
        DeviceInfoCache.getInstance().updateDeviceInfo(deviceInfo);
    }

    /**
     * Clears the list, info, connection and configuration caches; the gateway caches and the
     * command result store are left as they are.
     */
    public static void clearAllCaches() {
        DeviceListCache.getInstance().clear();
        DeviceInfoCache.getInstance().clearAll();
        DeviceConnectionCache.getInstance().clear();
        DeviceConfigureCache.getInstance().clear();
    }

    /**
     * Each cache is written only when it has an entry with a device attached. Only the list item's
     * bound device is changed; unlike markDeviceOnline, the item's own online field is left
     * unchanged.
     */
    public static void updateDeviceOnline(String uuid, int online) {
        DeviceInfo deviceInfo = getDeviceInfo(uuid);
        if (deviceInfo != null) {
            if (deviceInfo.getDorbevoDevice() != null) {
                deviceInfo.getDorbevoDevice().setOnline(online);
                DeviceInfoCache.getInstance().updateDeviceInfo(deviceInfo);
            }
        }

        ListDeviceItem listDeviceItem = DeviceListCache.getInstance().get(uuid);
        if (listDeviceItem != null) {
            if (listDeviceItem.getBindDevice() != null) {
                listDeviceItem.getBindDevice().setOnline(online);
                DeviceListCache.getInstance().mergeItem(listDeviceItem);
            }
        }
    }

    /**
     * Same pattern as updateDeviceOnline, applied to the sort value that sortBySort orders by.
     */
    public static void updateDeviceSort(String uuid, int sort) {
        DeviceInfo deviceInfo = getDeviceInfo(uuid);
        if (deviceInfo != null) {
            if (deviceInfo.getDorbevoDevice() != null) {
                deviceInfo.getDorbevoDevice().setSort(sort);
                DeviceInfoCache.getInstance().updateDeviceInfo(deviceInfo);
            }
        }

        ListDeviceItem listDeviceItem = DeviceListCache.getInstance().get(uuid);
        if (listDeviceItem != null) {
            if (listDeviceItem.getBindDevice() != null) {
                listDeviceItem.getBindDevice().setSort(sort);
                DeviceListCache.getInstance().mergeItem(listDeviceItem);
            }
        }
    }

    /**
     * Collects non-empty gateway uuids in input order. Elements are dereferenced directly, so the
     * list must not contain nulls.
     */
    public static List getGatewayUuids(List gatewayDevices) {
        List<String> deviceIds = new ArrayList<>();
        for (GatewayDevice gatewayDevice : (List<GatewayDevice>) CollectionUtil.safeFor(gatewayDevices)) {
            if (!TextUtils.isEmpty(gatewayDevice.getUuid())) {
                deviceIds.add(gatewayDevice.getUuid());
            }
        }
        return deviceIds;
    }

    /**
     * Case-insensitive match against the three IPC300 camera variants; an empty model is false.
     */
    public static boolean isIpc300CamType(String model) {
        if (TextUtils.isEmpty(model)) {
            return false;
        }

        return IpcType.IPC300_CAM.getType().equalsIgnoreCase(model) || IpcType.IPC300_CAM_V2.getType().equalsIgnoreCase(model) || IpcType.IPC300B.getType().equalsIgnoreCase(model);
    }

    /**
     * Converts every non-null list-cache item, whatever its platform or bind type, into a
     * DeviceInfo.
     */
    public static List getAllDeviceInfos() {
        List<DeviceInfo> deviceInfos = new ArrayList<>();

        List<ListDeviceItem> listDeviceItems = DeviceListCache.getInstance().values();
        for (ListDeviceItem item : listDeviceItems) {
            DeviceInfo deviceInfo = null;
            if (item != null) {
                deviceInfo = toDeviceInfo(item);
            }

            if (deviceInfo != null) {
                deviceInfos.add(deviceInfo);
            }
        }

        return deviceInfos;
    }

    /**
     * Keeps only items whose bound device has bind type 1. Items without a bound device are
     * excluded.
     */
    public static List getBoundDeviceInfos() {
        List<DeviceInfo> deviceInfos = new ArrayList<>();

        List<ListDeviceItem> listDeviceItems = DeviceListCache.getInstance().values();
        for (ListDeviceItem item : listDeviceItems) {
            DeviceInfo deviceInfo = null;
            if (item != null && item.getBindDevice() != null && item.getBindDevice().getBind_type() == 1) {
                deviceInfo = toDeviceInfo(item);
            }

            if (deviceInfo != null) {
                deviceInfos.add(deviceInfo);
            }
        }

        return deviceInfos;
    }

    /**
     * Only devices returned by getBoundDeviceInfos are checked, so an open-cloud device without
     * bind type 1 is not counted.
     */
    public static boolean hasOpenCloudDevice() {
        for (DeviceInfo deviceInfo : (List<DeviceInfo>) getBoundDeviceInfos()) {
            if (deviceInfo.isOpenCloud()) {
                return true;
            }
        }
        return false;
    }

    /**
     * For each gateway reporting online 0, drops its connection entry if one is cached and deletes
     * its cached command results. The command results are deleted even when no connection entry
     * existed.
     */
    public static void removeOfflineGatewayDevices(String uid, List devices) {
        if (CollectionUtil.isEmpty(devices)) {
            return;
        }
        GatewayDevice device;
        for (Iterator iterator = devices.iterator(); iterator.hasNext(); ) {
            device = (GatewayDevice) iterator.next();
            if (device != null && DeviceConnectionCache.getInstance().containsKey(device.getUuid()) && device.getOnline() == 0) {
                DeviceConnectionCache.getInstance().removeDevice(device.getUuid());
            }

            if (device != null  && device.getOnline() == 0) {
                DeviceCmdCacheApi.getInstance().deleteCache(uid, device.getUuid(), true);
            }
        }
    }

    /**
     * Despite the parameter name, the elements must be ListDeviceItem and must be non-null. Online
     * 1 devices are returned; online 0 devices have their connection removed via
     * removeOfflineDeviceConn. Any other online value does neither.
     */
    public static List getOnlineBindDevices(List bindDevices) {
        List<BindDevice> list = new ArrayList<>();
        Iterator it = CollectionUtil.safeFor(bindDevices).iterator();
        while (it.hasNext()) {
            ListDeviceItem item = (ListDeviceItem) it.next();
            if (item.getBindDevice() != null && item.getBindDevice().getOnline() == 1) {
                list.add(item.getBindDevice());
            } else if (item.getBindDevice() != null && item.getBindDevice().getOnline() == 0) {
                removeOfflineDeviceConn(item);
            }
        }

        return list;
    }

    /**
     * Deletes cached command results for every child of the gateway that has a uuid; a null
     * gateway or child list does nothing.
     */
    public static void clearGatewayChildCmds(String uid, GatewayDevice gatewayDevice) {
        if (gatewayDevice != null && gatewayDevice.getChild() != null) {
            for (BindDevice bindDevice : gatewayDevice.getChild()) {
                if (bindDevice != null && !TextUtils.isEmpty(bindDevice.getUuid())) {
                    DeviceCmdCacheApi.getInstance().deleteCache(uid, bindDevice.getUuid(), true);
                }
            }
        }
    }

    /**
     * Same as removeOfflineGatewayDevices but for bound devices.
     */
    public static void removeOfflineBindDevices(String uid, List bindDevices) {
        if (CollectionUtil.isEmpty(bindDevices)) {
            return;
        }
        BindDevice itemListDevice;
        for (Iterator iterator = bindDevices.iterator(); iterator.hasNext(); ) {
            itemListDevice = (BindDevice) iterator.next();
            if (itemListDevice != null && DeviceConnectionCache.getInstance().containsKey(itemListDevice.getUuid()) && itemListDevice.getOnline() == 0) {
                DeviceConnectionCache.getInstance().removeDevice(itemListDevice.getUuid());
            }

            if (itemListDevice != null  && itemListDevice.getOnline() == 0) {
                DeviceCmdCacheApi.getInstance().deleteCache(uid, itemListDevice.getUuid(), true);
            }
        }
    }

    /**
     * Sorts in place by ascending sort value and returns the same list. A null item or one without
     * a bound device counts as sort 0, and Collections.sort keeps equal items in their original
     * order.
     */
    public static List sortBySort(List items) {
        Collections.sort(items, new Comparator<ListDeviceItem>() {
            @Override
            public int compare(ListDeviceItem o1, ListDeviceItem o2) {
                return (o1 != null && o1.getBindDevice() != null ? o1.getBindDevice().getSort(): 0)
                        > (o2 != null && o2.getBindDevice() != null ? o2.getBindDevice().getSort(): 0) ?
                        1 : ((o1 != null && o1.getBindDevice() != null ? o1.getBindDevice().getSort(): 0)
                        < (o2 != null && o2.getBindDevice() != null ? o2.getBindDevice().getSort(): 0) ? -1 : 0);
            }
        });

        return items;
    }

    // Most recently logged-in devices first
    public static List sortByLastLoginTime(List devices) {
        // An empty list is returned as is; otherwise the list is sorted in place. A null element
        // counts as last-login time 0, so it sorts after devices with a positive time.
        if (CollectionUtil.isEmpty(devices)) {
            return devices;
        }
        Collections.sort(devices, new Comparator<TwoAuthDevice>() {
            @Override
            public int compare(TwoAuthDevice o1, TwoAuthDevice o2) {
                return (o1 != null ? o1.getLast_login_time() : 0L)
                        > (o2 != null ? o2.getLast_login_time() : 0L) ?
                        -1 : 1;
            }
        });

        return devices;
    }

    /**
     * Unlike toListDeviceItems, nulls are not filtered, so every element, null or not, is wrapped.
     */
    public static List toListItemsFromBind(List list) {
        List<ListDeviceItem> items = new ArrayList<>();
        for (Iterator iterator = CollectionUtil.safeFor(list).iterator(); iterator.hasNext();) {
            BindDevice item = (BindDevice) iterator.next();
            items.add(new ListDeviceItem(item));
        }
        return items;
    }

    /**
     * Wraps each DeviceInfo in a ListDeviceItem and orders them with sortBySort.
     */
    public static List toSortedListItems(List infos) {
        List<ListDeviceItem> items = new ArrayList<>();
        for (Iterator iterator = CollectionUtil.safeFor(infos).iterator(); iterator.hasNext();) {
            DeviceInfo item = (DeviceInfo) iterator.next();
            items.add(new ListDeviceItem(item));
        }

        return sortBySort(items);
    }

    /**
     * excludeDeviceId is dereferenced for every item with a bound device, so it must be non-null.
     * The comparison ignores case, and items without a bound device are skipped.
     */
    public static List toOtherDeviceInfos(List items, String excludeDeviceId) {
        List<DeviceInfo> deviceInfos = new ArrayList<>();
        for (Iterator iterator = CollectionUtil.safeFor(items).iterator(); iterator.hasNext();) {
            ListDeviceItem item = (ListDeviceItem) iterator.next();
            DeviceInfo deviceInfo = new DeviceInfo();
            if (item.getBindDevice() != null && !excludeDeviceId.equalsIgnoreCase(item.getDeviceId())) {
                deviceInfo.setDeviceId(item.getDeviceId());
                deviceInfo.setDorbevoDevice(item.getBindDevice());
                deviceInfos.add(deviceInfo);
            }
        }
        return deviceInfos;
    }

    // Devices from the second list whose uuid is not present in the first list
    public static List filterNewDevices(List existingDevices, List devices) {
        // existingDevices is iterated directly rather than through safeFor, so it must be
        // non-null. A device without a uuid can never match and is always treated as new. Example:
        // existing {A, B} and input {b, C, no-uuid} gives {C, no-uuid}.
        List<BindDevice> newDevices = new ArrayList<>();
        for (Iterator iterator = CollectionUtil.safeFor(devices).iterator(); iterator.hasNext();) {
            BindDevice device = (BindDevice) iterator.next();
            boolean isNew = true;
            for (BindDevice existingDevice : (List<BindDevice>) existingDevices) {
                if (hasUuid(existingDevice) && hasUuid(device) && existingDevice.getUuid().equalsIgnoreCase(device.getUuid())) {
                    isNew = false;
                    break;
                }
            }
            if (isNew) {
                newDevices.add(device);
            }
        }
        return newDevices;
    }

    private static boolean hasUuid(BindDevice device) {
        return device != null && !TextUtils.isEmpty(device.getUuid());
    }

    /**
     * Removes every cached connection that has a uuid, one removeDevice call per entry.
     */
    public static void removeAllConnDevices() {
        DorbevoLog.debugCaller("-->> debug begin removeAllConnDevice ");
        for (Iterator iterator = CollectionUtil.safeFor(DeviceConnectionCache.getInstance().getConnInfos()).iterator(); iterator.hasNext();) {
            DeviceConnInfo deviceConnInfo = (DeviceConnInfo) iterator.next();
            if (deviceConnInfo != null
                    && !TextUtils.isEmpty(deviceConnInfo.getUuid())) {
                DorbevoLog.debugCaller("--->> debug removeConnDevice uid " + deviceConnInfo.getUuid());
                DeviceConnectionCache.getInstance().removeDevice(deviceConnInfo.getUuid());
            }
        }
        DorbevoLog.debugCaller("-->> debug end removeAllConnDevice ");
    }

    /**
     * Reads host:port from the stored P2P URL and starts the native connection layer with the user
     * id and getUserAgent. It then registers the connect manager and gives the command service the
     * API token and app id. Nothing runs unless the URL splits into at least two parts.
     */
    public static void initNativeConnect2() {
        DorbevoLog.errorCaller("-->> debug initNativeConnect()");
        try {
            GlobalPrefs p = GlobalPrefs.getInstance(BaseApplication.mCtx);
            String[] p2pHosts = null;
            if (!TextUtils.isEmpty(p.getP2pUrl())) {
                // Only the first two colon-separated parts are used, as host and port; any further
                // parts are ignored.
                p2pHosts = p.getP2pUrl().split(":");
            }
            DorbevoLog.debugCaller("-->> debug DorbevoDeviceHelper initNativeConnect p2pUrl=" + p.getP2pUrl());
            if (p2pHosts != null && p2pHosts.length >= 2) {
                String uid = p.getUid();
                String hostAddress = p2pHosts[0];
                String hostPort = p2pHosts[1];
                DorbevoLog.debugCaller("-->> debug DorbevoDeviceHelper initNativeConnect ip=" + hostAddress + " port=" + hostPort + " uid " + uid);

                // A non-numeric port makes Integer.valueOf throw, which the catch below logs, and
                // the later steps are skipped.
                DorbevoNative.getInstance(BaseApplication.mCtx).nativeConnInit(uid, hostAddress, Integer.valueOf(hostPort), getUserAgent());
                DeviceConnectManager.INSTANCE.register(BaseApplication.mCtx);

                String tokenTid = p.getApiToken();
                DorbevoLog.debugCaller("-->> Dorbevo- initNativeConnect tokenTid empty=" + TextUtils.isEmpty(tokenTid));
                // A missing token is sent as an empty string so setupToken always receives a
                // non-null value.
                tokenTid = TextUtils.isEmpty(tokenTid) ? "" : tokenTid;
                DeviceCmdService.getInstance(BaseApplication.mCtx).setupToken(tokenTid, EncryptHelper.instance.getAppIdValue());
            }
        } catch (Exception e) {
            DorbevoLog.errorCaller("-->> debug initNativeConnect Exception " + e.getMessage());
        }
    }

    /**
     * Case-insensitive match against a fixed list of camera model strings; an empty type is false.
     */
    public static boolean isSupportedCameraType(String type) {
        return !TextUtils.isEmpty(type)
                && (type.equalsIgnoreCase("IPC100")
                || type.equalsIgnoreCase("IPC100A") || type.equalsIgnoreCase("IPC100B")
                || type.equalsIgnoreCase("IPC100C") || type.equalsIgnoreCase("IPC100D")
                || type.equalsIgnoreCase("IPC007E_A3J2R1") || type.equalsIgnoreCase("IPC007A-1080P") || type.equalsIgnoreCase("IPC007B-1080P") || type.equalsIgnoreCase("IPC007C-1080P") || type.equalsIgnoreCase("IPC007-1080P")
                || type.equalsIgnoreCase("IPC007DF_A3J2R1")
                || type.equalsIgnoreCase("IPC007G_A5J5R1") || type.equalsIgnoreCase("IPC007GK_A5J5R1") || type.equalsIgnoreCase("IPC007D")
                || type.equalsIgnoreCase("IPC100_A5J5R2") || type.equalsIgnoreCase("IPC100D_A3J5R2") || type.equalsIgnoreCase("IPC100D_A4J5R2"));
    }

    /**
     * Prefix match is case-sensitive, so a name starting with dorbevo- in lower case is rejected.
     */
    public static boolean isDorbevoDeviceName(String deviceName) {
        if (TextUtils.isEmpty(deviceName)) {
            return false;
        }

        try {
            if (deviceName.startsWith("Dorbevo-") || deviceName.startsWith("SmartLift-")) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Needs both a user id and at least one device; otherwise nothing is built or connected.
     */
    public static void connectCommonDevices(String uid, List localDeviceInfos) {
        if (TextUtils.isEmpty(uid) || CollectionUtil.isEmpty(localDeviceInfos)) {
            return;
        }

        List deviceConnInfos = convertToConnInfos(localDeviceInfos, uid);
        connectDevicesWithCache("connectDevice common", deviceConnInfos);
    }

    /**
     * The connection is requested before the entries are cached. An empty list skips both steps,
     * but the full connection log is still written.
     */
    public static void connectDevicesWithCache(String logPrefix, List connInfos) {
        if (CollectionUtil.isNotEmpty(connInfos)) {
            DeviceConnectionCache.getInstance().logConnections(logPrefix, connInfos);
            DeviceCmdService.getInstance(BaseApplication.mCtx).connecDorbevoDevice(connInfos);
            DeviceConnectionCache.getInstance().cacheConnections(connInfos);
        }
        DeviceConnectionCache.getInstance().logAllConnections();
    }

    /**
     * Offline gateways are excluded and lose any cached connection. With isForceConnect, online
     * gateways also lose their cached entry so buildHubConnInfos rebuilds them. The remaining
     * online gateways are then connected.
     */
    public static void tryConnectGatewayDevices(String uid, List devices, boolean isForceConnect) {
        DorbevoLog.debugCaller("-->> debug DorbevoDeviceHelper tryConnectionToDevice: hub user = " + uid + isForceConnect + " isForceConnect ");
        if (TextUtils.isEmpty(uid) || CollectionUtil.isEmpty(devices)) {
            return;
        }
        // The work is done on a copy so removing offline gateways does not modify the caller's
        // list.
        List<GatewayDevice> hubDevices = new ArrayList<>();
        hubDevices.addAll(devices);
        for (Iterator<GatewayDevice> iterator = hubDevices.iterator(); iterator.hasNext();) {
            GatewayDevice item = iterator.next();
            if (item != null) {
                boolean isOffline = item.getOnline() == 0;
                boolean isRemoveConn = isForceConnect || isOffline;

                // Removal is attempted only when the connection cache already holds the gateway.
                isRemoveConn = isRemoveConn && DeviceConnectionCache.getInstance().containsKey(item.getUuid());
                DorbevoLog.debugCaller("-->> debug DeviceCmdApi tryConnectionToGatewayDevice: deviceId=" + item.getUuid() + " isOffLine=" + isOffline + " isRemoveConn=" + isRemoveConn);
                if (isRemoveConn) {
                    DeviceConnectionCache.getInstance().removeDevice(item.getUuid());
                }

                // The offline gateway is dropped only from the local copy.
                if (isOffline) {
                    iterator.remove();
                }
            }
        }
        // Only online gateways reach buildHubConnInfos.
        final List deviceConnInfos = buildHubConnInfos(hubDevices, uid);
        connectDevicesWithCache("connectDevice gateway", deviceConnInfos);
    }

    /**
     * Covers the IPC500 hub, camera and A models and all four IPC300 types, including the hub; the
     * match ignores case.
     */
    public static boolean isSupportedIpcType(String ipcType) {
        if (TextUtils.isEmpty(ipcType)) {
            return false;
        }
        return IpcType.IPC500_HUB.getType().equalsIgnoreCase(ipcType) ||
                IpcType.IPC500_CAM.getType().equalsIgnoreCase(ipcType) ||
                IpcType.IPC500A.getType().equalsIgnoreCase(ipcType) ||
                IpcType.IPC300_CAM_V2.getType().equalsIgnoreCase(ipcType) ||
                IpcType.IPC300B.getType().equalsIgnoreCase(ipcType) ||
                IpcType.IPC300_HUB.getType().equalsIgnoreCase(ipcType) ||
                IpcType.IPC300_CAM.getType().equalsIgnoreCase(ipcType);
    }

    /**
     * Like isSupportedIpcType without the IPC300 hub and the first IPC300 camera.
     */
    public static boolean isIpc500OrV2Type(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return IpcType.IPC500_HUB.getType().equalsIgnoreCase(type) ||
                IpcType.IPC500_CAM.getType().equalsIgnoreCase(type) ||
                IpcType.IPC500A.getType().equalsIgnoreCase(type) ||
                IpcType.IPC300_CAM_V2.getType().equalsIgnoreCase(type) ||
                IpcType.IPC300B.getType().equalsIgnoreCase(type);
    }

    /**
     * Resolves the enum through IpcType.getIpcType, while isIpc500Hub compares the type string
     * directly.
     */
    public static boolean isIpc500HubType(String type) {
        return !TextUtils.isEmpty(type) && IpcType.getIpcType(type) == IpcType.IPC500_HUB;
    }

    /**
     * Case-insensitive string comparison with the IPC500 hub type.
     */
    public static boolean isIpc500Hub(String type) {
        return !TextUtils.isEmpty(type) && IpcType.IPC500_HUB.getType().equalsIgnoreCase(type);
    }

    /**
     * Filters the gateway cache to IPC500 hubs by case-insensitive type; cached entries are
     * dereferenced, so none may be null.
     */
    public static List getIpc500HubDevices() {
        List<GatewayDevice> hubDevices = new ArrayList<>();
        List<GatewayDevice> allDevices = CollectionUtil.safeFor(GatewayDeviceCache.getInstance().values());
        for (Iterator<GatewayDevice> iterator = allDevices.iterator(); iterator.hasNext();) {
            GatewayDevice gatewayDevice = iterator.next();
            if (!TextUtils.isEmpty(gatewayDevice.getType())
                    && IpcType.IPC500_HUB.getType().equalsIgnoreCase(gatewayDevice.getType())) {
                hubDevices.add(gatewayDevice);
            }
        }
        return hubDevices;
    }

    /**
     * Builds one CONN_TYPE_HUB entry per gateway with a uuid, filling child slots by position. An
     * empty device list or user id returns an empty list. The raw list type leaves element casts
     * to run time.
     */
    public static List buildHubConnInfos(List devices, String uid) {
        List list = new ArrayList<>();
        if (CollectionUtil.isEmpty(devices) || TextUtils.isEmpty(uid)) {
            return list;
        }
        try {
            // The gateway list is passed to the connection cache before any entry is compared
            // against it.
            DeviceConnectionCache.getInstance().refreshGatewayDevices(devices);
            for (GatewayDevice d : (List<GatewayDevice>) CollectionUtil.safeFor(devices)) {
                if (d != null && !TextUtils.isEmpty(d.getUuid())) {
                    DeviceConnInfo deviceConnInfo = new DeviceConnInfo();
                    deviceConnInfo.setUuid(StringHelper.nullToEmpty(d.getUuid()));
                    // The heartbeat server is the converted IP, falling back to the domain when
                    // the conversion is empty, as in the other builders.
                    deviceConnInfo.setHbServer(TextUtils.isEmpty(StringHelper.nullToEmpty(IPv4IntTransformer.longToIpAddress(d.getHb_server()))) ? d.getHb_domain() : StringHelper.nullToEmpty(IPv4IntTransformer.longToIpAddress(d.getHb_server())));
                    deviceConnInfo.setHbPort(d.getHb_port());
                    deviceConnInfo.setUserName(StringHelper.nullToEmpty(uid));
                    int modelCode = IpcControlHelper.INSTANCE.getModelCode(IpcType.getIpcType(d.getType()));
                    deviceConnInfo.setModeType(modelCode);
                    deviceConnInfo.setConnType(ConnType.CONN_TYPE_HUB);
                    deviceConnInfo.setSecret(StringHelper.nullToEmpty(d.getSecret()));
                    // Slots follow child position, not the count of valid children. Example:
                    // children [A, null, C] give sub1 A, sub2 unset, sub3 C. Children from the
                    // fifth onward are ignored.
                    for (int j = 0; j < CollectionUtil.size(d.getChild()); j++) {
                        BindDevice matchingBind = d.getChild().get(j);
                        if (matchingBind != null && !TextUtils.isEmpty(matchingBind.getUuid())) {
                            if (j == 0) {
                                deviceConnInfo.setSub1UUID(matchingBind.getUuid());
                            } else if (j == 1) {
                                deviceConnInfo.setSub2UUID(matchingBind.getUuid());
                            } else if (j == 2) {
                                deviceConnInfo.setSub3UUID(matchingBind.getUuid());
                            } else if (j == 3) {
                                deviceConnInfo.setSub4UUID(matchingBind.getUuid());
                            }
                        }
                    }

                    // A gateway whose child uuids the cache reports as unchanged is left out, so
                    // it is not reconnected.
                    if (!DeviceConnectionCache.getInstance().isSameSubUuids(deviceConnInfo)) {
                        list.add(deviceConnInfo);
                    }
                }
            }
        } catch (Exception e) {
            // On an exception the entries built so far are returned.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same as getIpc500HubDevices but for the IPC300 hub type.
     */
    public static List getIpc300HubDevices() {
        List<GatewayDevice> hubDevices = new ArrayList<>();
        List<GatewayDevice> allDevices = CollectionUtil.safeFor(GatewayDeviceCache.getInstance().values());
        for (Iterator<GatewayDevice> iterator = allDevices.iterator(); iterator.hasNext();) {
            GatewayDevice gatewayDevice = iterator.next();
            if (!TextUtils.isEmpty(gatewayDevice.getType())
                    && IpcType.IPC300_HUB.getType().equalsIgnoreCase(gatewayDevice.getType())) {
                hubDevices.add(gatewayDevice);
            }
        }
        return hubDevices;
    }

    /**
     * Text before the first underscore. Example: IPC100_A5J5R2 gives IPC100. A value without an
     * underscore is returned whole, and an empty value gives an empty string.
     */
    public static String getFirstSegment(String value) {
        if (!TextUtils.isEmpty(value)) {
            return value.split("_")[0];
        }
        return "";
    }

    // Position of the child device within the gateway's children, 0 if not found
    public static int getChildIndex(String childUuid, String gatewayUuid) {
        // Returns the index of the first child whose uuid matches ignoring case. Because 0 is also
        // returned when nothing matches, a result of 0 does not by itself show the child was
        // found.
        if (!TextUtils.isEmpty(childUuid) && !TextUtils.isEmpty(gatewayUuid)) {
            GatewayDevice gatewayDevice = GatewayDeviceCache.getInstance().get(gatewayUuid);
            if (gatewayDevice != null) {
                List<BindDevice> children = gatewayDevice.getChild();
                if (children != null && children.size() > 0) {
                    for (int i = 0; i < children.size(); i++) {
                        if (children.get(i) != null && children.get(i).getUuid().equalsIgnoreCase(childUuid)) {
                            return i;
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Counts map values whose parent uuid equals parentUuid ignoring case. uuid is only checked
     * for being non-empty and is not used in matching. Values are cast to BindDevice and their
     * parent uuid is dereferenced.
     */
    public static int countGatewayChildren(String uuid, String parentUuid, ConcurrentHashMap devices) {
        int count = 0;
        if (devices != null && !TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(parentUuid)) {
            for (Map.Entry entry : (Set<Map.Entry>) devices.entrySet()) {
                if (entry.getValue() != null && ((BindDevice) entry.getValue()).getPuuid().equalsIgnoreCase(parentUuid)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Same conversion rules and result order as convertToConnInfos, written with early continues
     * and with each resulting entry logged.
     */
    public static List convertDeviceConnInfos(List bindDevices, String uid) {
        DorbevoLog.debugCaller("-->> debug convertDeviceConnInfos uid = " + uid);
        DeviceConnectionCache.getInstance().refreshBindDevices(bindDevices);
        List<DeviceConnInfo> deviceConnInfos = new ArrayList<>();
        try {
            Map<String, DeviceConnInfo> deviceConnInfoMap = new HashMap<>();
            for (Iterator iterator = CollectionUtil.safeFor(bindDevices).iterator(); iterator.hasNext();) {
                BindDevice bindDevice = (BindDevice) iterator.next();
                // Null devices and devices that are not routed through a hub take this path. A
                // null device, an empty uuid or a valid cached entry is skipped; otherwise a
                // CONN_TYPE_IPC entry is built.
                if (bindDevice == null || !isTryRelayDevice(bindDevice.getPuuid(), bindDevice.getType())) {
                    if (bindDevice == null || TextUtils.isEmpty(bindDevice.getUuid())) {
                        continue;
                    }

                    if (DeviceConnectionCache.getInstance().hasValidEntry(bindDevice.getUuid())) {
                        continue;
                    }

                    DeviceConnInfo deviceConnInfo = new DeviceConnInfo();
                    deviceConnInfo.setUuid(StringHelper.nullToEmpty(bindDevice.getUuid()));
                    deviceConnInfo.setHbServer(TextUtils.isEmpty(StringHelper.nullToEmpty(IPv4IntTransformer.longToIpAddress(bindDevice.getHb_server()))) ? bindDevice.getHb_domain() : StringHelper.nullToEmpty(IPv4IntTransformer.longToIpAddress(bindDevice.getHb_server())));
                    deviceConnInfo.setHbPort(bindDevice.getHb_port());
                    deviceConnInfo.setUserName(StringHelper.nullToEmpty(uid));
                    int modelCode = IpcControlHelper.INSTANCE.getModelCode(IpcType.getIpcType(bindDevice.getType()));
                    deviceConnInfo.setModeType(modelCode);
                    deviceConnInfo.setConnType(ConnType.CONN_TYPE_IPC);
                    deviceConnInfo.setSecret(StringHelper.nullToEmpty(bindDevice.getSecret()));
                    if (isVersion4(bindDevice)) {
                        deviceConnInfo.setCmdConfig(getCmdConfigJson());
                    }
                    deviceConnInfo.setIsTryP2pRelaySimultaneously(isVersionAtLeast4318(bindDevice) ? 0 : 1);
                    deviceConnInfo.setRelayDelayMs(getRelayDelay(bindDevice.getDelay_relay()));

                    deviceConnInfos.add(deviceConnInfo);
                    continue;
                }

                if ((TextUtils.isEmpty(IPv4IntTransformer.longToIpAddress(bindDevice.getHb_server())) && TextUtils.isEmpty(bindDevice.getHb_domain())) || "0.0.0.0".equalsIgnoreCase(IPv4IntTransformer.longToIpAddress(bindDevice.getHb_server())) || bindDevice.getHb_port() == 0) {
                    continue;
                }

                // A known parent gets this child in its first empty slot, or nothing if all four
                // are taken. A new parent gets a hub entry created from this child.
                if (!TextUtils.isEmpty(bindDevice.getPuuid()) && deviceConnInfoMap.containsKey(bindDevice.getPuuid()) && deviceConnInfoMap.get(bindDevice.getPuuid()) != null) {
                    if (!isSubUuid(bindDevice.getUuid(), deviceConnInfoMap.get(bindDevice.getPuuid()))) {
                        if (TextUtils.isEmpty(deviceConnInfoMap.get(bindDevice.getPuuid()).getSub1UUID())) {
                            deviceConnInfoMap.get(bindDevice.getPuuid()).setSub1UUID(StringHelper.nullToEmpty(bindDevice.getUuid()));
                        } else if (TextUtils.isEmpty(deviceConnInfoMap.get(bindDevice.getPuuid()).getSub2UUID())) {
                            deviceConnInfoMap.get(bindDevice.getPuuid()).setSub2UUID(StringHelper.nullToEmpty(bindDevice.getUuid()));
                        } else if (TextUtils.isEmpty(deviceConnInfoMap.get(bindDevice.getPuuid()).getSub3UUID())) {
                            deviceConnInfoMap.get(bindDevice.getPuuid()).setSub3UUID(StringHelper.nullToEmpty(bindDevice.getUuid()));
                        } else if (TextUtils.isEmpty(deviceConnInfoMap.get(bindDevice.getPuuid()).getSub4UUID())) {
                            deviceConnInfoMap.get(bindDevice.getPuuid()).setSub4UUID(StringHelper.nullToEmpty(bindDevice.getUuid()));
                        }
                    }
                } else if (!TextUtils.isEmpty(bindDevice.getPuuid())) {
                    DeviceConnInfo deviceConnInfo = new DeviceConnInfo();
                    deviceConnInfo.setUuid(StringHelper.nullToEmpty(bindDevice.getPuuid()));
                    deviceConnInfo.setHbServer(TextUtils.isEmpty(StringHelper.nullToEmpty(IPv4IntTransformer.longToIpAddress(bindDevice.getHb_server()))) ? bindDevice.getHb_domain() : StringHelper.nullToEmpty(IPv4IntTransformer.longToIpAddress(bindDevice.getHb_server())));
                    deviceConnInfo.setHbPort(bindDevice.getHb_port());
                    deviceConnInfo.setUserName(StringHelper.nullToEmpty(uid));
                    int modelCode = IpcControlHelper.INSTANCE.getModelCode(IpcType.getIpcType(bindDevice.getType()));
                    deviceConnInfo.setModeType(modelCode);
                    deviceConnInfo.setConnType(ConnType.CONN_TYPE_HUB);
                    deviceConnInfo.setSub1UUID(StringHelper.nullToEmpty(bindDevice.getUuid()));
                    deviceConnInfo.setSecret(StringHelper.nullToEmpty(bindDevice.getSecret()));
                    if (isVersion4(bindDevice)) {
                        deviceConnInfo.setCmdConfig(getCmdConfigJson());
                    }
                    deviceConnInfo.setIsTryP2pRelaySimultaneously(isVersionAtLeast4318(bindDevice) ? 0 : 1);
                    deviceConnInfo.setRelayDelayMs(getRelayDelay(bindDevice.getDelay_relay()));
                    deviceConnInfoMap.put(bindDevice.getPuuid(), deviceConnInfo);
                }
            }

            if (CollectionUtil.isNotEmpty(collectConnInfos(deviceConnInfoMap))) {
                deviceConnInfos.addAll(collectConnInfos(deviceConnInfoMap));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The logging runs even after an exception, over whatever entries were built.
        for (DeviceConnInfo deviceConnInfo : CollectionUtil.safeFor(deviceConnInfos)) {
            DorbevoLog.debugCaller("-->> debug convertDeviceConnInfos deviceConnInfo " + deviceConnInfo);
        }

        return deviceConnInfos;
    }

    /**
     * Deletes cached command results for devices that are no longer in the device list. An empty
     * cache returns at once.
     */
    public static void removeStaleCmdResults(String uid, List items) {
        List<DeviceCmdResultEntity> cacheList = DeviceCmdCacheApi.getInstance().getCacheList(uid);
        if (CollectionUtil.isEmpty(cacheList)) {
            return;
        }

        // A null or empty item list means no devices remain, so the entire store is cleared.
        if (items == null ||  items.size() == 0) {
            DeviceCmdCacheApi.getInstance().deleteAll(false);
        }else {
            List<String> newDeviceIds = new ArrayList<>();
            for (Iterator iterator2 = items.iterator(); iterator2.hasNext();){
                ListDeviceItem listDeviceItem = (ListDeviceItem) iterator2.next();
                newDeviceIds.add(listDeviceItem.getDeviceId());
            }
            Iterator iterator = cacheList.iterator();
            while (iterator.hasNext()) {
                String deviceId = ((DeviceCmdResultEntity) iterator.next()).getDeviceId();
                // Matching is exact and case-sensitive. Example: cache {A, B, C} with items {A, C}
                // deletes only B.
                if (!newDeviceIds.contains(deviceId)) {
                    DeviceCmdCacheApi.getInstance().deleteCache(uid, deviceId, false);
                }
            }
        }

    }

    /**
     * True for a non-empty parent uuid other than 1, or for an IPC300 camera model that is not
     * empty. The IPC300 V2, IPC300B, IPC500 camera and IPC500A checks call IpcType.getIpcType
     * without the emptiness check, since the && binds only to the first model test.
     */
    public static boolean isTryRelayDevice(String parentUuid, String model) {
        return !TextUtils.isEmpty(parentUuid) && !"1".equalsIgnoreCase(parentUuid)
                || !TextUtils.isEmpty(model) && IpcType.getIpcType(model) == IpcType.IPC300_CAM
                || IpcType.getIpcType(model) == IpcType.IPC300_CAM_V2 || IpcType.getIpcType(model) == IpcType.IPC300B
                || IpcType.getIpcType(model) == IpcType.IPC500_CAM || IpcType.getIpcType(model) == IpcType.IPC500A;
    }

    /**
     * Enum-based check for the three IPC300 camera variants.
     */
    public static boolean isIpc300Type(String deviceType) {
        return !TextUtils.isEmpty(deviceType) && (IpcType.getIpcType(deviceType) == IpcType.IPC300_CAM || IpcType.getIpcType(deviceType) == IpcType.IPC300_CAM_V2 || IpcType.getIpcType(deviceType) == IpcType.IPC300B);
    }

    /**
     * Accepts the already-resolved enum; null is false.
     */
    public static boolean isIpc500CamType(IpcType ipcType) {
        return ipcType != null && (IpcType.IPC500_CAM == ipcType || IpcType.IPC500A == ipcType);
    }

    /**
     * String-based check for the IPC500 camera and A models, ignoring case; isIpc500CamModel below
     * does the same.
     */
    public static boolean isIpc500CamOrAType(String type) {
        return !TextUtils.isEmpty(type)
                && (IpcType.IPC500_CAM.getType().equalsIgnoreCase(type) || IpcType.IPC500A.getType().equalsIgnoreCase(type));
    }

    public static boolean isIpc500CamModel(String type) {
        return !TextUtils.isEmpty(type)
                && (IpcType.IPC500_CAM.getType().equalsIgnoreCase(type) || IpcType.IPC500A.getType().equalsIgnoreCase(type));
    }

    /**
     * Enum-based check for all five camera types, used by removeOfflineDeviceConn to decide which
     * connection key applies.
     */
    public static boolean isIpc300Or500Cam(String model) {
        return !TextUtils.isEmpty(model) && (IpcType.getIpcType(model) == IpcType.IPC300_CAM || IpcType.getIpcType(model) == IpcType.IPC300_CAM_V2 || IpcType.getIpcType(model) == IpcType.IPC300B || IpcType.getIpcType(model) == IpcType.IPC500_CAM || IpcType.getIpcType(model) == IpcType.IPC500A);
    }

    /**
     * Only platform 1 items carry their bound device across and get loop recording set to true.
     * The platform, id, version, model and camera and cloud flags are copied for every platform.
     */
    public static DeviceInfo toDeviceInfo(ListDeviceItem item) {
        if (item == null) {
            return null;
        }

        DeviceInfo deviceInfo = new DeviceInfo();
        if (item.getDevicePlatform() == 1 && item.getBindDevice() != null) {
            deviceInfo.setDorbevoDevice(item.getBindDevice());
            deviceInfo.setLoopRecordStatus(true);
        }
        deviceInfo.setDevicePlatform(item.getDevicePlatform());
        deviceInfo.setDeviceId(item.getDeviceId());
        deviceInfo.setVersionCode(item.getVersion());
        deviceInfo.setModel(item.getModel());
        deviceInfo.setOpenCamera(item.isopenCamera());
        deviceInfo.setOpenCloud(item.isOpenCloud());
        deviceInfo.setSubscribeCloud(item.isSubscribeCloud());
        deviceInfo.setCloudTime(item.getCloudTime());


        return deviceInfo;
    }

    /**
     * "%1s" in Formatter is a minimum width of 1, not a positional index. The four values are
     * joined with "/" in argument order, giving brand/model/Android:os/Dorbevo:appVersion. An empty
     * value is padded to a single space.
     */
    public static String getAppVersion() {
        // Returns the same version name that buildUserAgent places after the Dorbevo: prefix.
        return CommonUtil.getAppVersionName();
    }

    /**
     * Passed to nativeConnInit by initNativeConnect2.
     */
    public static String getUserAgent() {
        return buildUserAgent("%1s/%2s/%3s/%4s");
    }

    /**
     * Only the argument's emptiness is checked; the format applied is the literal inside the
     * String.format call.
     */
    private static String buildUserAgent(String userAgentFormat) {
        if (TextUtils.isEmpty(userAgentFormat)) {
            return "";
        }
        String agentOs = "Android:" + CommonUtil.getOsVersion();
        String agentApp = "Dorbevo:" + CommonUtil.getAppVersionName();
        String agentStr = String.format("%1s/%2s/%3s/%4s", CommonUtil.getBrand(), CommonUtil.getModel(), agentOs, agentApp);
        DorbevoLog.debugCaller("--> debug agent " + agentStr);
        return agentStr;
    }

    /**
     * Checks the main gateway cache first and falls back to the scan cache. On a hit, the main
     * cache lookup runs twice.
     */
    public static BindDevice getGatewayChildDevice(String childUuid, String gatewayUuid) {
        return GatewayDeviceCache.getInstance().findChildDevice(childUuid, gatewayUuid) != null ? GatewayDeviceCache.getInstance().findChildDevice(childUuid, gatewayUuid) : GatewayDeviceScanCache.getInstance().findChildDevice(childUuid, gatewayUuid);
    }

    /**
     * Only items with a non-empty parent uuid are handled. For camera types the parent's
     * connection is removed, because convertToConnInfos keys hub entries by parent uuid; a parent
     * uuid of 1 is excluded. Other types remove the connection keyed by their own uuid.
     */
    public static void removeOfflineDeviceConn(ListDeviceItem listDeviceItem) {
        DorbevoLog.debugCaller("-->> debug begin removeOnlineOffDevice ");
        if (listDeviceItem != null && listDeviceItem.getBindDevice() != null && !TextUtils.isEmpty(listDeviceItem.getBindDevice().getPuuid())) {
            boolean isIpc300 = isIpc300Or500Cam(listDeviceItem.getBindDevice().getType());
            if (isIpc300) {
                if (!TextUtils.isEmpty(listDeviceItem.getBindDevice().getPuuid()) && !"1".equalsIgnoreCase(listDeviceItem.getBindDevice().getPuuid())) {
                    DorbevoLog.debugCaller("-->> debug remove removeOnlineOffDevice puid " + listDeviceItem.getBindDevice().getPuuid());
                    DeviceConnectionCache.getInstance().removeDevice(listDeviceItem.getBindDevice().getPuuid());
                }
            } else if (listDeviceItem.getBindDevice() != null && !TextUtils.isEmpty(listDeviceItem.getBindDevice().getUuid())) {
                DorbevoLog.debugCaller("-->> debug remove removeOnlineOffDevice uid " + listDeviceItem.getBindDevice().getUuid());
                DeviceConnectionCache.getInstance().removeDevice(listDeviceItem.getBindDevice().getUuid());
            }
        }
        DorbevoLog.debugCaller("-->> debug end removeOnlineOffDevice ");
    }

    /**
     * Collects non-empty uuids in order; elements are dereferenced, so none may be null.
     */
    public static List getBindDeviceUuids(List list) {
        List<String> uuids = new ArrayList<>();
        for (Iterator iterator = CollectionUtil.safeFor(list).iterator(); iterator.hasNext();) {
            BindDevice bindDevice = (BindDevice) iterator.next();
            if (!TextUtils.isEmpty(bindDevice.getUuid())) {
                uuids.add(bindDevice.getUuid());
            }
        }
        return uuids;
    }

    /**
     * Subtracts the device's zone offset, in hours, from the timestamp before formatting. Example:
     * zone 8 subtracts 8 * 3600 * 1000 = 28,800,000 ms, and a fractional zone such as 5.5
     * subtracts 19,800,000 ms. A device missing from the list cache uses zone 0.
     */
    public static String formatDeviceDate(String deviceId, long createTime) {
        BindDevice bindDevice = getBindDevice(deviceId);
        float zone = bindDevice == null ? 0 : bindDevice.getZone();
        long timeZoneLong = (long) (60 * 60 * zone * 1000);
        long currentTime = createTime - timeZoneLong;
        DorbevoLog.debugCaller("--> debug deviceTimeZone " + zone + " endTime " + createTime + " time " + currentTime);
        return DateTimeUtil.formatDate(currentTime, "MMMM d, yyyy");
    }


    /**
     * Reads from the list cache only; a missing item or an item without a bound device gives null.
     */
    public static BindDevice getBindDevice(String deviceId) {
        ListDeviceItem listDeviceItem = DeviceListCache.getInstance().get(deviceId);
        if (listDeviceItem != null && listDeviceItem.getBindDevice() != null) {
            return listDeviceItem.getBindDevice();
        }
        return null;
    }

    /**
     * For the list item both its own name and its bound device's name are set, so either source
     * shows the new name.
     */
    public static void updateDeviceName(int devicePlatform, String deviceId, String name) {
        DeviceInfo deviceInfo = getDeviceInfo(deviceId);

        if (deviceInfo != null && deviceInfo.getDevicePlatform() == devicePlatform) {
            if (deviceInfo.getDorbevoDevice() != null) {
                deviceInfo.getDorbevoDevice().setName(name);
                DeviceInfoCache.getInstance().updateDeviceInfo(deviceInfo);
            }
        }

        ListDeviceItem item = DeviceListCache.getInstance().get(deviceId);
        if (item != null && item.getDevicePlatform() == devicePlatform) {
            if (item.getBindDevice() != null) {
                item.setName(name);
                item.getBindDevice().setName(name);
                DeviceListCache.getInstance().mergeItem(item);
            }
        }
    }

    /**
     * Builds a fresh DeviceInfo from the list cache on each call; the info cache is not consulted.
     */
    public static DeviceInfo getDeviceInfo(String deviceId) {
        ListDeviceItem listDeviceItem = DeviceListCache.getInstance().get(deviceId);
        return listDeviceItem != null ? toDeviceInfo(listDeviceItem) : null;
    }

    /**
     * Builds a single connection entry from a server response, connects it at once and caches it.
     * Unlike the other builders, it skips the valid-entry and same-children checks. response must
     * be non-null.
     */
    public static void updateIpcDeviceConnection(String uid, IpcConnectModel response) {
        DeviceConnInfo deviceConnInfo = new DeviceConnInfo();
        deviceConnInfo.setUuid(StringHelper.nullToEmpty(response.getUuid()));
        // The response's server IP is used as given, with no domain fallback.
        deviceConnInfo.setHbServer(StringHelper.nullToEmpty(response.getServer_ip()));
        deviceConnInfo.setHbPort(response.getPort());
        deviceConnInfo.setUserName(StringHelper.nullToEmpty(uid));
        deviceConnInfo.setModeType(IpcControlHelper.INSTANCE.getModelCode(IpcType.getIpcType(response.getModel_type())));
        deviceConnInfo.setSecret(StringHelper.nullToEmpty(response.getSecret()));
        deviceConnInfo.setConnType(IpcControlHelper.INSTANCE.isHubOrCamera(IpcType.getIpcType(response.getModel_type())) ? ConnType.CONN_TYPE_HUB : ConnType.CONN_TYPE_IPC);
        // The version settings come from the list-cache device. If it is absent, no command config
        // is set and the simultaneous flag becomes 1, because isVersionAtLeast4318 treats null as
        // older.
        final BindDevice bindDevice = getBindDevice(response.getUuid());
        if (bindDevice != null && isVersion4(bindDevice)) {
            deviceConnInfo.setCmdConfig(getCmdConfigJson());
        }
        deviceConnInfo.setIsTryP2pRelaySimultaneously(isVersionAtLeast4318(bindDevice) ? 0 : 1);
        deviceConnInfo.setRelayDelayMs(getRelayDelay(response.getDelay_relay()));

        // Child uuids fill slots by position, and from the fifth onward they are ignored, as in
        // buildHubConnInfos.
        for (int j = 0; j < CollectionUtil.size(response.getSub_uuid()); j++) {
            String uuid = response.getSub_uuid().get(j);
            if (!TextUtils.isEmpty(uuid)) {
                if (j == 0) {
                    deviceConnInfo.setSub1UUID(uuid);
                } else if (j == 1) {
                    deviceConnInfo.setSub2UUID(uuid);
                } else if (j == 2) {
                    deviceConnInfo.setSub3UUID(uuid);
                } else if (j == 3) {
                    deviceConnInfo.setSub4UUID(uuid);
                }
            }
        }
        DorbevoLog.debugCaller("-->> debug NOOE- updateIpcDeviceConnection " + deviceConnInfo.toString());
        List list = new ArrayList<>(1);
        list.add(deviceConnInfo);
        // Connects before caching, the same order connectDevicesWithCache uses.
        DeviceCmdService.getInstance(BaseApplication.mCtx).connecDorbevoDevice(list);
        DeviceConnectionCache.getInstance().cacheConnections(list);
    }

    public static GatewayDevice getGatewayDevice(String deviceId) {
        return GatewayDeviceCache.getInstance().get(deviceId);
    }

    /**
     * Case-insensitive match against the IPC500 hub, camera and A types.
     */
    public static boolean isIpc500Type(String deviceModel) {
        if (TextUtils.isEmpty(deviceModel)) {
            return false;
        }
        return IpcType.IPC500_HUB.getType().equalsIgnoreCase(deviceModel) || IpcType.IPC500_CAM.getType().equalsIgnoreCase(deviceModel)
                || IpcType.IPC500A.getType().equalsIgnoreCase(deviceModel);
    }

    /**
     * Delegates to getBuildChannel.
     */
    public static String getChannelName() {
        return getBuildChannel();
    }

    /**
     * The five camera enums; null is false.
     */
    public static boolean isCameraIpcType(IpcType ipcType) {
        if (ipcType == null) {
            return false;
        }
        return ipcType == IpcType.IPC300_CAM || ipcType == IpcType.IPC300_CAM_V2 || ipcType == IpcType.IPC300B || ipcType == IpcType.IPC500_CAM || ipcType == IpcType.IPC500A;
    }

    /**
     * Strips the _debug marker only when the channel ends with it. replace removes every
     * occurrence, so abc_debug becomes abc.
     */
    public static String getBuildChannel() {
        String channel = Util.getChannel();
        if (!TextUtils.isEmpty(channel) && channel.endsWith("_debug")) {
            channel = channel.replace("_debug", "");
        }
        return channel;
    }

    /**
     * The percentage is (level - 2800) / 1500, so 2800 maps to 0 and 4300 to 1. Buckets are under
     * 0.1, under 0.4, under 0.7 and the rest. Example: level 3100 gives 0.2 and picks the 40 icon
     * for the current online state.
     */
    public static int getBatteryIcon(float level, boolean isOnline) {
        double percent = (level - 2800) / 1500f;
        return percent < 0.1 ? (isOnline ? R.drawable.battery_online_percent_10 : R.drawable.battery_offline_percent_10)
                : (percent < 0.4 ? (isOnline ? R.drawable.battery_online_percent_40 : R.drawable.battery_offline_percent_40)
                : (percent < 0.7 ? (isOnline ? R.drawable.battery_online_percent_70 : R.drawable.battery_offline_percent_70)
                : (isOnline ? R.drawable.battery_online_percent_100 : R.drawable.battery_offline_percent_100)));
    }


    /**
     * A null configuration returns 2. A stored status of 0 becomes 2 when free space is negative
     * or not less than total space. Every other stored status is returned unchanged.
     */
    public static int getSdCardFormatStatus(DeviceConfigureEntity deviceConfigure) {
        if (deviceConfigure == null) {
            return 2;
        }
        int formatStatus = deviceConfigure.getFormatStatus();
        if (formatStatus == 0) {
            // Example: free 32 and total 32 fail the check because free is not less than total, so
            // status 0 becomes 2.
            if (deviceConfigure.getFree() < 0 || deviceConfigure.getFree() >= deviceConfigure.getTotal()) {
                formatStatus = 2;
            }
        }

        DorbevoLog.debugCaller("-->> debug getFormatStatus formatStatus " + deviceConfigure.getFormatStatus() + " free " + deviceConfigure.getFree() + " total " + deviceConfigure.getTotal() + " return " + formatStatus);
        return formatStatus;
    }

    /**
     * The scan cache is cleared first, so afterwards it holds only this gateway. The copy carries
     * six fields (uuid, name, version, type, online state and children) and nothing else.
     */
    public static void updateGatewayScanCache(GatewayDevice gatewayDevice) {
        GatewayDeviceScanCache.getInstance().clearCache();
        GatewayDevice gd = new GatewayDevice();
        gd.setUuid(gatewayDevice.getUuid());
        gd.setName(gatewayDevice.getName());
        gd.setVersion(gatewayDevice.getVersion());
        gd.setType(gatewayDevice.getType());
        gd.setOnline(gatewayDevice.getOnline());
        gd.setChild(gatewayDevice.getChild());
        GatewayDeviceScanCache.getInstance().addDevice(gd);
        GatewayDeviceScanCache.getInstance().getDevice(gatewayDevice.getUuid());
        DorbevoLog.debugCaller("-->> debug updateGatewayScanCache");
    }

    public static void clearGatewayScanCache() {
        GatewayDeviceScanCache.getInstance().clearCache();
    }

    /**
     * Only states 1 to 4 are valid; 0, negatives and anything above 4 are not.
     */
    public static boolean isValidConnState(int connState) {
        return connState == 1
                || connState == 2
                || connState == 3
                || connState == 4;
    }

    /**
     * Both -1 and 65535 map to platform 2; any other value is returned unchanged.
     */
    public static int normalizeDevicePlatform(int devicePlatform) {
        return devicePlatform == -1 || devicePlatform == 65535
                ? 2
                : devicePlatform;
    }

    /**
     * The app's own cameras (platform 1) among the given device infos.
     */
    public static List<DeviceInfo> getIpcDevices(List<DeviceInfo> deviceInfos) {
        List<DeviceInfo> ipcDevices = new ArrayList<>();
        // A null input list or null entries give an empty or shorter result rather than an error.
        for (DeviceInfo deviceInfo : CollectionUtil.safeFor(deviceInfos)) {
            if (deviceInfo != null && deviceInfo.getDevicePlatform() == 1) {
                ipcDevices.add(deviceInfo);
            }
        }
        return ipcDevices;
    }
}
