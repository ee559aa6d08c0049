package com.dorbevo.sdk.device.bean.hub;

/**
 * A person-detection zone of a doorbell or hub camera.
 */
public class ZoneRect {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
