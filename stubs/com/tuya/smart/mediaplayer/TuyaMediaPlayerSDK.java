// Stand-in for the Tuya SDK (not served here): starts the RTSP media player library (there is no native player here).
package com.tuya.smart.mediaplayer;

public final class TuyaMediaPlayerSDK {
    private static boolean initialised;

    private TuyaMediaPlayerSDK() {}

    public static void initialize() {
        initialised = true;
    }
}
