/*
 * Decides how a device click goes on when its panel is a React Native bundle. It takes the UI
 * info, product id and i18n time from the device's product, or from the extra PanelBean when that
 * bean is flagged, and then checks whether the RN UI is stored locally. If the UI is missing, a
 * PanelLoadManager downloads it. If it is present but i18n is stale, an I18nUpdateModel refreshes
 * it. Both callbacks call deal again with the device cached in mClickBeanCache, so onDeal must run
 * first. onDeal returns 4 for missing UI info, an RN bundle that is not found, or a native panel;
 * 0 while async work runs; and 2 otherwise.
 */
package com.tuya.smart.panelcaller.check;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.network.error.api.NetworkErrorHandler;
import com.tuya.smart.panelcaller.bean.PanelBean;
import com.tuya.smart.panelcaller.manager.PanelLoadManager;
import com.tuya.smart.panelsplitcaller.api.PanelSplitCallerService;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.UiInfo;
import com.tuya.smart.statapi.StatService;
import com.tuya.smart.uispecs.component.ProgressUtils;
import com.tuya.smart.upgrade.TYRCTUpdateUtil;
import com.tuya.smart.utils.ToastUtil;
import com.tuyasmart.stencil.global.model.I18nUpdateModel;
import com.tuyasmart.stencil.utils.PreferencesGlobalUtil;
import com.tuyasmart.stencil.utils.TYRCTFileUtil;

import java.util.HashMap;
import java.util.Map;

public class RNDownloadCheck extends BaseClickDeal<DeviceBean> {
    private Activity mActivity;
    private DeviceBean mClickBeanCache;
    /**
     * Stays -1 unless the group constructor sets it. It is passed to every download and compared
     * in panelDownloadPreDeal.
     */
    private long mGroupId = -1;
    private PanelLoadManager<PanelLoadManager.OnInfoPanelLoadListetener> mPanelLoadManager;
    private static final String UI_TYPE_NATIVE = "NA";
    private PanelBean mPanelBean;     // 额外数据填充的UI信息
    private I18nUpdateModel mI18nUpdateModel;
    public RNDownloadCheck(Activity activity, PanelBean panelBean) {
        mActivity = activity;
        mPanelBean = panelBean;
        init(activity);
    }


    private void init(Activity activity){
        // The manager owns this listener. loadOverDeal calls deal again with the device cached by
        // the latest onDeal.
        mPanelLoadManager = new PanelLoadManager<PanelLoadManager.OnInfoPanelLoadListetener>(new PanelLoadManager.OnInfoPanelLoadListetener() {
            @Override
            public void loadOverDeal() {
                deal(mClickBeanCache);
            }

            @Override
            public boolean needDealWhenLoad(String devId, Long groupId, int type) {
                return panelDownloadPreDeal(devId, groupId, type);
            }

            @Override
            public void startDownload(DeviceBean deviceBean, long groupId, String pid, String ui) {
            }

            @Override
            public void startDownload(String productId, long langI18NTime, UiInfo uiInfo) {


                // Forwards the product id, i18n time and UI info to PanelCallerUtils.updateUi.
                PanelCallerUtils.updateUi(productId,langI18NTime,uiInfo);
            }

        }, activity);
    }

    // type 1: match by device id, otherwise by group id
    private boolean panelDownloadPreDeal(String devId, Long groupId, int type) {
        if (type == 1) {
            return devId.equals(mClickBeanCache.getDevId());
        } else {
            // mGroupId is boxed to a Long and compared by value. A groupId of 5L matches a field
            // of 5, and with the default -1 only a -1 group matches.
            return groupId.equals(mGroupId);
        }
    }


    @Override
    public void onCancel() {
        // The model exists only if an i18n update was started, so it is destroyed only in that
        // case before the load manager is cancelled.
        if(mI18nUpdateModel!=null)
            mI18nUpdateModel.onDestroy();
        mPanelLoadManager.onCancel();
    }

