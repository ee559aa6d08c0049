package com.dorbevo.home.util;

public class HexUtil {
    /**
     * Hex data.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * hex char to byte[]
     *
     * @param data hex char
     * @return bytes
     * @see {@link Character}
     */
    public static byte[] decodeHex(char[] data) {
        int len = data.length;
        // Each byte takes two characters, so an odd length cannot be decoded.
        if ((len & 1) != 0) {
            throw new IllegalArgumentException("Odd number of characters.");
        }

        byte[] out = new byte[len >> 1];

        // two characters form the hex value.
        for (int i = 0, j = 0; j < len; i++) {
            // The first character is the high nibble: "1f" gives (0x1 << 4) | 0xf = 0x1f = 31.
            int f = toDigit(data[j], j) << 4;
            j++;
            f = f | toDigit(data[j], j);
            j++;
            // Values above 127 become negative bytes, for example "ff" gives -1.
            out[i] = (byte) (f & 0xFF);
        }
        return out;
    }

    /**
     * 将字节数组转换为char数组
     */
    public static char[] encodeHex(byte[] data) {
        int l = data.length;

        char[] out = new char[l << 1];

        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            // The mask with 0xF0 drops sign extension from negative bytes: (byte) -1 gives
            // 'f','f'. The output is always lowercase.
            out[j++] = HEX_DIGITS[(0xF0 & data[i]) >>> 4];
            out[j++] = HEX_DIGITS[0x0F & data[i]];
        }

        return out;
    }

    /**
     * 将字节数组转换为16进制字符串
     *
     * @see {@link HexUtil#encodeHex(byte[])}
     */
    public static String encodeHexString(byte[] data) {
        return new String(encodeHex(data));
    }

    /**
     * hex char to byte.
     *
     * @see {@link Character#digit(char, int)}
     */
    protected static int toDigit(char ch, int index) {
        int digit = Character.digit(ch, 16);
        // Character.digit accepts both upper and lower case and returns -1 for a character that is
        // not a hex digit.
        if (digit == -1) {
            throw new IllegalArgumentException("Illegal hexadecimal charcter " + ch + " at index " + index);
        }
        return digit;
    }

    /**
     * hex string to byte[]
     *
     * @param str hex string
     * @return bytes
     * @see {@link HexUtil#decodeHex(char[])}
     */
    public static byte[] decodeHex(String str) {
        return decodeHex(str.toCharArray());
    }
}
