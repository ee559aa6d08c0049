/*
 * Builds an action-1 command for one key with no payload, so the packet is three bytes.
 */
package com.dorbevo.home.camera.protocol.request;

public class CGetCommonRequest extends CRequestImple {

    public CGetCommonRequest(int key) {
        super(1, key);
        this.len = 2;
    }

}
