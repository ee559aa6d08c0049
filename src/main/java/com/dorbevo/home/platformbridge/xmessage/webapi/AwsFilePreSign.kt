/*
 * Wraps a single non-null url string as a value type.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class AwsFilePreSign(
        val url: String,
)
