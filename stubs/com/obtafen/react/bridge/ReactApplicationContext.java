// Stand-in for React Native (a host program, not served here): the application-wide context of a
// React instance, on which its native modules are made.
package com.obtafen.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
