/*
 * Converts a flow of Retrofit ResponseBody values into strings or parsed objects. Each extension
 * reads the whole body once with string(), then wraps it in a JSON envelope, passes it through, or
 * parses it with JsonConvertUtil. Any failure becomes one fallback emission, so collectors get a
 * value instead of an exception.
 */
package com.mivizo.business.apisdk.utils

import com.mivizo.base.utils.JsonConvertUtil
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import okhttp3.ResponseBody

/**
 * Retrofit Call 的返回值 必须使用 ResponseBody 类型，才能使用此方法转换
 */
fun Flow<ResponseBody>.transformAsResponseModel() =
    transform<ResponseBody, String> {
        if (it != null) {
            val content = it.string()
            // The body is inserted raw as the data field, so the result is valid JSON only when
            // the body itself is a JSON value.
            emit(String.format("{\"httpCode\":200, \"msg\":\"\", \"data\":%s}", content))
        }
    }.catch {
        // Exceptions from upstream or from reading become one serialized error model, and then the
        // flow completes.
        emit(JsonConvertUtil.convertToJson(YRApiSdkUtil.toResponseModel(it)))
    }

/**
 * 子线程转换
 */
fun Flow<ResponseBody>.transformAsResponseModelAsync() =
    transformAsResponseModel().flowOn(Dispatchers.IO)

/**
 * Retrofit Call 的返回值 必须使用 ResponseBody 类型，才能使用此方法转换
 */
fun Flow<ResponseBody>.transformResponseContent() =
    transform<ResponseBody, String?> {
        if (it != null) {
            val content = it.string()
            emit(content)
        }
    }.catch {
        emit(null)
    }

/**
 * 子线程转换
 */
fun Flow<ResponseBody>.transformResponseContentAsync() = transformResponseContent()
    .flowOn(Dispatchers.IO).catch {
        emit(null)
    }

fun Flow<ResponseBody>.transformResponse(clazz: Class<*>) =
    transform<ResponseBody, Any?> {
        if (it != null) {
            val content = it.string()
            // The result is typed Any?, so collectors must cast it to clazz themselves.
            val data = JsonConvertUtil.convertData(content, clazz)
            emit(data)
        }
    }.catch {
        emit(null)
    }

fun Flow<ResponseBody>.transformResponse(typeToken: TypeToken<*>) =
    transform<ResponseBody, Any?> {
        if (it != null) {
            val content = it.string()
            val data = JsonConvertUtil.convertData(content, typeToken)
            emit(data)
        }
    }.catch {
        emit(null)
    }
