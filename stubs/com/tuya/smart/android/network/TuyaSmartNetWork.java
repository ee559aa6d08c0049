// Stand-in for the Tuya SDK (not served here): the network layer's application context.
package com.tuya.smart.android.network;

import android.content.Context;

public final class TuyaSmartNetWork {
    public static Context mAppContext;

    private TuyaSmartNetWork() {}
}
