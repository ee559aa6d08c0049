// Stand-in for the Tuya SDK (not served here): the message push service of the Tuya bundles (this app gets its push messages its own way).
package com.tuya.smart.messagepush.impl;

import android.content.Context;

public class MessagePushImpl {
    private boolean running;

    public void startService(Context context) {
        running = true;
    }

    public void stopService(Context context) {
        running = false;
    }
}
