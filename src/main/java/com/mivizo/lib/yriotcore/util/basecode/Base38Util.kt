/*
 * Turns base-38 text into byte values and reads bit fields from a byte array. decodeBase38 reads
 * blocks of 5, 4 or 2 characters as base-38 numbers. It emits the low 3, 2 or 1 bytes of each
 * block, least significant first. readBits gathers a run of bits, LSB first.
 */
package com.mivizo.lib.yriotcore.util.basecode

import android.util.Log
import com.mivizo.logger.xlog.XLogHelper

object Base38Util {
    /**
     * A character's digit value is its index in this string, so the radix is 38.
     */
    private const val ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-."

    // Decodes base-38 text into byte values: 5 chars -> 3 bytes, 4 chars -> 2 bytes, 2 chars -> 1 byte
    fun decodeBase38(codeBytes: String): IntArray {
        val radix: Int = ALPHABET.length
        var toParse = codeBytes.length

        val result: MutableList<Int> = ArrayList()
        var offset = 0

        while (toParse > 0) {
            var blockSize: Int
            var size: Int

            if (toParse >= 5) {
                blockSize = 5
                size = 3
            } else if (toParse == 4) {
                blockSize = 4
                size = 2
            } else if (toParse == 2) {
                blockSize = 2
                size = 1
            } else {
                // A leftover of 1 or 3 characters stops decoding and is dropped.
                break
            }

            var x = 0
            // Digits run from the block's last character to its first, so the last one is most
            // significant: "A0" gives 0*38+10 = 10.
            for (i in blockSize downTo 1) {
                Log.e("ee", "-->> debug code ${codeBytes[offset + i - 1]}")
                x = x * radix + ALPHABET.indexOf(codeBytes[offset + i - 1])
            }

            offset += blockSize
            toParse -= blockSize

            for (i in 0 until size) {
                result.add(x and 0xFF)
                x = x shr 8
            }
        }

        XLogHelper.log(javaClass.name, "-->> debug result = $result")

        return result.toIntArray()
    }

    // Reads `length` bits starting at bit `offset` (LSB first within each byte)
    fun readBits(bytes: IntArray, offset: Int, length: Int): Int {
        var position = offset
        var result = 0
        for (i in 0 until length) {

            // Reads bit position%8 of byte position/8, so offset 3 with length 2 copies bits 3 and
            // 4 of byte 0 into result bits 0 and 1.
            val mask = 1 shl (position % 8)
            XLogHelper.log(
                javaClass.name,
                "-->> debubg result a ${bytes[i / 8]} b $mask c ${(bytes[i / 8] and mask)}"
            )

            if ((bytes[position / 8] and mask) != 0) {
                result = result or (1 shl i)

                XLogHelper.log(
                    javaClass.name,
                    "-->> debug result d r1 $result"
                )
            }
            position++
        }

        return result
    }
}
