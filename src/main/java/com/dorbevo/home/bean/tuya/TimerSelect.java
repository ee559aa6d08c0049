package com.dorbevo.home.bean.tuya;

/**
 * A choice of a timer list: a duration and whether it is the one picked.
 */
public class TimerSelect {

    private boolean selected;
    private int time;

    public TimerSelect() {
    }

    public TimerSelect(boolean selected, int time) {
        this.selected = selected;
        this.time = time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
