// Stand-in for React Native (a host program, not served here): makes the maps and arrays that cross
// the bridge from plain Java values, converting as the real bridge does.
package com.obtafen.react.bridge;

import androidx.annotation.Nullable;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

/**
 * Builds writable native maps and arrays from plain Java values: each value is first normalised by
 * makeNativeObject, and its converted type then picks the typed put or push call that stores it.
 */
public class Arguments {

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    public static WritableArray createArray() {
        return new WritableNativeArray();
    }

    /** A null map gives an empty one. */
    public static WritableNativeMap makeNativeMap(@Nullable Map<String, Object> map) {
        WritableNativeMap nativeMap = new WritableNativeMap();
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                putNative(nativeMap, entry.getKey(), makeNativeObject(entry.getValue()));
            }
        }
        return nativeMap;
    }

    public static WritableNativeArray makeNativeArray(@Nullable List<?> list) {
        WritableNativeArray nativeArray = new WritableNativeArray();
        if (list != null) {
            for (Object value : list) {
                pushNative(nativeArray, makeNativeObject(value));
            }
        }
        return nativeArray;
    }

    /**
     * Null, Boolean and String stay; numbers become Double; maps, lists, Java arrays and other
     * readable maps and arrays become native ones. Anything else can't cross the bridge.
     */
    @SuppressWarnings("unchecked")
    static @Nullable Object makeNativeObject(@Nullable Object value) {
        if (value == null || value instanceof Boolean || value instanceof String
                || value instanceof WritableNativeMap || value instanceof WritableNativeArray) {
            return value;
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof Map) {
            return makeNativeMap((Map<String, Object>) value);
        } else if (value instanceof List) {
            return makeNativeArray((List<?>) value);
        } else if (value instanceof ReadableMap) {
            return makeNativeMap(((ReadableMap) value).toHashMap());
        } else if (value instanceof ReadableArray) {
            return makeNativeArray(((ReadableArray) value).toArrayList());
        } else if (value.getClass().isArray()) {
            WritableNativeArray nativeArray = new WritableNativeArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                pushNative(nativeArray, makeNativeObject(Array.get(value, i)));
            }
            return nativeArray;
        }
        // An android.os.Bundle ends up at this throw, whereas React Native's own Arguments turns a
        // Bundle into a native map.
        throw new IllegalArgumentException("Could not convert " + value.getClass());
    }

    /** The plain Java form of a stored value: nested native maps and arrays become HashMap and ArrayList. */
    static @Nullable Object toJavaObject(@Nullable Object value) {
        if (value instanceof ReadableMap) {
            return ((ReadableMap) value).toHashMap();
        } else if (value instanceof ReadableArray) {
            return ((ReadableArray) value).toArrayList();
        }
        return value;
    }

    private static void putNative(WritableNativeMap map, String key, @Nullable Object value) {
        if (value == null) {
            map.putNull(key);
        } else if (value instanceof Boolean) {
            map.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            map.putDouble(key, (Double) value);
        } else if (value instanceof String) {
            map.putString(key, (String) value);
        } else if (value instanceof WritableNativeArray) {
            map.putArray(key, (WritableNativeArray) value);
        } else {
            map.putMap(key, (WritableNativeMap) value);
        }
    }

    private static void pushNative(WritableNativeArray array, @Nullable Object value) {
        if (value == null) {
            array.pushNull();
        } else if (value instanceof Boolean) {
            array.pushBoolean((Boolean) value);
        } else if (value instanceof Double) {
            array.pushDouble((Double) value);
        } else if (value instanceof String) {
            array.pushString((String) value);
        } else if (value instanceof WritableNativeArray) {
            array.pushArray((WritableNativeArray) value);
        } else {
            array.pushMap((WritableNativeMap) value);
        }
    }
}
