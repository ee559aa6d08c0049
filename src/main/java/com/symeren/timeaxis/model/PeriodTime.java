/*
 * Describes a colored time range bounded by two Calendar instants and tests whether a millisecond
 * timestamp falls inside it, with both ends included.
 */
package com.symeren.timeaxis.model;

import java.util.Calendar;
import java.util.TimeZone;

public class PeriodTime {
    private Calendar startTime;
    private Calendar stopTime;
    private int color;

    public PeriodTime(Calendar startTime, Calendar stopTime, int color) {
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.color = color;
    }

    public boolean inThisPeriod(long utcTime){
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(utcTime);
        // Calendar.compareTo compares instants in milliseconds, so this tests startTime <= utcTime
        // <= stopTime whatever zone each Calendar uses.
        return cal.compareTo(startTime)>=0 &&cal.compareTo(stopTime)<=0;
    }

    public boolean inThisPeriodUtc(long utcTime){
        // Drops the milliseconds first, so 1500 becomes 1000 and a time later in the same second
        // as stopTime still counts as inside; the UTC zone set next does not change the
        // comparison.
        utcTime = utcTime / 1000 * 1000;
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
        cal.setTimeInMillis(utcTime);
        return cal.compareTo(startTime)>=0 &&cal.compareTo(stopTime)<=0;
    }

    public int getColor() {
        return color;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public Calendar getStopTime() {
        return stopTime;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(Calendar stopTime) {
        this.stopTime = stopTime;
    }
}
