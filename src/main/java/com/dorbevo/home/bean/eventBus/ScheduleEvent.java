/*
 * Holds one close flag. The empty constructor leaves it false, so a default instance asks for
 * nothing.
 */
package com.dorbevo.home.bean.eventBus;

public class ScheduleEvent {
    private boolean needClose;

    public ScheduleEvent() {
    }

    public ScheduleEvent(boolean needClose) {
        this.needClose = needClose;
    }

    public boolean isNeedClose() {
        return needClose;
    }

    public void setNeedClose(boolean needClose) {
        this.needClose = needClose;
    }
}
