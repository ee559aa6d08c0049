/*
 * Wraps a list of AlertPlanItem. DeviceCmdResultParam keeps one for motion plans and one for sound
 * plans.
 */
package com.dorbevo.home.common.db.bean;

import com.dorbevo.sdk.device.bean.AlertPlanItem;

import java.util.List;

public class DetectPlanResult {

    private List<AlertPlanItem> plans;

    public List<AlertPlanItem> getPlans() {
        return plans;
    }

    public void setPlans(List<AlertPlanItem> plans) {
        this.plans = plans;
    }
}
