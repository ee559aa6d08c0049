/*
 * Builds an action-2 command for one key with no payload, so the packet is three bytes.
 */
package com.dorbevo.home.camera.protocol.request;

public class CSetRequest extends CRequestImple {

    public CSetRequest(int key) {
        super(2, key);
        this.len = 2;
    }

}
