// Stand-in for React Native (a host program, not served here): a Java module that JS reaches by its
// name; ReactContext.callNativeModule invokes its @ReactMethod methods.
package com.obtafen.react.bridge;

public interface NativeModule {
    String getName();

    /** Called once the instance that holds the module is set up. */
    void initialize();
}
