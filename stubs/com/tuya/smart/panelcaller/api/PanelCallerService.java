// Stand-in for the Tuya SDK (not served here): opens panels: a device goes through the panel checks (its bundle, its translations), then its
// panel screen opens; a group's panel opens at once.
package com.tuya.smart.panelcaller.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panelcaller.activity.TuyaPanelActivity;
import com.tuya.smart.panelcaller.bean.PanelBean;
import com.tuya.smart.panelcaller.bean.PanelUiBean;
import com.tuya.smart.panelcaller.check.BaseClickDeal;
import com.tuya.smart.panelcaller.check.RNDownloadCheck;
import com.tuya.smart.panelcaller.check.UITypeH5Check;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.UiInfo;

public class PanelCallerService extends AbsPanelCallerService {
    private BaseClickDeal<DeviceBean> chain;

    /** The last step: an H5 panel goes to the H5 check, any other opens the panel screen. */
    private static final class OpenPanel extends BaseClickDeal<DeviceBean> {
        private final Activity activity;
        private final PanelBean panelBean;
        private final UITypeH5Check h5Check;

        OpenPanel(Activity activity, PanelBean panelBean) {
            this.activity = activity;
            this.panelBean = panelBean;
            this.h5Check = new UITypeH5Check(activity, panelBean);
        }

        @Override
        public int onDeal(DeviceBean bean) {
            UiInfo uiInfo = panelBean != null && panelBean.isExtraPanelUi() ? panelBean.getUiInfo()
                    : bean.getProductBean() == null ? null : bean.getProductBean().getUiInfo();
            if (uiInfo != null && TextUtils.equals("H5", uiInfo.getType())) return h5Check.onDeal(bean);
            TuyaPanelActivity.start(activity, bean.getDevId(), -1, uiInfo == null ? null : uiInfo.getUi(), "RN");
            return 1;
        }

        @Override
        public void onCancel() {
            h5Check.onCancel();
        }
    }

    @Override
    public void goPanelWithCheckAndTip(Activity activity, String devId) {
        goPanelWithCheckAndTip(activity, devId, null);
    }

    @Override
    public void goPanelWithCheckAndTip(Activity activity, String devId, Bundle extras) {
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (device == null) {
            Toast.makeText(activity, "The device does not exist", Toast.LENGTH_SHORT).show();
            return;
        }
        goPanel(activity, device);
    }

    @Override
    public void goPanelWithCheckAndTip(Activity activity, long groupId) {
        GroupBean group = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        if (group == null) {
            Toast.makeText(activity, "The group does not exist", Toast.LENGTH_SHORT).show();
            return;
        }
        ProductBean product = TuyaHomeSdk.getDataInstance().getProductBean(group.getProductId());
        TuyaPanelActivity.start(activity, null, groupId, product == null ? null : product.getUiInfo().getUi(), "RN");
    }

    @Override
    public void goPanel(Activity activity, DeviceBean deviceBean) {
        open(activity, deviceBean, null);
    }

    @Override
    public void goPanel(Context context, String devId, PanelUiBean panelUiBean, Long groupId, Bundle extras, boolean checkOnly) {
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (device != null && context instanceof Activity && !checkOnly) open((Activity) context, device, panelUiBean);
    }

    @Override
    public void goUniversalPanel(Context context, UiInfo uiInfo, String productId, long i18nTime, Bundle extras, String tag) {
        if (context instanceof Activity) TuyaPanelActivity.start((Activity) context, null, -1, uiInfo == null ? null : uiInfo.getUi(), "RN");
    }

    private void open(Activity activity, DeviceBean device, PanelBean panelBean) {
        cancel();
        RNDownloadCheck check = new RNDownloadCheck(activity, panelBean);
        check.setNext(new OpenPanel(activity, panelBean));
        chain = check;
        check.deal(device);
    }

    @Override
    public void cancel() {
        if (chain != null) chain.cancel();
        chain = null;
    }
}
