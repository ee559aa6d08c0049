// Stand-in for React Native (a host program, not served here): the base of Java native modules.
package com.obtafen.react.bridge;

import androidx.annotation.Nullable;

import java.util.Map;

public abstract class BaseJavaModule implements NativeModule {

    /** The constants JS reads from the module; none unless the module gives some. */
    public @Nullable Map<String, Object> getConstants() {
        return null;
    }

    @Override
    public void initialize() {
    }
}
