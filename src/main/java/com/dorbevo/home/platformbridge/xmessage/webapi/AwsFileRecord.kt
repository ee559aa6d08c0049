/*
 * Holds five Int values, and generated equality compares all five.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class AwsFileRecord(
        val m: Int,
        val s: Int,
        val p: Int,
        val r: Int,
        val a: Int,
)
