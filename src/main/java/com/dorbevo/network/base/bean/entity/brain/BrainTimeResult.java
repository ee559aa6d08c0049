package com.dorbevo.network.base.bean.entity.brain;

/**
 * The server clock in epoch seconds.
 */
public class BrainTimeResult {
    private int time;

    public int getTime() {
        return time;
    }
}
