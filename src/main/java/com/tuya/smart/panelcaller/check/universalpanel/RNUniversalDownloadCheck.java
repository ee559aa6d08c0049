/*
 * Checks an RN panel keyed by its UiInfo rather than by a device. The pid and i18n time come from
 * the constructor and stay fixed for the instance. If the RN UI is missing, a PanelLoadManager
 * download starts; if it is present but i18n is stale, an I18nUpdateModel refreshes it. Both paths
 * call deal again with the cached mClickUiInfo. Unlike the device check, this one has no extra
 * panel source, no bundle-found check and no split bundles. onDeal returns 4 for null UI info or a
 * native panel, 0 while async work runs, and 2 otherwise.
 */
package com.tuya.smart.panelcaller.check.universalpanel;

import android.app.Activity;
import android.text.TextUtils;

import com.tuya.smart.network.error.api.NetworkErrorHandler;
import com.tuya.smart.panelcaller.check.BaseClickDeal;
import com.tuya.smart.panelcaller.check.PanelCallerUtils;
import com.tuya.smart.panelcaller.manager.PanelLoadManager;
import com.tuya.smart.panelcaller.utils.ConfigUtil;
import com.tuya.smart.sdk.bean.UiInfo;
import com.tuya.smart.uispecs.component.ProgressUtils;
import com.tuya.smart.utils.ToastUtil;
import com.tuyasmart.stencil.global.model.I18nUpdateModel;
import com.tuyasmart.stencil.utils.TYRCTFileUtil;

public class RNUniversalDownloadCheck extends BaseClickDeal<UiInfo> {
    private Activity mActivity;
    private UiInfo mClickUiInfo;
    private PanelLoadManager<PanelLoadManager.OnUiInfoPanelLoadListener> mPanelLoadManager;
    private static final String UI_TYPE_NATIVE = "NA";
    private I18nUpdateModel mI18nUpdateModel;
    /**
     * mPid and mLangI18NTime are assigned only in the constructor. They drive the download and the
     * i18n check for every UiInfo dealt with.
     */
    private String mPid;
    private long mLangI18NTime;
    public RNUniversalDownloadCheck(Activity activity, String pid,long langI18NTime) {
        mActivity = activity;
        mPid = pid;
        mLangI18NTime = langI18NTime;
        init(activity);
    }


    private void init(Activity activity){
        mPanelLoadManager = new PanelLoadManager<PanelLoadManager.OnUiInfoPanelLoadListener>(new PanelLoadManager.OnUiInfoPanelLoadListener() {
            @Override
            public void startDownload(UiInfo uiInfo) {
                PanelCallerUtils.updateUi(uiInfo);
            }

            @Override
            public boolean needDealWhenLoad(String panelId, Long groupId, int type) {
                // Always true, so any load that completes makes this check call deal again.
                return true;
            }

            @Override
            public void loadOverDeal() {
                // Calls deal again with the UiInfo cached by the last onDeal.
                deal(mClickUiInfo);
            }
        }, activity);
    }

    @Override
    public void onCancel() {
        if(mI18nUpdateModel!=null)
            mI18nUpdateModel.onDestroy();
        mPanelLoadManager.onCancel();
    }

    @Override
    public int onDeal(UiInfo uiInfo) {
        // Cached before the null check, so a null UiInfo is what a later callback would pass back
        // to deal.
        mClickUiInfo = uiInfo;

        if (uiInfo == null) {
            return 4;
        }

        if (TextUtils.equals("RN", uiInfo.getType())) {
            // ConfigUtil.getUiInfos is called twice on the same UiInfo: first gives the RN name
            // and second the UI name.
            String rnName = ConfigUtil.getUiInfos(mClickUiInfo).first;
            String uiName = ConfigUtil.getUiInfos(mClickUiInfo).second;
            TYRCTFileUtil.checkRNsUI(rnName);
            boolean isUIExists =  TYRCTFileUtil.isRNUIExists(rnName, uiName, uiInfo.getAppRnVersion());

            if (!isUIExists) {
                // The pid goes with the UiInfo so the load manager can start the download, which
                // ends in loadOverDeal.
                mPanelLoadManager.startDownload(mClickUiInfo, mPid);

                return 0;
            } else {
                final String pid = mPid;
                final long i18nTimeVersion = mLangI18NTime;
                // Only a stale i18n starts an update. Otherwise control falls through and returns
                // 2.
                if(PanelCallerUtils.needUpdateI18n(pid,i18nTimeVersion)){
                    mI18nUpdateModel = PanelCallerUtils.updateI18n(mActivity,pid,i18nTimeVersion);
                    mI18nUpdateModel.setListener(new I18nUpdateModel.I18nUpdateListener() {
                        @Override
                        public void onFailure(String errorCode, String message) {
                            ProgressUtils.hideLoadingViewFullPage();
                            NetworkErrorHandler.showErrorTip(mActivity, errorCode, message);

                        }

                        @Override
                        public void onSuccess() {
                            // Reading the fields gives the same pid and time as the final copies,
                            // since the constructor is the only place they are assigned.
                            PanelCallerUtils.setLangExsitStatus(mPid,mLangI18NTime,!PanelCallerUtils.existI18nRegions(mPid,mLangI18NTime));
                            ProgressUtils.hideLoadingViewFullPage();
                            deal(mClickUiInfo);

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
}