    @Override
    public int onDeal(DeviceBean deviceBean) {
        // Cached before any early return, so later callbacks call deal again with this device.
        mClickBeanCache = deviceBean;
        ProductBean productBean = deviceBean.getProductBean();
        UiInfo uiInfo = null;
        if (productBean != null) {
            uiInfo = productBean.getUiInfo();
        }
        // The extra panel UI replaces the product's UI even when the product has one. The pid and
        // the i18n time below follow the same choice.
        if(isExtraPanelUi()){
            uiInfo = mPanelBean.getUiInfo();
        }

        String pId = isExtraPanelUi()?mPanelBean.getPid():deviceBean.getProductId();

        long langI18NTime = isExtraPanelUi()?mPanelBean.getI18nTime(): deviceBean.getI18nTime();

        if (uiInfo == null) {
            return 4;
        }

        if (TextUtils.equals("RN", uiInfo.getType())) {

            // The bundle is absent. This asks the updater to check, reports the UI to statistics,
            // and stops with 4.
            if (!uiInfo.getRnFind()) {

                // RN包不存在的情况
                TYRCTUpdateUtil.getInstance(mActivity).check();
                statRNNotFind(pId, uiInfo);

                return 4;
            }

            // The ui string is split on underscores. For "panel_main_2" this gives rnName "panel"
            // and uiName "main", and later parts are ignored.
            String[] uis = uiInfo.getUi().split("_");
            String rnName = uis[0];
            String uiName = uis[1];
            TYRCTFileUtil.checkRNsUI(rnName);
            // The preference key joins rnName, the phase and "split". This flag selects the split
            // or the whole-bundle existence check below.
            boolean isRnSplit = PreferencesGlobalUtil.getBoolean(rnName + uiInfo.getPhase() + "split");

            // Split bundles need the base React context. It is created only when the split service
            // is registered.
            if(isRnSplit){
                PanelSplitCallerService panelSplitCallerService= MicroServiceManager.getInstance().findServiceByInterface(PanelSplitCallerService.class.getName());
                if(null!=panelSplitCallerService){
                    panelSplitCallerService.createBaseReactContext();
                }
            }
            boolean isUIExists = isRnSplit ? TYRCTFileUtil.isRNSplitUIExists(rnName, uiName,  uiInfo.getAppRnVersion())
                    : TYRCTFileUtil.isRNUIExists(rnName, uiName, uiInfo.getAppRnVersion());

            if (!isUIExists) {
                // Starts the download and returns 0. loadOverDeal later calls deal again with the
                // cached device.
                mPanelLoadManager.startDownload(deviceBean.getDevId(), mGroupId, pId, uiInfo);

                return 0;
            } else {
                // Final copies are needed because the anonymous listener below captures them.
                final String pid = pId;
                final long i18nTime = langI18NTime;

                    // Only a stale i18n starts an update. Otherwise control falls through and
                    // returns 2.
                    if(PanelCallerUtils.needUpdateI18n(pid,i18nTime)){
                        mI18nUpdateModel = PanelCallerUtils.updateI18n(mActivity,pid,i18nTime);
                        mI18nUpdateModel.setListener(new I18nUpdateModel.I18nUpdateListener() {
                            @Override
                            public void onFailure(String errorCode, String message) {
                                ProgressUtils.hideLoadingViewFullPage();
                                NetworkErrorHandler.showErrorTip(mActivity, errorCode, message);
                            }

                            @Override
                            public void onSuccess() {
                                // Records the language status as the inverse of whether i18n
                                // regions exist for this pid and time.
                                PanelCallerUtils.setLangExsitStatus(pid,i18nTime,!PanelCallerUtils.existI18nRegions(pid,i18nTime));
                                ProgressUtils.hideLoadingViewFullPage();
                                deal(mClickBeanCache);

                            }
                        });

                        return 0;
                    }

            }
        } else if (TextUtils.equals(UI_TYPE_NATIVE, uiInfo.getType())) {
            ToastUtil.shortToast(mActivity.getBaseContext(), "native panel,version not support.");
            return 4;
        }

        // Reached for an RN UI that is ready, or for any type other than RN and NA.
        return 2;
    }

    public RNDownloadCheck(Activity activity, long groupId,PanelBean panelBean) {
        this(activity, panelBean);
        // The id is set after the delegated constructor, but the listener reads the field only
        // when called, so it sees this value.
        mGroupId = groupId;
    }



    private void statRNNotFind(String pid, UiInfo uiInfo) {

        // With no UI info there is nothing to report, so no event is sent.
        if (null == uiInfo) {

            return;
        }

        Map<String, String> param = new HashMap<>();

        param.put("uiVersion", uiInfo.getUi());
        param.put("pId", pid);
        // The whole UiInfo is serialized with fastjson so the event carries every field.
        param.put("result", JSON.toJSONString(uiInfo));

        StatService statService = MicroServiceManager.getInstance().findServiceByInterface(StatService.class.getName());

        // When no statistics service is registered, the event is dropped.
        if (statService != null) {

            statService.event("7fef56f9dfca91309ac0c114a84c1dc6", param);
        }
    }


    private boolean isExtraPanelUi(){
        // True only when a PanelBean was given and it is flagged as extra panel UI.
        return null != mPanelBean && mPanelBean.isExtraPanelUi();
    }
}
