/*
 * Data for one hour row in TimeAdapter. setValue fills the label, hour and index together.
 * TimeAdapter writes and reads the selection and recording flags while binding.
 */
package com.dorbevo.sdk.widget.menu;

public class TimeItem {
    public int hour;
    public String time;
    public boolean selected;
    public boolean record;
    public boolean eventRecord;
    public int index;

    public void setValue(int hour, String time, int index) {
        this.hour = hour;
        this.time = time;
        this.index = index;
    }

    @Override
    public String toString() {
        return "TimeItem{" +
                "hour=" + hour +
                ", time='" + time + '\'' +
                ", selected=" + selected +
                ", record=" + record +
                ", eventRecord=" + eventRecord +
                ", index=" + index +
                '}';
    }
}
