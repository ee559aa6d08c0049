// Stand-in for the Tuya SDK (not served here): what a panel's "more" page can ask: its menu, the offline reminder, sharing.
package com.tuya.smart.panel.usecase.panelmore.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.panel.usecase.panelmore.bean.ShareInfoBean;
import com.tuya.smart.panel.usecase.panelmore.interactor.bean.UpdateOffLineBean;
import com.tuya.smart.panel.usecase.panelmore.manager.PanelMoreUseCaseManager;
import com.tuya.smart.uispec.list.bean.IUIItemBean;

import java.util.List;
import java.util.Map;

public interface IPanelMoreUseCase {
    void onDestroy();

    void updateSwitchState(String devId, boolean isOpen, PanelMoreUseCaseManager.SwitchType switchType, ITuyaResultCallback<UpdateOffLineBean> callback);

    void checkShareSupport(String devId, ITuyaResultCallback<Integer> callback);

    void getMenuList(String devId, String panelName, String panelPosition, int otaStatus, ITuyaResultCallback<List<IUIItemBean>> callback);

    void getMigrationDeviceState(String devId, ITuyaResultCallback<Map<String, Object>> callback);

    void getShareDevFromInfo(String devId, ITuyaResultCallback<ShareInfoBean> callback);

    void getShareGroupFromInfo(long groupId, ITuyaResultCallback<ShareInfoBean> callback);
}
