package com.dorbevo.sdk.device.bean;

/**
 * A motion area in grid steps: left-top and right-bottom cells, inclusive.
 */
public class AreaRect {
    public int ltX;
    public int ltY;
    public int rbX;
    public int rbY;
}
