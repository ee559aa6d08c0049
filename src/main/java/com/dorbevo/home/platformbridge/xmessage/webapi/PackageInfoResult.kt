/*
 * Holds fourteen private values: four strings, three Long time fields, six Int fields and one
 * Float.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

/**
 * Being private, the fields are reachable only from inside the class or by reflection.
 */
data class PackageInfoResult(
    private val id: Int,
    private val uid: String,
    private val uuid: String,
    private val start_time: Long,
    private val end_time: Long,
    private val total_time: Long,
    private val file_time: Int,
    private val status: Int,
    private val owner: String,
    private val is_event: Int,
    private val is_free: Int,
    private val exist_cloud: Int,
    private val model: String,
    private val zone: Float
)
