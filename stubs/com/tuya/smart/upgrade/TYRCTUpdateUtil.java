// Stand-in for the Tuya SDK (not served here): checks for a newer React Native framework bundle (the one that comes with the app is current).
package com.tuya.smart.upgrade;

import android.content.Context;

public final class TYRCTUpdateUtil {
    private static TYRCTUpdateUtil instance;

    private TYRCTUpdateUtil() {}

    public static synchronized TYRCTUpdateUtil getInstance(Context context) {
        if (instance == null) instance = new TYRCTUpdateUtil();
        return instance;
    }

    public void check() {
    }
}
