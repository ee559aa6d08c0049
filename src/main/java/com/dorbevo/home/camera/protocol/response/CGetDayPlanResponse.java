/*
 * Decodes one day's notification period from a reply: two 2-byte fields after the header become
 * the from and to values. The weekday is taken from the header key byte through ProtocolHelper,
 * not from the payload.
 */
package com.dorbevo.home.camera.protocol.response;

import androidx.annotation.NonNull;

import com.dorbevo.home.camera.protocol.ProtocolHelper;
import com.dorbevo.home.camera.protocol.bean.DayNotificationsPlanPeriod;
import com.dorbevo.home.camera.protocol.bean.Week;

public class CGetDayPlanResponse  extends CResponseImpl {
    private DayNotificationsPlanPeriod plan;

    @Override
    public boolean parse(@NonNull byte[] data) {
        boolean ok = super.parse(data);
        if (ok) {
            // The fields occupy bytes 3-4 and 5-6, so dataLen 4 means a 7-byte frame with len 6;
            // extra payload bytes are ignored.
            if (dataLen < 4) {
                return false;
            }
            int from = ProtocolHelper.bytesToInt(data, 3, 2);
            int to = ProtocolHelper.bytesToInt(data, 5, 2);
            Week week = ProtocolHelper.weekByNotificationDayPlanKey(key);
            plan = new DayNotificationsPlanPeriod(week, from, to);
            return true;
        } else {
            return ok;
        }
    }

    public DayNotificationsPlanPeriod getPlan() {
        return plan;
    }

    @Override
    public Object getValue() {
        return plan;
    }

    public void setPlan(DayNotificationsPlanPeriod plan) {
        this.plan = plan;
    }
}
