// Stand-in for React Native (a host program, not served here), under its com.facebook.react name: the
// com.obtafen.react context, so modules, JS calls and lifecycle work the same under both names.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactContext extends com.obtafen.react.bridge.ReactContext {

    public ReactContext(Context base) {
        super(base);
    }
}
