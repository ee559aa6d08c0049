// Stand-in for the Tuya SDK (not served here): one EZ or AP pairing.
package com.tuya.smart.sdk.api;

public interface ITuyaActivator {
    void start();

    void stop();

    void onDestroy();
}
