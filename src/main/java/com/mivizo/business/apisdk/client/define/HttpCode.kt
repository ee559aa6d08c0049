/*
 * Holds the fallback code used when no real HTTP status is available.
 */
package com.mivizo.business.apisdk.client.define

/**
 * 错误码定义
 */
object HttpCode {
    const val HTTP_ERROR = -100 // 其他错误
}
