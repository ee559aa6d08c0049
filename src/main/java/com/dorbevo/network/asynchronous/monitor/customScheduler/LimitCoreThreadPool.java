package com.dorbevo.network.asynchronous.monitor.customScheduler;

import com.dorbevo.network.asynchronous.monitor.queue.IOLimitArrayQueue;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Builds thread pools that grow to their maximum size before they queue work: the queue refuses
 * tasks while the pool can still add a thread (see IOLimitArrayQueue).
 */
public class LimitCoreThreadPool {

    private static final class LimitCoreThreadPoolHolder {
        private static final LimitCoreThreadPool INSTANCE = new LimitCoreThreadPool();
    }

    private LimitCoreThreadPool() {
    }

    public static LimitCoreThreadPool getInstance() {
        return LimitCoreThreadPoolHolder.INSTANCE;
    }

    /**
     * Threads above corePoolSize end after keepAliveSeconds idle. Once maximumPoolSize threads run,
     * up to queueCapacity tasks wait; beyond that execute throws RejectedExecutionException.
     */
    public ThreadPoolExecutor build(int corePoolSize, int maximumPoolSize, long keepAliveSeconds, int queueCapacity, boolean fair) {
        IOLimitArrayQueue queue = new IOLimitArrayQueue(queueCapacity, fair, null);
        ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveSeconds, TimeUnit.SECONDS, queue);
        queue.setThreadPoolExecutor(executor);
        return executor;
    }
}
