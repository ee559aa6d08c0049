/*
 * Packs a uid, a timezone and an area string into an action-2 packet with key 0x27. Each string
 * must have exactly 16, 6 and 2 characters. Those 24 payload bytes plus the action and key give
 * len 26.
 */
package com.dorbevo.home.camera.protocol.request;

import android.text.TextUtils;

public class CUpdateDorbevoRequest extends CRequestImple {

    private String uid;

    private String timezone;

    private String area;

    public CUpdateDorbevoRequest(String uid, String timezone, String area) {
        super(2, 0x27);
        this.uid = uid;
        this.timezone = timezone;
        this.area = area;
        this.len = 26;
    }

    @Override
    public boolean buildCmd() {
        // The build fails if any string is null, empty or not exactly its required length.
        if (!super.buildCmd() || !isValueValid(uid, 16) || !isValueValid(timezone, 6) || !isValueValid(area, 2)) {
            return false;
        }

        // Fixed offsets follow: uid at 3–18, timezone at 19–24 and area at 25–26. Only the first
        // bytes of each default-charset encoding are copied.
        byte[] tmp = uid.getBytes();
        for (int index = 0; index < 16; index++) {
            data[3 + index] = tmp[index];
        }
        tmp = timezone.getBytes();
        for (int index = 0; index < 6; index++) {
            data[19 + index] = tmp[index];
        }
        tmp = area.getBytes();
        for (int index = 0; index < 2; index++) {
            data[25 + index] = tmp[index];
        }
        return true;
    }

    /**
     * TextUtils.isEmpty is true for null or empty, so this accepts only a string of exactly length
     * characters.
     */
    public boolean isValueValid(String value, int length) {
        return (!TextUtils.isEmpty(value) && value.length() == length);
    }

}
