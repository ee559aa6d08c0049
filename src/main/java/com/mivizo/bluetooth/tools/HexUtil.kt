/*
 * Converts between byte arrays and hex strings, two characters per byte; hexToBytes reads back the
 * uppercase output of bytesToHex.
 */
package com.mivizo.bluetooth.tools

import java.util.Locale

object HexUtil {
    fun bytesToHex(b: ByteArray): String {
        val hexString = StringBuffer()
        var hex: String
        for (i in b.indices) {
            // 将每个字节与 1111 1111(0xff) 进行与运算(高位全部置零,留低8位)，然后转换成16进制
            hex = Integer.toHexString(0xff and b[i].toInt())
            // Pads single digits, so byte 10 becomes "0A", and byte -1, masked to 255, becomes
            // "FF".
            if (hex.length < 2) { //补0操作
                hex = "0$hex"
            }
            hexString.append(hex.uppercase(Locale.getDefault()))
        }
        return hexString.toString()
    }

    fun hexToBytes(hex: String): ByteArray {
        if (hex.length < 1) {
            return ByteArray(0)
        }

        // Reads the string two characters at a time, so "0AFF" gives bytes 10 and -1, since 255
        // wraps on toByte.
        val byteArray = ByteArray(hex.length / 2)
        var i = 0
        var j = 0
        while (i < hex.length) {
            byteArray[j] = hex.substring(i, i + 2).toInt(16).toByte()
            i += 2
            j++
        }
        return byteArray
    }
}
