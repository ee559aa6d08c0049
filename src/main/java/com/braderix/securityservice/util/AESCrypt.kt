/*
 * Holds a fixed AES key and IV, both cut from the bytes of one string, and a helper that prints
 * bytes as uppercase hex.
 */
package com.braderix.securityservice.util

import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESCrypt {
    // 256bits
    private val keySpec = SecretKeySpec("12345678123456781234567812345678".toByteArray(), 0, 32, "AES")

    /**
     * The IV takes only the first 16 bytes of the string, since the AES block size is 16 bytes.
     */
    private val ivSpec = IvParameterSpec("12345678123456781234567812345678".toByteArray(), 0, 16)

    private fun ByteArray.asHexUpper(): String =
        joinToString(separator = "") { String.format("%02X", it.toInt() and 0xff) }
}
