// Stand-in for React Native (a host program, not served here), under its com.facebook.react name:
// makes bridge maps and arrays; they are the com.obtafen.react native ones, which serve both names.
package com.facebook.react.bridge;

import com.obtafen.react.bridge.WritableNativeArray;
import com.obtafen.react.bridge.WritableNativeMap;

public class Arguments {

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    public static WritableArray createArray() {
        return new WritableNativeArray();
    }
}
