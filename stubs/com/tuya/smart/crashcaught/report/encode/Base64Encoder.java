// Stand-in for the Tuya SDK (not served here): Base64 encoding.
package com.tuya.smart.crashcaught.report.encode;

import android.util.Base64;

public final class Base64Encoder {
    private Base64Encoder() {}

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
