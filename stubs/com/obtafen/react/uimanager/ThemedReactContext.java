// Stand-in for React Native (a host program, not served here): the context views are made with; it
// shares the modules, JS calls and lifecycle of its application context.
package com.obtafen.react.uimanager;

import android.content.Context;

import com.obtafen.react.bridge.ReactApplicationContext;
import com.obtafen.react.bridge.ReactContext;

public class ThemedReactContext extends ReactContext {

    public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
        super(base);
        shareInstanceOf(reactApplicationContext);
    }
}
