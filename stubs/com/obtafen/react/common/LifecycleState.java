// Stand-in for React Native (a host program, not served here): where the host activity of a React
// instance is in its lifecycle.
package com.obtafen.react.common;

public enum LifecycleState {
    BEFORE_CREATE,
    BEFORE_RESUME,
    RESUMED,
}
