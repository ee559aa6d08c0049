package com.dorbevo.sdk.device.bean;

/**
 * How the picture fills the player view.
 */
public enum SurfaceScaleType {
    SCALE_TYPE_FIT_XY
}
