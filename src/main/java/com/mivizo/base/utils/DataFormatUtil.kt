package com.mivizo.base.utils

/**
 * Reads loosely typed values, such as bus parameters and parsed JSON, as the type a caller needs.
 * Numbers may arrive as any Number or as text ("12", "12.0"); a missing or unreadable value gives
 * the type's empty value (0, false, "", an empty map or list).
 */
object DataFormatUtil {

    fun parseString(value: Any?): String {
        return value?.toString() ?: ""
    }

    fun parseInt(value: Any?): Int {
        return when (value) {
            is Number -> value.toInt()
            is String -> value.trim().toIntOrNull() ?: value.trim().toDoubleOrNull()?.toInt() ?: 0
            else -> 0
        }
    }

    fun parseLong(value: Any?): Long {
        return when (value) {
            is Number -> value.toLong()
            is String -> value.trim().toLongOrNull() ?: value.trim().toDoubleOrNull()?.toLong() ?: 0L
            else -> 0L
        }
    }

    fun parseDouble(value: Any?): Double {
        return when (value) {
            is Number -> value.toDouble()
            is String -> value.trim().toDoubleOrNull() ?: 0.0
            else -> 0.0
        }
    }

    /**
     * True for true, "true" in any case, and any number other than 0 (as a number or text).
     */
    fun parseBoolean(value: Any?): Boolean {
        return when (value) {
            is Boolean -> value
            is Number -> value.toDouble() != 0.0
            is String -> value.trim().equals("true", ignoreCase = true) || (value.trim().toDoubleOrNull() ?: 0.0) != 0.0
            else -> false
        }
    }

    fun parseParamAsString(params: Map<*, *>?, key: String?): String {
        return parseString(params?.get(key))
    }

    fun parseParamAsInt(params: Map<*, *>?, key: String?): Int {
        return parseInt(params?.get(key))
    }

    fun parseParamAsLong(params: Map<*, *>?, key: String?): Long {
        return parseLong(params?.get(key))
    }

    fun parseParamAsFloat(params: Map<*, *>?, key: String?): Float {
        return parseDouble(params?.get(key)).toFloat()
    }

    fun parseParamAsDouble(params: Map<*, *>?, key: String?): Double {
        return parseDouble(params?.get(key))
    }

    fun parseParamAsBoolean(params: Map<*, *>?, key: String?): Boolean {
        return parseBoolean(params?.get(key))
    }

    /**
     * The nested map under [key], or an empty map when the value is missing or not a map.
     */
    @Suppress("UNCHECKED_CAST")
    fun parseParamAsMap(params: Map<*, *>?, key: String?): Map<String, Any> {
        return params?.get(key) as? Map<String, Any> ?: emptyMap()
    }

    /**
     * The list under [key] with each element as text; null elements are left out.
     */
    fun parseParamAsList(params: Map<*, *>?, key: String?): List<String> {
        val value = params?.get(key)
        return when (value) {
            is Collection<*> -> value.mapNotNull { it?.toString() }
            is Array<*> -> value.mapNotNull { it?.toString() }
            else -> emptyList()
        }
    }
}
