package com.tuya.smart.rnplugin.tyrctrtspmediaplayermanager.utils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.camera.ffmpeg.toolkit.api.ILog;

/**
 * Adapts the FFmpeg toolkit's ILog to the app's L logger, passing tag and message through
 * unchanged.
 */
public class LogWrapper implements ILog {

    @Override
    public void e(String s, String s1) {
        L.e(s, s1);
    }

    @Override
    public void e(String s, String s1, Throwable throwable) {
        L.e(s, s1);
    }

    @Override
    public void d(String s, String s1) {
        L.d(s, s1);
    }

    @Override
    public void i(String s, String s1) {
        L.i(s, s1);
    }

    @Override
    public void v(String s, String s1) {
        L.v(s, s1);
    }

    @Override
    public void w(String s, String s1) {
        L.w(s, s1);
    }
}
