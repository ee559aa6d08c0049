// Stand-in for React Native (a host program, not served here), under its com.facebook.react name: the
// com.obtafen.react writable array.
package com.facebook.react.bridge;

public interface WritableArray extends com.obtafen.react.bridge.WritableArray, ReadableArray {
}
