/*
 * Converts strings to bytes in a named charset, using UTF-8 when the name is empty.
 */
package com.mivizo.xconfignet.utils

import java.nio.charset.Charset

object StringHelper {
    public const val CharSet_UTF_8 = "UTF-8"

    public fun getStringByte(value: String, charSet: String): ByteArray?{
        return try {
            if (charSet.isEmpty()) {
                value.toByteArray(Charset.forName(CharSet_UTF_8))
            } else {
                value.toByteArray(Charset.forName(charSet))
            }
        } catch (e: Exception) {
            null
        }
    }

    public fun getStringByteSize(value: String, charSet: String): Long{
        return try {
            if (charSet.isEmpty()) {
                value.toByteArray(Charset.forName(CharSet_UTF_8)).size
            } else {
                value.toByteArray(Charset.forName(charSet)).size
            }
        } catch (e: Exception) {
            // On failure the size is 0, the same as for an empty string.
            0
        }.toLong()
    }
}
