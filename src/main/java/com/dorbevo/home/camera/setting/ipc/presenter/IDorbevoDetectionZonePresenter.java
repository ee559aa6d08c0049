/*
 * Detection zone contract keyed by device and data uuid: load and reset zones, save one zone from
 * a RectF against its previous MTAreaInfo, switch a zone by index, and save or set ZoneRect
 * arrays.
 */
package com.dorbevo.home.camera.setting.ipc.presenter;

import android.graphics.RectF;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.dorbevo.sdk.device.bean.MTAreaInfo;
import com.dorbevo.sdk.device.bean.hub.ZoneRect;

public interface IDorbevoDetectionZonePresenter extends IBasePresenter {
    void saveDetectionZone(String uuid, String dataUuid, int index, MTAreaInfo oldAreaInfo, RectF newRect);
    void setZoneEnabled(String uuid, String dataUuid, int zoneIndex, MTAreaInfo mtAreaInfo, boolean enabled);
    void resetDetectionZone(String uuid, String dataUuid);
    void saveZoneRects(String uuid, String dataUuid, int zoneCount, ZoneRect[] oldZoneRects, boolean zoneEnabled);
    void loadDetectionZone(String uuid, String dataUuid);
    /**
     * Names the device by puuid and uuid instead of uuid and dataUuid.
     */
    void setZoneArea(String puuid, String uuid, int zoneIndex, ZoneRect[] zoneRects, RectF rect);
}
