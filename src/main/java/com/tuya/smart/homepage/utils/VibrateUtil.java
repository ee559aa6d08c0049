/*
 * Gives a short haptic pulse through a system Vibrator that is fetched lazily and cached in a
 * static field. shake initialises it on first use, skips devices without vibration hardware and
 * swallows any exception.
 */
package com.tuya.smart.homepage.utils;

import android.content.Context;
import android.os.Vibrator;

import com.tuya.smart.api.MicroContext;

/**
 * 振动工具
 */
public final class VibrateUtil {
    /**
     * Pulse length in milliseconds, passed to Vibrator.vibrate(long).
     */
    private static final int VIBRATE_TIME = 50;
    private static Vibrator vibrator;

    private static void init() {
        // The service is fetched from the application context only once, and later calls reuse the
        // cached instance.
        if (vibrator == null) {
            vibrator = (Vibrator) MicroContext.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        }
    }


    /**
     * 抖动实现
     */
    public static void shake() {
        try {
            init();
            if (vibrator == null) {
                return;
            }
            if (vibrator.hasVibrator()) {
                vibrator.vibrate(VIBRATE_TIME);
            }
        } catch (Exception e) {
            return;
        }
    }

    private VibrateUtil() {

    }
}
