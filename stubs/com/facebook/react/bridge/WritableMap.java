// Stand-in for React Native (a host program, not served here), under its com.facebook.react name: the
// com.obtafen.react writable map.
package com.facebook.react.bridge;

public interface WritableMap extends com.obtafen.react.bridge.WritableMap, ReadableMap {
}
