/*
 * Compares a cloud end time with the server-adjusted current time and tests integers for non-zero.
 */
package com.dorbevo.home.common.helper.camera;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.network.base.core.SharedData;

public class DorbevoCloudHelper {

    /**
     * The current time is computed as (local millis + gap seconds × 1000 + offset hours ×
     * 3,600,000) / 1000, in seconds. For example, 1,000,000,000,000 ms with a gap of 2 and an
     * offset of 8 gives 1,000,028,802, so an endTime of 1,000,028,803 returns true.
     */
    public static boolean isExpired(long endTime, float timezoneOffset) {
        long nowTime = (System.currentTimeMillis() + SharedData.getInstance().getGapTime() * 1000L + (long)(timezoneOffset * 3600 * 1000))/1000;
        DorbevoLog.debugCaller("-->> debug end time:" + endTime + " cur:" + nowTime + " gapTime=:" + SharedData.getInstance().getGapTime() + " timezone=" + timezoneOffset);
        return ((endTime - nowTime) > 0);
    }

    public static boolean isNonZero(int num) {
        return (num != 0);
    }
}
