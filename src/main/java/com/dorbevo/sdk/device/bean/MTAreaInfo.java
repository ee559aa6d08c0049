package com.dorbevo.sdk.device.bean;

/**
 * The motion areas of a camera over its grid of horMaxSteps x verMaxSteps cells.
 */
public class MTAreaInfo {
    public boolean state;
    public int horMaxSteps;
    public int verMaxSteps;
    public AreaRect[] areaRects;
}
