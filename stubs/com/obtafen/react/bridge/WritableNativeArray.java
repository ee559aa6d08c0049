// Stand-in for React Native (a host program, not served here): the array that crosses the bridge,
// kept in an ArrayList, with numbers as Double and nested maps and arrays as native ones. It serves
// the com.facebook.react names too.
package com.obtafen.react.bridge;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike React Native's own class, which holds its elements in native memory through JNI, pushes
 * append to mList in order and each getter casts the stored element back, so reading an element as
 * another type than the one stored throws ClassCastException.
 */
public class WritableNativeArray implements com.facebook.react.bridge.WritableArray {
    private final List<Object> mList = new ArrayList<>();

    @Override
    public int size() {
        return mList.size();
    }

    @Override
    public boolean isNull(int index) {
        return mList.get(index) == null;
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) mList.get(index);
    }

    @Override
    public double getDouble(int index) {
        return ((Number) mList.get(index)).doubleValue();
    }

    @Override
    public int getInt(int index) {
        return ((Number) mList.get(index)).intValue();
    }

    @Override
    public @Nullable String getString(int index) {
        return (String) mList.get(index);
    }

    @Override
    public @Nullable WritableNativeArray getArray(int index) {
        return (WritableNativeArray) mList.get(index);
    }

    @Override
    public @Nullable WritableNativeMap getMap(int index) {
        return (WritableNativeMap) mList.get(index);
    }

    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> list = new ArrayList<>();
        for (Object value : mList) {
            list.add(Arguments.toJavaObject(value));
        }
        return list;
    }

    @Override
    public void pushNull() {
        mList.add(null);
    }

    @Override
    public void pushBoolean(boolean value) {
        mList.add(value);
    }

    @Override
    public void pushDouble(double value) {
        mList.add(value);
    }

    @Override
    public void pushInt(int value) {
        mList.add((double) value);
    }

    @Override
    public void pushString(@Nullable String value) {
        mList.add(value);
    }

    @Override
    public void pushArray(@Nullable ReadableArray array) {
        mList.add(Arguments.makeNativeObject(array));
    }

    @Override
    public void pushMap(@Nullable ReadableMap map) {
        mList.add(Arguments.makeNativeObject(map));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WritableNativeArray && mList.equals(((WritableNativeArray) other).mList);
    }

    @Override
    public int hashCode() {
        return mList.hashCode();
    }

    @Override
    public String toString() {
        return mList.toString();
    }
}
