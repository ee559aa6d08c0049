package com.dorbevo.sdk.device.bean.hub;

/**
 * The PIR schedule: one flag per half hour of the week, 336 in all.
 */
public class PirPlan {
    public boolean[] plan;
}
