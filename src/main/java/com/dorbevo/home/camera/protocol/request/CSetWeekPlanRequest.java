/*
 * Sends seven plan periods in one action-2 packet, with key 0x03 unless another key is given.
 * After the header, each period adds four bytes: its start, then its end, each as a big-endian
 * 16-bit value. len 30 is action plus key plus 7 × 4.
 */
package com.dorbevo.home.camera.protocol.request;

import androidx.annotation.NonNull;

import com.dorbevo.home.camera.protocol.bean.DayNotificationsPlanPeriod;

import java.util.List;

public class CSetWeekPlanRequest extends CRequestImple {

    private List<DayNotificationsPlanPeriod> plans;

    public CSetWeekPlanRequest(@NonNull List<DayNotificationsPlanPeriod> plans) {
        super(2, 0x03);
        this.plans = plans;
        this.len = 30;
    }

    public CSetWeekPlanRequest(@NonNull List<DayNotificationsPlanPeriod> plans, int key) {
        super(2, key);
        this.plans = plans;
        this.len = 30;
    }

    @Override
    public boolean buildCmd() {
        // The build fails with fewer than seven plans, and any plans past the seventh are ignored.
        if (!super.buildCmd() || plans.size() < 7) {
            return false;
        }
        for (int index = 0; index < 7; index++) {
            // The plan at index i fills data[3+4i] through data[6+4i]. For example, index 6 fills
            // bytes 27 to 30, the last four of the 31-byte array.
            data[3 + index * 4] = (byte) ((plans.get(index).getStart() & 0xFF00) >> 8);
            data[4 + index * 4] = (byte) (plans.get(index).getStart() & 0xFF);
            data[5 + index * 4] = (byte) ((plans.get(index).getEnd() & 0xFF00) >> 8);
            data[6 + index * 4] = (byte) (plans.get(index).getEnd() & 0xFF);
        }
        return true;
    }
}
