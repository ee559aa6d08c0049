package com.dorbevo.sdk.listener;

/**
 * The PIR plan as one flag per half hour of the week (336 flags).
 */
public interface OnGetPirPlanListener {
    void onGetPirPlan(int code, boolean[] plan);
}
