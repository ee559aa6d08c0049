/*
 * Signs requests by joining the fields in order, hashing them with HMAC-SHA256 under the secret
 * key into hex, then Base64-encoding that hex text; a null key throws.
 */
package com.mivizo.business.apisdk.utils.encrypt

object EncryptUtil {
	fun signRequest(
		secretKey: String?,
		appId: String,
		timestamp: Long,
		uid: String,
		token: String
	): String {
		return SHAUtil.base64Encode(SHAUtil.hmacSha256Hex(secretKey!!, appId + timestamp + uid + token))
	}

	fun signWithTimestamp(secretKey: String?, appId: String, timestamp: Long): String {
		return SHAUtil.base64Encode(SHAUtil.hmacSha256Hex(secretKey!!, appId + timestamp))
	}
}
