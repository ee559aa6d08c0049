/*
 * Carries a rename flag, a dpId and the new name for a plug. All three are required at
 * construction.
 */
package com.dorbevo.home.bean.eventBus;

public class PlugRenameEvent {

    private boolean haveRename;
    /**
     * Stored exactly as passed; no format or null check is made.
     */
    private String dpId;
    private String newName;

    public PlugRenameEvent(boolean haveRename, String dpId, String newName) {
        this.haveRename = haveRename;
        this.dpId = dpId;
        this.newName = newName;
    }

    public String getDpId() {
        return dpId;
    }

    public String getNewName() {
        return newName;
    }

    public boolean isHaveRename() {
        return haveRename;
    }

    /**
     * Returns the same field as isHaveRename, so the two getters always agree.
     */
    public boolean isRename() {
        return haveRename;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public void setHaveRename(boolean haveRename) {
        this.haveRename = haveRename;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }
}
