// Stand-in for React Native (a host program, not served here), under its com.facebook.react name: a
// JS function handed to a module method, which the module calls with its answer.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
