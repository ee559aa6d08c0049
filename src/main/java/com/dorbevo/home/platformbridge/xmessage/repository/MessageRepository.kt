/*
 * Single shared entry point that hands each feedback call unchanged to one MessageRemoteDataSource
 * instance and widens the returned flow type to Flow<*>.
 */
package com.dorbevo.home.platformbridge.xmessage.repository

import kotlinx.coroutines.flow.Flow

object MessageRepository {

    private var remoteDataSource = MessageRemoteDataSource()

    fun feedbackDeviceSharing(msgId: Int, shareId: Int, status: Int): Flow<*> =
        remoteDataSource.feedbackDeviceSharing(msgId, shareId, status)

    fun feedbackIotDeviceSharing(shareId: Int, status: String): Flow<*> =
        remoteDataSource.feedbackIotDeviceSharing(shareId, status)
}
