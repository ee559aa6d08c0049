/*
 * Holds either a Timer or a Schedule. Each setter clears the other field. A separate scheduleState
 * int is kept alongside them and no setter changes it.
 */
package com.dorbevo.home.bean.tuya;

import com.tuya.smart.sdk.bean.Timer;

public class MixScheduleBean {

    private Timer timerBean;
    private Schedule scheduleBean;
    private int scheduleState;

    /**
     * Leaves both the timer and the schedule null.
     */
    public MixScheduleBean() {}

    public void setScheduleBean(Schedule scheduleBean) {
        this.scheduleBean = scheduleBean;
        this.timerBean = null;
    }

    public void setTimerBean(Timer timerBean) {
        this.timerBean = timerBean;
        this.scheduleBean = null;
    }

    /**
     * Sets only the timer; the schedule stays null.
     */
    public MixScheduleBean(Timer timerBean) {
        this.timerBean = timerBean;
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
     * Also false when neither value is set, so false does not prove a Schedule is present.
     */
    public boolean isTimerBean() {
        return timerBean != null;
    }

    public void setScheduleState(int scheduleState) {
        this.scheduleState = scheduleState;
    }
}
