/*
 * Decodes a reply whose whole payload is text, converting the bytes after the header from UTF-8
 * into the model string.
 */
package com.dorbevo.home.camera.protocol.response;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;

public class CGetModelResponse extends CResponseImpl {
    private String model;

    @Override
    public boolean parse(@NonNull byte[] data) {
        boolean ok = super.parse(data);
        if (ok) {
            // ok is cleared so that the catch path reports failure.
            ok = false;
            try {
                // A valid frame has exactly dataLen bytes after index 3, so the copy ends at the
                // last byte. The catch exists because this String constructor declares a checked
                // exception.
                byte[] bytes = new byte[dataLen];
                System.arraycopy(data, 3, bytes, 0, dataLen);
                model = new String(bytes, "UTF-8");
                return true;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return ok;
            }
        } else
            return ok;
    }

    public String getModel() {
        return model;
    }

    @Override
    public Object getValue() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
