/*
 * Three private integers forming the body posted by sharingFeedback in IGeneralApi.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class SharingFeedbackBody(
    private val msg_id: Int,
    private val share_id: Int,
    private val status: Int
)
