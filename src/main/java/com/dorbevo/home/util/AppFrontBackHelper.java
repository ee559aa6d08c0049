/*
 * Counts started activities through lifecycle callbacks registered on the application. It calls
 * the listener's onFront when the count goes from 0 to 1 and onBack when it goes from 1 to 0.
 */
package com.dorbevo.home.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the app comes to the front (its first activity starts) and goes to the back (its
 * last started activity stops).
 */
public class AppFrontBackHelper {

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }

    private OnAppStatusListener listener;
    /**
     * Moving between two of the app's screens starts the new one before the old one stops, so the
     * count goes 1, 2, 1 and never touches 0; only leaving the app brings it to 0.
     */
    private int startedCount = 0;

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            // A null listener passed to register is allowed; the count is still kept, and no one
            // is notified.
            if (startedCount == 1 && listener != null) {
                listener.onFront();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            if (startedCount == 0 && listener != null) {
                listener.onBack();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public void register(Application application, OnAppStatusListener listener) {
        // Activities started before this call are not counted, so register has to run before the
        // first activity starts for the count to stay right.
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(callbacks);
    }
}
