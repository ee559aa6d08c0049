// Stand-in for React Native (a host program, not served here), under its com.facebook.react name: the
// com.obtafen.react map, with nested values under this name.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

public interface ReadableMap extends com.obtafen.react.bridge.ReadableMap {
    @Override
    @Nullable ReadableArray getArray(String name);

    @Override
    @Nullable ReadableMap getMap(String name);
}
