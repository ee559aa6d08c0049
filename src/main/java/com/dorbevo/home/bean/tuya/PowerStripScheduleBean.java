/*
 * Power strip counterpart of the mixed schedule holder. It has no no-arg constructor, so each
 * instance starts with one of a Timer or a Schedule, with the other field null. Either setter
 * later swaps the held value and clears the other field. The scheduleState int is separate.
 */
package com.dorbevo.home.bean.tuya;

import com.tuya.smart.sdk.bean.Timer;

public class PowerStripScheduleBean {

    private Timer timerBean;
    private Schedule scheduleBean;
    private int scheduleState;

    public void setScheduleBean(Schedule scheduleBean) {
        this.scheduleBean = scheduleBean;
        this.timerBean = null;
    }

    public void setTimerBean(Timer timerBean) {
        this.timerBean = timerBean;
        this.scheduleBean = null;
    }

    /**
     * Explicitly nulls the timer so only the schedule is held.
     */
    public PowerStripScheduleBean(Schedule scheduleBean) {
        this.scheduleBean = scheduleBean;
        this.timerBean = null;
    }

    public PowerStripScheduleBean(Timer timerBean) {
        this.timerBean = timerBean;
        this.scheduleBean = null;
    }

    public Schedule getScheduleBean() {
        return scheduleBean;
    }

    public int getScheduleState() {
        return scheduleState;
    }

    public Timer getTimerBean() {
        return timerBean;
    }

    /**
     * Returns false when a Schedule is held, and also when null was passed in.
     */
    public boolean isTimerBean() {
        return timerBean != null;
    }

    public void setScheduleState(int scheduleState) {
        this.scheduleState = scheduleState;
    }
}
