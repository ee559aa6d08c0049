// Stand-in for React Native (a host program, not served here), under its com.facebook.react name: the
// application-wide context of a React instance.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }

    /** The same React instance under this name, for a host's modules made under it: they share its modules, JS calls and lifecycle. */
    public ReactApplicationContext(com.obtafen.react.bridge.ReactContext reactContext) {
        super(reactContext.getBaseContext());
        shareInstanceOf(reactContext);
    }
}
