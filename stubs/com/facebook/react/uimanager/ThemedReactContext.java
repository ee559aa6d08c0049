// Stand-in for React Native (a host program, not served here), under its com.facebook.react name: the
// context views are made with; it shares the modules, JS calls and lifecycle of the React context it
// was made from.
package com.facebook.react.uimanager;

import android.content.Context;

import com.facebook.react.bridge.ReactContext;

public class ThemedReactContext extends ReactContext {

    public ThemedReactContext(com.obtafen.react.bridge.ReactContext reactContext, Context base) {
        super(base);
        shareInstanceOf(reactContext);
    }
}
