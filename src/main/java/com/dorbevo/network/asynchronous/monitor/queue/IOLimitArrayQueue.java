/*
 * Bounded work queue that makes a ThreadPoolExecutor grow to its maximum thread count before it
 * queues any task. The executor offers a task here once its core threads exist, and it adds a
 * thread only when that offer fails. So both offer overloads refuse while the pool is below its
 * maximum, then fall back to ArrayBlockingQueue once the pool is full-sized.
 */
package com.dorbevo.network.asynchronous.monitor.queue;

import java.util.Collection;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class IOLimitArrayQueue extends ArrayBlockingQueue {

    private ThreadPoolExecutor mThreadPoolExecutor;

    public IOLimitArrayQueue(int capacity, ThreadPoolExecutor mThreadPoolExecutor) {
        super(capacity);
        this.mThreadPoolExecutor = mThreadPoolExecutor;
    }

    // Refuse queuing while the pool can still grow, so the executor spawns a new thread instead
    @Override
    public boolean offer(Object o) {
        // With a null executor this check is skipped, and the queue behaves as a plain
        // ArrayBlockingQueue.
        if (mThreadPoolExecutor != null && mThreadPoolExecutor.getPoolSize() < mThreadPoolExecutor.getMaximumPoolSize()) {
            return false;
        }
        return super.offer(o);
    }

    public IOLimitArrayQueue(int capacity, boolean fair, ThreadPoolExecutor mThreadPoolExecutor) {
        super(capacity, fair);
        this.mThreadPoolExecutor = mThreadPoolExecutor;
    }

    @Override
    public boolean offer(Object o, long timeout, TimeUnit unit) throws InterruptedException {
        // Same test as the one-argument offer, so timed offers also push the executor to add
        // threads first.
        if (mThreadPoolExecutor != null && mThreadPoolExecutor.getPoolSize() < mThreadPoolExecutor.getMaximumPoolSize()) {
            return false;
        }
        return super.offer(o, timeout, unit);
    }

    public IOLimitArrayQueue(int capacity, boolean fair, Collection c, ThreadPoolExecutor mThreadPoolExecutor) {
        super(capacity, fair, c);
        this.mThreadPoolExecutor = mThreadPoolExecutor;
    }

    /**
     * Lets the executor be attached after construction, since a ThreadPoolExecutor needs its queue
     * passed to its own constructor.
     */
    public void setThreadPoolExecutor(ThreadPoolExecutor threadPoolExecutor) {
        this.mThreadPoolExecutor = threadPoolExecutor;
    }
}
