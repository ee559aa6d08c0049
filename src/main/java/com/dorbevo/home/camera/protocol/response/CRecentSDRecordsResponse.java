/*
 * Turns every payload byte of a reply into eight boolean flags, appending them in byte order and,
 * within each byte, from the lowest bit to the highest. A frame that passes the header check
 * always has at least one payload byte, so a successful parse adds at least eight entries. The
 * entries accumulate across repeated parse calls.
 */
package com.dorbevo.home.camera.protocol.response;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CRecentSDRecordsResponse extends CResponseImpl {
    private List<Boolean> recentDayRecords;

    public CRecentSDRecordsResponse() {
        super();
        recentDayRecords = new ArrayList<>();
    }

    @Override
    public boolean parse(@NonNull byte[] data) {
        boolean success = super.parse(data);
        if (!success) {
            return success;
        }
        byte bSdRecord = 0;
        for (int i = 0; i < dataLen; i++) {
            bSdRecord = data[i+3];
            for (int j = 0;j < 8;j++) {
                // Bit j of byte i becomes entry 8*i + j; for example, byte 0x05 gives true, false,
                // true, then five false. Masking with 0x1 after the shift discards any
                // sign-extended bits of a negative byte.
                byte b = (byte)((bSdRecord >> j) & 0x1);
                if (b == 1) {
                    recentDayRecords.add(true);
                } else {
                    recentDayRecords.add(false);
                }
            }
        }
        return true;
    }

    public List<Boolean> getRecentDayRecords() {
        return recentDayRecords;
    }

    @Override
    public Object getValue() {
        return recentDayRecords;
    }

    public void setRecentDayRecords(List<Boolean> recentDayRecords) {
        this.recentDayRecords = recentDayRecords;
    }
}
