// Stand-in for the Tuya panel SDK (not served here): turns a plain map into the bridge map a React
// Native callback or event carries.
package com.tuya.smart.panel.base.utils;

import com.facebook.react.bridge.WritableMap;
import com.obtafen.react.bridge.Arguments;

import java.util.Map;

public final class TYRCTCommonUtil {
    private TYRCTCommonUtil() {}

    public static WritableMap parseToWritableMap(Map<String, Object> map) {
        return Arguments.makeNativeMap(map);
    }
}
