package com.dorbevo.home.camera.protocol.bean;

/**
 * The period of one weekday in which the camera sends notifications; start and end are the
 * 16-bit times the frames carry.
 */
public class DayNotificationsPlanPeriod {

    private Week week;
    private int start;
    private int end;

    public DayNotificationsPlanPeriod(Week week, int start, int end) {
        this.week = week;
        this.start = start;
        this.end = end;
    }

    public Week getWeek() {
        return week;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
