// Stand-in for the Tuya SDK (not served here): fetches a panel's bundle before it opens. Panels come with the app here, so a fetch ends at once.
package com.tuya.smart.panelcaller.manager;

import android.app.Activity;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.UiInfo;

public class PanelLoadManager<T extends PanelLoadManager.OnPanelLoadListener> {
    /** Told when a fetch ends. */
    public interface OnPanelLoadListener {
        boolean needDealWhenLoad(String id, Long groupId, int type);

        void loadOverDeal();
    }

    public interface OnInfoPanelLoadListetener extends OnPanelLoadListener {
        void startDownload(DeviceBean deviceBean, long groupId, String pid, String ui);

        void startDownload(String productId, long langI18NTime, UiInfo uiInfo);
    }

    public interface OnUiInfoPanelLoadListener extends OnPanelLoadListener {
        void startDownload(UiInfo uiInfo);
    }

    private final T listener;
    private boolean cancelled;

    public PanelLoadManager(T listener, Activity activity) {
        this.listener = listener;
    }

    /** Fetches the panel of a device (type 1) or group (type 2). */
    public void startDownload(String devId, long groupId, String pid, UiInfo uiInfo) {
        cancelled = false;
        if (listener instanceof OnInfoPanelLoadListetener) ((OnInfoPanelLoadListetener) listener).startDownload(pid, 0, uiInfo);
        uiInfo.setRnFind(true);
        int type = groupId > 0 ? 2 : 1;
        if (!cancelled && listener.needDealWhenLoad(devId, groupId, type)) listener.loadOverDeal();
    }

    public void startDownload(UiInfo uiInfo, String pid) {
        cancelled = false;
        if (listener instanceof OnUiInfoPanelLoadListener) ((OnUiInfoPanelLoadListener) listener).startDownload(uiInfo);
        if (!cancelled && listener.needDealWhenLoad(pid, -1L, 3)) listener.loadOverDeal();
    }

    public void onCancel() {
        cancelled = true;
    }
}
