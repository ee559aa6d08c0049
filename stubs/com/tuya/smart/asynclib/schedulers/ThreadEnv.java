// Stand-in for the Tuya SDK (not served here): the shared background threads.
package com.tuya.smart.asynclib.schedulers;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadEnv {
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static final ExecutorService COMPUTATION = Executors.newFixedThreadPool(2);
    private static HandlerThread global;

    private ThreadEnv() {}

    public static ExecutorService io() {
        return IO;
    }

    public static ExecutorService computation() {
        return COMPUTATION;
    }

    public static synchronized Looper getGlobalThreadLooper() {
        if (global == null) {
            global = new HandlerThread("tuya-global");
            global.start();
        }
        return global.getLooper();
    }
}
