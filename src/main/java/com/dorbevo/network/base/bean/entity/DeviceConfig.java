/*
 * Holds just one list of PIRPlanConfig entries behind a getter and a setter, and stores the list
 * as given.
 */
package com.dorbevo.network.base.bean.entity;

import java.util.List;

public class DeviceConfig {
    private List<PIRPlanConfig> PIRPlanList;

    public List<PIRPlanConfig> getPIRPlanList() {
        return PIRPlanList;
    }

    public void setPIRPlanList(List<PIRPlanConfig> PIRPlanList) {
        this.PIRPlanList = PIRPlanList;
    }
}
