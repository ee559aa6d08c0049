/*
 * Mutable spotlight reading delivered by OnGetLedBrightnessListener. The setters keep any int as
 * given, so a brightness outside 0 to 100 is not clamped.
 */
package com.dorbevo.sdk.device.bean;

/**
 * The spotlight of a camera: on/off status, light mode and brightness in percent.
 */
public class LedBrightness {
    private int status;
    private int mode;
    private int brightness;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    /**
     * Prints all three fields, for example LedBrightness{status=1, mode=0, brightness=80}.
     */
    @Override
    public String toString() {
        return "LedBrightness{status=" + status + ", mode=" + mode + ", brightness=" + brightness + "}";
    }
}
