/*
 * Reports two independent flags, one for new device messages and one for new system messages. Both
 * may be true at once.
 */
package com.dorbevo.home.bean.eventBus;

public class MsgUpdateEvent {

    /**
     * The public fields share their names with the getters. The setters drop the "is" prefix; for
     * example, setNewDeviceMsg writes isNewDeviceMsg.
     */
    public boolean isNewDeviceMsg;
    public boolean isNewSystemMsg;

    public MsgUpdateEvent(boolean isNewDeviceMsg, boolean isNewSystemMsg) {
        this.isNewDeviceMsg = isNewDeviceMsg;
        this.isNewSystemMsg = isNewSystemMsg;
    }

    public boolean isNewDeviceMsg() {
        return isNewDeviceMsg;
    }

    public boolean isNewSystemMsg() {
        return isNewSystemMsg;
    }

    public void setNewDeviceMsg(boolean newDeviceMsg) {
        isNewDeviceMsg = newDeviceMsg;
    }

    public void setNewSystemMsg(boolean newSystemMsg) {
        isNewSystemMsg = newSystemMsg;
    }
}
