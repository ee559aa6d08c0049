// Stand-in for the Tuya SDK (not served here): runs use cases through a scheduler.
package com.tuya.smart.arch.clean;

public class UseCaseHandler {
    private final UseCaseThreadPoolScheduler scheduler;

    private UseCaseHandler(UseCaseThreadPoolScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static UseCaseHandler get(UseCaseThreadPoolScheduler scheduler) {
        return new UseCaseHandler(scheduler);
    }

    public void execute(Runnable work) {
        scheduler.execute(work);
    }
}
