package com.braderix.security.jni

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Entry of the security library: the cipher for files and streams, and the checks of the app's
 * environment. Its native part is not in this build, so both are done here on the JVM's own
 * crypto. The cipher is AES-256-GCM under the SHA-256 of the caller's key, with a random 12-byte
 * IV written in front of the data; a wrong key or changed data fails to decode.
 */
class YRNative(private val context: Context) {

    fun encode(data: ByteArray, key: String): ByteArray {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, keyOf(key), GCMParameterSpec(TAG_BITS, iv))
        return iv + cipher.doFinal(data)
    }

    /**
     * Throws a GeneralSecurityException when data was not encoded with key.
     */
    fun decode(data: ByteArray, key: String): ByteArray {
        require(data.size > IV_SIZE) { "data too short" }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, keyOf(key), GCMParameterSpec(TAG_BITS, data, 0, IV_SIZE))
        return cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE)
    }

    private fun keyOf(key: String): SecretKeySpec =
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)), "AES")

    /**
     * signature: hash code of the app's first signing certificate (0 when there is none);
     * envDetection: ENV_ROOT, ENV_EMULATOR and ENV_DEBUGGABLE or-ed together;
     * tracer: pid of a process tracing this one, 0 when none.
     */
    fun securityResult(): Map<String, Any> = mapOf(
        "signature" to signatureHash(),
        "envDetection" to envDetection(),
        "tracer" to tracerPid(),
    )

    private fun signatureHash(): Int = try {
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo?.apkContentsSigners
        } else {
            @Suppress("DEPRECATION")
            context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        }
        signatures?.firstOrNull()?.hashCode() ?: 0
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }

    private fun envDetection(): Int {
        var flags = 0
        val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")
        if (suPaths.any { File(it).exists() }) flags = flags or ENV_ROOT
        if (Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish")
            || Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk")
        ) {
            flags = flags or ENV_EMULATOR
        }
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) flags = flags or ENV_DEBUGGABLE
        return flags
    }

    private fun tracerPid(): Int = try {
        File("/proc/self/status").readLines()
            .firstOrNull { it.startsWith("TracerPid:") }
            ?.substringAfter(':')?.trim()?.toIntOrNull() ?: 0
    } catch (e: Exception) {
        0
    }

    companion object {
        const val ENV_ROOT = 1
        const val ENV_EMULATOR = 2
        const val ENV_DEBUGGABLE = 4
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_SIZE = 12
        private const val TAG_BITS = 128
    }
}
