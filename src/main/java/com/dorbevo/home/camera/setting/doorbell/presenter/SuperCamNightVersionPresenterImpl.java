/*
 * Reads and changes a device's LED brightness and light mode through DeviceCmdService, keyed by
 * puuid, and reports to ISuperCamNightVersionView with the status string "SUCCESS" or "ERROR". A
 * change needs the current LedBrightness: setLedBrightness reads it first when none is given, then
 * setLightBrightness applies the requested operation to that object with applyBrightnessMode and
 * sends it. Because the object is changed in place, the old brightness and mode are kept and put
 * back if the write fails. getNightVersion is a plain read. Each device callback is logged with
 * its error code and puuid.
 */
package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.camera.setting.doorbell.view.ISuperCamNightVersionView;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.LedBrightness;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.listener.OnGetLedBrightnessListener;

public class SuperCamNightVersionPresenterImpl implements ISuperCamNightVersionPresenter {
    private ISuperCamNightVersionView iSuperCamNightVersionView;
    private DeviceCmdService deviceCmdService;

    public SuperCamNightVersionPresenterImpl(ISuperCamNightVersionView iSuperCamNightVersionView) {
        this.iSuperCamNightVersionView = iSuperCamNightVersionView;
        deviceCmdService = DeviceCmdService.getInstance(BaseApplication.mCtx);
    }

    @Override
    public void setLedBrightness(final String puuid, final LedBrightness info, final int operationType) {
        // With no info, the current settings are fetched first. A read with error 0 but no data
        // reports ERROR through showBrightness, and a non-zero error reports ERROR through
        // showBrightnessResult with the operationType.
        if (info == null) {
            deviceCmdService.getLightBrightness(puuid, new OnGetLedBrightnessListener() {
                @Override
                public void onGetLedBrightness(int error, LedBrightness resultInfo) {
                    DorbevoLog.debugCaller("---->> DORBEVO-  onGetLedBrightness code " + error + " deviceId " + puuid);
                    if (iSuperCamNightVersionView== null) {
                        return;
                    }
                    if (error == 0) {
                        if (resultInfo != null) {
                            setLightBrightness(puuid, resultInfo, operationType);
                        } else if (iSuperCamNightVersionView != null) {
                            iSuperCamNightVersionView.showBrightness("ERROR", null);
                        }
                    } else if (iSuperCamNightVersionView != null) {
                        iSuperCamNightVersionView.showBrightnessResult("ERROR", resultInfo, operationType);
                    }
                }
            });
        } else {
            setLightBrightness(puuid, info, operationType);
        }
    }

    private void setLightBrightness(final String puuid, final LedBrightness info, final int operationType) {
        // Saved before applyBrightnessMode changes info; info2 is the same object, so these are
        // the only copy of the prior values.
        final int oldBrightness = info.getBrightness();
        final int oldMode = info.getMode();
        final LedBrightness info2 = applyBrightnessMode(info, operationType);
        if (info != null) {
            DorbevoLog.debugCaller("---->> DORBEVO-  setLightBrightness deviceId " + puuid + " info " + info2.toString() + " operationType " + operationType);
        }
        deviceCmdService.setLightBrightness(puuid, info2, new OnActionResultListener() {
            @Override
            public void onResult(int error) {
                DorbevoLog.debugCaller("---->> DORBEVO-  setLightBrightness code " + error + " deviceId " + puuid);
                // On failure the prior brightness and mode are put back before the view is told,
                // so the ERROR callback carries the settings as they were.
                if (error != 0) {
                    info.setBrightness(oldBrightness);
                    info.setMode(oldMode);
                }
                if (iSuperCamNightVersionView != null && error == 0) {
                    iSuperCamNightVersionView.showBrightnessResult("SUCCESS", info2, operationType);
                } else if (iSuperCamNightVersionView != null) {
                    iSuperCamNightVersionView.showBrightnessResult("ERROR", info, operationType);
                }
            }
        });
    }

    /**
     * Operations 5, 6 and 7 set brightness to 10, 50 and 100. Operations 0 to 4 set the mode: 0
     * gives 6, 1 gives 5, 2 gives 1, 3 gives 4 and 4 gives 0. Any other value changes nothing, and
     * the object is sent as read. Example: operationType 6 on brightness 100 sends 50.
     */
    private LedBrightness applyBrightnessMode(LedBrightness info, int operationType) {
        switch (operationType) {
            case 5:
                info.setBrightness(10);
                break;

            case 6:
                info.setBrightness(50);
                break;

            case 7:
                info.setBrightness(100);
                break;

            case 1:
                info.setMode(5);
                break;

            case 2:
                info.setMode(1);
                break;

            case 0:
                info.setMode(6);
                break;

            case 3:
                info.setMode(4);
                break;

            case 4:
                info.setMode(0);
                break;


        }
        return info;
    }

    @Override
    public void getNightVersion(final String puuid) {
        deviceCmdService.getLightBrightness(puuid, new OnGetLedBrightnessListener() {
            @Override
            public void onGetLedBrightness(int error, LedBrightness resultInfo) {
                DorbevoLog.debugCaller("---->> DORBEVO-  getLightBrightness code " + error + " deviceId " + puuid);
                // A failed read passes null info, so the view should not read it on ERROR.
                if (iSuperCamNightVersionView != null && error == 0) {
                    iSuperCamNightVersionView.showBrightness("SUCCESS", resultInfo);
                } else if (iSuperCamNightVersionView != null) {
                    iSuperCamNightVersionView.showBrightness("ERROR", null);
                }
            }
        });
    }

}
