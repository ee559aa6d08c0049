// Stand-in for the Tuya SDK (not served here): registration of this phone for push messages.
package com.tuya.smart.sdk.api;

public interface ITuyaPush {
    void registerDevice(String token, String provider, IResultCallback callback);
}
