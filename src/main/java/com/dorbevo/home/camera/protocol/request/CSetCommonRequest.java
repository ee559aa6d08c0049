/*
 * Builds an action-2 on/off command for one key. Its single payload byte is 1 for on and 0 for
 * off, giving a four-byte packet.
 */
package com.dorbevo.home.camera.protocol.request;

public class CSetCommonRequest extends CRequestImple {

    private boolean on;

    public CSetCommonRequest(int key, boolean on) {
        super(2, key);
        this.on = on;
        this.len = 3;
    }

    @Override
    public boolean buildCmd() {
        if (!super.buildCmd()) {
            return false;
        }

        data[3] = on ? (byte) 0x01 : (byte) 0x00;
        return true;
    }
}
