// Stand-in for React Native (a host program, not served here): an array as JS hands it to Java.
package com.obtafen.react.bridge;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public interface ReadableArray {
    int size();

    boolean isNull(int index);

    boolean getBoolean(int index);

    double getDouble(int index);

    int getInt(int index);

    @Nullable String getString(int index);

    @Nullable ReadableArray getArray(int index);

    @Nullable ReadableMap getMap(int index);

    /** A copy with nested maps and arrays as HashMap and ArrayList. */
    ArrayList<Object> toArrayList();
}
