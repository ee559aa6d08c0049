package com.dorbevo.sdk.device.bean.hub;

import com.dorbevo.sdk.device.bean.SensitivityLevel;

/**
 * PIR detection of a doorbell or hub camera: on/off, sensitivity and recording length in seconds.
 */
public class PirState {
    public boolean enable;
    public SensitivityLevel sensitivityLevel;
    public int duration;
}
