// Stand-in for the Tuya SDK (not served here): runs use cases on a thread pool and their results on the main thread.
package com.tuya.smart.arch.clean;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UseCaseThreadPoolScheduler {
    private final ExecutorService pool = Executors.newFixedThreadPool(2);
    private final Handler main = new Handler(Looper.getMainLooper());

    public void execute(Runnable work) {
        pool.execute(work);
    }

    public void onMain(Runnable result) {
        main.post(result);
    }
}
