/*
 * Callbacks for a detection zone screen, each led by an isSuccess flag; the At variants also carry
 * the index that the zone or area result belongs to.
 */
package com.dorbevo.home.camera.setting.ipc.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.sdk.device.bean.MTAreaInfo;
import com.dorbevo.sdk.device.bean.hub.ZoneRect;

public interface IDorbevoDetectionZoneView extends IBaseView {
    void showAreaInfo(boolean isSuccess, MTAreaInfo mtAreaInfo);
    void showZones(boolean isSuccess, ZoneRect[] zoneRects);
    void showZonesAt(boolean isSuccess, int index, ZoneRect[] rects);
    void showAreaInfoAt(boolean isSuccess, int absolutelyIndex, MTAreaInfo mtAreaInfo);
}
