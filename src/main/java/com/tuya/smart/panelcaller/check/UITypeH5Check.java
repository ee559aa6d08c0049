/*
 * Decides how a device click goes on for an H5 panel. It takes the UI info and product id from the
 * device's product, or from the PanelBean when PanelCallerUtils.isExtraUi accepts it. If the H5 UI
 * is stored locally, it opens the H5 activity and returns 1. Otherwise it starts a
 * PanelLoadManager download and returns 0, and the listener calls deal again with the cached
 * device when loading is over. onDeal returns 4 when there is no UI info or no UI id.
 */
package com.tuya.smart.panelcaller.check;

import android.app.Activity;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.panelcaller.bean.PanelBean;
import com.tuya.smart.panelcaller.manager.PanelLoadManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.UiInfo;
import com.tuyasmart.stencil.utils.TYRCTFileUtil;
import com.tuyasmart.stencil.utils.WebViewUtils;

public class UITypeH5Check extends BaseClickDeal<DeviceBean>{

    private static final String TAG = "UITypeH5Check";
    private Activity mActivity;

    private DeviceBean mClickBeanCache;
    /**
     * Stays -1 unless the group constructor sets it. It is passed to the H5 activity and to
     * downloads.
     */
    private long mGroupId = -1;

    private PanelLoadManager<PanelLoadManager.OnInfoPanelLoadListetener> mPanelLoadManager;

    private PanelBean mPanelBean;     // 额外信息的UI数据

    public UITypeH5Check(Activity activity, PanelBean panelBean) {

        mActivity = activity;
        mPanelBean = panelBean;
        init(activity);
    }

    public UITypeH5Check(Activity activity, long grouId,PanelBean panelBean) {

        this(activity, panelBean);
        mGroupId = grouId;
    }

    private void init(Activity activity){
        mPanelLoadManager = new PanelLoadManager<PanelLoadManager.OnInfoPanelLoadListetener>(new PanelLoadManager.OnInfoPanelLoadListetener() {
            @Override
            public void loadOverDeal() {


                deal(mClickBeanCache);
            }

            @Override
            public boolean needDealWhenLoad(String devId, Long groupId, int type) {

                // Matches on device id only, so the group id and type are ignored.
                return mClickBeanCache.getDevId().equals(devId);
            }

            @Override
            public void startDownload(DeviceBean deviceBean, long groupId, String pid, String ui) {
            }

            @Override
            public void startDownload(String productId, long langI18NTime, UiInfo uiInfo) {


                PanelCallerUtils.updateUi(productId,langI18NTime,uiInfo);

            }

        }, activity);

    }


    @Override
    public void onCancel() {

        mPanelLoadManager.onCancel();
    }

    @Override
    public int onDeal(DeviceBean deviceBean) {

        // Cached first so that loadOverDeal calls deal again with this device.
        mClickBeanCache = deviceBean;

        UiInfo uiInfo = null;

        if(null != deviceBean && deviceBean.getProductBean() != null){
            uiInfo = deviceBean.getProductBean().getUiInfo();
        }
        // The extra UI replaces the product's UI, and the pid below follows the same choice.
        if(PanelCallerUtils.isExtraUi(mPanelBean))
        {
            uiInfo = mPanelBean.getUiInfo();
        }

        String pId = PanelCallerUtils.isExtraUi(mPanelBean)?mPanelBean.getPid():deviceBean.getProductId();

        if (uiInfo == null){
            return 4;
        }

        String uiId = uiInfo.getUi();

        if (uiId == null){
            L.e(TAG,"ui is null !!! can not open panel ");
            return 4;
        }

        // Expects a ui id like "a_b": index 0 gives "a" and index 1 gives "b".
        String[] uiNames = uiId.split("_");

        String rnName=uiNames[0];
        String uiName=uiNames[1];

        TYRCTFileUtil.checkTheUi(uiId, false);

        // The existence check and the H5 activity both use the full ui id, not its split parts.
        boolean isExists = WebViewUtils.isH5UIExists(uiId);

        if (isExists){
            PanelCallerUtils.gotoH5Activity(mActivity,deviceBean,pId,uiId,mGroupId);
            return 1;
        }else {

            // Returns 0 while the download runs. The listener's loadOverDeal calls deal again
            // afterwards.
            mPanelLoadManager.startDownload(deviceBean.getDevId(), mGroupId, pId,uiInfo);

            return 0;
        }
    }
}
