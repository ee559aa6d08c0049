package com.braderix.securityservice.controller

import android.util.Base64
import com.braderix.security.jni.YRNative
import java.io.File

/**
 * File and stream encoding over the security library; YRSecurityService hands the library in when
 * it registers.
 */
object SecurityEncryptHelper {
    private var native: YRNative? = null

    fun setNative(native: YRNative) {
        this.native = native
    }

    private fun requireNative(): YRNative = native ?: throw IllegalStateException("security library not set")

    fun encodeFile(src: String, dest: String, key: String) {
        File(dest).writeBytes(requireNative().encode(File(src).readBytes(), key))
    }

    fun decodeFile(src: String, dest: String, key: String) {
        File(dest).writeBytes(requireNative().decode(File(src).readBytes(), key))
    }

    /**
     * The encoded file, Base64 (no wraps).
     */
    fun encodeFileToStream(src: String, key: String): String =
        Base64.encodeToString(requireNative().encode(File(src).readBytes(), key), Base64.NO_WRAP)

    /**
     * The decoded file, Base64 (no wraps).
     */
    fun decodeFileToStream(src: String, key: String): String =
        Base64.encodeToString(requireNative().decode(File(src).readBytes(), key), Base64.NO_WRAP)

    fun encodeContentToFile(content: String, dest: String, key: String) {
        File(dest).writeBytes(requireNative().encode(content.toByteArray(Charsets.UTF_8), key))
    }

    fun securityResult(): Map<String, Any> = native?.securityResult() ?: emptyMap()
}
