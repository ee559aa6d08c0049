// Stand-in for React Native (a host program, not served here), under its com.facebook.react name: the
// com.obtafen.react array, with nested values under this name.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

public interface ReadableArray extends com.obtafen.react.bridge.ReadableArray {
    @Override
    @Nullable ReadableArray getArray(int index);

    @Override
    @Nullable ReadableMap getMap(int index);
}
