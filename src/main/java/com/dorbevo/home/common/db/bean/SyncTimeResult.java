/*
 * Plain holder for three values: int mode, int timeOffset and float timeZone. Each has a getter
 * and setter with no checks, and unset fields read as 0 or 0.0f.
 */
package com.dorbevo.home.common.db.bean;

public class SyncTimeResult {

    private int mode;
    private int timeOffset;
    private float timeZone;

    public int getMode() {
        return mode;
    }

    public int getTimeOffset() {
        return timeOffset;
    }

    public float getTimeZone() {
        return timeZone;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTimeOffset(int timeOffset) {
        this.timeOffset = timeOffset;
    }

    public void setTimeZone(float timeZone) {
        this.timeZone = timeZone;
    }
}
