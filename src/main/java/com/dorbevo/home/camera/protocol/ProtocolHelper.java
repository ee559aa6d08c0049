package com.dorbevo.home.camera.protocol;

import com.dorbevo.home.camera.protocol.bean.Week;

/**
 * Byte helpers of the camera command frames ([len, action, key, payload...]).
 */
public class ProtocolHelper {

    /**
     * The day plan keys follow the week plan key (0x03): Monday is 0x04, Sunday 0x0A.
     */
    public static final int KEY_NOTIFICATION_DAY_PLAN_MON = 0x04;

    /**
     * Reads length bytes from offset, high byte first, as an unsigned value.
     */
    public static int bytesToInt(byte[] data, int offset, int length) {
        int value = 0;
        for (int i = offset; i < offset + length && i < data.length; i++) {
            value = (value << 8) | (data[i] & 0xFF);
        }
        return value;
    }

    public static Week weekByNotificationDayPlanKey(int key) {
        return Week.getWeek(key - KEY_NOTIFICATION_DAY_PLAN_MON);
    }
}
