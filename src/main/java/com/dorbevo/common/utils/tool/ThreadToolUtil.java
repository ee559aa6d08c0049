package com.dorbevo.common.utils.tool;

public class ThreadToolUtil {

    /**
     * Number of processor cores the VM may use, at least 1.
     */
    public static int getCoreThreadCount() {
        return Math.max(1, Runtime.getRuntime().availableProcessors());
    }
}
