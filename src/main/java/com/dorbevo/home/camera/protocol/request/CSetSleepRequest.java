/*
 * Builds an action-2 command for one key with one state byte as its payload.
 */
package com.dorbevo.home.camera.protocol.request;

public class CSetSleepRequest extends CRequestImple {

    private int state;

    public CSetSleepRequest(int key, int state) {
        super(2, key);
        this.state = state;
        this.len = 3;
    }

    @Override
    public boolean buildCmd() {
        if (!super.buildCmd()) {
            return false;
        }

        // Only the low 8 bits of state are sent, so 256 becomes 0 and 257 becomes 1.
        data[3] = (byte) state;
        return true;
    }
}
