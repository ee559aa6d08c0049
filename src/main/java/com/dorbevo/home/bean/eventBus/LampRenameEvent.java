/*
 * Carries a rename flag and the new name. The only constructor requires both, so no default
 * instance exists.
 */
package com.dorbevo.home.bean.eventBus;

public class LampRenameEvent {
    /**
     * Nothing ties newName to this flag; a false flag can still carry a name.
     */
    private boolean needRename;
    private String newName;

    public LampRenameEvent(boolean needRename, String newName) {
        this.needRename = needRename;
        this.newName = newName;
    }

    public String getNewName() {
        return newName;
    }

    public boolean isNeedRename() {
        return needRename;
    }

    public void setNeedRename(boolean needRename) {
        this.needRename = needRename;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }
}
