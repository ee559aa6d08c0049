/*
 * Every public method funnels into show, which drops a null context or empty text and uses the
 * application context. It builds and shows the toast on the main thread: directly when already on
 * it, otherwise posted through one shared main-looper Handler. A positive durationMillis cancels
 * the toast after that delay, which lets showTimedToast cut a long toast short.
 */
package com.dorbevo.home.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts from any thread: they are shown on the main thread. Empty messages show nothing.
 */
public class ToastUtil {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(Context context, int resId) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT, 0);
    }

    public static void showLongToast(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG, 0);
    }

    /**
     * Shows the text of resId for durationMillis.
     */
    public static void showTimedToast(Context context, int resId, int durationMillis) {
        if (context == null) {
            return;
        }
        // LENGTH_LONG sets the upper bound, and the delayed cancel in show ends the toast at
        // durationMillis; for example, 1500 hides it after 1.5 seconds, while a longer value
        // cannot extend it.
        show(context, context.getString(resId), Toast.LENGTH_LONG, durationMillis);
    }

    private static void show(Context context, String message, int length, int durationMillis) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // Using the application context keeps the posted Runnable from holding the caller's
        // context, such as an activity, while it waits.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable showIt = new Runnable() {
            @Override
            public void run() {
                final Toast toast = Toast.makeText(appContext, message, length);
                toast.show();
                if (durationMillis > 0) {
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, durationMillis);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showIt.run();
        } else {
            mainHandler.post(showIt);
        }
    }
}
