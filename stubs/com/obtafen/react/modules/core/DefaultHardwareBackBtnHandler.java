// Stand-in for React Native (a host program, not served here): what the host does with a back press
// that JS leaves unhandled.
package com.obtafen.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
