// Stand-in for the Tuya SDK (not served here): starts the SDK's optional modules (there are none to start here).
package com.tuya.smart.optimus.sdk;

import android.app.Application;

public final class TuyaOptimusSdk {
    private static Application application;

    private TuyaOptimusSdk() {}

    public static void init(Application app) {
        application = app;
    }
}
