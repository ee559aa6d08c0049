/*
 * Reads the three-byte header shared by every reply (length, action and key) and derives dataLen,
 * the payload size. Subclasses call this parse first, then read their payload from index 3 onward.
 */
package com.dorbevo.home.camera.protocol.response;

import androidx.annotation.NonNull;

public class CResponseImpl extends CResponse {
    protected int len;
    protected int action;
    protected int key;
    protected int dataLen;

    public int getAction() {
        return action;
    }

    public int getDataLen() {
        return dataLen;
    }

    public int getKey() {
        return key;
    }

    public int getLen() {
        return len;
    }

    public Object getValue() {
        return null;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setDataLen(int dataLen) {
        this.dataLen = dataLen;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setLen(int len) {
        this.len = len;
    }

    @Override
    public boolean parse(@NonNull byte[] data) {
        // Four bytes is the smallest frame the parser accepts: three header bytes and at least one
        // more.
        if (data.length < 4) {
            return false;
        }
        // Masking with 0xff turns the signed bytes into values from 0 to 255.
        len = 0xff & data[0];
        action = 0xff & data[1];
        key = 0xff & data[2];
        // len counts every byte after itself, including action and key, so the payload is len - 2;
        // for example, len 6 gives dataLen 4 in a 7-byte frame.
        dataLen = len - 1 - 1;
        // The fields are assigned even when this returns false, so their values count only after a
        // true result.
        return len == (data.length - 1);
    }
}
