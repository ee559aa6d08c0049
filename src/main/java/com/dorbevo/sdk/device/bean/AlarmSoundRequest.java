package com.dorbevo.sdk.device.bean;

/**
 * Siren request: open 1/0, the sound type, the interval and how many times it plays.
 */
public class AlarmSoundRequest {
    public int open;
    public int type;
    public int dur;
    public int times;
}
