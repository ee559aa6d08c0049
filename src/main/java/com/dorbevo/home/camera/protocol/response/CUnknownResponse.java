/*
 * Fallback decoder for replies with no dedicated type: after the header check it copies the
 * payload bytes unchanged and returns them as its value.
 */
package com.dorbevo.home.camera.protocol.response;

import androidx.annotation.NonNull;

public class CUnknownResponse  extends CResponseImpl {
    private byte[] payload;

    @Override
    public boolean parse(@NonNull byte[] data) {
        boolean ok = super.parse(data);
        if (ok) {
            payload =  new byte[dataLen];
            // In an accepted frame, data.length - dataLen equals 3, so this copies exactly the
            // bytes after the header.
            System.arraycopy(data, data.length - dataLen, payload, 0, dataLen);
            return true;
        } else {
            return ok;
        }
    }

    public byte[] getPayload() {
        return payload;
    }

    @Override
    public Object getValue() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
