/*
 * Mutable holder of three ints: selectedHour, selectTimeIndex and recentEventTime. They are set
 * together through setValue or the three-argument constructor, or one at a time through the
 * setters.
 */
package com.dorbevo.sdk.widget.helper;

public class RecordEventInfo {
    private int selectedHour;
    private int selectTimeIndex;
    private int recentEventTime;
    public RecordEventInfo(int selectedHour, int selectTimeIndex, int recentEventTime) {
        this.selectedHour = selectedHour;
        this.selectTimeIndex = selectTimeIndex;
        this.recentEventTime = recentEventTime;
    }
    public void setValue(int selectedHour, int selectTimeIndex, int recentEventTime) {
        this.selectedHour = selectedHour;
        this.selectTimeIndex = selectTimeIndex;
        this.recentEventTime = recentEventTime;
    }
    /**
     * selectedHour is left at the int default 0.
     */
    public RecordEventInfo(int selectTimeIndex, int recentEventTime) {
        this.selectTimeIndex = selectTimeIndex;
        this.recentEventTime = recentEventTime;
    }
    public int getRecentEventTime() {
        return recentEventTime;
    }
    public int getSelectTimeIndex() {
        return selectTimeIndex;
    }
    public int getSelectedHour() {
        return selectedHour;
    }
    public void setRecentEventTime(int recentEventTime) {
        this.recentEventTime = recentEventTime;
    }
    public void setSelectTimeIndex(int selectTimeIndex) {
        this.selectTimeIndex = selectTimeIndex;
    }
    public void setSelectedHour(int selectedHour) {
        this.selectedHour = selectedHour;
    }

    /**
     * Prints all three fields, e.g. RecordEventInfo{selectedHour=3, selectTimeIndex=5,
     * recentEventTime=100}.
     */
    @Override
    public String toString() {
        return "RecordEventInfo{" +
                "selectedHour=" + selectedHour +
                ", selectTimeIndex=" + selectTimeIndex +
                ", recentEventTime=" + recentEventTime +
                '}';
    }
}
