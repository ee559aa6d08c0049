// Stand-in for the Tuya SDK (not served here): the state of a running stream.
package com.tuya.smart.mediaplayer.bean;

public class TuyaRunningInfo {
    public int bitrate;
    public int fps;
}
