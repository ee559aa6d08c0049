/*
 * Computes HMAC-SHA256 of UTF-8 text as lowercase hex, and Base64-encodes strings without line
 * breaks.
 */
package com.mivizo.business.apisdk.utils.encrypt

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object SHAUtil {
	@JvmStatic
	fun hmacSha256Hex(secretKey: String, plain: String): String {
		return try {
			val sha256Hmac = Mac.getInstance("HmacSHA256")
			val keySpec = SecretKeySpec(
				secretKey.toByteArray(charset("UTF-8")),
				"HmacSHA256"
			)
			sha256Hmac.init(keySpec)
			val result: ByteArray = sha256Hmac.doFinal(plain.toByteArray(charset("UTF-8")))

			val sb = java.lang.StringBuilder()
			for (b in result) {
				// Masking gives 0..255, so byte -1 becomes "ff"; the padding turns 10 into "0a",
				// which keeps the output at 64 characters.
				val hex = Integer.toHexString(b.toInt() and 0xFF)
				if (hex.length == 1) sb.append('0')
				sb.append(hex)
			}
			sb.toString()
		} catch (e: java.lang.Exception) {
			e.printStackTrace()
			""
		}
	}

	@JvmStatic
	fun base64Encode(hash: String): String {
		return Base64.encodeToString(hash.toByteArray(), Base64.NO_WRAP)
	}
}
