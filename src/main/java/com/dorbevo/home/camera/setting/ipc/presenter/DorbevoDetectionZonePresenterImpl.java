/*
 * Presenter that reads and writes a camera's detection zones through DeviceCmdApi and reports each
 * outcome to the view. It handles two kinds of zone. MTAreaInfo areas have a rectangle measured in
 * the device's horizontal and vertical step counts and are written with setMtAreaInfo. ZoneRect
 * arrays are written with setPdZone. The save and enable calls use the caller's MTAreaInfo when it
 * already has areaRects; otherwise they fetch the current info from the device and continue with
 * that copy.
 */
package com.dorbevo.home.camera.setting.ipc.presenter;

import android.graphics.RectF;

import com.dorbevo.home.camera.setting.ipc.view.IDorbevoDetectionZoneView;
import com.dorbevo.home.common.db.DeviceCmdApi;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.common.db.listener.OnGetDeviceCmdResultListener;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.sdk.device.bean.AreaRect;
import com.dorbevo.sdk.device.bean.MTAreaInfo;
import com.dorbevo.sdk.device.bean.hub.ZoneRect;
import com.dorbevo.sdk.listener.OnActionResultListener;

public class DorbevoDetectionZonePresenterImpl implements IDorbevoDetectionZonePresenter {

    /**
     * Set once by the constructor; every device callback checks it for null before reporting, so a
     * null view only suppresses results.
     */
    private IDorbevoDetectionZoneView view;

    public DorbevoDetectionZonePresenterImpl(IDorbevoDetectionZoneView view) {
        this.view = view;
    }

    /**
     * Builds a five-slot array of new default AreaRects and copies the given corners into slot 0
     * only. With null input all five slots stay default, and slots 1 to 4 are always fresh empty
     * rects.
     */
    private AreaRect[] toAreaRects(AreaRect areaRect) {
        AreaRect[] areaInfos = new AreaRect[5];

        for (int i = 0; i < areaInfos.length; i++) {
            areaInfos[i] = new AreaRect();
        }

        if (areaRect != null) {
            areaInfos[0].ltX = areaRect.ltX;
            areaInfos[0].ltY = areaRect.ltY;
            areaInfos[0].rbX = areaRect.rbX;
            areaInfos[0].rbY = areaRect.rbY;
        }

        return areaInfos;
    }

    /**
     * Same layout as toAreaRects for ZoneRect: five new default slots, with only slot 0 taking the
     * given edges when the input is non-null.
     */
    private ZoneRect[] toZoneRects(ZoneRect zoneRect) {
        ZoneRect[] zoneRects = new ZoneRect[5];

        for (int i = 0; i < zoneRects.length; i++) {
            zoneRects[i] = new ZoneRect();
        }

        if (zoneRect != null) {
            zoneRects[0].left = zoneRect.left;
            zoneRects[0].top = zoneRect.top;
            zoneRects[0].right = zoneRect.right;
            zoneRects[0].bottom = zoneRect.bottom;
        }

        return zoneRects;
    }

    // The first zone covers the whole 1024x768 frame when added, otherwise it is cleared.
    private ZoneRect[] fullFrameZones(boolean add) {
        ZoneRect[] zoneRects = new ZoneRect[5];

        for (int i = 0; i < zoneRects.length; i++) {
            zoneRects[i] = new ZoneRect();
        }

        // Slots 1 to 4 stay as new default ZoneRects in both cases, so only the first zone ever
        // carries a size.
        zoneRects[0].left = 0;
        zoneRects[0].top = 0;
        zoneRects[0].right = add ? 1024 : 0;
        zoneRects[0].bottom = add ? 768 : 0;
        return zoneRects;
    }

    /**
     * Sets the enable flag on areaInfo in place and writes the whole object back to the device, so
     * the view receives the same mutated instance at index. A null areaInfo is reported as a
     * failure without contacting the device.
     */
    private void sendAreaState(final String deviceId, final String deviceKey, final int index, final MTAreaInfo areaInfo, boolean enabled) {
        if (areaInfo == null) {
            if (view != null) {
                view.showAreaInfoAt(false, index, areaInfo);
            }
            return;
        }
        areaInfo.state = enabled;

        // An empty first area means the whole frame.
        if (areaInfo.areaRects != null && areaInfo.areaRects.length > 0 && areaInfo.areaRects[0] != null) {
            // Example: with horMaxSteps 22 and verMaxSteps 18, an all-zero first rect becomes
            // (0,0) to (21,17), the last step index on each axis.
            if (areaInfo.areaRects[0].ltX == 0 && areaInfo.areaRects[0].ltY == 0 && areaInfo.areaRects[0].rbX == 0 && areaInfo.areaRects[0].rbY == 0) {
                areaInfo.areaRects[0].ltX = 0;
                areaInfo.areaRects[0].ltY = 0;
                areaInfo.areaRects[0].rbX = areaInfo.horMaxSteps - 1;
                areaInfo.areaRects[0].rbY = areaInfo.verMaxSteps - 1;
            }
        }

        // Result 0 counts as success. Any other code is reported as a failure, still with the
        // mutated areaInfo.
        DeviceCmdApi.getInstance().setMtAreaInfo(deviceId, deviceKey, areaInfo, new OnActionResultListener() {
            @Override
            public void onResult(int result) {
                if (view == null) {
                    return;
                }
                if (result == 0) {
                    view.showAreaInfoAt(true, index, areaInfo);
                } else {
                    view.showAreaInfoAt(false, index, areaInfo);
                }
            }
        });
    }

