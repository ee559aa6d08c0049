/*
 * Forwards FFmpeg toolkit log calls at the error, debug, info, verbose and warning levels to the
 * app's L logger, keeping the same tag and message. The error overload that takes a Throwable logs
 * only the tag and message.
 */
package com.tuya.smart.rnplugin.tyrctrtspmediaplayermanager.utils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.camera.ffmpeg.toolkit.api.ILog;

public class LogWrapper implements ILog {

    @Override
    public void e(String tag, String msg) {
        L.e(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable throwable) {
        L.e(tag, msg);
    }

    @Override
    public void d(String tag, String msg) {
        L.d(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        L.i(tag, msg);
    }

    @Override
    public void v(String tag, String msg) {
        L.v(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        L.w(tag, msg);
    }
}
