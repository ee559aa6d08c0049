// Stand-in for React Native (a host program, not served here), under its com.facebook.react name: a
// native module that keeps its application context. It is a com.obtafen.react module too, so the
// stand-in host registers and calls it the same way.
package com.facebook.react.bridge;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.obtafen.react.bridge.BaseJavaModule;

public abstract class ReactContextBaseJavaModule extends BaseJavaModule {
    private final ReactApplicationContext mReactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        mReactApplicationContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return mReactApplicationContext;
    }

    protected final @Nullable Activity getCurrentActivity() {
        return mReactApplicationContext.getCurrentActivity();
    }
}
