// Stand-in for React Native (a host program, not served here): hears the host activity's lifecycle
// through ReactContext.
package com.obtafen.react.bridge;

public interface LifecycleEventListener {
    void onHostResume();

    void onHostPause();

    void onHostDestroy();
}
