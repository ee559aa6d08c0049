// Stand-in for the Tuya SDK (not served here): the SDK's application, event bus and signed-out notice.
package com.tuya.smart.sdk;

import android.app.Application;

import com.tuya.smart.android.base.TuyaEventBus;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public final class TuyaSdk {
    /** Told when the session has ended and the user must sign in again. */
    public interface INeedLoginListener {
        void onNeedLogin(android.content.Context context);
    }

    private static INeedLoginListener needLoginListener;

    private TuyaSdk() {}

    public static Application getApplication() {
        return TuyaHomeSdk.getApplication();
    }

    public static TuyaEventBus getEventBus() {
        return TuyaSmartSdk.getEventBus();
    }

    public static void setOnNeedLoginListener(INeedLoginListener listener) {
        needLoginListener = listener;
    }

    public static INeedLoginListener getOnNeedLoginListener() {
        return needLoginListener;
    }
}
