// Stand-in for React Native (a host program, not served here): a map as JS hands it to Java.
package com.obtafen.react.bridge;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public interface ReadableMap {
    boolean hasKey(String name);

    boolean isNull(String name);

    boolean getBoolean(String name);

    double getDouble(String name);

    int getInt(String name);

    @Nullable String getString(String name);

    @Nullable ReadableArray getArray(String name);

    @Nullable ReadableMap getMap(String name);

    /** The entries as stored: numbers as Double, nested maps and arrays as native ones. */
    Iterator<Map.Entry<String, Object>> getEntryIterator();

    /** A copy with nested maps and arrays as HashMap and ArrayList. */
    HashMap<String, Object> toHashMap();
}
