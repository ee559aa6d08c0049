package com.dorbevo.sdk.device.bean;

/**
 * Playback speed, as a rate of normal speed.
 */
public enum PlaySpeed {
    SPEED_0_25(0.25f),
    SPEED_0_5(0.5f),
    SPEED_0_75(0.75f),
    SPEED_1(1f),
    SPEED_1_25(1.25f),
    SPEED_1_5(1.5f),
    SPEED_1_75(1.75f),
    SPEED_2(2f);

    private final float rate;

    PlaySpeed(float rate) {
        this.rate = rate;
    }

    public float getRate() {
        return rate;
    }
}
