/*
 * Decodes a reply whose payload begins with two status bytes, an alarm state and then a talk
 * state, and keeps the whole raw frame as its value.
 */
package com.dorbevo.home.camera.protocol.response;

import androidx.annotation.NonNull;

public class CGetAlarmResponse  extends CResponseImpl {
    private byte[] value;
    private int alarmState;
    private int talkState;

    @Override
    public boolean parse(@NonNull byte[] data) {
        // The raw frame is stored before the header is checked, so getValue returns it even when
        // parse reports failure.
        value = data;
        boolean ok = super.parse(data);
        if (ok) {
            // dataLen is data.length - 3 for a valid frame, so at least two payload bytes
            // guarantee that data[4] exists.
            if (dataLen < 2) {
                return false;
            }
            alarmState = data[3];
            talkState = data[4];
            return true;
        } else {
            return ok;
        }
    }

    public int getAlarmState() {
        return alarmState;
    }

    public int getTalkState() {
        return talkState;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setAlarmState(int alarmState) {
        this.alarmState = alarmState;
    }

    public void setTalkState(int talkState) {
        this.talkState = talkState;
    }
}
