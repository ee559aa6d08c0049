// Stand-in for the Tuya SDK (not served here): checks a device's firmware before its upgrade page opens.
package com.tuya.smart.panel.newota.manager;

import android.content.Context;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;

import java.util.List;

public final class OTABaseCheckManager {
    /** Whether an upgrade is available or running. */
    public enum CheckStatusEnum {
        NO_UPGRADE,
        HAS_UPGRADE,
        UPGRADING
    }

    /** Result of a check. */
    public interface ICheckResult {
        void onSuccess(List<UpgradeInfoBean> list, CheckStatusEnum status);

        void onError(String code, String message);
    }

    private OTABaseCheckManager() {}

    public static void check(Context context, String devId, ICheckResult result) {
        TuyaHomeSdk.newOTAInstance(devId).getOtaInfo(new IGetOtaInfoCallback() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> list) {
                CheckStatusEnum status = CheckStatusEnum.NO_UPGRADE;
                for (UpgradeInfoBean info : list) {
                    if (info.getUpgradeStatus() == 2) status = CheckStatusEnum.UPGRADING;
                    else if (info.getUpgradeStatus() == 1 && status == CheckStatusEnum.NO_UPGRADE) status = CheckStatusEnum.HAS_UPGRADE;
                }
                result.onSuccess(list, status);
            }

            @Override
            public void onFailure(String code, String error) {
                result.onError(code, error);
            }
        });
    }
}
