// Stand-in for the Tuya SDK (not served here): who shared a device or group with the signed-in user: the account of its owner.
package com.tuya.smart.panel.usecase.panelmore.business;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.usecase.panelmore.bean.ShareInfoBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

public class PanelShareBusiness extends Business {
    public void getShareDevFromInfo(String devId, ResultListener<ShareInfoBean> listener) {
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        answer(device == null || !Boolean.TRUE.equals(device.getIsShare()) ? null : device.getOwnerId(), "tuya.m.device.share.info", listener);
    }

    public void getShareGroupFromInfo(long groupId, ResultListener<ShareInfoBean> listener) {
        GroupBean group = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        answer(group == null || !group.isShare() ? null : String.valueOf(group.getHomeId()), "tuya.m.group.share.info", listener);
    }

    private static void answer(String owner, String apiName, ResultListener<ShareInfoBean> listener) {
        TuyaCloud.get().post(() -> {
            if (owner == null) listener.onFailure(new BusinessResponse(false, "NOT_SHARED", "It was not shared with you"), null, apiName);
            else listener.onSuccess(new BusinessResponse(true, null, null), new ShareInfoBean(owner, owner), apiName);
        });
    }
}
