/*
 * Singleton that hands out fixed-size thread pools; the holder class delays building the instance
 * until getInstance first runs, and class initialization runs it once even under concurrent calls.
 */
package com.dorbevo.network.asynchronous.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolHelper {
    private ThreadPoolHelper() {    }

    private static final class ThreadPoolHelperHolder {
        private static final ThreadPoolHelper INSTANCE = new ThreadPoolHelper();
    }

    public static ThreadPoolHelper getInstance() {
        return ThreadPoolHelper.ThreadPoolHelperHolder.INSTANCE;
    }

    /**
     * Each call builds a separate pool that the caller has to shut down; Executors throws
     * IllegalArgumentException when threadCount is below 1.
     */
    public ExecutorService fixTheadExecutor(int threadCount) {
        return Executors.newFixedThreadPool(threadCount);
    }
}
