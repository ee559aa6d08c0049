/*
 * Decodes a week of notification periods from a reply. Seven 4-byte records follow the header,
 * each holding a 2-byte from value and a 2-byte to value. Each record is paired with the weekday
 * for its index through Week.getWeek. The list is appended to, so parsing a second frame with the
 * same object adds seven more entries.
 */
package com.dorbevo.home.camera.protocol.response;

import androidx.annotation.NonNull;

import com.dorbevo.home.camera.protocol.ProtocolHelper;
import com.dorbevo.home.camera.protocol.bean.DayNotificationsPlanPeriod;
import com.dorbevo.home.camera.protocol.bean.Week;

import java.util.ArrayList;
import java.util.List;

public class CGetWeekPlanResponse extends CResponseImpl {
    private List<DayNotificationsPlanPeriod> plans;

    /**
     * The list starts empty, so getPlans returns an empty list rather than null before any parse.
     */
    public CGetWeekPlanResponse() {
        plans = new ArrayList<>();
    }

    @Override
    public boolean parse(@NonNull byte[] data) {
        boolean ok = super.parse(data);
        if (ok) {
            int packSize = 4;
            // Seven records of four bytes need at least 28 payload bytes; any bytes past them are
            // ignored.
            if (dataLen < packSize * 7) {
                return false;
            }
            for (int i = 0; i < 7; i++) {
                // Record i starts at 3 + 4*i; for example, i = 2 reads from at bytes 11-12 and to
                // at bytes 13-14.
                int from = ProtocolHelper.bytesToInt(data, packSize * i + 3, 2);
                int to = ProtocolHelper.bytesToInt(data, packSize * i + 5, 2);
                plans.add(new DayNotificationsPlanPeriod(Week.getWeek(i), from, to));
            }
            return true;
        } else {
            return ok;
        }
    }

    public List<DayNotificationsPlanPeriod> getPlans() {
        return plans;
    }

    @Override
    public Object getValue() {
        return plans;
    }

    public void setPlans(List<DayNotificationsPlanPeriod> plans) {
        this.plans = plans;
    }
}
