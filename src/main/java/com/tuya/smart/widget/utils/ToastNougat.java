/*
 * On API 25 only, replaces a Toast's internal handler with a wrapper that logs any Throwable
 * raised while dispatching its messages. The reflective fields are looked up once at class load.
 * hook then reads the Toast's mTN object, takes its mHandler and swaps in SafeHandler, which
 * forwards each message back to the original.
 */
package com.tuya.smart.widget.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * On API 25, wraps the Toast's internal handler so that exceptions thrown
 * while dispatching its messages are logged instead of crashing.
 */

public class ToastNougat {
    private static final String TAG = "ToastNougat";

    private static Field sField_TN;
    private static Field sField_TN_Handler;

    static {
        // Lookup failures are swallowed, leaving the fields null; hook then fails with a
        // NullPointerException that its own catch logs.
        try {
            sField_TN = Toast.class.getDeclaredField("mTN");
            sField_TN.setAccessible(true);
            sField_TN_Handler = sField_TN.getType().getDeclaredField("mHandler");
            sField_TN_Handler.setAccessible(true);
        } catch (Throwable e) {
            // ignore
        }
    }

    @SuppressLint("all")
    public static void hook(Toast toast) {
        if (Build.VERSION.SDK_INT != 25) {
            return;
        }
        try {
            Object tn = sField_TN.get(toast);
            Handler preHandler = (Handler) sField_TN_Handler.get(tn);
            if (preHandler != null) {
                sField_TN_Handler.set(tn, new SafeHandler(preHandler));
            } else {
                Log.w(TAG, "preHandler is null");
            }
        } catch (Throwable e) {
            Log.w(TAG, "hook error: " + e);
        }
    }

    private ToastNougat() {
    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread
     * calling hook. On a thread without one the constructor throws, and hook logs the error.
     */
    private static class SafeHandler extends Handler {
        private Handler impl;

        public SafeHandler(Handler impl) {
            this.impl = impl;
        }

        @SuppressLint("all")
        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Throwable t) {
                Log.w(TAG, "dispatchMessage error" + t);
            }
        }

        @SuppressLint("all")
        @Override
        public void handleMessage(Message msg) {
            impl.handleMessage(msg);
            Log.d(TAG, "handleMessage, transfer");
        }
    }
}
