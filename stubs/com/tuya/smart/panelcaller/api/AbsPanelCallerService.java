// Stand-in for the Tuya SDK (not served here): opens the control panel of a device or group.
package com.tuya.smart.panelcaller.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.panelcaller.bean.PanelUiBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.UiInfo;

public abstract class AbsPanelCallerService {
    public abstract void goPanelWithCheckAndTip(Activity activity, String devId);

    public abstract void goPanelWithCheckAndTip(Activity activity, String devId, Bundle extras);

    public abstract void goPanelWithCheckAndTip(Activity activity, long groupId);

    public abstract void goPanel(Activity activity, DeviceBean deviceBean);

    public abstract void goPanel(Context context, String devId, PanelUiBean panelUiBean, Long groupId, Bundle extras, boolean checkOnly);

    public abstract void goUniversalPanel(Context context, UiInfo uiInfo, String productId, long i18nTime, Bundle extras, String tag);

    /** Stops a panel that is still getting ready. */
    public abstract void cancel();
}
