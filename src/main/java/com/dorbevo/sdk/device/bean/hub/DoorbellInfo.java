package com.dorbevo.sdk.device.bean.hub;

/**
 * The settings a doorbell or hub camera reports in one answer.
 */
public class DoorbellInfo {
    public boolean pressKeyHaveAudio;
    public IRMode ir;
    public PirState pir;
    public boolean pd;
}
