package com.dorbevo.common.utils.data;

import java.io.UnsupportedEncodingException;

public class StringHelper {

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Length in bytes of value encoded with charsetName; null counts as 0 and an unknown charset
     * falls back to the platform default.
     */
    public static int getByteLength(String value, String charsetName) {
        if (value == null) {
            return 0;
        }
        try {
            return value.getBytes(charsetName).length;
        } catch (UnsupportedEncodingException e) {
            return value.getBytes().length;
        }
    }
}
