// Stand-in for React Native (a host program, not served here), under its com.facebook.react name: a
// view manager whose views get a context under this name. It is a com.obtafen.react view manager too,
// so the stand-in host makes its views and sets their props the same way.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View>
        extends com.obtafen.react.uimanager.SimpleViewManager<T> {

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    @Override
    protected T createViewInstance(com.obtafen.react.uimanager.ThemedReactContext reactContext) {
        return createViewInstance(new ThemedReactContext(reactContext, reactContext.getBaseContext()));
    }
}
