package com.mivizo.base.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * JSON through Gson. Conversions never throw: unreadable JSON gives null, and a value Gson cannot
 * write gives "". Numbers read into an untyped map or list come back as Double.
 */
object JsonConvertUtil {

    private val gson = Gson()

    fun convertToJson(value: Any?): String {
        return try {
            gson.toJson(value)
        } catch (e: Exception) {
            ""
        }
    }

    fun <T> convertData(json: String?, typeToken: TypeToken<out T>): T? {
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            gson.fromJson<T>(json, typeToken.type)
        } catch (e: Exception) {
            null
        }
    }

    fun <T> convertData(json: String?, clazz: Class<out T>): T? {
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }
}
