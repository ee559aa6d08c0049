// Stand-in for the Tuya SDK (not served here): how a video view behaves: zoom and double tap.
package com.tuya.smart.ipc.yuv.monitor.api;

public class MonitorConfig {
    private boolean scalable;
    private boolean supportDoubleClick;

    public boolean isScalable() { return scalable; }
    public void setScalable(boolean scalable) { this.scalable = scalable; }
    public boolean isSupportDoubleClick() { return supportDoubleClick; }
    public void setSupportDoubleClick(boolean supportDoubleClick) { this.supportDoubleClick = supportDoubleClick; }
}
