/*
 * Converts between Ints, byte arrays and hex or binary text, and cuts sub-ranges out of byte
 * arrays and strings. Each byte is masked with 0xff before it is formatted, so negative bytes
 * print as unsigned values. The slice helpers clamp their range, or return an empty result, rather
 * than throwing on out-of-range input.
 */
package com.mivizo.lib.yriotcore.util

import java.util.Locale

object HexUtil {

    // int 转换为 4 字节数组（大端序）
    fun intToBytes(`val`: Int): ByteArray {
        val b = ByteArray(4)
        // Example: 0x01020304 becomes [0x01, 0x02, 0x03, 0x04]; each mask keeps exactly one byte
        // per slot.
        b[3] = (`val` and 0xff).toByte()
        b[2] = (`val` shr 8 and 0xff).toByte()
        b[1] = (`val` shr 16 and 0xff).toByte()
        b[0] = (`val` shr 24 and 0xff).toByte()
        return b
    }

    fun bytesToHexUpper(b: ByteArray): String {
        val hexStringBuffer = StringBuffer()
        var iLen = b.size
        for (i in 0 until iLen) {
            // The mask gives two digits for negative bytes, so -1 gives "ff", not eight f's.
            // Single digits are zero-padded, so [0x0A, 0xFF] yields "0AFF".
            var hex = Integer.toHexString(b[i].toInt() and 0xFF)
            if (hex.length < 2) {
                hex = "0" + hex
            }
            hex = hex.uppercase(Locale.getDefault())
            hexStringBuffer.append(hex)
        }
        return hexStringBuffer.toString()
    }

    fun bytesToBitString(bytes: ByteArray): String {
        val sb = StringBuffer()
        for (bt in bytes) {
            var binaryString = toRadixString(bt, 2)
            // Each byte is padded to 8 bits, so 0x05 contributes "00000101".
            binaryString = padLeftZeros(binaryString, 8)
            sb.append(binaryString)
        }
        return sb.toString()
    }

    fun bytesToInt(bytes: ByteArray): Int {
        var addr = 0
        // 确保字节数组不为空
        if (bytes.size == 0) {
            return 0
        }
        // 逐个字节处理，第 i 个字节左移 (1 - i) * 8 位
        for (i in bytes.indices) {
            // With a two-byte input the first byte lands in the high byte, e.g. [0x12, 0x34] gives
            // 0x1234.
            addr += (bytes[i].toInt() and 0xff) shl ((1 - i) * 8)
        }
        return addr
    }

    fun padLeftZeros(hex: String, num: Int): String {
        val value = num - hex.length
        // Input already at or beyond num characters is returned unchanged, never cut; ("5", 8)
        // gives "00000005".
        if (value < 1) {
            return hex
        }
        val zeros = buildString {
            repeat(value) {
                append('0')
            }
            append(hex)
        }
        return zeros
    }

    fun toHexByte(value: Byte): String {
        // Unlike bytesToHexUpper this stays lowercase: 0x0A gives "0a".
        var hex = Integer.toHexString((value.toInt() and 0xFF))
        if (hex.length < 2) {
            hex = "0$hex"
        }
        return hex
    }

    fun toRadixString(value: Byte, radix: Int): String {
        // Masking first means -1 gives "11111111" in radix 2.
        return (value.toInt() and 0xff).toLong().toString(radix)
    }

    /**
     * 将十六进制字符串转换为字节数组
     * 十六进制转换为二进制 Integer.toBinaryString(Integer.parseInt("8",16))
     * 二进制转换为十六进制 Integer.toHexString(Integer.parseInt("10",2))
     */
    fun hexToBytes(hex: String): ByteArray {
        if (hex.length < 1) {
            return ByteArray(0)
        } else {
            // Each character pair becomes one byte: "0A1F" gives [0x0A, 0x1F].
            val result = ByteArray(hex.length / 2)
            var i = 0
            var j = 0
            while (i < hex.length) {
                val dValue = Integer.parseInt(hex.substring(i, i + 2), 16)
                val d = dValue.toByte()
                result[j] = d
                i = i + 2
                j++
            }
            return result
        }
    }

    fun sliceBytes(byteArray: ByteArray, startIndex: Int, length: Int): ByteArray {
        if (byteArray.isEmpty() || startIndex < 0 || startIndex > byteArray.size || length < 1) {
            return ByteArray(0);
        }

        var endIndex = startIndex + length;
        // Example: size 6, start 5, length 2 copies only one byte.
        if (endIndex > byteArray.size) {
            // 防止越界
            endIndex = byteArray.size;
        }

        return byteArray.copyOfRange(startIndex, endIndex);
    }

    fun sliceString(binaryStr: String, startIndex: Int, length: Int):String {
        if (binaryStr.isEmpty() || startIndex < 0 || startIndex > binaryStr.length || length < 1) {
            return "";
        }

        var endIndex = startIndex + length;
        if (endIndex > binaryStr.length) {
            // 防止越界
            endIndex = binaryStr.length;
        }
        return binaryStr.substring(startIndex, endIndex)
    }

}
