/*
 * Builds an action-2 packet for one key that carries a single plan period: its start, then its
 * end, each written as two bytes after the header.
 */
package com.dorbevo.home.camera.protocol.request;

import androidx.annotation.NonNull;

import com.dorbevo.home.camera.protocol.bean.DayNotificationsPlanPeriod;

public class CGetDayPlanRequest extends CRequestImple {

    private DayNotificationsPlanPeriod plan;

    public CGetDayPlanRequest(@NonNull final int key, @NonNull final DayNotificationsPlanPeriod plan) {
        super(2, key);
        this.plan = plan;
        this.len = 6;
    }


    @Override
    public boolean buildCmd() {
        if (!super.buildCmd()) {
            return false;
        }

        // Each value is written big-endian and only its low 16 bits are kept. For example, start
        // 0x0102 gives data[3]=0x01 and data[4]=0x02. len 6 counts action, key and these four
        // bytes.
        data[3] = (byte) ((plan.getStart() & 0xFF00) >> 8);
        data[4] = (byte) (plan.getStart() & 0xFF);
        data[5] = (byte) ((plan.getEnd() & 0xFF00) >> 8);
        data[6] = (byte) (plan.getEnd() & 0xFF);
        return true;
    }
}
