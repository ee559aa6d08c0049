package com.dorbevo.home.bean.eventBus;

/**
 * A Tuya group was managed; change tells whether its devices changed.
 */
public class GroupManageEvent {

    private final boolean change;

    public GroupManageEvent(boolean change) {
        this.change = change;
    }

    public boolean isChange() {
        return change;
    }
}
