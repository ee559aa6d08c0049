/*
 * Wraps one flag that asks for a work mode change. The no-argument constructor leaves it false.
 */
package com.dorbevo.home.bean.eventBus;

public class LampWorkModeEvent {
    private boolean needChangeMode;

    public LampWorkModeEvent() {
    }

    public LampWorkModeEvent(boolean needChangeMode) {
        this.needChangeMode = needChangeMode;
    }

    public boolean isNeedChangeMode() {
        return needChangeMode;
    }

    public void setNeedChangeMode(boolean needChangeMode) {
        this.needChangeMode = needChangeMode;
    }
}
