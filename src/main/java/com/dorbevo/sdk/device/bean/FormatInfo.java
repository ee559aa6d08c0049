package com.dorbevo.sdk.device.bean;

/**
 * SD card state: formatStatus (0 ready, 1 formatting, 2 no card), free and total in MB, and the
 * progress of a running format in percent.
 */
public class FormatInfo {
    private int formatStatus;
    private int free;
    private int total;
    private int progress;

    public int getFormatStatus() {
        return formatStatus;
    }

    public void setFormatStatus(int formatStatus) {
        this.formatStatus = formatStatus;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
