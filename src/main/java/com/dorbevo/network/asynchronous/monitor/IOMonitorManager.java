package com.dorbevo.network.asynchronous.monitor;

import java.util.concurrent.Executor;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Puts RxJava's io() scheduler on a thread pool of the app's own, so that its IO work has a
 * bounded number of threads.
 */
public class IOMonitorManager {

    private boolean replaceIOScheduler;

    private Executor ioThreadPool;

    private static final class IOMonitorManagerHolder {
        private static final IOMonitorManager INSTANCE = new IOMonitorManager();
    }

    private IOMonitorManager() {
    }

    public static IOMonitorManager getInstance() {
        return IOMonitorManagerHolder.INSTANCE;
    }

    public IOMonitorManager setReplaceIOScheduler(boolean replace) {
        replaceIOScheduler = replace;
        applyIOScheduler();
        return this;
    }

    public IOMonitorManager setIOThreadPool(Executor threadPool) {
        ioThreadPool = threadPool;
        applyIOScheduler();
        return this;
    }

    /**
     * Schedulers.io() hands out a scheduler on the pool while replacing is on and a pool is set,
     * and RxJava's own io scheduler otherwise.
     */
    private void applyIOScheduler() {
        if (replaceIOScheduler && ioThreadPool != null) {
            final Scheduler scheduler = Schedulers.from(ioThreadPool);
            RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
                @Override
                public Scheduler call(Scheduler defaultScheduler) {
                    return scheduler;
                }
            });
        } else {
            RxJavaHooks.setOnIOScheduler(null);
        }
    }
}
