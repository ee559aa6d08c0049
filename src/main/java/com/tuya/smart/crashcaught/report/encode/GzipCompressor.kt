/*
 * Gzip-compresses a string's bytes in one pass into an in-memory buffer and returns the compressed
 * bytes; the one-argument form encodes the string as UTF-8 and delegates to the charset form.
 */
package com.tuya.smart.crashcaught.report.encode

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.zip.GZIPOutputStream

object GzipCompressor {
    @JvmStatic
    fun compress(stringContent: String?): ByteArray? {
        return compress(stringContent, "UTF-8")
    }

    @JvmStatic
    fun compress(stringContent: String?, charset: String): ByteArray? {
        var result: ByteArray? = null
        // Null or empty input skips compression entirely and yields null, not an empty gzip
        // stream.
        if (stringContent != null && stringContent.isNotEmpty()) {
            val bos = ByteArrayOutputStream()
            try {
                val gzip = GZIPOutputStream(bos)
                gzip.write(stringContent.toByteArray(Charset.forName(charset)))
                gzip.close()
            } catch (e: IOException) {
            }
            result = bos.toByteArray()
        }
        return result
    }
}
