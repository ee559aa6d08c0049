// Stand-in for React Native (a host program, not served here): the base of the maps that cross the
// bridge; a nested map read from a ReadableMap is one.
package com.obtafen.react.bridge;

public abstract class NativeMap {
}
