/*
 * Checks the shared header, then keeps the first byte after the header as a signed result code,
 * which both getCode and getValue return.
 */
package com.dorbevo.home.camera.protocol.response;

import androidx.annotation.NonNull;

public class CCommonResponse extends CResponseImpl {
    private int code;

    @Override
    public boolean parse(@NonNull byte[] data) {
        boolean ok = super.parse(data);
        if (ok) {
            // The base parse requires at least four bytes, so index 3 always exists here; the byte
            // is signed, so 0xFF is stored as -1.
            code = data[3];
            return true;
        } else {
            return ok;
        }
    }

    public int getCode() {
        return code;
    }

    @Override
    public Object getValue() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
