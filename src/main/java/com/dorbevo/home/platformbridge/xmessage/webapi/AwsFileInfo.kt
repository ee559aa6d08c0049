/*
 * Holds two Int values, s and l, with one non-null AwsFileRecord.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class AwsFileInfo(
        val s: Int,
        val l: Int,
        val e: AwsFileRecord,
)
