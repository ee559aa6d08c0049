// Stand-in for the Tuya SDK (not served here): helpers of the panel chain. Panels come with the app here, so nothing is downloaded and
// translations are always current.
package com.tuya.smart.panelcaller.check;

import android.app.Activity;

import com.tuya.smart.panelcaller.activity.TuyaPanelActivity;
import com.tuya.smart.panelcaller.bean.PanelBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.UiInfo;
import com.tuyasmart.stencil.global.model.I18nUpdateModel;

public final class PanelCallerUtils {
    private PanelCallerUtils() {}

    public static boolean isExtraUi(PanelBean panelBean) {
        return panelBean != null && panelBean.isExtraPanelUi();
    }

    public static void updateUi(String productId, long langI18NTime, UiInfo uiInfo) {
    }

    public static void updateUi(UiInfo uiInfo) {
    }

    public static boolean needUpdateI18n(String productId, long i18nTime) {
        return false;
    }

    public static I18nUpdateModel updateI18n(Activity activity, String productId, long i18nTime) {
        return new I18nUpdateModel(activity);
    }

    public static boolean existI18nRegions(String productId, long i18nTime) {
        return true;
    }

    public static void setLangExsitStatus(String productId, long i18nTime, boolean exists) {
    }

    public static void gotoH5Activity(Activity activity, DeviceBean deviceBean, String productId, String uiId, long groupId) {
        TuyaPanelActivity.start(activity, deviceBean.getDevId(), groupId, uiId, "H5");
    }
}
