package com.mivizo.xconfignet.utils

/**
 * @Description: 常用的一些View工具
 */
object CommonViewUtil {
}
