// Stand-in for the Tuya SDK (not served here): builds handler messages.
package com.tuyasmart.stencil.utils;

import android.os.Message;

public final class MessageUtil {
    private MessageUtil() {}

    public static Message getMessage(int what, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        return message;
    }
}
