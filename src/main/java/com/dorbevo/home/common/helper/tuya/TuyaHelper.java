/*
 * Process-wide singleton for SDK session teardown: logout2 signs the SDK user out, and on either
 * outcome it logs the widgets out and destroys the SDK, while stopPush hands push-token deletion
 * to PushManager.
 */
package com.dorbevo.home.common.helper.tuya;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.widget.WidgetManager;
import com.dorbevo.home.push.PushManager;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class TuyaHelper {

    private static volatile TuyaHelper instance;

    private TuyaHelper() {

    }

    public static TuyaHelper getInstance() {
        if (instance == null) {
            synchronized (TuyaHelper.class) {
                if (instance == null) {
                    instance = new TuyaHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing when there is no user instance or the user is not logged in, so neither widget
     * logout nor SDK destroy runs then. Both callbacks do the same local teardown, so a failed
     * server logout still ends the local session.
     */
    public void logout2() {
        if (TuyaHomeSdk.getUserInstance() == null) return;
        if (TuyaHomeSdk.getUserInstance().isLogin()) {
            TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
                @Override
                public void onSuccess() {
                    DorbevoLog.errorCaller("-->> debug tuyaLogout onSuccess");
                    WidgetManager.INSTANCE.logout();
                    TuyaHomeSdk.onDestroy();
                }

                @Override
                public void onError(String s, String s1) {
                    // Teardown runs before the log line here, while in onSuccess it runs after it.
                    WidgetManager.INSTANCE.logout();
                    TuyaHomeSdk.onDestroy();
                    DorbevoLog.errorCaller("-->> debug onError s " + s + " s1 " + s1);
                }
            });
        }
    }

    public void stopPush() {
        PushManager.INSTANCE.deletePushToken();
    }

}
