package com.braderix.securityservice.controller

/**
 * The yrsecurityservice functions. Content (decode_content, encode_content) is the app's own
 * hidden-string format, whose cipher is not part of this build: content passes through unchanged,
 * so hidden strings stay encoded and a stored value reads back as it was written. Files and
 * streams are encoded for real under the caller's "key"; every file result is a map with "state"
 * (true on success) and "msg", plus "dest" or the Base64 "data".
 */
object SecurityServiceController {

    fun decodeContent(parameters: Map<String, Any>?): String = param(parameters, "data")

    fun encodeContent(parameters: Map<String, Any>?): String = param(parameters, "data")

    fun getSecurityResult(parameters: Map<String, Any>?): Map<String, Any> = SecurityEncryptHelper.securityResult()

    /**
     * Decodes "src" into "dest", or with toStream into the result's "data".
     */
    fun decodeFile(parameters: Map<String, Any>?, toStream: Boolean = false, callback: (Map<String, Any>) -> Unit) {
        fileTask(parameters, toStream, needSrc = true, callback) { src, dest, key ->
            if (toStream) {
                SecurityEncryptHelper.decodeFileToStream(src, key)
            } else {
                SecurityEncryptHelper.decodeFile(src, dest, key)
                null
            }
        }
    }

    /**
     * Encodes "src" into "dest", or with toStream into the result's "data".
     */
    fun encodeFile(parameters: Map<String, Any>?, toStream: Boolean = false, callback: (Map<String, Any>) -> Unit) {
        fileTask(parameters, toStream, needSrc = true, callback) { src, dest, key ->
            if (toStream) {
                SecurityEncryptHelper.encodeFileToStream(src, key)
            } else {
                SecurityEncryptHelper.encodeFile(src, dest, key)
                null
            }
        }
    }

    /**
     * Encodes the text "data" into "dest".
     */
    fun encodeFileFromContent(parameters: Map<String, Any>?, callback: (Map<String, Any>) -> Unit) {
        fileTask(parameters, toStream = false, needSrc = false, callback) { _, dest, key ->
            SecurityEncryptHelper.encodeContentToFile(param(parameters, "data"), dest, key)
            null
        }
    }

    private fun fileTask(
        parameters: Map<String, Any>?,
        toStream: Boolean,
        needSrc: Boolean,
        callback: (Map<String, Any>) -> Unit,
        task: (src: String, dest: String, key: String) -> String?,
    ) {
        val src = param(parameters, "src")
        val dest = param(parameters, "dest")
        val key = param(parameters, "key")
        val missing = when {
            needSrc && src.isEmpty() -> "src"
            !toStream && dest.isEmpty() -> "dest"
            key.isEmpty() -> "key"
            else -> null
        }
        if (missing != null) {
            callback(mapOf("state" to false, "msg" to "$missing is empty"))
            return
        }
        val result = try {
            val data = task(src, dest, key)
            if (data != null) mapOf("state" to true, "msg" to "", "data" to data)
            else mapOf("state" to true, "msg" to "", "dest" to dest)
        } catch (e: Exception) {
            mapOf("state" to false, "msg" to (e.message ?: e.javaClass.simpleName))
        }
        callback(result)
    }

    private fun param(parameters: Map<String, Any>?, key: String): String = parameters?.get(key)?.toString() ?: ""
}
