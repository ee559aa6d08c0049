package com.dorbevo.common.utils.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signatures, made the way the HTTP interceptor signs the cloud API: HMAC-SHA256 with the
 * api secret over the app id value, the timestamp in seconds and, when signed in, uid and token,
 * joined with no separators; the digest as lowercase hex, then Base64 without line breaks.
 */
public class DorbevoEncrypt {

    /**
     * Signature of a signed-in request.
     */
    public static String signWithUser(String apiSecret, String appId, long timestamp, String uid, String token) {
        return sign(apiSecret, appId + timestamp + uid + token);
    }

    /**
     * Signature of a request made without uid and token.
     */
    public static String signWithoutUser(String apiSecret, String appId, long timestamp) {
        return sign(apiSecret, appId + timestamp);
    }

    private static String sign(String apiSecret, String text) {
        if (apiSecret == null || apiSecret.isEmpty()) {
            return "";
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(apiSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                String part = Integer.toHexString(b & 0xFF);
                if (part.length() == 1) {
                    hex.append('0');
                }
                hex.append(part);
            }
            return Base64.encodeToString(hex.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
