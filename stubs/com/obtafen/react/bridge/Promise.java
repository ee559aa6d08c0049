// Stand-in for React Native (a host program, not served here): the answer of a module method to a JS
// promise.
package com.obtafen.react.bridge;

import androidx.annotation.Nullable;

public interface Promise {
    void resolve(@Nullable Object value);

    void reject(String code, String message);

    void reject(String code, Throwable throwable);
}
