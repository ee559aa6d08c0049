/*
 * Mutable holder pairing a Calendar with a selection flag and a flag saying whether an SD card
 * record exists for that date.
 */
package com.dorbevo.home.widget.bean;

import java.util.Calendar;

public class CalenderBean {

    private Calendar calendar;
    private boolean haveSDCardRecord;
    private boolean selected;

    public CalenderBean(Calendar calendar, boolean selected) {
        this.calendar = calendar;
        this.selected = selected;
        // Every new bean starts out as having an SD card record; callers clear it with
        // setHaveSDCardRecord(false).
        this.haveSDCardRecord = true;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public boolean isHaveSDCardRecord() {
        return haveSDCardRecord;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public void setHaveSDCardRecord(boolean haveSDCardRecord) {
        this.haveSDCardRecord = haveSDCardRecord;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
