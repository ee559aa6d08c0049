// Stand-in for the Tuya SDK (not served here): the size of a decoded video frame.
package com.tuya.smart.mediaplayer.bean;

public class TuyaVideoFrameInfo {
    public int nWidth;
    public int nHeight;
}
