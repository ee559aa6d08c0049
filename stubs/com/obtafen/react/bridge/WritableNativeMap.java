// Stand-in for React Native (a host program, not served here): the map that crosses the bridge, kept
// in a LinkedHashMap. As over the real bridge, numbers are held as Double and nested maps and arrays
// as native ones. It serves the com.facebook.react names too.
package com.obtafen.react.bridge;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Unlike React Native's own class, which keeps its data in native memory through JNI, puts fill
 * mMap in insertion order and each typed getter reads through getValue.
 */
public class WritableNativeMap extends NativeMap implements com.facebook.react.bridge.WritableMap {
    private final Map<String, Object> mMap = new LinkedHashMap<>();

    /**
     * React Native's ReadableNativeMap throws NoSuchKeyException for a missing key; this stub
     * throws NoSuchElementException instead.
     */
    private Object getValue(String name) {
        if (!mMap.containsKey(name)) {
            throw new NoSuchElementException("No such key: " + name);
        }
        return mMap.get(name);
    }

    @Override
    public boolean hasKey(String name) {
        return mMap.containsKey(name);
    }

    @Override
    public boolean isNull(String name) {
        return mMap.get(name) == null;
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) getValue(name);
    }

    @Override
    public double getDouble(String name) {
        return ((Number) getValue(name)).doubleValue();
    }

    @Override
    public int getInt(String name) {
        return ((Number) getValue(name)).intValue();
    }

    @Override
    public @Nullable String getString(String name) {
        return (String) getValue(name);
    }

    @Override
    public @Nullable WritableNativeArray getArray(String name) {
        return (WritableNativeArray) getValue(name);
    }

    @Override
    public @Nullable WritableNativeMap getMap(String name) {
        return (WritableNativeMap) getValue(name);
    }

    @Override
    public Iterator<Map.Entry<String, Object>> getEntryIterator() {
        return mMap.entrySet().iterator();
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : mMap.entrySet()) {
            map.put(entry.getKey(), Arguments.toJavaObject(entry.getValue()));
        }
        return map;
    }

    @Override
    public void putNull(String key) {
        mMap.put(key, null);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        mMap.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        mMap.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        mMap.put(key, (double) value);
    }

    @Override
    public void putString(String key, @Nullable String value) {
        mMap.put(key, value);
    }

    @Override
    public void putArray(String key, @Nullable ReadableArray value) {
        mMap.put(key, Arguments.makeNativeObject(value));
    }

    @Override
    public void putMap(String key, @Nullable ReadableMap value) {
        mMap.put(key, Arguments.makeNativeObject(value));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WritableNativeMap && mMap.equals(((WritableNativeMap) other).mMap);
    }

    @Override
    public int hashCode() {
        return mMap.hashCode();
    }

    @Override
    public String toString() {
        return mMap.toString();
    }
}