    @Override
    public void saveDetectionZone(String deviceId, String deviceKey, final int index, final MTAreaInfo mtAreaInfo, final RectF rectF) {
        if (mtAreaInfo != null && mtAreaInfo.areaRects != null) {
            sendAreaInfo(deviceId, deviceKey, index, mtAreaInfo, rectF);
            return;
        }
        DeviceCmdApi.getInstance().getMTAreaInfo(deviceId, deviceKey, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int result, DeviceCmdResultEntity deviceCmdResultEntity) {
                if (view == null) {
                    return;
                }
                if (!success || deviceCmdResultEntity == null || deviceCmdResultEntity.getMtAreaInfo() == null) {
                    view.showAreaInfoAt(false, index, mtAreaInfo);
                    return;
                }
                // The fetched object, not the caller's, is rewritten and sent, so the view then
                // receives a different instance from the one passed in.
                sendAreaInfo(deviceId, deviceKey, index, deviceCmdResultEntity.getMtAreaInfo(), rectF);
            }
        });
    }

    /**
     * Replaces mtAreaInfo.areaRects outright with a five-slot array. Slot 0 holds rectF converted
     * to the info's step grid by DorbevoDeviceHelper.toAreaRect, and any previous rects in slots 1
     * to 4 are discarded. mtAreaInfo must be non-null, because it is dereferenced at once.
     */
    public void sendAreaInfo(final String deviceId, final String deviceKey, final int index, final MTAreaInfo mtAreaInfo, final RectF rectF) {
        mtAreaInfo.areaRects = toAreaRects(DorbevoDeviceHelper.toAreaRect(mtAreaInfo.horMaxSteps, mtAreaInfo.verMaxSteps, rectF));

        DeviceCmdApi.getInstance().setMtAreaInfo(deviceId, deviceKey, mtAreaInfo, new OnActionResultListener() {
            @Override
            public void onResult(int result) {
                if (view == null) {
                    return;
                }
                if (result == 0) {
                    view.showAreaInfoAt(true, index, mtAreaInfo);
                } else {
                    view.showAreaInfoAt(false, index, mtAreaInfo);
                }
            }
        });
    }

    @Override
    public void setZoneEnabled(String deviceId, String deviceKey, int index, MTAreaInfo mtAreaInfo, boolean enabled) {
        if (mtAreaInfo != null && mtAreaInfo.areaRects != null) {
            sendAreaState(deviceId, deviceKey, index, mtAreaInfo, enabled);
            return;
        }
        DeviceCmdApi.getInstance().getMTAreaInfo(deviceId, deviceKey, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int result, DeviceCmdResultEntity deviceCmdResultEntity) {
                if (view == null) {
                    return;
                }
                if (!success || deviceCmdResultEntity == null || deviceCmdResultEntity.getMtAreaInfo() == null) {
                    view.showAreaInfoAt(false, index, mtAreaInfo);
                    return;
                }
                sendAreaState(deviceId, deviceKey, index, deviceCmdResultEntity.getMtAreaInfo(), enabled);
            }
        });
    }

    @Override
    public void saveZoneRects(String deviceId, String deviceKey, final int index, ZoneRect[] zoneRects, boolean add) {
        final ZoneRect[] zones = fullFrameZones(add);

        DeviceCmdApi.getInstance().setPdZone(deviceId, deviceKey, zones, new OnActionResultListener() {
            @Override
            public void onResult(int result) {
                if (view == null) {
                    return;
                }
                view.showZonesAt(result == 0, index, zones);
            }
        });
    }

    @Override
    public void setZoneArea(String deviceId, String deviceKey, final int index, ZoneRect[] zoneRects, RectF rect) {
        ZoneRect zoneRect = new ZoneRect();
        zoneRect.left = (int) rect.left;
        zoneRect.top = (int) rect.top;
        zoneRect.right = (int) rect.right;
        zoneRect.bottom = (int) rect.bottom;
        final ZoneRect[] zones = toZoneRects(zoneRect);
        DeviceCmdApi.getInstance().setPdZone(deviceId, deviceKey, zones, new OnActionResultListener() {
            @Override
            public void onResult(int result) {
                if (view == null) {
                    return;
                }
                view.showZonesAt(result == 0, index, zones);
            }
        });
    }


    @Override
    public void resetDetectionZone(String deviceId, String deviceKey) {
        DeviceCmdApi.getInstance().getMTAreaInfo(deviceId, deviceKey, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int result, DeviceCmdResultEntity deviceCmdResultEntity) {
                if (view == null) {
                    return;
                }
                if (success) {
                    view.showAreaInfo(true, deviceCmdResultEntity.getMtAreaInfo());
                } else {
                    view.showAreaInfo(false, null);
                }
            }
        });

    }

    @Override
    public void loadDetectionZone(String deviceId, String deviceKey) {
        // The view gets showZones(true, rects) only when the call succeeded and both the entity
        // and its pdZone are non-null. Every other combination falls through to showZones(false,
        // null).
        DeviceCmdApi.getInstance().getPdZone(deviceId, deviceKey, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int result, DeviceCmdResultEntity deviceCmdResultEntity) {
                if (view == null) {
                    return;
                }
                if (success && deviceCmdResultEntity != null) {
                    if (deviceCmdResultEntity.getPdZone() != null) {
                        view.showZones(true, deviceCmdResultEntity.getPdZone().getRects());
                        return;
                    }
                }
                view.showZones(false, null);

            }
        });
    }

}
