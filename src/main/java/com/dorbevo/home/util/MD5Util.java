/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters; null
 * input returns null.
 */
package com.dorbevo.home.util;

import java.security.MessageDigest;

public class MD5Util {

    //string → md5
    public static String computeMd5(String word) {
        if (word == null) {
            return null;
        }
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] byteDigest = messageDigest.digest(word.getBytes());
        String md5Hex = bytesToHex(byteDigest);
        return md5Hex;
    }

    //bytes → hex string
    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns a negative byte such as -1 into 255, which prints as "ff".
            int value = bytes[i] & 0xff;
            // Integer.toHexString drops leading zeros, so 0x0A would give "a"; the padding makes
            // it "0a".
            if (value < 0x10) {
                //if the first half is 0
                sb.append("0");
            }
            sb.append(Integer.toHexString(value));
        }
        return sb.toString();
    }

}
